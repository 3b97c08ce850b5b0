/*
 * Holds the registration form state for the intro screens and turns it into stored records. The
 * name and birthday LiveData are written through nameChanged and birthdayChanged, and each call
 * recomputes the validity flag that the input screen uses to enable its start button. insertChild
 * writes a child and a user through the repositories, picks measurement units from the device
 * country and marks registration in shared preferences. The inserted-child id is the child
 * repository's own LiveData, which IntroActivity observes to finish the flow.
 */
package com.my.baby.tracker.intro;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;

import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.database.user.User;
import com.my.baby.tracker.database.user.UserRepository;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.units.LiquidUnit;
import com.my.baby.tracker.utilities.units.SizeUnit;
import com.my.baby.tracker.utilities.units.WeightUnit;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import java.util.Date;
import java.util.Locale;

/**
 * Handle the functionality of the Registration View Model
 */

public class IntroViewModel extends AndroidViewModel {
    private final MutableLiveData<String> mName = new MutableLiveData<>();
    private final MutableLiveData<Date> mBirthday = new MutableLiveData<>();

    private final MutableLiveData<Boolean> mIsCorrectInput = new MutableLiveData<>();
    private final ChildRepository childRepository;
    private final UserRepository mUserRepository;

    /**
     * Taken from the repository rather than created here, so it carries whatever the repository
     * publishes.
     */
    private final MutableLiveData<Long> mInsertedChildID;
    /**
     * Captured once at construction, so a locale change while this view model lives does not
     * affect the chosen units.
     */
    private final Locale mLocale;
    private final WeightFactory mWeightFactory;
    private final SizeFactory mSizeFactory;
    private final LiquidFactory mLiquidFactory;

    public IntroViewModel(@NonNull Application application) {
        super(application);
        childRepository = ChildRepository.getInstance(application);
        mUserRepository = UserRepository.getInstance(application);

        mInsertedChildID = childRepository.getInsertedChildID();
        mLocale = Locale.getDefault();
        mWeightFactory = new WeightFactory(application);
        mSizeFactory = new SizeFactory(application);
        mLiquidFactory = new LiquidFactory(application);
    }

    public MutableLiveData<String> getName() {
        return mName;
    }

    public MutableLiveData<Date> getBirthday() {
        return mBirthday;
    }

    /**
     * setValue must run on the main thread; IntroUserInputFragment calls this from the date
     * picker's OK callback.
     */
    public void birthdayChanged(final Date date) {
        mBirthday.setValue(date);
        updateIsCorrectInput();
    }

    public MutableLiveData<Long> getInsertedChildID() {
        return mInsertedChildID;
    }

    public MutableLiveData<Boolean> getIsCorrectInput() {
        return mIsCorrectInput;
    }

    /**
     * @param name the new name value
     */
    public void nameChanged(final String name) {
        mName.setValue(name);
        updateIsCorrectInput();
    }

    private void updateIsCorrectInput() {
        // Only null and the exact empty string fail the name check. For example, the name "Ann"
        // with no birthday gives false, while the name " " with a birthday gives true.
        boolean isCorrect = mBirthday.getValue() != null && mName.getValue() != null && !mName.getValue().equals("");
        mIsCorrectInput.setValue(isCorrect);
    }

    /**
     * Inserts a new child with their name and birthday, a new user, and sets the default units
     */
    public void insertChild() {
        // Reads the current LiveData values without rechecking them; the input screen enables its
        // start button only from the flag set above.
        childRepository.insert(new Child(mName.getValue(), mBirthday.getValue(), true));
        mUserRepository.insert(new User());
        // Units and the registered flag are written once both insert calls return.
        setUnits();
        markAsRegistered();
    }

    private void setUnits() {
        setLiquidUnit();
        setSizeUnit();
        setWeightUnit();
    }

    /**
     * Sets that the user has registered.
     */
    private void markAsRegistered() {
        SharedPrefHelper prefHelper = new SharedPrefHelper(getApplication());
        prefHelper.setRegistered();
    }

    private void setSizeUnit() {
        //convert measurement system to US
        if (mLocale.getCountry().equals("US")) {
            mSizeFactory.setUnit(SizeUnit.Inch);
        } else { // Everyone else is metric.
            mSizeFactory.setUnit(SizeUnit.Centimeters);
        }
    }

    private void setWeightUnit() {
        //convert measurement system to US
        if (mLocale.getCountry().equals("US")) {
            mWeightFactory.setUnit(WeightUnit.Pounds);
        } else { // Everyone else is metric.
            mWeightFactory.setUnit(WeightUnit.Kilogram);
        }
    }

    private void setLiquidUnit() {
        //convert measurement system to US
        if (mLocale.getCountry().equals("US")) {
            mLiquidFactory.setUnit(LiquidUnit.USfl);
        } else if (mLocale.getCountry().equals("GB")) {
            mLiquidFactory.setUnit(LiquidUnit.UKfl);
        } else { // Everyone else is metric.
            mLiquidFactory.setUnit(LiquidUnit.Milliliter);
        }
    }

    /**
     * Delegates straight to the child repository and resets none of this view model's form state.
     */
    public void deleteAll() {
        childRepository.deleteAll();
    }
}
