package com.my.baby.tracker.utilities.units.converter;

import android.content.Context;

import com.my.baby.tracker.R;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.units.WeightUnit;

import java.text.DecimalFormat;

/**
 * Converts between stored weights and the chosen unit. Big weights (body weight) are stored in
 * kilograms, small ones (solid food amounts) in grams; with Pounds both are shown in pounds.
 */
public class WeightFactory {

    private static final float KILOGRAMS_PER_POUND = 0.45359237f;
    private static final float GRAMS_PER_POUND = 453.59237f;

    private final Context mContext;
    private final SharedPrefHelper mSharedPrefHelper;

    public WeightFactory(Context context) {
        mContext = context;
        mSharedPrefHelper = new SharedPrefHelper(context);
    }

    public WeightUnit getUnit() {
        return mSharedPrefHelper.getWeightUnit();
    }

    public void setUnit(WeightUnit unit) {
        mSharedPrefHelper.setWeightUnit(unit);
    }

    /** Stored kilograms to the chosen unit. */
    public float loadBig(float kilograms) {
        return getUnit() == WeightUnit.Kilogram ? kilograms : kilograms / KILOGRAMS_PER_POUND;
    }

    /** A value in the chosen unit to stored kilograms. */
    public float saveBig(float value) {
        return getUnit() == WeightUnit.Kilogram ? value : value * KILOGRAMS_PER_POUND;
    }

    /** Stored grams to the chosen unit (grams or pounds). */
    public float loadSmall(float grams) {
        return getUnit() == WeightUnit.Kilogram ? grams : grams / GRAMS_PER_POUND;
    }

    /** A value in the chosen unit (grams or pounds) to stored grams. */
    public float saveSmall(float value) {
        return getUnit() == WeightUnit.Kilogram ? value : value * GRAMS_PER_POUND;
    }

    public String getStringBig(float kilograms) {
        return format(loadBig(kilograms), getUnit().getAbbrStringResource());
    }

    public String getStringSmall(float grams) {
        return format(loadSmall(grams), getUnit() == WeightUnit.Kilogram ? R.string.abbr_gramm : R.string.abbr_pounds);
    }

    private String format(float value, int abbrResource) {
        return new DecimalFormat("0.##").format(value) + " " + mContext.getString(abbrResource);
    }
}
