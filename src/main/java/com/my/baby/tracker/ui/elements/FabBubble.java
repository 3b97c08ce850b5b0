package com.my.baby.tracker.ui.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.my.baby.tracker.R;

/**
 * A label next to a mini FAB. It starts transparent so its screen can fade it in. A click on
 * the mini FAB counts as a click on the bubble itself.
 */
public class FabBubble extends LinearLayout {

    public FabBubble(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.FabBubble, 0, 0);
        int icon;
        CharSequence title;
        try {
            icon = ta.getResourceId(R.styleable.FabBubble_icon, 0);
            title = ta.getText(R.styleable.FabBubble_title);
        } finally {
            ta.recycle();
        }
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL | Gravity.END);
        setAlpha(0f);
        inflate(context, R.layout.fab_bubble, this);

        ((TextView) findViewById(R.id.text)).setText(title);
        FloatingActionButton fab = findViewById(R.id.mini_fab);
        if (icon != 0) {
            fab.setImageResource(icon);
        }
        fab.setOnClickListener(v -> performClick());
    }
}
