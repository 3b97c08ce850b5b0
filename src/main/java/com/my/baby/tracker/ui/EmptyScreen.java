/*
 * A compound view configured from XML. The constructor reads icon, title and subtext from the
 * EmptyScreen styleable, recycles the array, then inflates view_empty_screen into itself and fills
 * its image and texts.
 */
package com.my.baby.tracker.ui;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.view.Gravity;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.my.baby.tracker.R;

/**
 * What a list or chart screen shows when there is no data: an image, a title and a line of text.
 */
public class EmptyScreen extends LinearLayout {

    public EmptyScreen(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.EmptyScreen, 0, 0);
        int icon;
        CharSequence title;
        CharSequence subtext;
        try {
            icon = ta.getResourceId(R.styleable.EmptyScreen_icon, 0);
            title = ta.getText(R.styleable.EmptyScreen_title);
            subtext = ta.getText(R.styleable.EmptyScreen_subtext);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            ta.recycle();
        }
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        inflate(context, R.layout.view_empty_screen, this);

        ImageView image = findViewById(R.id.empty_screen_image);
        // An icon of 0 means the attribute is absent, so the layout's own image is kept.
        if (icon != 0) {
            image.setImageResource(icon);
        }
        ((TextView) findViewById(R.id.empty_screen_title)).setText(title);
        TextView subtextView = findViewById(R.id.empty_screen_subtext);
        subtextView.setText(subtext);
        // Without a subtext attribute the line is GONE, so no empty gap is left below the title.
        subtextView.setVisibility(subtext == null ? View.GONE : View.VISIBLE);
    }
}
