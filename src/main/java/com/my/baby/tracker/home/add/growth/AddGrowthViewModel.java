/*
 * Extends the shared add-screen view model with three measurements held as LiveData floats, where
 * 0 means not entered. Text from the fragment goes through parse into these fields, and each
 * change re-runs the validity check. getNewActivity and getUpdatedActivity store the values
 * through the size and weight converters, and setupEditValues converts them back for an existing
 * entry.
 */
package com.my.baby.tracker.home.add.growth;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.MutableLiveData;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Growth;
import com.my.baby.tracker.home.add.AddActivityViewModel;

import java.util.Date;

/**
 * Form state for adding or editing a growth entry. Size, weight and head are held in the user's
 * units and converted through the unit factories when stored or loaded.
 */
public class AddGrowthViewModel extends AddActivityViewModel {

    /**
     * Starting at 0 rather than null lets updateIsCorrectInput unbox these values without a null
     * check.
     */
    private final MutableLiveData<Float> mSize = new MutableLiveData<>(0.f);
    private final MutableLiveData<Float> mWeight = new MutableLiveData<>(0.f);
    private final MutableLiveData<Float> mHead = new MutableLiveData<>(0.f);

    public AddGrowthViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Float> getSize() {
        return mSize;
    }

    public MutableLiveData<Float> getWeight() {
        return mWeight;
    }

    public MutableLiveData<Float> getHead() {
        return mHead;
    }

    public void sizeChanged(String size) {
        mSize.setValue(parse(size));
        updateIsCorrectInput();
    }

    public void weightChanged(String weight) {
        mWeight.setValue(parse(weight));
        updateIsCorrectInput();
    }

    public void headChanged(String head) {
        mHead.setValue(parse(head));
        updateIsCorrectInput();
    }

    /**
     * Unparseable or empty text counts as no value (0).
     */
    private float parse(String value) {
        try {
            return Float.parseFloat(value);
        } catch (NumberFormatException nfe) {
            // For example, "" or "1,5" both give 0 and count as not entered.
            return 0.f;
        }
    }

    @Override
    protected void updateIsCorrectInput() {
        // At least one measurement is needed; the others may stay empty.
        mIsCorrectInput.setValue(mTime.getValue() != null
                && (mSize.getValue() > 0 || mWeight.getValue() > 0 || mHead.getValue() > 0));
    }

    @Override
    protected Activity getNewActivity() {
        // With no time set it uses now; the same value becomes both start and end of the activity.
        Date time = mTime.getValue() != null ? mTime.getValue() : new Date();
        // Weight goes through saveBig and loadBig, while size and head both go through the size
        // converter's save and load.
        Growth growth = new Growth(mSizeConverter.save(mSize.getValue()),
                mWeightConverter.saveBig(mWeight.getValue()),
                mSizeConverter.save(mHead.getValue()));
        return new Activity(getCurrentChildID(), time, time, mNote.getValue(),
                Activity.ActivityType.Growth, growth);
    }

    @Override
    protected Activity getUpdatedActivity(Activity activity) {
        // Only the three growth values are written here; the rest of the passed activity is
        // returned as it came in.
        activity.mGrowth.mSize = mSizeConverter.save(mSize.getValue());
        activity.mGrowth.mWeight = mWeightConverter.saveBig(mWeight.getValue());
        activity.mGrowth.mHead = mSizeConverter.save(mHead.getValue());
        return activity;
    }

    @Override
    protected void setupEditValues(Activity activity) {
        mSize.setValue(mSizeConverter.load(activity.mGrowth.mSize));
        mWeight.setValue(mWeightConverter.loadBig(activity.mGrowth.mWeight));
        mHead.setValue(mSizeConverter.load(activity.mGrowth.mHead));
        // Re-checked so the save button reflects the loaded values, e.g. an entry with only a
        // weight is still valid.
        updateIsCorrectInput();
    }

    @Override
    protected void initFields() {
        // Fresh entries start with no measurements and the current time, which leaves save
        // disabled until one value is above zero.
        mSize.setValue(0.f);
        mWeight.setValue(0.f);
        mHead.setValue(0.f);
        mTime.setValue(new Date());
    }
}
