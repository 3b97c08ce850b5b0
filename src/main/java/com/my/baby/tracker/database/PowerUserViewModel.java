/*
 * Exposes a LiveData flag that is true when the activities fetched between RestrictedDate's from
 * and to bounds cover each of the last seven calendar days, today included. The flag is a map over
 * the repository's LiveData, so it is recomputed on every new list. checkActivities guards the
 * count and turns errors into false, and sevenActivitiesInARow walks the list day by day against
 * the midnights that getDay returns.
 */
package com.my.baby.tracker.database;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.Transformations;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.utilities.RestrictedDate;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * class to check, if user is power user
 * is power user if on each of the last 7 days he tracks at least one activity
 */

public class PowerUserViewModel extends AndroidViewModel {

    private final LiveData<Boolean> isPowerUser;

    public PowerUserViewModel(Application application) {
        super(application);
                this.isPowerUser = Transformations.map(ActivityRepository.getInstance(application)
                        .getAllActivitiesBetween(RestrictedDate.getRestrictedFrom(), RestrictedDate.getRestrictedTo()),
                    list -> checkActivities(list));


    }

    private boolean checkActivities(List<Activity> list) {
        // Fewer than seven entries cannot cover seven days, so the walk is skipped.
        if(list.size() < DAYS) return false;
        // check if for every day at least one activity exists
        try {
            return sevenActivitiesInARow(list);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            return false;
        }
    }

    /**
     * Relies on newest-first order: for day n it takes the next activity, requires it to be after
     * midnight n days ago, then skips every following one that is still past that same midnight.
     * E.g. one activity on each of the last seven days: day 6 consumes the seventh, the index
     * reaches the list size and 6 >= 6 returns true.
     */
    private boolean sevenActivitiesInARow(List<Activity> list) {
        int currentActivity = 0;
        for(int currentDay = 0; currentDay < DAYS; currentDay++) {
            Date day = getDay(currentDay);
            // check if still activities
            if(currentActivity >= list.size()) { return false; }
            if(!list.get(currentActivity).mTimestamp.after(day)) { return false; }
            currentActivity++;
            if(currentActivity >= list.size()) {
                return currentDay >= (DAYS - 1);
            }
            Activity currentList = list.get(currentActivity);
            // catch multiple Activities on same day
            while (currentList.mTimestamp.after(day)) {
                currentActivity++;
                if(currentActivity >= list.size()) { break; }
                currentList = list.get(currentActivity);
            }
        }
        return true;
    }

    private Date getDay(int daysAgo) {

        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, -daysAgo);
        return cal.getTime();
    }

    public LiveData<Boolean> isPowerUser() { return isPowerUser; }

    private static final int DAYS = 7;
}
