package com.my.baby.tracker.database.activities;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.my.baby.tracker.database.RoomDatabase;
import com.my.baby.tracker.utilities.RestrictedDate;

import java.util.Date;
import java.util.List;

/**
 * Process-wide access to activities. When mIsPro is false, most per-child queries are narrowed to
 * the RestrictedDate window.
 */
public class ActivityRepository {

    private final ActivityDAO mDao;
    private final LiveData<Boolean> mIsPro;
    private LiveData<List<Activity>> mAllActivities;
    private LiveData<List<Activity>> mAllFoodActivities;
    private LiveData<List<Activity>> mAllDiaperActivities;
    private LiveData<List<Activity>> mAllSleepActivities;
    private LiveData<List<Activity>> mAllGrowthActivities;

    private LiveData<Activity> mLatestSleepActivity;
    private LiveData<Activity> mLatestGrowthActivity;
    private LiveData<Activity> mLatestDiaperActivity;
    private LiveData<Activity> mLatestFoodActivity;

    private LiveData<Activity> mLastBreastfeedActivity;

    private static volatile ActivityRepository INSTANCE;

    /**
     * The pro flag is taken as LiveData once. Every switchMap below re-runs its query when the
     * flag changes.
     */
    private ActivityRepository(Application application) {
        RoomDatabase db = RoomDatabase.getDatabase(application);
        mDao = db.activityDAO();
        mIsPro = db.userDAO().isPro();
    }

    /**
     * Only the application from the first call is used. Later arguments are ignored once INSTANCE
     * exists.
     */
    public static ActivityRepository getInstance(Application application){
        if (INSTANCE == null) {
            INSTANCE = new ActivityRepository(application);
        }
        return INSTANCE;
    }

    public LiveData<Activity> getLatestFoodActivity(int id){
        // Each call builds a new LiveData and overwrites the field, so callers must observe the
        // returned object. The restricted start is read each time mIsPro emits, so the window
        // stays fixed until the next emission.
        mLatestFoodActivity = Transformations.switchMap(mIsPro, isPro -> {
            if (isPro) {
                return mDao.getLatestActivityForType(id, Activity.ActivityType.Food);
            } else {
                return mDao.getLatestActivityForTypeAfter(id, Activity.ActivityType.Food, RestrictedDate.getRestrictedFrom());
            }
        });
        return mLatestFoodActivity;
    }
    public LiveData<Activity> getLatestDiaperActivity(int id){
        mLatestDiaperActivity = Transformations.switchMap(mIsPro, isPro -> {
            if (isPro) {
                return mDao.getLatestActivityForType(id, Activity.ActivityType.Diaper);
            } else {
                return mDao.getLatestActivityForTypeAfter(id, Activity.ActivityType.Diaper, RestrictedDate.getRestrictedFrom());
            }
        });
        return mLatestDiaperActivity;
    }
    public LiveData<Activity> getLatestSleepActivity(int id){
        mLatestSleepActivity = Transformations.switchMap(mIsPro, isPro -> {
            if (isPro) {
                return mDao.getLatestActivityForType(id, Activity.ActivityType.Sleep);
            } else {
                return mDao.getLatestActivityForTypeAfter(id, Activity.ActivityType.Sleep, RestrictedDate.getRestrictedFrom());
            }
        });
        return mLatestSleepActivity;
    }
    public LiveData<Activity> getLatestGrowthActivity(int id){
        mLatestGrowthActivity = Transformations.switchMap(mIsPro, isPro -> {
            if (isPro) {
                return mDao.getLatestActivityForType(id, Activity.ActivityType.Growth);
            } else {
                return mDao.getLatestActivityForTypeAfter(id, Activity.ActivityType.Growth, RestrictedDate.getRestrictedFrom());
            }
        });
        return mLatestGrowthActivity;
    }

    public LiveData<List<Activity>> getAllFoodActivities(int id){
        // Non-pro results come from getActivitiesBetween, which gets both the RestrictedDate start
        // and end.
        mAllFoodActivities = Transformations.switchMap(mIsPro, isPro -> {
            if (isPro) {
                return mDao.getAllActivitiesForType(id, Activity.ActivityType.Food);
            } else {
                return getActivitiesBetween(id, Activity.ActivityType.Food, RestrictedDate.getRestrictedFrom(), RestrictedDate.getRestrictedTo());
            }
        });
        return mAllFoodActivities;
    }
    public LiveData<List<Activity>> getAllDiaperActivities(int id){
        mAllDiaperActivities = Transformations.switchMap(mIsPro, isPro -> {
            if (isPro) {
                return mDao.getAllActivitiesForType(id, Activity.ActivityType.Diaper);
            } else {
                return getActivitiesBetween(id, Activity.ActivityType.Diaper, RestrictedDate.getRestrictedFrom(), RestrictedDate.getRestrictedTo());
            }
        });
        return mAllDiaperActivities;
    }
    public LiveData<List<Activity>> getAllSleepActivities(int id){
        mAllSleepActivities = Transformations.switchMap(mIsPro, isPro -> {
            if (isPro) {
                return mDao.getAllActivitiesForType(id, Activity.ActivityType.Sleep);
            } else {
                // Sleep goes straight to getSleepActivitiesBetween instead of the
                // getActivitiesBetween path used by the other types.
                return mDao.getSleepActivitiesBetween(id, Activity.ActivityType.Sleep, RestrictedDate.getRestrictedFrom(), RestrictedDate.getRestrictedTo());
            }
        });
        return mAllSleepActivities;
    }
    public LiveData<List<Activity>> getAllGrowthActivities(int id){
        mAllGrowthActivities = Transformations.switchMap(mIsPro, isPro -> {
            if (isPro) {
                return mDao.getAllActivitiesForType(id, Activity.ActivityType.Growth);
            } else {
                return getActivitiesBetween(id, Activity.ActivityType.Growth, RestrictedDate.getRestrictedFrom(), RestrictedDate.getRestrictedTo());
            }
        });
        return mAllGrowthActivities;
    }

    /**
     * Not filtered by child or by pro status.
     */
    public LiveData<List<Activity>> getAllActivities() {
        return mDao.getAllActivities();
    }
    public LiveData<List<Activity>> getAllActivities(int id) {
        // The id is a child id. Non-pro users only get activities inside the restricted range.
        mAllActivities = Transformations.switchMap(mIsPro, isPro -> {
            if (isPro) {
                return mDao.getAllActivities(id);
            } else {
                return mDao.getAllActivitiesByDate(id, RestrictedDate.getRestrictedFrom(), RestrictedDate.getRestrictedTo());
            }
        });
        return mAllActivities;
    }
    /**
     * Runs on the caller's thread and blocks it.
     */
    public List<Activity> getAllActivitiesDirect() {
        return mDao.getAllActivitiesDirect();
    }

    /**
     * Returns before the write happens. No completion signal reaches the caller.
     */
    public void insert(Activity activity) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.insertActivity(activity));
    }

    public void remove(int activityID) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.removeActivity(activityID));
    }

    public void updateSleepWokeUpTime(int activityID, Date wokeUp) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.updateSleepWokeUp(activityID, wokeUp));
    }

    /**
     * Updates the stored activity according to its type.
     * @param activity the activity to be updated.
     */
    public void updateActivity(Activity activity){
        // The detail object matching mActivityType must be non-null, or the task fails on the
        // executor thread. Each branch queues a second executor task, so the write takes two
        // steps.
        RoomDatabase.databaseWriteExecutor.execute(() -> {
            switch (activity.mActivityType) {
                case Food:
                    updateFoodActivity(activity.mActivityID,activity.mTimestamp,activity.mTimestampStop,activity.mNote,activity.mFood.mFoodType,activity.mFood.mFoodName,
                            activity.mFood.mFoodAmount,activity.mFood.mFoodDurationTotal, activity.mFood.mFoodDurationLeft,activity.mFood.mFoodDurationRight, activity.mFood.mLastBreast);
                    break;
                case Sleep:
                    // wokeUp may be null for a sleep that is still running.
                    updateSleepActivity(activity.mActivityID, activity.mTimestamp, activity.mNote, activity.mTimestampStop);
                    break;
                case Diaper:
                    updateDiaperActivity(activity.mActivityID, activity.mTimestamp, activity.mNote, activity.mDiaper.mDiaperType);
                    break;
                case Growth:
                    updateGrowthActivity(activity.mActivityID, activity.mTimestamp, activity.mNote,
                            activity.mGrowth.mSize, activity.mGrowth.mWeight, activity.mGrowth.mHead);
                    break;
            }
        });
    }

    /**
     * @param activityID specific activity
     * @param timeStamp and the timestamp
     * @param note further details
     * @param diaper as the diaper type
     */
    public void updateDiaperActivity(int activityID, Date timeStamp, String note, Diaper.DiaperType diaper) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.updateDiaper(activityID, timeStamp, note, diaper));
    }

    /**
     * @param activityID specific activity
     * @param timeStamp the time stamp
     * @param note further comments
     * @param wokeUp with an addition for its end time
     */
    public void updateSleepActivity(int activityID, Date timeStamp, String note, Date wokeUp) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.updateSleep(activityID, timeStamp, note, wokeUp));
    }

    /**
     * @param activityID - only id is relevant
     * @param timeStamp - for the "from" time
     * @param timestampStop - "to" time
     * @param note - further comments
     * @param type - feeding type
     * @param foodname - name of food
     * @param foodAmount - amount consumed
     * @param durationTotal - total time spent eating
     * @param durationLeft - time spent sucking at the left breast
     * @param durationRight - breast on the right
     * @param lastBreast - the breast that was active last
     */
    public void updateFoodActivity(int activityID, Date timeStamp, Date timestampStop, String note, Food.FoodType type, String foodname,
                                   float foodAmount, long durationTotal, long durationLeft, long durationRight, Food.Breast lastBreast) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.updateFood(activityID, timeStamp, timestampStop, note, type, foodname, foodAmount, durationTotal, durationLeft, durationRight, lastBreast));
    }

    /**
     * @param activityID specific id
     * @param timeStamp growth measurement date
     * @param note comments
     * @param size the size
     * @param weight the weight
     * @param head head circumference
     */
    private void updateGrowthActivity(int activityID, Date timeStamp, String note, float size, float weight, float head) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.updateGrowth(activityID, timeStamp, note, size, weight, head));
    }

    /**
     * Used for the observer pattern. To have up-to-date results when the UI updates.
     * @param id the id in the database.
     * @return The LiveData object that may be observed, and therefore data be collected.
     */
    public LiveData<Activity> getActivity(Integer id) {
        return mDao.getActivity(id);
    }

    /**
     * Gets data based on a specific date.
     * @param from Filter from the specified time
     * @param to Filter until the specified time
     * @return The LiveData object that may be observed, and therefore data be collected.
     */
    public LiveData<List<Activity>> getActivitiesBetween(int id, Activity.ActivityType type, Date from, Date to, boolean autoTimeframe) {
        // A null type means all types. For sleep, autoTimeframe picks getSleepActivitiesByDate,
        // while false picks the stats query.
        if (type == null) return mDao.getAllActivitiesForStats(id, from, to);
        if (type == Activity.ActivityType.Sleep) {
            if (!autoTimeframe) {
                return mDao.getAllSleepActivitiesForStats(id, from, to);
            } else {
                return mDao.getSleepActivitiesByDate(id, type, from, to);
            }
        }
        return mDao.getActivitiesByDate(id, type, from, to);
    }

    /**
     * Behaves like the five-argument version with autoTimeframe true.
     */
    public LiveData<List<Activity>> getActivitiesBetween(int id, Activity.ActivityType type, Date from, Date to){
        if (type == null) return mDao.getAllActivitiesForStats(id, from, to);
        if (type == Activity.ActivityType.Sleep) {
            return mDao.getSleepActivitiesByDate(id, type, from, to);
        }
        return mDao.getActivitiesByDate(id, type, from, to);

    }

    /**
     * @param from the time specified.
     * @param to the end of the time range.
     * @return The LiveData object that may be observed, and therefore data be collected.
     */
    public LiveData<List<Activity>> getAllActivitiesBetween(int id, Date from, Date to) {
        return mDao.getAllActivitiesByDate(id, from, to);
    }

    /**
     * @param from the time specified.
     * @param to the end of the time range.
     * @return The LiveData object that may be observed, and therefore data be collected.
     */
    public LiveData<List<Activity>> getAllActivitiesBetween(Date from, Date to) {
        return mDao.getAllActivitiesByDate(from, to);
    }

    /**
     * @param activityID - the ID for the selected activity
     * @param note - the string to replace the note.
     */
    public void updateNote(int activityID, String note) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.updateNote(activityID, note));
    }

    /**
     * Wipes relative data from the database.
     * THEREFORE, A SAFETY CONFIRMATION IS ADVISED!
     * @param id of the child.
     */
    public void deleteChildEntries(int id) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.deleteChildEntries(id));
    }

    /**
     * Retrieves a LiveData activity associated with the last breastfeeding time.
     * @return LiveData subject.
     */
    public LiveData<Activity> getLastBreastfeed() {
        // Built once and shared, unlike the latest-activity getters, which build a new one per
        // call.
        if (mLastBreastfeedActivity == null) {
            mLastBreastfeedActivity = mDao.getLastBreastfeed();
        }
        return mLastBreastfeedActivity;
    }

    /**
     * Updates the breast information for a given activity.
     * @param uid an integer id to the activity
     * @param lastBreast a Food Breast
     */
    public void updateLastBreast(int uid, Food.Breast lastBreast) {
        RoomDatabase.databaseWriteExecutor.execute(() -> {
            mDao.updateLastBreast(uid, lastBreast);
        });
    }

    public interface RepositoryCallback{
        void onComplete(boolean success);
    }

}
