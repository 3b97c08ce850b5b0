/*
 * The liquid units a user can pick, each with string resource ids for its full name and its
 * abbreviation.
 */
package com.my.baby.tracker.utilities.units;

import com.my.baby.tracker.R;

/**
 * Unit for bottle amounts, which are stored in milliliters.
 */
public enum LiquidUnit {
    /**
     * LiquidFactory converts with a factor of 1 for Milliliter and with a per-ounce factor for
     * each of the other two.
     */
    Milliliter(R.string.unit_milliliter, R.string.abbr_milliliter),
    USfl(R.string.unit_us_fl, R.string.abbr_us_fl),
    UKfl(R.string.unit_uk_fl, R.string.abbr_uk_fl);

    private final int mStringResource;
    private final int mAbbrStringResource;

    LiquidUnit(int stringResource, int abbrStringResource) {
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
