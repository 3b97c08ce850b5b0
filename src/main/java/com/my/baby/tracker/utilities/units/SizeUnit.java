/*
 * The length units a user can pick, each with string resource ids for its full name and its
 * abbreviation.
 */
package com.my.baby.tracker.utilities.units;

import com.my.baby.tracker.R;

/**
 * Unit for body length and head size, which are stored in centimeters.
 */
public enum SizeUnit {
    Centimeters(R.string.unit_centimeters, R.string.abbr_centimeters),
    Inch(R.string.unit_inch, R.string.abbr_inch);

    /**
     * Both fields hold string resource ids, not text, and the getters return them unresolved.
     */
    private final int mStringResource;
    private final int mAbbrStringResource;

    SizeUnit(int stringResource, int abbrStringResource) {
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
