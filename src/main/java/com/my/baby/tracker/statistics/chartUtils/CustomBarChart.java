/*
 * Fills the wrapped BarChart with a single set of primary-colored bars, each 0.6 of a slot wide
 * and without value labels, replacing whatever data it held.
 */
package com.my.baby.tracker.statistics.chartUtils;

import android.content.Context;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.my.baby.tracker.R;

import java.util.List;

/**
 * One bar per day slot.
 */
public class CustomBarChart extends CustomChart {

    public CustomBarChart(Context context, BarChart chart) {
        super(context, chart);
    }

    public BarChart getBarChart() {
        return (BarChart) mChart;
    }

    public void updateData(List<BarEntry> entries) {
        BarDataSet set = new BarDataSet(entries, null);
        set.setColor(mResources.getColor(R.color.colorPrimary));
        set.setDrawValues(false);
        BarData data = new BarData(set);
        data.setBarWidth(0.6f);
        mChart.setData(data);
        // notifyDataSetChanged makes the chart recompute its ranges from the new entries, and
        // invalidate redraws it; without them the old bars would stay on screen.
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }
}
