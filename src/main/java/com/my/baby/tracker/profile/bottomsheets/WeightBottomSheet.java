/*
 * Offers kilograms and pounds; the button IDs and units line up by position, so a new unit needs
 * an entry in each.
 */
package com.my.baby.tracker.profile.bottomsheets;

import com.my.baby.tracker.R;
import com.my.baby.tracker.utilities.units.WeightUnit;

/**
 * Picks the weight unit.
 */
public class WeightBottomSheet extends SelectionBottomSheet<WeightUnit> {

    public WeightBottomSheet() {
        super(R.layout.bottom_sheet_weight, new int[]{R.id.kilogram, R.id.pounds},
                WeightUnit.Kilogram, WeightUnit.Pounds);
    }
}
