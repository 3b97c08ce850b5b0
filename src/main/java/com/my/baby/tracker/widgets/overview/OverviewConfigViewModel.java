/*
 * Holds the state of the overview widget's setup screen: the chosen child, three toggles for which
 * activity sections to show, whether saving is allowed, and a finish flag. The child list comes
 * from the repository, and each list it emits resets the selection to the first child. onSave
 * writes the choices to shared preferences, keyed by the widget id set through setAppWidgetID,
 * then raises the finish flag for the screen to observe.
 */
package com.my.baby.tracker.widgets.overview;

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

public class OverviewConfigViewModel extends AndroidViewModel {

    private final MutableLiveData<Child> mChild = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mFood = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mSleep = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mDiaper = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mFinish = new MutableLiveData<>();
    private final MutableLiveData<Boolean> mSaveEnabled = new MutableLiveData<>();
    private final LiveData<Boolean> mIsPro;
    private final LiveData<List<Child>> mChilds;
    private int mAppWidgetID;

    public OverviewConfigViewModel(Application application) {
        super(application);
        UserRepository userRepository = UserRepository.getInstance(application);
        ChildRepository childRepository = ChildRepository.getInstance(application);
        mIsPro = userRepository.isPro();
        // The mapping runs only while getChilds is observed. An empty list makes get(0) throw, and
        // every new list overrides the user's earlier pick with the first child.
        mChilds = Transformations.map(childRepository.getChilds(), childlist -> {
            mChild.setValue(childlist.get(0));
            return childlist;
        });
        // All three sections start selected, so saving starts enabled.
        mFinish.setValue(false);
        mFood.setValue(true);
        mSleep.setValue(true);
        mDiaper.setValue(true);
        mSaveEnabled.setValue(true);
    }

    public MutableLiveData<Boolean> enableSave() {
        return mSaveEnabled;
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

    public void onSave() {
        // Keys carry the widget id, e.g. for widget 12: child_12, food_12, sleep_12 and diaper_12.
        // mChild must already hold a child, or mChildID dereferences null.
        SharedPreferences sharedPreferences = getApplication().getSharedPreferences("com.my.baby.tracker.widgets.overview.OverviewWidget", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = sharedPreferences.edit();
        editor.putInt("child_" + mAppWidgetID, mChild.getValue().mChildID).apply();
        editor.putBoolean("food_" + mAppWidgetID, mFood.getValue()).apply();
        editor.putBoolean("sleep_" + mAppWidgetID, mSleep.getValue()).apply();
        editor.putBoolean("diaper_" + mAppWidgetID, mDiaper.getValue()).apply();
        // Observers of canBeFinished react to true by closing the setup screen.
        mFinish.setValue(true);
    }

    /**
     * Each toggle flips its flag and then rechecks whether at least one section remains selected.
     */
    public void sleepChanged() {
        boolean isSelected = mSleep.getValue();
        mSleep.setValue(!isSelected);
        checkSelectionState();
    }

    public void foodChanged() {
        boolean isSelected = mFood.getValue();
        mFood.setValue(!isSelected);
        checkSelectionState();
    }

    public void diaperChanged() {
        boolean isSelected = mDiaper.getValue();
        mDiaper.setValue(!isSelected);
        checkSelectionState();
    }

    public void childChanged(Child child) {
        mChild.setValue(child);
    }

    public MutableLiveData<Child> getSelectedChild() {
        return mChild;
    }

    public MutableLiveData<Boolean> getFood() {
        return mFood;
    }

    public MutableLiveData<Boolean> getSleep() {
        return mSleep;
    }

    public MutableLiveData<Boolean> getDiaper() {
        return mDiaper;
    }

    public MutableLiveData<Boolean> canBeFinished() {
        return mFinish;
    }

    /**
     * Disables saving when all three sections are off, e.g. food, sleep and diaper all false.
     * Turning any one back on re-enables it. It sets the value only when it changes, so observers
     * do not get repeat emissions.
     */
    private void checkSelectionState() {
        if (!mFood.getValue() && !mSleep.getValue() && !mDiaper.getValue()) {
            mSaveEnabled.setValue(false);
        } else if (!mSaveEnabled.getValue()) {
            mSaveEnabled.setValue(true);
        }
    }
}
