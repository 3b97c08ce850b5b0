/*
 * Backs the diaper widget's setup screen by exposing pro status and the child list, tracking which
 * child is chosen, and on save storing that child's ID for one widget before raising a finish flag
 * the screen watches. setAppWidgetID has to run before onSave, or the entry is keyed to the
 * default ID 0.
 */
package com.my.baby.tracker.widgets.diaper;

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

public class DiaperConfigViewModel extends AndroidViewModel
{
    private final LiveData<Boolean> mIsPro;

    private int mAppWidgetID;
    private final LiveData<List<Child>> mChilds;
    private final MutableLiveData<Child> mChild = new MutableLiveData<>();
    /**
     * Starts false so the first value an observer receives does not close the screen; only onSave
     * sets it to true.
     */
    private final MutableLiveData<Boolean> mFinish = new MutableLiveData<>();

    public DiaperConfigViewModel(@NonNull Application application)
    {
        super(application);
        UserRepository userRepository = UserRepository.getInstance(application);
        ChildRepository childRepository = ChildRepository.getInstance(application);

        mIsPro = userRepository.isPro();
        // Preselect the first child whenever the list is loaded
        mChilds = Transformations.map(childRepository.getChilds(), x -> {
            mChild.setValue(x.get(0));
            return x;
        });
        mFinish.setValue(false);
    }

    public void onSave()
    {
        Context context = getApplication();
        SharedPreferences.Editor prefs = context.getSharedPreferences(DiaperWidgetConfigureActivity.PREFS_NAME, Context.MODE_PRIVATE).edit();
        // Key is the prefix plus the widget ID, so "child_" and 42 give "child_42"; mChild must
        // already hold a child, which the list mapping ensures.
        prefs.putInt(DiaperWidgetConfigureActivity.PREFS_CHILD_ID + mAppWidgetID, mChild.getValue().mChildID);
        prefs.apply();
        mFinish.setValue(true);
    }

    public void setAppWidgetID(int appWidgetID)
    { mAppWidgetID = appWidgetID; }

    public LiveData<Boolean> isPro()
    { return mIsPro; }

    public LiveData<List<Child>> getChilds()
    { return mChilds; }

    public void childChanged(Child child)
    { mChild.setValue(child); }

    public MutableLiveData<Child> getSelectedChild()
    { return mChild; }

    public MutableLiveData<Boolean> canBeFinished()
    { return mFinish; }
}
