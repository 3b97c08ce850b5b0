package com.github.mikephil.charting.interfaces.datasets;

import com.github.mikephil.charting.data.BarEntry;

/**
 * Stand-in for MPAndroidChart's IBarDataSet (library not served).
 */
public interface IBarDataSet extends IDataSet<BarEntry> {
    int getBarBorderColor();

    float getBarBorderWidth();

    /**
     * The most segments any entry stacks, 1 for plain bars.
     */
    int getStackSize();
}
