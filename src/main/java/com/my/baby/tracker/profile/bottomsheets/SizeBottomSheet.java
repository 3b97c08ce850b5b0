/*
 * Offers centimeters and inches; button IDs and units are paired by index, so adding a unit means
 * adding to both lists.
 */
package com.my.baby.tracker.profile.bottomsheets;

import com.my.baby.tracker.R;
import com.my.baby.tracker.utilities.units.SizeUnit;

/**
 * Picks the size unit.
 */
public class SizeBottomSheet extends SelectionBottomSheet<SizeUnit> {

    public SizeBottomSheet() {
        super(R.layout.bottom_sheet_size, new int[]{R.id.centimeters, R.id.inch},
                SizeUnit.Centimeters, SizeUnit.Inch);
    }
}
