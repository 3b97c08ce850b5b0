/*
 * Sleep-specific statistics view model: it gives the base statistics class the sleep activity type
 * and stores the sleep range type in shared preferences. It also carries an auto-timeframe flag,
 * kept both in preferences and in a LiveData the UI can observe. Toggling that flag rebuilds the
 * statistics filter. Each new filter receives the stored flag together with the current range type
 * and child ID.
 */
package com.my.baby.tracker.statistics.sleep;

import android.app.Application;
import android.os.Bundle;

import androidx.lifecycle.MutableLiveData;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.statistics.BaseStatisticsViewModel;
import com.my.baby.tracker.statistics.StatisticsFilter;

import java.util.Date;

public class SleepStatisticsViewModel extends BaseStatisticsViewModel {

	private final MutableLiveData<Boolean> isAutoFrame= new MutableLiveData<>();
	public SleepStatisticsViewModel(Application application) {
		super(application);
		// Seeds the LiveData from preferences so observers get the persisted flag as soon as they
		// attach.
		isAutoFrame.setValue(mSharedPrefHelper.isAutoSleepTimeframe());
	}

	@Override
	protected StatisticsFilter.RangeType getDefaultMode() {
		return mSharedPrefHelper.getStatisticsRangeSleep();
	}

	public MutableLiveData<Boolean> isAutoFrame() {
		return this.isAutoFrame;
	}

	@Override
	protected Activity.ActivityType getActivityType() {
		return Activity.ActivityType.Sleep;
	}

	@Override
	protected void saveRangeType(StatisticsFilter.RangeType rangeType) {
		mSharedPrefHelper.setStatisticsRangeSleep(rangeType);
	}

	public void onAdaptTimeframe() {
		// Inverts the stored value rather than the LiveData, so preferences are the source of
		// truth for the toggle.
		boolean isAutoFrame = !mSharedPrefHelper.isAutoSleepTimeframe();
		mSharedPrefHelper.setAutoSleepTimeframe(isAutoFrame);
		this.isAutoFrame.setValue(isAutoFrame);
		// Preferences are written first because getNewStatisticsFilter reads the flag back from
		// them, so any filter built from here on sees the new value.
		initStatisticsFilter();
		//Log event to Firebase Analytics
		Bundle bundle = new Bundle();
		bundle.putString("type", "sleep");
		bundle.putBoolean("auto_time_frame", isAutoFrame);
		FirebaseAnalytics.getInstance(getApplication()).logEvent("charts_timeframe", bundle);
	}

	@Override
	protected StatisticsFilter getNewStatisticsFilter(Date firstRecord, Date lastRecord) {
		return new StatisticsFilter(firstRecord, lastRecord, mRangeType, mCurrentChild.getCurrentChildID(),
				mSharedPrefHelper.isAutoSleepTimeframe());
	}
}
