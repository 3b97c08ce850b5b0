/*
 * A vertical two-line row: the title comes from XML once, and the subtext and chronometer on the
 * second line are set at run time. setTime gives the chronometer a wall-clock base, shows it and
 * starts it ticking. hideChronometer stops it and removes it from the layout, so only a later
 * setTime shows it again.
 */
package com.my.baby.tracker.ui.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.baby.tracker.R;
import com.my.baby.tracker.utilities.RealtimeChronometer;

/**
 * A two-line row whose second line is a text followed by a running "time since" chronometer,
 * e.g. "Wet • 01:12:05".
 */
public class ListTwoLineText extends LinearLayout {

    private final TextView mSubtextView;
    private final RealtimeChronometer mChronometer;

    public ListTwoLineText(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ListTwoLineText, 0, 0);
        CharSequence title;
        try {
            title = ta.getText(R.styleable.ListTwoLineText_title);
        } finally {
            ta.recycle();
        }
        setOrientation(VERTICAL);
        inflate(context, R.layout.list_two_lines_text, this);

        ((TextView) findViewById(R.id.list_two_line_title)).setText(title);
        mSubtextView = findViewById(R.id.list_two_line_subtext);
        mChronometer = findViewById(R.id.recent_sleep_chronometer);
    }

    public void setSubText(String subText) {
        mSubtextView.setText(subText);
    }

    /**
     * Shows the time since the given wall-clock time (ms), counting on.
     */
    public void setTime(long time) {
        // setBase refreshes the text at once, e.g. a base 65 s before now shows 01:05 before the
        // first tick.
        mChronometer.setBase(time);
        mChronometer.setVisibility(View.VISIBLE);
        mChronometer.start();
    }

    public void hideChronometer() {
        // A GONE view stays attached to its window, so without stop the chronometer would keep
        // updating every second while hidden.
        mChronometer.stop();
        mChronometer.setVisibility(View.GONE);
    }
}
