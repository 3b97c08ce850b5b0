package com.github.mikephil.charting.data;

import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's BarData (library not served): bar sets with a shared bar width,
 * which can be placed side by side in groups.
 */
public class BarData extends ChartData<IBarDataSet> {
    private float mBarWidth = 0.85f;

    public BarData(IBarDataSet... dataSets) {
        super(dataSets);
    }

    public void setBarWidth(float width) {
        mBarWidth = width;
    }

    public float getBarWidth() {
        return mBarWidth;
    }

    /**
     * Moves the i-th entry of every set into group i, which starts at fromX + i * group width:
     * half the group space, then per set half the bar space, the bar, half the bar space.
     */
    public void groupBars(float fromX, float groupSpace, float barSpace) {
        float groupWidth = getDataSetCount() * (mBarWidth + barSpace) + groupSpace;
        for (int j = 0; j < getDataSetCount(); j++) {
            IBarDataSet set = getDataSetByIndex(j);
            for (int i = 0; i < set.getEntryCount(); i++) {
                set.getEntryForIndex(i).setX(fromX + i * groupWidth + groupSpace / 2f
                        + j * (mBarWidth + barSpace) + barSpace / 2f + mBarWidth / 2f);
            }
        }
    }
}
