package com.my.baby.tracker.utilities.units;

import com.my.baby.tracker.R;

/**
 * Unit for weights. Body weights are stored in kilograms, food amounts in grams.
 */
public enum WeightUnit {
    Kilogram(R.string.unit_kilogram, R.string.abbr_kilogram),
    Pounds(R.string.unit_pounds, R.string.abbr_pounds);

    private final int mStringResource;
    private final int mAbbrStringResource;

    WeightUnit(int stringResource, int abbrStringResource) {
        mStringResource = stringResource;
        mAbbrStringResource = abbrStringResource;
    }

    public int getStringResource() {
        return mStringResource;
    }

    public int getAbbrStringResource() {
        return mAbbrStringResource;
    }
}
