/*
 * Growth version of the shared statistics view model. Its range type is read through the growth
 * getter and saved through the growth setter of mSharedPrefHelper, and Growth is given as the
 * activity type.
 */
package com.my.baby.tracker.statistics.growth;

import android.app.Application;

import androidx.annotation.NonNull;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.statistics.BaseStatisticsViewModel;
import com.my.baby.tracker.statistics.StatisticsFilter;

/**
 * Range and data of the growth statistics; the range type is kept in preferences.
 */
public class GrowthStatisticsViewModel extends BaseStatisticsViewModel {

    public GrowthStatisticsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected StatisticsFilter.RangeType getDefaultMode() {
        return mSharedPrefHelper.getStatisticsRangeGrowth();
    }

    @Override
    protected void saveRangeType(StatisticsFilter.RangeType rangeType) {
        // This pairs with getStatisticsRangeGrowth in getDefaultMode. The diaper and food models
        // use their own getter and setter pairs.
        mSharedPrefHelper.setStatisticsRangeGrowth(rangeType);
    }

    @Override
    protected Activity.ActivityType getActivityType() {
        return Activity.ActivityType.Growth;
    }
}
