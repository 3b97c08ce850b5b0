/*
 * Holds two LiveData streams, all activities and all children, taken once from the repository
 * singletons when the view model is created. The same objects are returned on every call, so
 * observers see each new list the repositories publish, and any of those lists can trigger a
 * refresh of placed widgets.
 */
package com.my.baby.tracker.widgets.overview;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;

import java.util.List;

/**
 * All activities and all children, so MainActivity can refresh the placed widgets on any change.
 */
public class OverviewWidgetViewModel extends AndroidViewModel {

    private final LiveData<List<Activity>> mAllActivities;
    private final LiveData<List<Child>> mChilds;

    public OverviewWidgetViewModel(@NonNull Application application) {
        super(application);
        mAllActivities = ActivityRepository.getInstance(application).getAllActivities();
        mChilds = ChildRepository.getInstance(application).getChilds();
    }

    public LiveData<List<Activity>> getAllActivities() {
        return mAllActivities;
    }

    public LiveData<List<Child>> getChilds() {
        return mChilds;
    }
}
