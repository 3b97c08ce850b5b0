package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's BarEntry (library not served): a bar, or a stack of segments whose
 * y is their sum. A stack may be empty.
 */
public class BarEntry extends Entry {
    private final float[] mYVals;

    public BarEntry(float x, float y, Object data) {
        super(x, y, data);
        mYVals = null;
    }

    public BarEntry(float x, float[] vals) {
        super(x, sum(vals));
        mYVals = vals;
    }

    private static float sum(float[] vals) {
        float sum = 0f;
        for (float v : vals) {
            sum += v;
        }
        return sum;
    }

    /**
     * The stack's segments, or null for a plain bar.
     */
    public float[] getYVals() {
        return mYVals;
    }
}
