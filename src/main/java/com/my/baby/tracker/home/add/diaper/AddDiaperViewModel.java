/*
 * Adds the diaper type to the shared add/edit activity model and treats input as complete once
 * both a type and a time are set. A new entry is built from the current time, note and type. An
 * existing entry gets only its diaper type replaced. saveLiveDiaper records an entry for the
 * current moment in one call.
 */
package com.my.baby.tracker.home.add.diaper;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.home.add.AddActivityViewModel;

import java.util.Date;

public class AddDiaperViewModel extends AddActivityViewModel {

    /**
     * initFields replaces this with a new empty instance.
     */
    private MutableLiveData<Diaper.DiaperType> mType = new MutableLiveData<>();

    public AddDiaperViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Diaper.DiaperType> getType() {
        return mType;
    }

    public void typeChanged(Diaper.DiaperType newType) {
        mType.setValue(newType);
        updateIsCorrectInput();
    }

    @Override
    protected void updateIsCorrectInput() {
        // For example, a chosen type with no time yet gives false, which keeps the save button
        // disabled.
        boolean correct = ((mType.getValue() != null) && (mTime.getValue() != null));
        mIsCorrectInput.setValue(correct);
    }

    @Override
    protected Activity getNewActivity() {
        // Without a time the current moment is used, and the same date is passed as both start and
        // end.
        Date date = (mTime.getValue() != null) ? mTime.getValue() : new Date();
        return new Activity(getCurrentChildID(), date, date, mNote.getValue(), Activity.ActivityType.Diaper, new Diaper(mType.getValue()));
    }

    @Override
    protected Activity getUpdatedActivity(Activity activity) {
        // This method writes only the diaper type to the existing entry.
        activity.mDiaper.mDiaperType = mType.getValue();
        return activity;
    }

    @Override
    protected void setupEditValues(Activity editActivity) {
        // Going through typeChanged also recomputes the validity flag.
        typeChanged(editActivity.mDiaper.mDiaperType);
    }

    @Override
    protected void initFields() {
        mType = new MutableLiveData<>();
    }

    public void saveLiveDiaper(Diaper.DiaperType type) {
        selectedActivityChanged(null);
        // The time and type are set directly, without updateIsCorrectInput, and the entry is saved
        // right away.
        mTime.setValue(new Date());
        mType.setValue(type);
        saveActivity();
    }
}
