package com.my.baby.tracker.home.timeline;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;

/**
 * The entry selected in the timeline, shared by the timeline, its details and its bottom sheet.
 * A removal is temporary until the undo snackbar is dismissed: the entry is deleted at once and a
 * copy is kept, which undo stores again under the same id.
 */
public class ActivityDetailViewModel extends AndroidViewModel {

    private final ActivityRepository mActivityRepository;
    private final MutableLiveData<Integer> mSelectedID = new MutableLiveData<>();
    private final LiveData<Activity> mCurrentActivity;
    private final MutableLiveData<Boolean> mItemWasRemoved = new MutableLiveData<>(false);
    private Activity mTempRemoved;

    public ActivityDetailViewModel(Application application) {
        super(application);
        mActivityRepository = ActivityRepository.getInstance(application);
        mCurrentActivity = Transformations.switchMap(mSelectedID, mActivityRepository::getActivity);
    }

    public void selectionChanged(int activityID) {
        mSelectedID.setValue(activityID);
    }

    public LiveData<Activity> getCurrentActivity() {
        return mCurrentActivity;
    }

    public void itemRemoved(boolean removed) {
        mItemWasRemoved.setValue(removed);
    }

    public LiveData<Boolean> getItemWasRemoved() {
        return mItemWasRemoved;
    }

    /**
     * Deletes the selected entry and keeps it for undo. The flag falls back to false, so a timeline
     * view created later does not remove again.
     */
    public void removeTemporary() {
        mTempRemoved = mCurrentActivity.getValue();
        mItemWasRemoved.setValue(false);
        if (mTempRemoved != null) {
            mActivityRepository.remove(mTempRemoved.mActivityID);
        }
    }

    public void undoRemoveTemporary() {
        if (mTempRemoved != null) {
            mActivityRepository.insert(mTempRemoved);
            mTempRemoved = null;
        }
    }

    public void resetTempRemoved() {
        mTempRemoved = null;
        mItemWasRemoved.setValue(false);
    }
}
