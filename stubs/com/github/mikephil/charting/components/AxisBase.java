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
    private float mGranularity = 0f;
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
     * About label-count many labels over the range, at least one granularity apart; steps of one
     * or more are whole numbers, smaller ones tenths.
     */
    public float getLabelStep(float range) {
        float raw = range / mLabelCount;
        float step = raw >= 1f ? (float) Math.ceil(raw) : Math.max(0.1f, (float) Math.ceil(raw * 10f) / 10f);
        return Math.max(mGranularity, step);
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
