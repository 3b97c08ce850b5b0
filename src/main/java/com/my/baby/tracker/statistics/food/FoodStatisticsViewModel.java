/*
 * Food version of the shared statistics view model. Its range type is read through the food getter
 * and saved through the food setter of mSharedPrefHelper, and Food is given as the activity type.
 */
package com.my.baby.tracker.statistics.food;

import android.app.Application;

import androidx.annotation.NonNull;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.statistics.BaseStatisticsViewModel;
import com.my.baby.tracker.statistics.StatisticsFilter;

/**
 * Range and data of the food statistics; the range type is kept in preferences.
 */
public class FoodStatisticsViewModel extends BaseStatisticsViewModel {

    public FoodStatisticsViewModel(@NonNull Application application) {
        super(application);
    }

    @Override
    protected StatisticsFilter.RangeType getDefaultMode() {
        return mSharedPrefHelper.getStatisticsRangeFood();
    }

    @Override
    protected void saveRangeType(StatisticsFilter.RangeType rangeType) {
        // This pairs with getStatisticsRangeFood in getDefaultMode. The diaper and growth models
        // use their own getter and setter pairs.
        mSharedPrefHelper.setStatisticsRangeFood(rangeType);
    }

    @Override
    protected Activity.ActivityType getActivityType() {
        return Activity.ActivityType.Food;
    }
}
