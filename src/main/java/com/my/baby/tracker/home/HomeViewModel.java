/*
 * Gathers the home screen's data for the active child: its profile picture, the latest diaper,
 * food, sleep and growth entries, the last breastfeed, the intro flag and two appointment
 * reminders. Most streams are switchMap or map transformations of the active-child LiveData, so
 * switching children re-queries them, and they compute only while observed. The profile picture
 * merges the stored image with bitmaps pushed through profileImageChanged. Growth values become
 * display text through the size and weight factories.
 */
package com.my.baby.tracker.home;

import android.app.Application;
import android.graphics.Bitmap;

import androidx.annotation.NonNull;
import androidx.arch.core.util.Function;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MediatorLiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.activities.Growth;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.database.mutterkindpass.MutterKind;
import com.my.baby.tracker.database.mutterkindpass.MutterKindRepository;
import com.my.baby.tracker.mutterkind.appointment.MutterKindRangeCalc;
import com.my.baby.tracker.utilities.DurationLocalized;
import com.my.baby.tracker.utilities.ImageStorage;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import java.util.Calendar;
import java.util.Date;

public class HomeViewModel extends AndroidViewModel {
    private final LiveData<Child> mCurrentChild;
    private final MediatorLiveData<Bitmap> mProfileImage = new MediatorLiveData<>();
    private final LiveData<Activity> mLastBreastfeed;
    private final LiveData<Activity> tempDiaper;
    private final LiveData<Activity> tempFood;
    private final LiveData<Activity> tempSleep;
    private final LiveData<Activity> mLatestGrowth;
    private final Function<Activity, GrowthDisplay> mGrowthDisplay;
    private final LiveData<Bitmap> mBitmap;
    private final DurationLocalized mDuration;
    private final MutableLiveData<Bitmap> mProfileBitmap = new MutableLiveData<>();
    private final SharedPrefHelper mPreferences;
    private final WeightFactory mWeightFactory;
    private final SizeFactory mSizeFactory;
    private final MutterKindRepository mutterKindRepository;
    private final MutableLiveData<Boolean> mNeedsIntro = new MutableLiveData<>();
    private LiveData<MutterKind> mAppointmentNotification;
    private LiveData<MutterKind> mMakeAppointmentNotification;

    public HomeViewModel(@NonNull Application application) {
        super(application);

        ActivityRepository activityRepository = ActivityRepository.getInstance(application);
        ChildRepository childRepository = ChildRepository.getInstance(application);
        mutterKindRepository = MutterKindRepository.getInstance(application);
        mWeightFactory = new WeightFactory(application);
        mSizeFactory = new SizeFactory(application);
        mPreferences =
                new SharedPrefHelper(application);
        mCurrentChild = childRepository.getActiveChild();
        initMKPnotifications();
        // Each child change reloads the stored picture on the main thread and replaces any bitmap
        // pushed earlier.
        mProfileImage.addSource(mCurrentChild,
                child -> mProfileImage.setValue(
                        ImageStorage.getProfilePic(
                                child.getID(),
                                application.getApplicationContext())));

        // Null pushes are ignored, so the stored picture stays visible; a non-null push shows
        // until the child changes.
        mProfileImage.addSource(mProfileBitmap, bitmap -> {
            if(bitmap != null) {
                mProfileImage.setValue(bitmap);
            }
        });

        mDuration = new DurationLocalized(application.getApplicationContext());


        // The same stored-picture lookup as mProfileImage, but without the direct updates from
        // profileImageChanged.
        mBitmap = Transformations.map(mCurrentChild, s -> ImageStorage.getProfilePic(
                s.getID(),
                application.getApplicationContext()));

        tempDiaper =
                Transformations.switchMap(mCurrentChild, child -> activityRepository
                        .getLatestDiaperActivity(child.getID()));
        tempFood =
                Transformations.switchMap(mCurrentChild, child -> activityRepository
                        .getLatestFoodActivity(child.getID()));
        tempSleep =
                Transformations.switchMap(mCurrentChild, child -> activityRepository
                        .getLatestSleepActivity(child.getID()));
        mLatestGrowth =
                Transformations.switchMap(mCurrentChild, child -> activityRepository
                    .getLatestGrowthActivity(child.getID()));
        // Unlike the other activity streams, this one does not depend on the active child.
        mLastBreastfeed = activityRepository.getLastBreastfeed();


        // Builds two texts from a growth entry. In the large text, size, weight and head are
        // joined by bullets and a bullet is always appended. In the small text, each of size and
        // weight gets a leading bullet. Example: size and weight set, no head, gives large "size •
        // weight • " and small " • size • weight". A null entry gives an empty GrowthDisplay.
        mGrowthDisplay = activity -> {
            if(activity == null) {
                return new GrowthDisplay();
            }

            Growth growth = activity.mGrowth;
            StringBuilder large = new StringBuilder();
            if(growth.mSize > 0) {
                large.append(mSizeFactory.getString(growth.mSize));
            }
            if(growth.mWeight > 0) {
                if(growth.mSize > 0) {
                    large.append(" • ");
                }
                large.append(mWeightFactory.getStringBig(growth.mWeight));
            }
            if(growth.mHead > 0) {
                if(growth.mWeight > 0 || growth.mSize > 0) {
                    large.append(" • ");
                }
                large.append(mSizeFactory.getString(growth.mHead));
            }

            large.append(" • ");

            StringBuilder small = new StringBuilder();
            if(growth.mSize > 0) {

                small.append(" • ");
                small.append(mSizeFactory.getString(growth.mSize));
            }
            if(growth.mWeight > 0) {
                small.append(" • ");
                small.append(mWeightFactory.getStringBig(growth.mWeight));
            }

            return new GrowthDisplay(large.toString(),
                    small.toString(),
                    activity.mTimestamp);
        };
    }

    /**
     * Runs from the constructor and again from each notification getter. Every call builds new
     * chains and overwrites both fields; observers attached to the earlier chains keep those.
     */
    private void initMKPnotifications() {
        LiveData<MutterKind> mk = Transformations.switchMap(mCurrentChild, child ->
                mutterKindRepository.getNextPending(child.getID()));

        // Emits the pending appointment only when the preference is on and the reminder is due;
        // otherwise it emits null.
        mAppointmentNotification = Transformations.map(mk, mutterKind -> {
            if(mutterKind != null && mPreferences.isAppointmentNotificationEnabled()
                    && needsAppointmentReminder(mutterKind)) {
                return mutterKind;
            }
            return null;
        });

        // Looks up the entry for the next appointment number that the birthday calls for.
        LiveData<MutterKind> nextMKP = Transformations.switchMap(mCurrentChild, child ->
                mutterKindRepository.getMutterKind(MutterKindRangeCalc.getNextAppointmentNeeded(child.getBirthday()), child.getID())
        );

        mMakeAppointmentNotification = Transformations.map(nextMKP, next -> {
            if(next != null && mPreferences.isMakeAppointmentNotificationEnabled()
                    && needsMakeAppointmentReminder(next)) {
                return next;
            }
            return null;
        });
    }

    /**
     * Is the reminder relevant to be displayed at the current time?
     *
     * Show reminders for an appointment on the previous day.
     *
     * @param pendingEntryValue MutterKind
     * @return is relevant
     */
    private boolean needsAppointmentReminder(MutterKind pendingEntryValue) {
        // Compares exact instants. For an appointment at noon on day 10, the check is true from
        // just after noon on day 9 onward, including days after the appointment.
        Calendar cal = Calendar.getInstance();
        Date today = cal.getTime();

        // reminder should be shown on day before appointment
        cal.setTime(pendingEntryValue.mDate);
        cal.add(Calendar.DAY_OF_YEAR, -1);

        return today.after(cal.getTime());
    }

    private boolean needsMakeAppointmentReminder(MutterKind nextAppointment) {
        // Only appointments that have not been given a state qualify.
        if(nextAppointment.mState != MutterKind.AppointmentState.None) {
            return false;
        }

        // reminder window starts one week before the appointment range opens
        Calendar cal = Calendar.getInstance();
        // Reads the current child directly. This runs inside a map over a switchMap of
        // mCurrentChild, so a child value exists by then.
        cal.setTime(MutterKindRangeCalc.getFrom(mCurrentChild.getValue().getBirthday(), nextAppointment.mAppointmentNum));
        cal.add(Calendar.WEEK_OF_YEAR, -1);

        Date date = cal.getTime();

        cal.setTime(MutterKindRangeCalc.getTo(mCurrentChild.getValue().getBirthday(), nextAppointment.mAppointmentNum));
        Date endDate = cal.getTime();

        // The result is true strictly between one week before the range opens and the range's end.
        // For a range covering days 30 to 60, that is from after day 23 until the end instant of
        // day 60.
        Date today = new Date();
        if(today.after(endDate)) {
            return false;
        }

        return today.after(date);
    }

    public MediatorLiveData<Bitmap> getProfileImage() {
        return mProfileImage;
    }

    LiveData<Child> getCurrentChild() {
        return mCurrentChild;
    }

    /**
     * Mapped anew for each home view, so a unit changed on the profile meanwhile shows at once.
     */
    LiveData<GrowthDisplay> getLatestGrowthSubtitle() {
        // Each call wraps the same growth source in a new mapping, so every observer gets its own
        // chain.
        return Transformations.map(mLatestGrowth, mGrowthDisplay);
    }

    MutableLiveData<Boolean> needsIntro() {
        // Re-reads the preference on every call, so after setIntroConsumed the next call yields
        // false.
        mNeedsIntro.setValue(mPreferences.needsIntro());
        return mNeedsIntro;
    }

    public LiveData<Bitmap> getBitmap() {
        return mBitmap;
    }

    void setIntroConsumed() {
        mPreferences.setIntroConsumed();
    }

    public void profileImageChanged(Bitmap bitmap) {
        // setValue must run on the main thread; the mediator forwards the value only if it is
        // non-null.
        mProfileBitmap.setValue(bitmap);
    }

    public LiveData<MutterKind> needsAppointmentNotification() {
        initMKPnotifications();
        return mAppointmentNotification;
    }
    public LiveData<MutterKind> needsMakeAppointmentNotification() {
        initMKPnotifications();
        return mMakeAppointmentNotification;
    }

    public void setAppointmentDone(int mutterKindPass) {
        mutterKindRepository.setState(mutterKindPass, MutterKind.AppointmentState.Done);
    }

    public LiveData<Activity> getRecentSleep() {
        return tempSleep;
    }
    public LiveData<Activity> getRecentDiaper() {
        return tempDiaper;
    }
    public LiveData<Activity> getRecentFood() {
        return tempFood;
    }
    public LiveData<Activity> getLastBreastfeed() { return mLastBreastfeed; }
}
