package com.github.mikephil.charting.components;

import com.github.mikephil.charting.formatter.ValueFormatter;

/**
 * Stand-in for MPAndroidChart's AxisBase (library not served): an axis range that is either set
 * or taken from the data, and how its labels are spaced and written.
 */
public abstract class AxisBase {
    private float mAxisMinimum;
    private float mAxisMaximum;
    private boolean mCustomMin;
    private boolean mCustomMax;
    private int mLabelCount = 6;
    private float mGranularity = 1f;
    private boolean mCenterAxisLabels;
    private ValueFormatter mValueFormatter = new ValueFormatter() {
    };

    public void setAxisMinimum(float min) {
        mCustomMin = true;
        mAxisMinimum = min;
    }

    public void setAxisMaximum(float max) {
        mCustomMax = true;
        mAxisMaximum = max;
    }

    public void resetAxisMinimum() {
        mCustomMin = false;
    }

    public void resetAxisMaximum() {
        mCustomMax = false;
    }

    public float getAxisMinimum(float dataMin) {
        return mCustomMin ? mAxisMinimum : dataMin;
    }

    public float getAxisMaximum(float dataMax) {
        return mCustomMax ? mAxisMaximum : dataMax;
    }

    public void setLabelCount(int count) {
        mLabelCount = Math.max(1, count);
    }

    public void setGranularity(float granularity) {
        mGranularity = granularity;
    }

    /**
     * Labels at least one granularity apart and about label-count many over the range.
     */
    public float getLabelStep(float range) {
        return Math.max(mGranularity, (float) Math.ceil(range / mLabelCount));
    }

    public void setCenterAxisLabels(boolean enabled) {
        mCenterAxisLabels = enabled;
    }

    public boolean isCenterAxisLabelsEnabled() {
        return mCenterAxisLabels;
    }

    public void setValueFormatter(ValueFormatter formatter) {
        mValueFormatter = formatter;
    }

    public ValueFormatter getValueFormatter() {
        return mValueFormatter;
    }
}
