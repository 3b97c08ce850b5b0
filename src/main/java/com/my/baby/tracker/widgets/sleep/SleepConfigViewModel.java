/*
 * Holds the state of the sleep widget setup screen: the pro flag, the child list, the chosen child
 * and a finish flag. Loading the list preselects its first child, and the screen changes the
 * choice through childChanged. onSave writes the chosen child's id under a key built from the
 * widget id, which must be set first through setAppWidgetID, and then flips the finish flag that
 * the screen observes.
 */
package com.my.baby.tracker.widgets.sleep;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.database.user.UserRepository;

import java.util.List;

public class SleepConfigViewModel extends AndroidViewModel {
    private int mAppWidgetID;
    private final MutableLiveData<Child> mChild = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mFinish = new MutableLiveData<>();
    private final LiveData<Boolean> mIsPro;
    private final LiveData<List<Child>> mChilds;

    public SleepConfigViewModel(@NonNull Application application) {
        super(application);
        final UserRepository userRepository = UserRepository.getInstance(application);
        final ChildRepository childRepository = ChildRepository.getInstance(application);
        mIsPro = userRepository.isPro();

        // Preselect the first child whenever the list is loaded
        mChilds = Transformations.map(childRepository.getChilds(), input -> {
            mChild.setValue(input.get(0));
            return input;
        });

        // Starting at false lets the screen's finish observer receive a first value without
        // closing.
        mFinish.setValue(false);
    }

    public void onSave() {
        final Context context = getApplication();
        SharedPreferences prefs = context.getSharedPreferences(SleepWidgetConfigureActivity.PREFS_NAME, Context.MODE_PRIVATE);
        SharedPreferences.Editor prefsEditor = prefs.edit();
        // The key is child_ plus the widget id, so widget 7 stores its child under child_7.
        // loadChildPref reads that key back and deletePrefs removes it.
        prefsEditor.putInt(SleepWidgetConfigureActivity.PREFS_CHILD_ID + mAppWidgetID, mChild.getValue().mChildID);
        prefsEditor.apply();
        mFinish.setValue(true);
    }

    public void setAppWidgetID(int appWidgetID) {
        this.mAppWidgetID = appWidgetID;
    }

    public LiveData<Boolean> isPro() {
        return mIsPro;
    }
    public LiveData<List<Child>> getChilds() {
        return mChilds;
    }

    public void childChanged(Child selectedChild) {
        mChild.setValue(selectedChild);
    }

    public MutableLiveData<Child> getSelectedChild() {
        return mChild;
    }

    public MutableLiveData<Boolean> canBeFinished() {
        return mFinish;
    }
}
