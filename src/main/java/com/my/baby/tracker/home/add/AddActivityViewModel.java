/*
 * Abstract view model behind the add and edit activity screens: it keeps the form state (selected
 * activity, mode, note, time, input validity) in LiveData and turns it into an insert or update
 * through ActivityRepository. selectedActivityChanged picks the mode: null starts a new entry
 * through createNewActivity and the subclass's initFields, while an activity switches to edit mode
 * and lets setupEditValues load its type-specific values. saveActivity then asks the subclass for
 * getNewActivity or getUpdatedActivity. The liquid, size and weight converters are built once here
 * for subclasses to use.
 */
package com.my.baby.tracker.home.add;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.Transformations;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import java.util.Date;

public abstract class AddActivityViewModel extends AndroidViewModel {
    protected final LiquidFactory mLiquidConverter;
    protected final SizeFactory mSizeConverter;
    protected final WeightFactory mWeightConverter;
    /**
     * Holds a value only in edit mode; the edit branch of saveActivity reads and changes that
     * object.
     */
    protected MutableLiveData<Activity> mSelectedActivity = new MutableLiveData<>();
    protected MutableLiveData<AddMode> mAddMode = new MutableLiveData<>();
    protected MutableLiveData<Boolean> mIsCorrectInput = new MutableLiveData<>();
    protected MutableLiveData<String> mNote = new MutableLiveData<>();
    protected MutableLiveData<Date> mTime = new MutableLiveData<>();
    /**
     * Maps the active child LiveData to its ID; as a Transformations.map result it only produces
     * values while observed.
     */
    protected LiveData<Integer> mChildID;
    protected ActivityRepository mActivityRepository;

    public AddActivityViewModel(final Application application) {
        super(application);

        mLiquidConverter = new LiquidFactory(application);
        mSizeConverter = new SizeFactory(application);
        mWeightConverter = new WeightFactory(application);
        mActivityRepository = ActivityRepository.getInstance(application);
        ChildRepository childRepository = ChildRepository.getInstance(application);
        mChildID = Transformations.map(childRepository.getActiveChild(), Child::getID);
    }

    /**
     * Reads the ID synchronously from the CurrentChild singleton, unlike mChildID, which only
     * changes through observation.
     */
    protected int getCurrentChildID() {
        return CurrentChild.getInstance(getApplication()).getCurrentChildID();
    }

    public MutableLiveData<AddMode> getAddMode() {
        return mAddMode;
    }

    public void selectedActivityChanged(final Activity activity) {
        FirebaseCrashlytics.getInstance().log("AddActivityViewModel, selectedActivityChanged - activity: " + activity);
        if (activity != null) {
            editActivity(activity);
        } else {
            createNewActivity();
        }
    }

    protected void createNewActivity() {
        // New LiveData instances replace the old ones rather than being cleared, so anything
        // observing the objects fetched earlier from getTime or getNote sees no later values and
        // must fetch them again.
        mSelectedActivity = new MutableLiveData<>();
        // Input stays invalid until the subclass's updateIsCorrectInput decides otherwise.
        mIsCorrectInput.setValue(false);
        mAddMode.setValue(AddMode.ADD_MODE);

        mTime = new MutableLiveData<>();
        mNote = new MutableLiveData<>();

        initFields();
    }

    protected void editActivity(final Activity activity) {
        mAddMode.setValue(AddMode.EDIT_MODE);
        mSelectedActivity.setValue(activity);
        mIsCorrectInput.setValue(false);

        mTime.setValue(activity.mTimestamp);
        // A missing note becomes empty text so the note field never receives null.
        mNote.setValue(activity.mNote != null ? activity.mNote : "");

        // Runs last so the subclass sees mode, time and note already filled.
        setupEditValues(activity);
    }

    public void saveActivity() {
        FirebaseCrashlytics.getInstance().log("AddActivityViewModel, saveActivity - addMode: " + mAddMode.getValue());
        // With no mode set yet, saving falls back to add mode with freshly initialised fields,
        // keeping any time and note already entered.
        if (mAddMode.getValue() == null) {
            Date time = mTime.getValue();
            String note = mNote.getValue();
            selectedActivityChanged(null);
            if (time != null) {
                mTime.setValue(time);
            }
            if (note != null) {
                mNote.setValue(note);
            }
        }
        // After the fallback above the mode is ADD_MODE; every other value, EDIT_MODE included,
        // takes the update branch.
        if (mAddMode.getValue() == AddMode.ADD_MODE) {
            mActivityRepository.insert(getNewActivity());
        } else {
            // The selected object itself gets the current time and note before the subclass adds
            // its own changes, so this branch relies on editActivity having set it.
            Activity activity = mSelectedActivity.getValue();
            activity.mTimestamp = mTime.getValue();
            activity.mNote = mNote.getValue();
            mActivityRepository.updateActivity(getUpdatedActivity(activity));
        }
    }

    public MutableLiveData<String> getNote() {
        return mNote;
    }

    public void noteChanged(final String note) {
        // Unlike timeChanged, a note change does not rerun the validity check.
        mNote.setValue(note);
    }

    public MutableLiveData<Date> getTime() {
        return mTime;
    }

    public void timeChanged(Date time) {
        mTime.setValue(time);
        updateIsCorrectInput();
    }

    public MutableLiveData<Boolean> getIsCorrectInput() {
        return mIsCorrectInput;
    }

    /**
     * Builds the activity to insert from the subclass's fields together with mTime and mNote.
     */
    protected abstract Activity getNewActivity();

    /**
     * Receives the selected activity with time and note already copied in; the result goes to
     * updateActivity.
     */
    protected abstract Activity getUpdatedActivity(Activity activity);

    /**
     * Called after createNewActivity has replaced the base fields, to set subclass defaults.
     */
    protected abstract void initFields();

    /**
     * Recomputes mIsCorrectInput; timeChanged calls it after every time change.
     */
    protected abstract void updateIsCorrectInput();

    /**
     * Final step of editActivity, loading values specific to the subclass.
     */
    protected abstract void setupEditValues(Activity activity);
}
