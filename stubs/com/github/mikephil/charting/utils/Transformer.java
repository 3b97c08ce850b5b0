package com.github.mikephil.charting.utils;

import android.graphics.RectF;

/**
 * Stand-in for MPAndroidChart's Transformer (library not served). Maps value pairs (a, b) to
 * pixels: a runs left to right, b bottom to top. Vertical charts pass (x, y), horizontal bar charts
 * (y, x).
 */
public class Transformer {
    private final ViewPortHandler mViewPortHandler;
    private float mAMin = 0f;
    private float mARange = 1f;
    private float mBMin = 0f;
    private float mBRange = 1f;

    public Transformer(ViewPortHandler viewPortHandler) {
        mViewPortHandler = viewPortHandler;
    }

    public void prepare(float aMin, float aMax, float bMin, float bMax) {
        mAMin = aMin;
        mARange = aMax > aMin ? aMax - aMin : 1f;
        mBMin = bMin;
        mBRange = bMax > bMin ? bMax - bMin : 1f;
    }

    /**
     * Converts the pairs in place.
     */
    public void pointValuesToPixel(float[] pts) {
        RectF c = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pts.length; i += 2) {
            pts[i] = c.left + (pts[i] - mAMin) / mARange * c.width();
            pts[i + 1] = c.bottom - (pts[i + 1] - mBMin) / mBRange * c.height();
        }
    }

    /**
     * The reverse of pointValuesToPixel, in place.
     */
    public void pixelsToValue(float[] pixels) {
        RectF c = mViewPortHandler.getContentRect();
        for (int i = 0; i + 1 < pixels.length; i += 2) {
            pixels[i] = mAMin + (pixels[i] - c.left) / Math.max(c.width(), 1f) * mARange;
            pixels[i + 1] = mBMin + (c.bottom - pixels[i + 1]) / Math.max(c.height(), 1f) * mBRange;
        }
    }
}
