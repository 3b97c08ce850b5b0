/*
 * Builds a toolbar row from XML attributes: the constructor reads the title and action text,
 * inflates the toolbar layout into itself and fills in the title view. No click listeners are
 * attached here, so whoever hosts the toolbar must set them on the buttons.
 */
package com.my.baby.tracker.ui.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.baby.tracker.R;

/**
 * The toolbar of a fullscreen screen: a close button, the title and an action button (hidden
 * without actionText). Its screen sets the buttons' listeners.
 */
public class FullscreenToolbar extends LinearLayout {

    public FullscreenToolbar(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FullscreenToolbar, 0, 0);
        CharSequence title;
        CharSequence actionText;
        try {
            title = ta.getText(R.styleable.FullscreenToolbar_title);
            actionText = ta.getText(R.styleable.FullscreenToolbar_actionText);
        } finally {
            // Recycling in finally returns the TypedArray even if a read throws, and both values
            // are already copied out by then.
            ta.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        inflate(context, R.layout.fullscreen_toolbar, this);

        ((TextView) findViewById(R.id.toolbar_title)).setText(title);
        Button action = findViewById(R.id.action_button);
        if (actionText != null) {
            action.setText(actionText);
        } else {
            // GONE rather than INVISIBLE, so a toolbar without actionText leaves no empty space
            // where the button would be.
            action.setVisibility(View.GONE);
        }
    }
}
