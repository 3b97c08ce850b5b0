package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.Entry;

/**
 * Stand-in for MPAndroidChart's ILineDataSet (library not served).
 */
public interface ILineDataSet extends IDataSet<Entry> {
    float getLineWidth();

    boolean isDrawCirclesEnabled();

    float getCircleRadius();

    int getCircleColor();

    boolean isDrawCircleHoleEnabled();

    boolean isHighlightIndicatorsEnabled();

    int getHighLightColor();

    float getHighlightLineWidth();

    /**
     * Dash intervals for the highlight line, or null for a solid line.
     */
    float[] getHighlightDash();
}
