package com.my.baby.tracker.statistics.all;

import android.app.Application;

import androidx.annotation.NonNull;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.statistics.BaseStatisticsViewModel;
import com.my.baby.tracker.statistics.StatisticsFilter;

/**
 * Range and data of the all statistics; the range type is kept in preferences.
 */
public class AllStatisticsViewModel extends BaseStatisticsViewModel {

    public AllStatisticsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected StatisticsFilter.RangeType getDefaultMode() {
        return mSharedPrefHelper.getStatisticsRangeAll();
    }

    @Override
    protected void saveRangeType(StatisticsFilter.RangeType rangeType) {
        mSharedPrefHelper.setStatisticsRangeAll(rangeType);
    }

    @Override
    protected Activity.ActivityType getActivityType() {
        // All types: ActivityRepository.getActivitiesBetween reads null as every type.
        return null;
    }
}
