/*
 * Diaper version of the shared statistics view model. Its range type is read through the diaper
 * getter and saved through the diaper setter of mSharedPrefHelper, and Diaper is given as the
 * activity type.
 */
package com.my.baby.tracker.statistics.diaper;

import android.app.Application;

import androidx.annotation.NonNull;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.statistics.BaseStatisticsViewModel;
import com.my.baby.tracker.statistics.StatisticsFilter;

/**
 * Range and data of the diaper statistics; the range type is kept in preferences.
 */
public class DiaperStatisticsViewModel extends BaseStatisticsViewModel {

    public DiaperStatisticsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected StatisticsFilter.RangeType getDefaultMode() {
        return mSharedPrefHelper.getStatisticsRangeDiaper();
    }

    @Override
    protected void saveRangeType(StatisticsFilter.RangeType rangeType) {
        // This pairs with getStatisticsRangeDiaper in getDefaultMode. The food and growth models
        // use their own getter and setter pairs.
        mSharedPrefHelper.setStatisticsRangeDiaper(rangeType);
    }

    @Override
    protected Activity.ActivityType getActivityType() {
        return Activity.ActivityType.Diaper;
    }
}
