/*
 * A two-line row whose title and subtext are read once from XML and whose switch flips when the
 * row is tapped. Callers read and set the checked state through isSwitchEnabled and
 * setSwitchEnabled. setSwitchEnabled goes straight to the switch, so an OnCheckedChangeListener on
 * the switch also fires when the state is changed from code.
 */
package com.my.baby.tracker.ui.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.appcompat.widget.SwitchCompat;

import com.my.baby.tracker.R;

/**
 * A two-line row (title and subtext) with a switch; a tap on the row toggles the switch, whose
 * own OnCheckedChangeListener then reports the change.
 */
public class ListTwoLineSwitch extends LinearLayout {

    private final SwitchCompat mSwitch;

    public ListTwoLineSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ListTwoLineSwitch, 0, 0);
        CharSequence title;
        CharSequence subtext;
        try {
            title = ta.getText(R.styleable.ListTwoLineSwitch_title);
            subtext = ta.getText(R.styleable.ListTwoLineSwitch_subtext);
        } finally {
            ta.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.list_two_line_switch, this);

        ((TextView) findViewById(R.id.list_switcher_title)).setText(title);
        ((TextView) findViewById(R.id.list_switcher_subtext)).setText(subtext);
        mSwitch = findViewById(R.id.switcher);
        // With saving off, the checked state after a restore is whatever the screen sets through
        // setSwitchEnabled, not a value the switch saved.
        mSwitch.setSaveEnabled(false);
        // A tap anywhere on the row flips the state, e.g. unchecked becomes checked, just as a tap
        // on the switch itself would.
        setOnClickListener(v -> mSwitch.toggle());
    }

    public boolean isSwitchEnabled() {
        return mSwitch.isChecked();
    }

    public void setSwitchEnabled(boolean enabled) {
        mSwitch.setChecked(enabled);
    }
}
