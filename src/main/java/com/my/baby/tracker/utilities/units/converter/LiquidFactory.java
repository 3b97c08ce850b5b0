/*
 * Converts bottle amounts between stored milliliters and the unit saved through SharedPrefHelper.
 * The unit is looked up on every load, save and getString call instead of being kept in a field,
 * so a unit change takes effect on the next conversion.
 */
package com.my.baby.tracker.utilities.units.converter;

import android.content.Context;

import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.units.LiquidUnit;

import java.text.DecimalFormat;

/**
 * Converts between stored bottle amounts (milliliters) and the chosen unit.
 */
public class LiquidFactory {

    private static final float MILLILITERS_PER_US_FL_OZ = 29.5735295625f;
    private static final float MILLILITERS_PER_UK_FL_OZ = 28.4130625f;

    private final Context mContext;
    private final SharedPrefHelper mSharedPrefHelper;

    public LiquidFactory(Context context) {
        mContext = context;
        mSharedPrefHelper = new SharedPrefHelper(context);
    }

    public LiquidUnit getUnit() {
        return mSharedPrefHelper.getLiquidUnit();
    }

    public void setUnit(LiquidUnit unit) {
        mSharedPrefHelper.setLiquidUnit(unit);
    }

    /** Stored milliliters to the chosen unit. */
    public float load(float milliliters) {
        // E.g. US fl oz: 59.147059 ml / 29.5735295625 gives 2.
        return milliliters / millilitersPerUnit();
    }

    /** A value in the chosen unit to stored milliliters. */
    public float save(float value) {
        return value * millilitersPerUnit();
    }

    public String getString(float milliliters) {
        // "0.##" keeps at most two decimals and drops trailing zeros, e.g. 2.5 gives "2.5 " and
        // 120 gives "120 ", each followed by the abbreviation.
        return new DecimalFormat("0.##").format(load(milliliters)) + " " + mContext.getString(getUnit().getAbbrStringResource());
    }

    private float millilitersPerUnit() {
        switch (getUnit()) {
            case USfl:
                return MILLILITERS_PER_US_FL_OZ;
            case UKfl:
                return MILLILITERS_PER_UK_FL_OZ;
            // Milliliter takes this branch, so load and save return their input unchanged.
            default:
                return 1f;
        }
    }
}
