/*
 * Offers milliliters, US and UK fluid ounces; each radio button ID pairs with the unit at the same
 * position, so both lists change together.
 */
package com.my.baby.tracker.profile.bottomsheets;

import com.my.baby.tracker.R;
import com.my.baby.tracker.utilities.units.LiquidUnit;

/**
 * Picks the liquid unit.
 */
public class LiquidBottomSheet extends SelectionBottomSheet<LiquidUnit> {

    public LiquidBottomSheet() {
        super(R.layout.bottom_sheet_liquid, new int[]{R.id.milliliter, R.id.us_ounce, R.id.uk_ounce},
                LiquidUnit.Milliliter, LiquidUnit.USfl, LiquidUnit.UKfl);
    }
}
