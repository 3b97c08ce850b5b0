/*
 * A clickable CardView configured from XML. The constructor reads icon and title from the
 * CardImage styleable, recycles the array, then inflates card_image into itself and sets the image
 * and title.
 */
package com.my.baby.tracker.ui.elements;

import android.content.Context;
import android.content.res.TypedArray;
import android.util.AttributeSet;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;

import com.my.baby.tracker.R;

/**
 * A clickable card with an image and a title over its bottom edge.
 */
public class CardImage extends CardView {

    public CardImage(Context context, AttributeSet attrs) {
        super(context, attrs);
        TypedArray ta = context.getTheme().obtainStyledAttributes(attrs, R.styleable.CardImage, 0, 0);
        int icon;
        CharSequence title;
        try {
            icon = ta.getResourceId(R.styleable.CardImage_icon, 0);
            title = ta.getText(R.styleable.CardImage_title);
        } finally {
            // Recycled in finally, so the TypedArray is released even if a read throws.
            ta.recycle();
        }
        setClickable(true);
        setFocusable(true);
        inflate(context, R.layout.card_image, this);

        // An icon of 0 means the attribute is absent, so the layout's own image is kept.
        if (icon != 0) {
            ((ImageView) findViewById(R.id.image)).setImageResource(icon);
        }
        ((TextView) findViewById(R.id.title)).setText(title);
    }
}
