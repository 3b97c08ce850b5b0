/*
 * Holds the statistics date range as LiveData and turns it into a repository query for one
 * activity type and the current child. initStatisticsFilter builds the range that contains today
 * for the current range type, next/prev shift that range, and every update also recomputes whether
 * the range lies fully in the past. Changing the range type and paging backwards are gated on the
 * user's pro status; without it, the upgrade flag is raised for the fragment to act on. init must
 * be called before getActivityList returns anything other than null.
 */
package com.my.baby.tracker.statistics;

import android.app.Application;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.user.UserRepository;
import com.my.baby.tracker.utilities.SharedPrefHelper;

import java.util.Calendar;
import java.util.Date;
import java.util.List;

public abstract class BaseStatisticsViewModel extends AndroidViewModel {
    /**
     * Taken from the subclass default at construction. After that it is changed only by
     * rangeTypeChangeRequired, and it is also stored through saveRangeType.
     */
    protected StatisticsFilter.RangeType mRangeType;
    protected final CurrentChild mCurrentChild;
    private final MutableLiveData<StatisticsFilter> mStatisticsFilter = new MutableLiveData<>();
    private LiveData<List<Activity>> mActivityList;
    private final ActivityRepository mActivityRepository;
    /**
     * True when today's midnight is after the end of the current range, meaning the range lies
     * fully in the past.
     */
    private final MutableLiveData<Boolean> mIsCurRangePossible = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mUpgradePrompt = new MutableLiveData<>();
    private final LiveData<Boolean> isPro;
    protected SharedPrefHelper mSharedPrefHelper;

    protected abstract StatisticsFilter.RangeType getDefaultMode();

    public BaseStatisticsViewModel(@NonNull Application application) {
        super(application);

        // Read with getValue at call time, so the pro gate reflects whatever the repository has
        // delivered so far.
        isPro = UserRepository.getInstance(application).isPro();

        mSharedPrefHelper = new SharedPrefHelper(application);
        mUpgradePrompt.setValue(false);

        mRangeType = getDefaultMode();

        mActivityRepository = ActivityRepository.getInstance(application);
        mCurrentChild = CurrentChild.getInstance(application);
    }

    public void init() {
        initStatisticsFilter();

        // switchMap re-runs the repository query each time a new filter is set, so paging or
        // changing the range type replaces the observed list.
        mActivityList = Transformations.switchMap(mStatisticsFilter, filter
                -> mActivityRepository.getActivitiesBetween(
                filter.getChildID(),
                getActivityType(),
                filter.getFrom(),
                filter.getTo(),
                filter.isAutoTimeframe()));
    }

    //Init from and to according to filter
    public void initStatisticsFilter() {
        // Starts from today at 00:00:00.000; each range type then moves the start to its first
        // day.
        Calendar from = Calendar.getInstance();
        from.set(Calendar.HOUR_OF_DAY, 0);
        from.clear(Calendar.MINUTE);
        from.clear(Calendar.SECOND);
        from.clear(Calendar.MILLISECOND);

        if (mRangeType == StatisticsFilter.RangeType.WEEK) {
            from.set(Calendar.DAY_OF_WEEK, from.getFirstDayOfWeek());
        } else if (mRangeType == StatisticsFilter.RangeType.MONTH) {
            from.set(Calendar.DAY_OF_MONTH, 1);
        } else if (mRangeType == StatisticsFilter.RangeType.LAST7DAYS){
            // LAST7DAYS starts six days back. Example: on the 10th, from is the 4th and to is the
            // 10th.
            from.add(Calendar.DAY_OF_MONTH,-6);
        } else if (mRangeType == StatisticsFilter.RangeType.DAY) {
            //Nothing to do
        }

        // The start Date is captured here because to is the same Calendar object; the lines below
        // move that object to the range end.
        Date fromDate = from.getTime();

        Calendar to = from;
        to.set(Calendar.HOUR_OF_DAY, 23);
        to.set(Calendar.MINUTE, 59);
        to.set(Calendar.SECOND, 59);

        if (mRangeType == StatisticsFilter.RangeType.WEEK) {
            to.add(Calendar.DAY_OF_MONTH, 6);
        } else if (mRangeType == StatisticsFilter.RangeType.MONTH) {
            // from is already on day 1, so adding the month length minus one lands on the last
            // day. Example: for a 30-day month, adding 29 gives the 30th at 23:59:59.
            to.add(Calendar.DAY_OF_MONTH,
                    to.getActualMaximum(Calendar.DAY_OF_MONTH) - 1);
        } else if (mRangeType == StatisticsFilter.RangeType.LAST7DAYS) {
            to.add(Calendar.DAY_OF_MONTH, 6);
        } else if (mRangeType == StatisticsFilter.RangeType.DAY) {
            //Nothing to do
        }

        Date toDate = to.getTime();

        updateStatisticsFilter(getNewStatisticsFilter(fromDate, toDate));
    }

    public LiveData<List<Activity>> getActivityList() {
        return mActivityList;
    }

    public void rangeTypeChangeRequired(StatisticsFilter.RangeType rangeType) {
        // Without pro, the range type is left unchanged and only the upgrade flag is raised.
        if (isPro.getValue()) {
            mRangeType = rangeType;
            saveRangeType(rangeType);

            initStatisticsFilter();
            logEvent(rangeType);
        } else {
            mUpgradePrompt.setValue(true);
        }
    }

    private void logEvent(StatisticsFilter.RangeType rangeType) {
        Bundle b = new Bundle();

        if (getActivityType() != null) {
            b.putString("type", getActivityType().toString());
        } else {
            b.putString("type", "all");
        }

        b.putString("timer_range", rangeType.toString());
        FirebaseAnalytics.getInstance(getApplication()).logEvent("statistics_filter", b);
    }

    public void nextRangeRequired() {
        // Paging forward is not gated on pro.
        updateStatisticsFilter(getNewStatisticsFilter(getFrom(true), getTo(true)));
    }

    public void prevRangeRequired() {
        if (isPro.getValue()) {
            updateStatisticsFilter(getNewStatisticsFilter(getFrom(false), getTo(false)));
        } else {
            mUpgradePrompt.setValue(true);
        }
    }

    abstract protected void saveRangeType(StatisticsFilter.RangeType rangeType);

    protected StatisticsFilter getNewStatisticsFilter(Date from, Date to) {
        return new StatisticsFilter(
                from,
                to,
                mRangeType,
                mCurrentChild.getCurrentChildID());
    }

    private void updateStatisticsFilter(StatisticsFilter statisticsFilter) {
        // The availability flag is recomputed after the filter is set, because it reads the new
        // end date.
        mStatisticsFilter.setValue(statisticsFilter);
        updateIsCurRangePossible();
    }

    /**
     * Shifts the current end by one range unit. For MONTH the end is moved to the last day of the
     * new month; for example, going from the 31st to a 30-day month ends on the 30th. The time of
     * day is kept.
     */
    private Date getTo(boolean next) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mStatisticsFilter.getValue().getTo());

        if (mRangeType == StatisticsFilter.RangeType.WEEK) {
            calendar.add(Calendar.WEEK_OF_YEAR, next ? 1 : -1);
        } else if (mRangeType == StatisticsFilter.RangeType.MONTH) {
            calendar.add(Calendar.MONTH, next ? 1 : -1);
            calendar.set(Calendar.DAY_OF_MONTH, calendar.getActualMaximum(Calendar.DAY_OF_MONTH));
        } else if (mRangeType == StatisticsFilter.RangeType.LAST7DAYS) {
            calendar.add(Calendar.DAY_OF_MONTH, next ? 7 : -7);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, next ? 1 : -1);
        }

        return calendar.getTime();
    }

    /**
     * Mirrors getTo for the start. MONTH snaps to day 1, and LAST7DAYS and DAY shift by exactly 7
     * days or 1 day.
     */
    private Date getFrom(boolean next) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(mStatisticsFilter.getValue().getFrom());

        if (mRangeType == StatisticsFilter.RangeType.WEEK) {
            calendar.add(Calendar.WEEK_OF_YEAR, next ? 1 : -1);
        } else if (mRangeType == StatisticsFilter.RangeType.MONTH) {
            calendar.add(Calendar.MONTH, next ? 1 : -1);
            calendar.set(Calendar.DAY_OF_MONTH, 1);
        } else if (mRangeType == StatisticsFilter.RangeType.LAST7DAYS) {
            calendar.add(Calendar.DAY_OF_MONTH, next ? 7 : -7);
        } else {
            calendar.add(Calendar.DAY_OF_MONTH, next ? 1 : -1);
        }

        return calendar.getTime();
    }

    private void updateIsCurRangePossible() {
        // Today's midnight is used, so a range that ends at 23:59:59 today still counts as current
        // and the next/today controls stay disabled.
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.clear(Calendar.MINUTE);
        cal.clear(Calendar.SECOND);
        cal.clear(Calendar.MILLISECOND);

        Date now = cal.getTime();

        Date curTo = mStatisticsFilter.getValue().getTo();
        mIsCurRangePossible.setValue(now.after(curTo));
    }

    public MutableLiveData<Boolean> getIsCurRangePossible() {
        return mIsCurRangePossible;
    }

    public MutableLiveData<StatisticsFilter> getStatisticsFilter() {
        return mStatisticsFilter;
    }

    protected abstract Activity.ActivityType getActivityType();

    public void curRangeRequired() {
        initStatisticsFilter();
    }

    public MutableLiveData<Boolean> getUpgradePrompt() {
        return mUpgradePrompt;
    }

    public void proActivityShown() {
        mUpgradePrompt.setValue(false);
    }
}
