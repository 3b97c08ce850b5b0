/*
 * Holds the form state for recording one feeding (a breastfeed with left and right minutes, or a
 * bottle or complementary amount with a description), checks that it is complete, and turns it
 * into a new or updated Activity for the base class to save. The latest food activity of the
 * current child is re-queried whenever mChildID changes. mFeeding is derived from it and is true
 * while that activity is a breastfeed with no stop time, that is, a live feeding still running.
 * While one runs, requests to create a new entry or to select that activity reopen it in
 * LIVE_MODE. finishLiveBreastfeeding converts the timer's seconds to minutes before saving.
 */
package com.my.baby.tracker.home.add.food;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.home.add.AddActivityViewModel;
import com.my.baby.tracker.home.add.AddMode;
import com.my.baby.tracker.utilities.SharedPrefHelper;

import java.util.Calendar;
import java.util.Date;

public class AddFoodViewModel extends AddActivityViewModel {

    private final MutableLiveData<Food.FoodType> mType = new MutableLiveData<>();
    private final MutableLiveData<Float> mAmount = new MutableLiveData<>();
    /**
     * Not final because initFields swaps in a fresh instance; getFoodDescription returns whichever
     * instance is current at the call.
     */
    private MutableLiveData<String> mFoodDescription = new MutableLiveData<>();

    private final MutableLiveData<Integer> mDurLeft = new MutableLiveData<>();
    private final MutableLiveData<Integer> mDurRight = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mTimer = new MutableLiveData<>();
    /**
     * Stop time handed between setupEditValues, finishLiveBreastfeeding and the two activity
     * builders; null means no stop time is known.
     */
    private Date mTimestampStop;
    private final LiveData<Activity> mLatestFoodActivity;
    private final LiveData<Boolean> mFeeding;
    private final SharedPrefHelper mSharedPrefHelper;
    /**
     * Breast picked during a live feeding or loaded from the edited activity; it is the fallback
     * when both sides or neither side have minutes.
     */
    private Food.Breast mLastBreast;

    public AddFoodViewModel(@NonNull Application application) {
        super(application);
        mSharedPrefHelper = new SharedPrefHelper(application);
        mLatestFoodActivity = Transformations.switchMap(mChildID, mActivityRepository::getLatestFoodActivity);
        // A null latest activity counts as not feeding.
        mFeeding = Transformations.map(mLatestFoodActivity, a -> a != null && a.mFood.mFoodType == Food.FoodType.Breastfeed && a.mTimestampStop == null);

    }

    /**
     * Defaults to Breastfeed on the first read if nothing was set.
     */
    public MutableLiveData<Food.FoodType> getType() {
        if (mType.getValue() == null) {
            mType.setValue(Food.FoodType.Breastfeed);
        }
        return mType;
    }

    public void timerSelectionChanged(boolean useTimer) {
        mTimer.setValue(useTimer);
        updateIsCorrectInput();
    }

    public MutableLiveData<Boolean> getTimerSelection() {
        return mTimer;
    }

    public void typeChanged(Food.FoodType type) {
        mType.setValue(type);
        updateIsCorrectInput();
    }

    public MutableLiveData<Float> getAmount() {
        return mAmount;
    }

    /**
     * Text that does not parse, such as "abc", stores 0, which fails validation for bottle and
     * complementary feeds.
     */
    public void amountChanged(String amount) {
        try {
            mAmount.setValue(Float.valueOf(amount));
        } catch (NumberFormatException nfe) {
            mAmount.setValue(0.f);
        }
        updateIsCorrectInput();
    }

    public MutableLiveData<String> getFoodDescription() {
        return mFoodDescription;
    }

    public void foodDescriptionChanged(String foodDescription) {
        mFoodDescription.setValue(foodDescription);
    }

    public void durRightChanged(String durRightText) {
        try {
            mDurRight.setValue(Integer.parseInt(durRightText));
        } catch (NumberFormatException nfe) {
            mDurRight.setValue(0);
        }
        updateIsCorrectInput();
    }

    public MutableLiveData<Integer> getDurationRight() {
        return mDurRight;
    }

    public MutableLiveData<Integer> getDurationLeft() {
        return mDurLeft;
    }

    public void durLeftChanged(String durLeftText) {
        try {
            mDurLeft.setValue(Integer.parseInt(durLeftText));
        } catch (NumberFormatException nfe) {
            mDurLeft.setValue(0);
        }
        updateIsCorrectInput();
    }

    @Override
    protected void updateIsCorrectInput() {
        if (mType.getValue() == Food.FoodType.Breastfeed) {
            // Manual breastfeeds need at least one side, e.g. left 0 and right 5 is valid. A timer
            // add or LIVE_MODE falls to the else branch.
            if (mAddMode.getValue() == AddMode.EDIT_MODE || (mAddMode.getValue() == AddMode.ADD_MODE && !mTimer.getValue())) {
                mIsCorrectInput.setValue(mDurLeft.getValue() != 0 || mDurRight.getValue() != 0);
            } else {
                // timer -> stop was used.
                mIsCorrectInput.setValue(true);
            }
        } else {
            mIsCorrectInput.setValue(mAmount.getValue() != null && mAmount.getValue() != 0.f);
        }
    }

    @Override
    protected Activity getNewActivity() {
        float amount = mAmount.getValue();
        int durL = mDurLeft.getValue();
        int durR = mDurRight.getValue();
        int durationTotal = durL + durR;

        Food.Breast breast = null;

        // Bottle and complementary amounts go through the converters into storage units; a
        // breastfeed keeps the amount as entered.
        if (mType.getValue() == Food.FoodType.Bottle) {
            amount = mLiquidConverter.save(mAmount.getValue());
        } else if (mType.getValue() == Food.FoodType.Complementary) {
            amount = mWeightConverter.saveSmall(mAmount.getValue());
        } else {
            // Only left gives Left, only right gives Right; both or neither fall back to
            // mLastBreast, which may be null. E.g. 7 and 0 gives Left, while 5 and 3 gives
            // mLastBreast.
            if (durL > 0 && durR == 0) {
                breast = Food.Breast.Left;
            } else if (durR > 0 && durL == 0) {
                breast = Food.Breast.Right;
            } else if (mLastBreast != null) {
                breast = mLastBreast;
            }
        }

        // Non-breast feeds stop when they start. A breastfeed stops at start plus total minutes,
        // e.g. 10:00 with 5 + 3 gives 10:08. With zero minutes mTimestampStop keeps its current
        // value.
        if (mType.getValue() != Food.FoodType.Breastfeed) {
            mTimestampStop = mTime.getValue();
        } else {
            if (durationTotal > 0) {
                Calendar c = Calendar.getInstance();
                c.setTime(mTime.getValue());
                c.add(Calendar.MINUTE, durationTotal);
                mTimestampStop = c.getTime();
            }
        }
        Food food = new Food(mType.getValue(), mFoodDescription.getValue(), amount, durationTotal, durL, durR, breast);
        return new Activity(this.getCurrentChildID(),
                this.mTime.getValue(), mTimestampStop,
                mNote.getValue(),
                Activity.ActivityType.Food,
                food);
    }

    @Override
    protected Activity getUpdatedActivity(Activity a) {

        int durL = mDurLeft.getValue();
        int durR = mDurRight.getValue();
        int durationTotal = durL + durR;

        a.mFood.mFoodType = mType.getValue();
        a.mFood.mFoodDurationTotal = durationTotal;
        a.mFood.mFoodDurationLeft = durL;
        a.mFood.mFoodDurationRight = durR;

        if (mType.getValue() == Food.FoodType.Bottle) {
            a.mFood.mFoodAmount = mLiquidConverter.save(mAmount.getValue());
        } else if (mType.getValue() == Food.FoodType.Complementary) {
            a.mFood.mFoodAmount = mWeightConverter.saveSmall(mAmount.getValue());
        } else {
            if (durL > 0 && durR == 0) {
                a.mFood.mLastBreast = Food.Breast.Left;
            } else if (durR > 0 && durL == 0) {
                a.mFood.mLastBreast = Food.Breast.Right;
            } else if (mLastBreast != null) {
                a.mFood.mLastBreast = mLastBreast;
            }
        }

        // t is measured from the activity's stored start, not from mTime.
        Calendar c = Calendar.getInstance();
        c.setTime(a.mTimestamp);
        c.add(Calendar.MINUTE, durationTotal);
        Date t = c.getTime();

        // Logs both stop values to Crashlytics.
        FirebaseCrashlytics.getInstance().log("set timestampStop in AddFoodViewModel.getUpdatedActivity: mTimestampStop: " + mTimestampStop + ", activity.timestampStop: " + a.mTimestampStop);

        // Precedence is (mTimestampStop set and t later) or EDIT_MODE. An activity without a stop
        // always gets t. One with a stop gets t in EDIT_MODE, or when t is later than
        // mTimestampStop. Otherwise it keeps mTimestampStop.
        if (a.mTimestampStop != null) {
            if (mTimestampStop != null && t.after(mTimestampStop) || mAddMode.getValue() == AddMode.EDIT_MODE) {
                mTimestampStop = t;
            }
        } else {
            mTimestampStop = t;
        }

        a.mFood.mFoodName = mFoodDescription.getValue();
        a.mTimestampStop = mTimestampStop;
        return a;
    }


    @Override
    protected void setupEditValues(Activity a) {
        mType.setValue(a.mFood.mFoodType);
        if (a.mFood.mFoodType == Food.FoodType.Complementary) {
            mAmount.setValue(mWeightConverter.loadSmall(a.mFood.mFoodAmount));
        } else if (a.mFood.mFoodType == Food.FoodType.Bottle) {
            mAmount.setValue(mLiquidConverter.load(a.mFood.mFoodAmount));
        } else {
            mAmount.setValue(0.f);
        }
        // The stored name is loaded so saving keeps it; a missing name shows as empty.
        mFoodDescription.setValue(a.mFood.mFoodName != null ? a.mFood.mFoodName : "");
        mTimer.setValue(false);
        mDurLeft.setValue((int) a.mFood.mFoodDurationLeft);
        mDurRight.setValue((int) a.mFood.mFoodDurationRight);
        mTimestampStop = a.mTimestampStop;
        mLastBreast = a.mFood.mLastBreast;
        updateIsCorrectInput();

    }

    @Override
    protected void initFields() {
        mAmount.setValue(0.f);
        mDurLeft.setValue(0);
        mDurRight.setValue(0);
        mTimer.setValue(true);
        mFoodDescription = new MutableLiveData<>();

        mTimestampStop = null;
        mLastBreast = null;
        mTime.setValue(new Date());
    }

    /**
     * selectedActivityChanged(null) routes to createNewActivity, or to editLifeFood if a feeding
     * already runs. The breast is kept before saving so getNewActivity can fall back to it.
     */
    public void startLiveBreastfeeding(Food.Breast breast) {
        selectedActivityChanged(null);
        mType.setValue(Food.FoodType.Breastfeed);
        mTime.setValue(new Date());
        mLastBreast = breast;
        saveActivity();
    }

    /**
     * Selecting the latest activity while it is still running goes through editLifeFood, which
     * sets mTimestampStop from the activity. That is why the stop time is assigned afterwards.
     */
    public void finishLiveBreastfeeding(long diffLeft, long diffRight) {
        selectedActivityChanged(mLatestFoodActivity.getValue());
        mTimestampStop = new Date();
        saveLive(diffLeft, diffRight);
    }

    private void saveLive(long diffLeft, long diffRight) {
        int durL;
        int durR;

        // durations come in seconds; anything under a minute counts as one minute
        if (diffLeft < 60 && diffLeft != 0) {
            durL = 1;
        } else {
            durL = Math.round(diffLeft / 60.f);
        }
        if (diffRight < 60 && diffRight != 0) {
            durR = 1;
        } else {
            durR = Math.round(diffRight / 60.f);
        }

        mDurLeft.setValue(durL);
        mDurRight.setValue(durR);
        saveActivity();
    }

    public LiveData<Boolean> getIsFeeding() {
        return mFeeding;
    }


    /**
     * Reopens the running feeding in LIVE_MODE. mLatestFoodActivity must hold a value, or the
     * dereferences throw.
     */
    public void editLifeFood() {
        mAddMode.setValue(AddMode.LIVE_MODE);
        mTimer.setValue(true);
        mSelectedActivity.setValue(mLatestFoodActivity.getValue());
        setupEditValues(mLatestFoodActivity.getValue());
        timeChanged(mLatestFoodActivity.getValue().mTimestamp);
        String note = mLatestFoodActivity.getValue().mNote != null ? mLatestFoodActivity.getValue().mNote : "";
        // While feeding, this note is also written straight to the repository by noteChanged.
        noteChanged(note);
    }

    @Override
    public void selectedActivityChanged(Activity a) {

        if (a != null && isFeeding() && mLatestFoodActivity.getValue() != null && a.mActivityID == mLatestFoodActivity.getValue().mActivityID) {
            editLifeFood();
        } else if (a != null) {
            editActivity(a);
        } else {
            createNewActivity();
        }
    }

    @Override
    protected void createNewActivity() {
        // While a feeding runs, a new entry is not started and the running one is reopened
        // instead.
        if (isFeeding()) {
            editLifeFood();
        } else {
            super.createNewActivity();
        }
    }

    @Override
    public void noteChanged(String note) {
        super.noteChanged(note);
        // During a live feeding, note edits to that feeding are written to storage immediately, not on save.
        if (isFeeding() && mSelectedActivity.getValue() != null && mLatestFoodActivity.getValue() != null
                && mSelectedActivity.getValue().mActivityID == mLatestFoodActivity.getValue().mActivityID) {
            mActivityRepository.updateNote(mSelectedActivity.getValue().mActivityID, note);
        }
    }

    private boolean isFeeding() {
        // False while mFeeding has no value yet.
        return mFeeding != null && mFeeding.getValue() != null && mFeeding.getValue();
    }

    /**
     * Marks the intro as shown in shared preferences.
     */
    public void promptFinished() {
        mSharedPrefHelper.setViewCloseableIntroConsumed();
    }

    public boolean introNeeded() {
        return mSharedPrefHelper.needsViewCloseableIntro();
    }

    /**
     * One-step bottle entry: a new activity stamped now with the given amount.
     */
    public void saveBottleLive(float amount) {
        selectedActivityChanged(null);
        mType.setValue(Food.FoodType.Bottle);
        mTime.setValue(new Date());
        mAmount.setValue(amount);

        saveActivity();
    }

    public void breastChanged(Food.Breast breast) {
        // Writes to the repository only when the breast changes or none was set. It needs a latest
        // food activity to exist.
        if (mLastBreast == null || breast != mLastBreast) {
            mLastBreast = breast;
            mActivityRepository.updateLastBreast(mLatestFoodActivity.getValue().mActivityID, breast);
        }
    }
}
