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
 * A one-line row with a title and a switch. The switch only shows the state: a tap anywhere on
 * the row, the switch included, goes to the row's OnClickListener, which decides the new state.
 */
public class ListOneLineSwitch extends LinearLayout {

    private final SwitchCompat mSwitch;

    public ListOneLineSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ListOneLineSwitch, 0, 0);
        CharSequence title;
        try {
            title = ta.getText(R.styleable.ListOneLineSwitch_title);
        } finally {
            ta.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        setClickable(true);
        inflate(context, R.layout.list_one_line_switch, this);

        ((TextView) findViewById(R.id.list_switcher_title)).setText(title);
        mSwitch = findViewById(R.id.switcher);
        mSwitch.setClickable(false);
        mSwitch.setFocusable(false);
        // Every row's switch has the id switcher, so their saved states would overwrite each
        // other; the row's screen sets the state from its own data.
        mSwitch.setSaveEnabled(false);
    }

    public void setSwitchEnabled(boolean enabled) {
        mSwitch.setChecked(enabled);
    }
}
