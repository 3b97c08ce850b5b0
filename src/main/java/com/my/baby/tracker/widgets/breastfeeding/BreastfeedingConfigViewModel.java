/*
 * Holds the state for configuring one breastfeeding widget: the child list, the child picked, the
 * pro status and a finish flag. The child list is wrapped in Transformations.map, which also sets
 * the selection to the first child each time the repository emits a list; the map runs only while
 * getChilds has an active observer. onSave writes the selected child's ID into SharedPreferences
 * under a key built from the widget ID, so setAppWidgetID has to be called first, then raises the
 * finish flag for the activity to react to.
 */
package com.my.baby.tracker.widgets.breastfeeding;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.database.user.UserRepository;

import java.util.List;

public class BreastfeedingConfigViewModel extends AndroidViewModel {

    private final MutableLiveData<Child> mChild = new MutableLiveData<>();
    private final LiveData<List<Child>> mChilds;
    private final LiveData<Boolean> mIsPro;
    /**
     * Starts false and becomes true only after onSave has stored the choice.
     */
    private final MutableLiveData<Boolean> mFinish = new MutableLiveData<>();
    /**
     * Part of the preference key; it stays 0 until setAppWidgetID is called.
     */
    private int mAppWidgetID;

    public BreastfeedingConfigViewModel(Application application) {
        super(application);

        UserRepository userRepository = UserRepository.getInstance(application);
        ChildRepository repository = ChildRepository.getInstance(application);

        mIsPro = userRepository.isPro();

        mChilds = Transformations.map(repository.getChilds(), list -> {
            // Runs on each emission of the list, selecting its first child.
            mChild.setValue(list.get(0));
            return list;
        });

        mFinish.setValue(false);
    }

    public void onSave() {
        // Store the selected child for this widget
        SharedPreferences.Editor prefs = getApplication().getSharedPreferences(BreastfeedingWidgetConfigureActivity.PREFS_NAME, Context.MODE_PRIVATE).edit();
        // The key is PREFS_CHILD_ID followed by the widget ID, e.g. widget 42 is stored under
        // child_42, which loadChildPref reads back.
        prefs.putInt(BreastfeedingWidgetConfigureActivity.PREFS_CHILD_ID + mAppWidgetID, mChild.getValue().mChildID);
        prefs.apply();

        // Raised after apply, so the activity closes only once the write has been queued.
        mFinish.setValue(true);
    }

    /**
     * Set the widget ID (used to update the widget later)
     * @param mAppWidgetID   the app widget ID
     */
    public void setAppWidgetID(int mAppWidgetID) {
        this.mAppWidgetID = mAppWidgetID;
    }

    public LiveData<Boolean> isPro() {
        return mIsPro;
    }

    public LiveData<List<Child>> getChilds() {
        return mChilds;
    }

    public void childChanged(Child child) {
        // Called from the adapter's selection callback; observers of getSelectedChild then receive
        // the new child.
        mChild.setValue(child);
    }

    /**
     * Get the current child selected
     * @return the selected child
     */
    public MutableLiveData<Child> getSelectedChild() {
        return mChild;
    }

    public MutableLiveData<Boolean> canBeFinished() {
        return mFinish;
    }
}
