/*
 * Converts sizes between the centimeters kept in storage and the unit chosen in shared
 * preferences, and formats them with that unit's abbreviation. Each conversion reads the unit
 * again through SharedPrefHelper, so after setUnit the next load, save or getString uses the new
 * unit without a new factory.
 */
package com.my.baby.tracker.utilities.units.converter;

import android.content.Context;

import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.units.SizeUnit;

import java.text.DecimalFormat;

/**
 * Converts between stored sizes (centimeters) and the chosen unit.
 */
public class SizeFactory {

    /**
     * The length of one inch in centimeters, so 2.54 stored centimeters show as 1 inch.
     */
    private static final float CENTIMETERS_PER_INCH = 2.54f;

    private final Context mContext;
    private final SharedPrefHelper mSharedPrefHelper;

    public SizeFactory(Context context) {
        mContext = context;
        mSharedPrefHelper = new SharedPrefHelper(context);
    }

    public SizeUnit getUnit() {
        return mSharedPrefHelper.getSizeUnit();
    }

    public void setUnit(SizeUnit unit) {
        mSharedPrefHelper.setSizeUnit(unit);
    }

    /** Stored centimeters to the chosen unit. */
    public float load(float centimeters) {
        // Any unit other than Centimeters is treated as inches; for example, 5.08 stored
        // centimeters give 2.0.
        return getUnit() == SizeUnit.Centimeters ? centimeters : centimeters / CENTIMETERS_PER_INCH;
    }

    /** A value in the chosen unit to stored centimeters. */
    public float save(float value) {
        return getUnit() == SizeUnit.Centimeters ? value : value * CENTIMETERS_PER_INCH;
    }

    public String getString(float centimeters) {
        // The pattern keeps at most two decimals and drops trailing zeros, so 50 gives "50" and
        // 3.333 gives "3.33", followed by a space and the abbreviation.
        return new DecimalFormat("0.##").format(load(centimeters)) + " " + mContext.getString(getUnit().getAbbrStringResource());
    }
}
