/*
 * Holds the chosen size, weight and liquid units for observers. Each unit has a factory with
 * getUnit and setUnit, and a LiveData that mirrors the factory's value. The constructor loads all
 * three units from the factories. Each Changed method calls the factory's setUnit before it
 * publishes the new value, so an observer that reacts by building a new factory already gets the
 * new unit.
 */
package com.my.baby.tracker.utilities.units;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

/**
 * The unit choices of the profile screen. A change is stored through the factories, so every
 * factory built afterwards converts in the new unit.
 */
public class UnitViewModel extends AndroidViewModel {

    private final SizeFactory mSizeFactory;
    private final WeightFactory mWeightFactory;
    private final LiquidFactory mLiquidFactory;

    private final MutableLiveData<SizeUnit> mSizeUnit = new MutableLiveData<>();
    private final MutableLiveData<WeightUnit> mWeightUnit = new MutableLiveData<>();
    private final MutableLiveData<LiquidUnit> mLiquidUnit = new MutableLiveData<>();

    public UnitViewModel(Application application) {
        super(application);
        mSizeFactory = new SizeFactory(application);
        mWeightFactory = new WeightFactory(application);
        mLiquidFactory = new LiquidFactory(application);
        // LiveData.setValue must run on the main thread, so this view model has to be built there,
        // and the Changed methods must also be called there.
        mSizeUnit.setValue(mSizeFactory.getUnit());
        mWeightUnit.setValue(mWeightFactory.getUnit());
        mLiquidUnit.setValue(mLiquidFactory.getUnit());
    }

    public LiveData<SizeUnit> getSizeUnit() {
        return mSizeUnit;
    }

    public LiveData<WeightUnit> getWeightUnit() {
        return mWeightUnit;
    }

    public LiveData<LiquidUnit> getLiquidUnit() {
        return mLiquidUnit;
    }

    public void sizeUnitChanged(SizeUnit unit) {
        mSizeFactory.setUnit(unit);
        mSizeUnit.setValue(unit);
    }

    public void weightUnitChanged(WeightUnit unit) {
        mWeightFactory.setUnit(unit);
        mWeightUnit.setValue(unit);
    }

    public void liquidUnitChanged(LiquidUnit unit) {
        mLiquidFactory.setUnit(unit);
        mLiquidUnit.setValue(unit);
    }
}
