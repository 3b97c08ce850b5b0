package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's Entry (library not served): one point (x, y) with an optional
 * object the app attaches to it.
 */
public class Entry {
    private float mX;
    private float mY;
    private final Object mData;

    public Entry(float x, float y) {
        this(x, y, null);
    }

    public Entry(float x, float y, Object data) {
        mX = x;
        mY = y;
        mData = data;
    }

    public float getX() {
        return mX;
    }

    public void setX(float x) {
        mX = x;
    }

    public float getY() {
        return mY;
    }

    public Object getData() {
        return mData;
    }
}
