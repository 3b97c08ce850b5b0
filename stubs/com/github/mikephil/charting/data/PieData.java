package com.github.mikephil.charting.data;

/**
 * Stand-in for MPAndroidChart's PieData (library not served): the one set of a pie chart.
 */
public class PieData extends ChartData<PieDataSet> {

    public PieData(PieDataSet dataSet) {
        super(dataSet);
    }

    public PieDataSet getDataSet() {
        return getDataSetByIndex(0);
    }
}
