package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart's ViewPortHandler (library not served): the content area of a
 * chart in pixels, inside the margins left for the axis labels.
 */
public class ViewPortHandler {
    private final RectF mContentRect = new RectF();

    public void setContentRect(float left, float top, float right, float bottom) {
        mContentRect.set(left, top, Math.max(left, right), Math.max(top, bottom));
    }

    public RectF getContentRect() {
        return mContentRect;
    }

    public boolean isInBoundsTop(float y) {
        return mContentRect.top <= (float) Math.ceil(y);
    }

    public boolean isInBoundsBottom(float y) {
        return mContentRect.bottom >= (float) Math.floor(y);
    }
}
