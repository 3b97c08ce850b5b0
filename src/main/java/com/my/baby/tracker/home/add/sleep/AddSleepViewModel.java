/*
 * Extends AddActivityViewModel with a wake-up time and tracking of the child's latest sleep. The
 * inherited mTime is the fell-asleep time, and a null mWokeUp stands for a sleep still running.
 * saveActivity refuses an entry that overlaps a running sleep by raising mOverlappingTime;
 * otherwise it delegates to the superclass, stores the start of an open sleep in shared
 * preferences, and raises mActivitySaved. The fragment observes both flags. The live-sleep methods
 * select or clear an activity, set a time and save in one call.
 */
package com.my.baby.tracker.home.add.sleep;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.home.add.AddActivityViewModel;
import com.my.baby.tracker.utilities.SharedPrefHelper;

import java.util.Date;

public class AddSleepViewModel extends AddActivityViewModel {
    private MutableLiveData<Date> mWokeUp;
    private final MutableLiveData<Boolean> mOverlappingTime;
    private final MutableLiveData<Boolean> mActivitySaved;
    private final LiveData<Activity> mLatestSleepActivity;
    private final LiveData<Boolean> mSleeping;


    public AddSleepViewModel(@NonNull Application application) {
        super(application);

        mWokeUp = new MutableLiveData<>();
        mOverlappingTime = new MutableLiveData<>();
        mActivitySaved = new MutableLiveData<>();
        // Re-queries the latest sleep whenever mChildID changes. Like other Transformations
        // results, these two only update while observed, so their getValue can be null until
        // something observes them.
        mLatestSleepActivity = Transformations.switchMap(mChildID, childID -> mActivityRepository.getLatestSleepActivity(childID));
        mSleeping = Transformations.map(mLatestSleepActivity,
                activity -> activity != null && activity.mTimestampStop == null);
    }

    public MutableLiveData<Date> getWokeUp() {
        return mWokeUp;
    }

    public void wokeUpChanged(Date date) {
        // Each wake-up change re-runs the input check, which keeps the save button's state
        // current.
        mWokeUp.setValue(date);
        updateIsCorrectInput();
    }

    public MutableLiveData<Date> getFellAsleep() {
        return mTime;
    }

    @Override
    public void saveActivity() {
        // The flags are set in this order so the fragment opens the overlap dialog and does not
        // navigate away.
        if (isOverlapping()) {
            mOverlappingTime.setValue(true);
            mActivitySaved.setValue(false);
        } else {
            super.saveActivity();
            // A null wake-up means an open sleep. Its start is stored in shared preferences, using
            // now when no start time is set.
            if (mWokeUp.getValue() == null) {
                SharedPrefHelper sharedPrefHelper = new SharedPrefHelper(getApplication());
                final long sleepTimestamp;
                if (mTime.getValue() != null) {
                    sleepTimestamp = mTime.getValue().getTime();
                } else {
                    sleepTimestamp = new Date().getTime();
                }
                sharedPrefHelper.setSleep(sleepTimestamp);
            }
            mActivitySaved.setValue(true);
        }
    }

    public LiveData<Boolean> getIsSleeping() {
        return mSleeping;
    }

    public void startLiveSleep() {
        // Clears the selection, stamps now as the start, then saves. If mWokeUp is still null,
        // that save records an open sleep.
        selectedActivityChanged(null);
        mTime.setValue(new Date());
        saveActivity();
    }

    @Override
    protected void createNewActivity() {
        // While a sleep is running, the running sleep is selected instead of creating a new one.
        if (mSleeping == null || mSleeping.getValue() == null || !mSleeping.getValue()) {
            super.createNewActivity();
        } else {
            selectedActivityChanged(mLatestSleepActivity.getValue());
        }
    }

    public void finishLiveSleep() {
        // Selects the running sleep and stamps now as its wake-up. A save that goes through
        // getUpdatedActivity then uses that as its stop time.
        selectedActivityChanged(mLatestSleepActivity.getValue());
        mWokeUp.setValue(new Date());
        saveActivity();
    }

    private boolean isOverlapping() {
        boolean isOverlapping = false;
        // Overlap needs all of these: a running sleep, a different activity selected, and a
        // wake-up set. Example: with a sleep running since 14:00, editing another entry to wake at
        // 14:30 overlaps.
        if (mSelectedActivity != null
                && mSelectedActivity.getValue() != null
                && isSleeping()
                && mLatestSleepActivity.getValue() != null
                && mSelectedActivity.getValue().mActivityID != mLatestSleepActivity.getValue().mActivityID
                && mWokeUp.getValue() != null) {
            isOverlapping = mWokeUp.getValue().after(mLatestSleepActivity.getValue().mTimestamp);
        }
        return isOverlapping;
    }

    public MutableLiveData<Boolean> isOverlappingTime() {
        return mOverlappingTime;
    }

    @Override
    protected void updateIsCorrectInput() {
        // Wake-up must be strictly after falling asleep. While a sleep runs, another entry needs
        // both times and wake-up must precede the running sleep's start. With a sleep running
        // since 14:00, 10:00–13:30 passes and 10:00–14:00 fails.
        boolean correctTime = mWokeUp.getValue() == null || mTime.getValue() == null || mWokeUp.getValue().after(mTime.getValue());
        boolean correctFinish = correctTime;
        if (isSleeping() && correctTime && !isRunningSleepSelected()) {
            if (mWokeUp.getValue() == null || mTime.getValue() == null ||
                    !mWokeUp.getValue().before(mLatestSleepActivity.getValue().mTimestamp)) {
                correctFinish = false;
            } else {
                correctFinish = true;
            }
        }
        mIsCorrectInput.setValue(correctFinish);
    }

    private boolean isRunningSleepSelected() {
        return mSelectedActivity.getValue() != null && mLatestSleepActivity.getValue() != null
                && mSelectedActivity.getValue().mActivityID == mLatestSleepActivity.getValue().mActivityID;
    }

    private boolean isSleeping() {
        return mSleeping != null && mSleeping.getValue() != null && mSleeping.getValue();
    }

    @Override
    protected Activity getNewActivity() {
        // Falls back to the current time when no start was chosen.
        Date activityTimestamp = mTime.getValue() == null ? new Date() : mTime.getValue();
        return new Activity(getCurrentChildID(), activityTimestamp,
                mWokeUp.getValue(), mNote.getValue(),
                Activity.ActivityType.Sleep);
    }

    @Override
    protected Activity getUpdatedActivity(Activity selectedActivity) {
        // Only the stop timestamp is written here.
        selectedActivity.mTimestampStop = mWokeUp.getValue();
        return selectedActivity;
    }

    @Override
    protected void setupEditValues(Activity selectedActivity) {
        // Goes through wokeUpChanged so validity is recomputed. The flags are reset because the
        // view model is activity-scoped, and a leftover true would be redelivered to new observers
        // and close a reopened screen.
        wokeUpChanged(selectedActivity.mTimestampStop);
        mOverlappingTime.setValue(false);
        mActivitySaved.setValue(false);
    }

    @Override
    protected void initFields() {
        // A new entry defaults to starting now with no wake-up.
        mTime.setValue(new Date());
        mWokeUp.setValue(null);
        mOverlappingTime.setValue(false);
        mActivitySaved.setValue(false);
    }

    /**
     * Selects the running sleep for editing without saving.
     */
    public void editLifeSleep() {
        selectedActivityChanged(mLatestSleepActivity.getValue());
    }

    public MutableLiveData<Boolean> activitySaved() {
        return mActivitySaved;
    }

}
