/*
 * Offers dark, light and follow-system night modes; each radio button ID pairs with the
 * AppCompatDelegate mode at the same position, so the order of both lists must match.
 */
package com.my.baby.tracker.profile.bottomsheets;

import androidx.appcompat.app.AppCompatDelegate;

import com.my.baby.tracker.R;

/**
 * Picks the app's theme (an AppCompatDelegate night mode).
 */
public class ThemeBottomSheet extends SelectionBottomSheet<Integer> {

    public ThemeBottomSheet() {
        super(R.layout.bottom_sheet_theme, new int[]{R.id.theme_dark, R.id.theme_light, R.id.theme_system},
                AppCompatDelegate.MODE_NIGHT_YES, AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM);
    }
}
