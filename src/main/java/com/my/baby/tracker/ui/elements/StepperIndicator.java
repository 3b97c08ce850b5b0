/*
 * Builds one step of a stepper from XML attributes: it reads the step number and title, inflates
 * the indicator layout into this horizontal row and writes the number into the layout as text.
 */
package com.my.baby.tracker.ui.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.baby.tracker.R;

/**
 * One step of a stepper: a circle with the step's number (its done mark starts hidden) and the
 * step's title.
 */
public class StepperIndicator extends LinearLayout {

    public StepperIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.StepperIndicator, 0, 0);
        int number;
        CharSequence title;
        try {
            // Without a number attribute the step shows 1; e.g. number 3 is written as the text
            // "3".
            number = ta.getInt(R.styleable.StepperIndicator_number, 1);
            title = ta.getText(R.styleable.StepperIndicator_title);
        } finally {
            ta.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.cmp_stepper_indicator, this);

        ((TextView) findViewById(R.id.stepper_num)).setText(String.valueOf(number));
        ((TextView) findViewById(R.id.stepper_title)).setText(title);
    }
}
