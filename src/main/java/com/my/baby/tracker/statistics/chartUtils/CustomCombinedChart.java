/*
 * Draws two bar sets grouped per day slot and a dot-only line of totals on one CombinedChart. It
 * replaces the base axis range so week and month slots start at 0 instead of -0.5, with labels
 * centred between the grid lines. setFilter from the base decides the range type, and updateData
 * then replaces all data in one step.
 */
package com.my.baby.tracker.statistics.chartUtils;

import android.content.Context;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.my.baby.tracker.R;
import com.my.baby.tracker.statistics.StatisticsFilter;

import java.util.ArrayList;

/**
 * Two bars side by side in each day slot, slot i spanning i..i+1, with a total point at its
 * middle.
 */
public class CustomCombinedChart extends CustomChart {

    public CustomCombinedChart(Context context, CombinedChart chart) {
        super(context, chart);
        // Runs after the base constructor, so the shared x axis already exists; centring puts each
        // label in the middle of its slot rather than on a grid line.
        xAxis.setCenterAxisLabels(true);
    }

    public CombinedChart getCombinedChart() {
        return (CombinedChart) mChart;
    }

    @Override
    protected void updateXAxisRange() {
        // A day range lets the axis follow the data instead of fixed slots.
        if (mRangeType == StatisticsFilter.RangeType.DAY) {
            xAxis.resetAxisMinimum();
            xAxis.resetAxisMaximum();
        } else {
            xAxis.setAxisMinimum(0f);
            // Week ranges give 7 slots over 0..7 with 7 labels; month ranges 31 slots over 0..31
            // with only 6 labels.
            xAxis.setAxisMaximum(isWeekRange() ? 7f : 31f);
            xAxis.setLabelCount(isWeekRange() ? 7 : 6);
        }
    }

    public void updateData(ArrayList<BarEntry> first, int firstLabelRes, ArrayList<BarEntry> second,
                           int secondLabelRes, ArrayList<Entry> total) {
        BarDataSet firstSet = new BarDataSet(first, mResources.getString(firstLabelRes));
        firstSet.setColor(mResources.getColor(R.color.statistics_bar_first));
        firstSet.setDrawValues(false);
        BarDataSet secondSet = new BarDataSet(second, mResources.getString(secondLabelRes));
        secondSet.setColor(mResources.getColor(R.color.statistics_bar_second));
        secondSet.setDrawValues(false);
        BarData bars = new BarData(firstSet, secondSet);
        // Two bars of 0.4, bar spaces of 0.05 and a group space of 0.1 make slot i span i..i+1.
        bars.setBarWidth(0.4f);
        // groupBars sets each entry's x from its index, so both lists should hold one entry per
        // slot in the same order; it must follow setBarWidth because grouping uses the width.
        bars.groupBars(0f, 0.1f, 0.05f);

        LineDataSet totalSet = new LineDataSet(total, null);
        // A zero line width leaves only the circles, so each total shows as a single dot.
        totalSet.setLineWidth(0f);
        totalSet.setCircleColor(mResources.getColor(R.color.text_primary_black));
        totalSet.setDrawCircleHole(false);
        totalSet.setDrawValues(false);
        // A tapped total shows no crosshair lines, only the marker.
        totalSet.setDrawHighlightIndicators(false);

        // Bars and line go into one CombinedData, so both are drawn against the same axes.
        CombinedData data = new CombinedData();
        data.setData(bars);
        data.setData(new LineData(totalSet));
        mChart.setData(data);
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }
}
