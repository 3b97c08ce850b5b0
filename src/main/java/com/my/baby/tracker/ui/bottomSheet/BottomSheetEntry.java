/*
 * A compound view configured from XML. The constructor reads icon and title from the
 * BottomSheetEntry styleable, recycles the array, makes itself a clickable horizontal row, then
 * inflates bottom_sheet_list_element into itself and fills the icon and text.
 */
package com.my.baby.tracker.ui.bottomSheet;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.baby.tracker.R;

/**
 * A clickable bottom sheet row with an icon and a text.
 */
public class BottomSheetEntry extends LinearLayout {

    public BottomSheetEntry(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.BottomSheetEntry, 0, 0);
        int icon;
        CharSequence title;
        try {
            icon = ta.getResourceId(R.styleable.BottomSheetEntry_icon, 0);
            title = ta.getText(R.styleable.BottomSheetEntry_title);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            ta.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        // The row itself takes clicks and focus, not its child views.
        setClickable(true);
        setFocusable(true);
        inflate(context, R.layout.bottom_sheet_list_element, this);

        // An icon of 0 means the attribute is absent, so the layout's own image is kept.
        if (icon != 0) {
            ((ImageView) findViewById(R.id.bottom_sheet_icon)).setImageResource(icon);
        }
        ((TextView) findViewById(R.id.bottom_sheet_text)).setText(title);
    }
}
