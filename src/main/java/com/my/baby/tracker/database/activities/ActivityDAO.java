/*
 * Declares the storage operations for activities: an insert, removal by id, field-by-field updates
 * for each activity kind, and queries by child, type and time range. Methods returning LiveData
 * give results that can be observed and refresh as the data changes; the Direct methods return
 * plain values at once. In ActivityRepository, writes run on the database write executor, and
 * queries can be narrowed to a restricted date window through the By-date and After variants.
 */
package com.my.baby.tracker.database.activities;

import androidx.lifecycle.LiveData;

import java.util.Date;
import java.util.List;

public interface ActivityDAO {

    /**
     * The repository runs this on its write executor, never on the calling thread.
     */
    void insertActivity(Activity activity);

    void removeActivity(int activityID);

    void updateDiaper(int activityID, Date timeStamp, String note, Diaper.DiaperType diaperType);

    /**
     * Changes only the stop time of a sleep, which ends a running one whose stop time was null.
     */
    void updateSleepWokeUp(int activityID, Date wokeUp);

    /**
     * Overwrites every food column at once, so callers must pass the current values for fields
     * they are not changing.
     */
    void updateFood(int activityID, Date timeStamp, Date timeStampStop, String note, Food.FoodType foodType, String foodName, float foodAmount, long foodDurationTotal,
                    long foodDurationLeft, long foodDurationRight, Food.Breast lastBreast);

    void updateSleep(int activityID, Date timeStamp, String note, Date timeStampStop);

    void updateGrowth(int activityID, Date timeStamp, String note, float size, float weight, float head);

    /**
     * Sets the stop time and all three breast durations together for one feeding.
     */
    void updateBreastDurationDirect(int activityID, Date timestampStop, long left, long right, long total);

    void updateNote(int activityID, String note);

    /**
     * Changes only which breast was used last, keeping the other food fields.
     */
    void updateLastBreast(int uid, Food.Breast lastBreast);

    LiveData<Activity> getActivity(int id);

    /**
     * Takes a child id, unlike the overload below that takes no id.
     */
    LiveData<List<Activity>> getAllActivities(int id);

    LiveData<List<Activity>> getActivitiesByDate(int childID, Activity.ActivityType activityType, Date from, Date to);

    LiveData<List<Activity>> getSleepActivitiesByDate(int childID, Activity.ActivityType activityType, Date from, Date to);

    LiveData<List<Activity>> getAllActivities();

    /**
     * Returns a plain list right away rather than LiveData.
     */
    List<Activity> getAllActivitiesDirect();

    LiveData<List<Activity>> getAllActivitiesByDate(Date from, Date to);

    LiveData<List<Activity>> getAllActivitiesByDate(int childID, Date from, Date to);

    /**
     * Removes the activities of the given child id; the repository calls it on its write executor.
     */
    void deleteChildEntries(int id);

    LiveData<List<Activity>> getAllActivitiesForType(int id, Activity.ActivityType type);

    LiveData<List<Activity>> getAllActivitiesForStats(int childID, Date from, Date to);

    LiveData<List<Activity>> getAllSleepActivitiesForStats(int childID, Date from, Date to);

    LiveData<Activity> getLatestActivityForType(int id, Activity.ActivityType activityType);

    /**
     * The repository uses this instead of getLatestActivityForType when results must start at the
     * restricted date.
     */
    LiveData<Activity> getLatestActivityForTypeAfter(int id, Activity.ActivityType type, Date limit);

    LiveData<Activity> getLastBreastfeed();

    /**
     * Returns the latest activity of one type for the child right away, without LiveData.
     */
    Activity getLatestActivityDirect(int id, Activity.ActivityType activityType);

    Activity getLatestDiaperDirect(int id);

    Activity getLatestSleepDirect(int id);

    Activity getLatestBreastfeedingDirect(int id);

    LiveData<List<Activity>> getSleepActivitiesBetween(int childID, Activity.ActivityType activityType, Date from, Date to);

}
