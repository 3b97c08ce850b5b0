/*
 * Supplies the timeline screen with activity lists and UI signals. A refresh trigger re-queries
 * the active child, and that child's id feeds five switchMap chains that fetch per-type lists and
 * the combined list from the activity repository. Each call to loadActivities, from the
 * constructor or from onRefresh, re-runs the whole chain. The view model also holds an
 * upgrade-prompt flag and the pro status, and it posts an ad event on every fifth view creation,
 * counted in shared preferences.
 */
package com.my.baby.tracker.home.timeline;

import android.app.Application;
import android.util.Log;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.database.user.UserRepository;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.events.Event;

import java.util.List;

public class TimelineViewModel extends AndroidViewModel {

    private final MutableLiveData<Boolean> mUpgradePrompt = new MutableLiveData<>();
    /**
     * The Event wrapper lets the ad signal be delivered as a one-off, so it is not shown again
     * when an observer reattaches.
     */
    private final MutableLiveData<Event<Boolean>> mShowAd = new MutableLiveData<>();
    /**
     * Only the act of setting a value matters here: each setValue makes the switchMap below fetch
     * the active child again.
     */
    private final MutableLiveData<Boolean> mRefresh = new MutableLiveData<>();
    private final SharedPrefHelper mSharedPrefHelper;
    private final LiveData<Boolean> mIsPro;
    private final LiveData<Child> mActiveChild;
    private final LiveData<Integer> mCurrentChildID;

    private final LiveData<List<Activity>> mAllFoodActivities;
    private final LiveData<List<Activity>> mAllDiaperActivities;
    private final LiveData<List<Activity>> mAllSleepActivities;
    private final LiveData<List<Activity>> mAllGrowthActivities;
    private final LiveData<List<Activity>> mAllActivities;

    public TimelineViewModel(Application application) {
        super(application);

        mSharedPrefHelper = new SharedPrefHelper(application);
        mIsPro = UserRepository.getInstance(application).isPro();
        mUpgradePrompt.setValue(false);
        ActivityRepository mActivityRepository = ActivityRepository.getInstance(application);

        ChildRepository mChildRepository = ChildRepository.getInstance(application);
        // switchMap drops the previous child source on every refresh and follows the newly
        // returned one.
        mActiveChild = Transformations.switchMap(mRefresh, it -> mChildRepository.getActiveChild());

        // Each new child id emitted here re-triggers all five activity queries below.
        mCurrentChildID = Transformations.map(mActiveChild, Child::getID);

        mAllFoodActivities = Transformations.switchMap(mCurrentChildID, mActivityRepository::getAllFoodActivities);
        mAllDiaperActivities = Transformations.switchMap(mCurrentChildID, mActivityRepository::getAllDiaperActivities);
        mAllSleepActivities = Transformations.switchMap(mCurrentChildID, mActivityRepository::getAllSleepActivities);
        mAllGrowthActivities = Transformations.switchMap(mCurrentChildID, mActivityRepository::getAllGrowthActivities);
        // These chains run only while something observes them; until then, no repository query is
        // made.
        mAllActivities = Transformations.switchMap(mCurrentChildID, mActivityRepository::getAllActivities);

        // Gives the trigger its first value so the lists load once observers attach. setValue must
        // be called on the main thread, which applies to both this call and onRefresh.
        loadActivities();
    }

    public MutableLiveData<Boolean> getUpgradePrompt() {
        return mUpgradePrompt;
    }

    public void upgradePromptRequested() {
        mUpgradePrompt.setValue(true);
    }

    public void upgradePromptCanceled() {
        mUpgradePrompt.setValue(false);
    }

    public LiveData<Boolean> isPro() {
        return mIsPro;
    }

    public LiveData<List<Activity>> getAllFoodActivities() {
        return mAllFoodActivities;
    }

    public LiveData<List<Activity>> getAllSleepActivities() {
        return mAllSleepActivities;
    }

    public LiveData<List<Activity>> getAllDiaperActivities() {
        return mAllDiaperActivities;
    }

    public LiveData<List<Activity>> getAllActivities() {
        return mAllActivities;
    }

    public LiveData<List<Activity>> getAllGrowthActivities() {
        return mAllGrowthActivities;
    }

    public MutableLiveData<Event<Boolean>> showAd() {
        return mShowAd;
    }

    /**
     * Increments the stored count and then posts the ad event when the count is a multiple of 5.
     * Example: counts 5, 10 and 15 show an ad, while 1 to 4 do not.
     */
    public void onViewCreated() {
        Log.d("test", "onViewCreated");
        mSharedPrefHelper.increaseTimelineCount();
        Log.d("test", "count after increase: " + mSharedPrefHelper.getTimelineCount());
        Log.d("test", "modulu after increase: " + mSharedPrefHelper.getTimelineCount() % 5);
        if (mSharedPrefHelper.getTimelineCount() % 5 == 0) {
            Log.d("test", "showAd");
            mShowAd.setValue(new Event<>(true));
        }
    }

    public void onRefresh() {
        Log.d("test", "TimeLineViewModel onRefresh");
        loadActivities();
    }

    private void loadActivities() {
        // LiveData delivers every setValue, even one equal to the current value, so repeated
        // refreshes still re-query the data.
        mRefresh.setValue(true);
    }
}
