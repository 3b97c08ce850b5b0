package com.my.baby.tracker.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.baby.tracker.R;

/**
 * A round shortcut button with an icon and a label below. Disabled, it is greyed out and takes
 * no clicks.
 */
public class ButtonShortcut extends LinearLayout {

    private static final float DISABLED_ALPHA = 0.4f;

    public ButtonShortcut(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.ButtonShortcut, 0, 0);
        int icon;
        CharSequence title;
        try {
            icon = ta.getResourceId(R.styleable.ButtonShortcut_icon, 0);
            title = ta.getText(R.styleable.ButtonShortcut_title);
        } finally {
            ta.recycle();
        }
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER_HORIZONTAL);
        setClickable(true);
        setFocusable(true);
        inflate(context, R.layout.button_shortcut, this);

        if (icon != 0) {
            ((ImageView) findViewById(R.id.shortcut_icon)).setImageResource(icon);
        }
        ((TextView) findViewById(R.id.shortcut_text)).setText(title);
    }

    @Override
    public void setEnabled(boolean enabled) {
        super.setEnabled(enabled);
        // The circle's state list follows the enabled state; the whole button fades as well.
        findViewById(R.id.shortcut_circle_bg).setEnabled(enabled);
        findViewById(R.id.shortcut_text).setEnabled(enabled);
        setAlpha(enabled ? 1f : DISABLED_ALPHA);
    }
}
