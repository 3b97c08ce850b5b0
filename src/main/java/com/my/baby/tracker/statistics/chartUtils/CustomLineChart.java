/*
 * Configures an MPAndroidChart line chart for daily statistics, with x positions used as day
 * indices. updateXAxisRange and the x-axis formatter both branch on mRangeType: a week is shown as
 * named days and a month as numbered days, each padded with one blank slot at both ends.
 * updateData sorts the entries and builds two datasets on its first call, and afterwards only
 * swaps the visible set's values. It then rebuilds LineData and redraws, with drawing done by
 * RoundedLineRenderer.
 */
package com.my.baby.tracker.statistics.chartUtils;

import android.content.Context;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.EntryXComparator;
import com.my.baby.tracker.R;
import com.my.baby.tracker.statistics.StatisticsFilter;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public class CustomLineChart extends CustomChart {
    /**
     * Visible series; it is created on the first updateData call and reused afterwards, so its
     * styling is applied only once.
     */
    private LineDataSet mLineDataSet;
    /**
     * Hidden, transparent series placed before the visible one; its values come only from the
     * first updateData call.
     */
    private LineDataSet mDummyDataSet;

    public CustomLineChart(Context context, BarLineChartBase chart) {
        super(context, chart);
    }

    @Override
    protected ValueFormatter getXAxisValueFormatter() {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                // Week-style ranges map x to an element of dayList, so x = 2 shows the short name
                // of dayList.get(2); positions outside the list, such as the padding slot -1, stay
                // blank.
                if ((mRangeType == StatisticsFilter.RangeType.WEEK || mRangeType == StatisticsFilter.RangeType.LAST7DAYS)) {
                    if (value < 0 || value  >= dayList.size()) {
                        return "";
                    } else {
                        return mDateFormatter.getDayShort(dayList.get((int) value));
                    }
                } else {
                    // Month x values are zero-based day indices: 0 shows "1." and 14 shows "15.",
                    // while the padding slots -1 and 31 stay blank.
                    if (value == -1 || value == 31) {
                        return "";
                    } else {
                        return (int) value + 1 + ".";
                    }
                }
            }
        };
    }

    public LineChart getLineChart() {
        return (LineChart) mChart;
    }

    @Override
    protected void updateXAxisRange() {
        if ((mRangeType == StatisticsFilter.RangeType.WEEK || mRangeType ==  StatisticsFilter.RangeType.LAST7DAYS)) {
            // One extra slot on each side keeps the first and last day off the chart edges, and
            // eight labels are requested across that padded range.
            xAxis.setAxisMinimum(-1f);
            xAxis.setAxisMaximum(7f);
            xAxis.setLabelCount(8);
        } else {
            // The month range spans day indices 0 to 30 plus one padding slot on each side; a
            // granularity of 1 keeps labels on whole days, so the formatter receives integer
            // positions.
            xAxis.setAxisMinimum(-1f);
            xAxis.setAxisMaximum(31f);
            xAxis.setGranularity(1f);
        }
    }

    @Override
    protected ChartHighlighter getHighlighter() {
        return null;
    }

    @Override
    protected DataRenderer getRenderer() {
        return new RoundedLineRenderer((LineChart) mChart, mChart.getAnimator(), mChart.getViewPortHandler());
    }

    public void updateData(final List<Entry> values, final List<Entry> dummy_values) {
        // Entries are sorted by x in place, because a line dataset expects ascending x; this also
        // reorders the caller's list.
        Collections.sort(values, new EntryXComparator());

        if (mLineDataSet == null) {
            mLineDataSet = new LineDataSet(values, null);
            mLineDataSet.setColor(mResources.getColor(R.color.colorPrimary));
            mLineDataSet.setDrawCircles(true);
            mLineDataSet.setLineWidth(2.5f);
            mLineDataSet.setDrawCircleHole(false);
            mLineDataSet.setCircleColor(mResources.getColor(R.color.colorPrimary));
            // The circle radius follows the range type in effect at the first call only, because
            // this block never runs again.
            mLineDataSet.setCircleRadius(mRangeType == StatisticsFilter.RangeType.MONTH ? 4f : 5f);
            mLineDataSet.setFillColor(mResources.getColor(R.color.colorPrimary));
            mLineDataSet.setMode(LineDataSet.Mode.LINEAR);
            mLineDataSet.setDrawValues(false);
            mLineDataSet.setHighlightLineWidth(2.0f);
            mLineDataSet.setDrawHorizontalHighlightIndicator(false);
            mLineDataSet.setHighLightColor(mResources.getColor(R.color.text_primary_black));
            mLineDataSet.enableDashedHighlightLine(8f, 8f, 0f);
            mDummyDataSet = new LineDataSet(dummy_values, null);
            mDummyDataSet.setDrawValues(false);
            mDummyDataSet.setDrawCircles(false);
            mDummyDataSet.setColor(mResources.getColor(R.color.transparent));
            mDummyDataSet.setDrawHighlightIndicators(false);
            mDummyDataSet.setVisible(false);
        } else {
            // Later calls replace only the visible values; dummy_values is not read on this path.
            mLineDataSet.setValues(values);
        }

        final ArrayList<ILineDataSet> sets = new ArrayList<>();
        // The dummy set is added first, so the visible series is dataset index 1 in the LineData.
        sets.add(mDummyDataSet);
        sets.add(mLineDataSet);

        final LineData lineData = new LineData(sets);
        // A fresh LineData is set each time; notifyDataSetChanged recalculates the chart's bounds,
        // and invalidate then schedules the redraw.
        mChart.setData(lineData);
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }
}
