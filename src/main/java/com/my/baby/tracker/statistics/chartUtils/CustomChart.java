package com.my.baby.tracker.statistics.chartUtils;

import android.content.Context;
import android.content.res.Resources;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.my.baby.tracker.statistics.StatisticsFilter;
import com.my.baby.tracker.utilities.DateFormatter;

import java.util.Calendar;
import java.util.HashMap;

/**
 * Base of the statistics chart wrappers: sets up the chart's x axis, renderer, highlighter and
 * marker, and follows the range type of the filter. Slot i of a week range is the i-th day from
 * the filter's start; of a month range, day i+1.
 */
public abstract class CustomChart {
    protected final BarLineChartBase mChart;
    protected final Resources mResources;
    protected final DateFormatter mDateFormatter;
    protected final XAxis xAxis;
    /**
     * Maps slot 0..6 to its Calendar.DAY_OF_WEEK for WEEK and LAST7DAYS.
     */
    protected final HashMap<Integer, Integer> dayList = new HashMap<>();
    protected StatisticsFilter.RangeType mRangeType;

    public CustomChart(Context context, BarLineChartBase chart) {
        // Assigned before the hooks below run, which read them.
        mChart = chart;
        mResources = context.getResources();
        mDateFormatter = new DateFormatter(context);

        xAxis = chart.getXAxis();
        xAxis.setValueFormatter(getXAxisValueFormatter());

        DataRenderer renderer = getRenderer();
        if (renderer != null) {
            chart.setRenderer(renderer);
        }
        ChartHighlighter highlighter = getHighlighter();
        if (highlighter != null) {
            chart.setHighlighter(highlighter);
        }

        CustomMarkerView marker = new CustomMarkerView(context);
        marker.setChartView(chart);
        chart.setMarker(marker);
    }

    public void setFilter(StatisticsFilter filter) {
        mRangeType = filter.getType();
        dayList.clear();
        if (mRangeType == StatisticsFilter.RangeType.WEEK || mRangeType == StatisticsFilter.RangeType.LAST7DAYS) {
            Calendar cal = Calendar.getInstance();
            cal.setTime(filter.getFrom());
            for (int i = 0; i < 7; i++) {
                dayList.put(i, cal.get(Calendar.DAY_OF_WEEK));
                cal.add(Calendar.DAY_OF_MONTH, 1);
            }
        }
        updateXAxisRange();
    }

    protected boolean isWeekRange() {
        return mRangeType == StatisticsFilter.RangeType.WEEK || mRangeType == StatisticsFilter.RangeType.LAST7DAYS;
    }

    /**
     * Short weekday names for week ranges, day numbers ("1.") otherwise.
     */
    protected ValueFormatter getXAxisValueFormatter() {
        return new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                int slot = (int) value;
                if (isWeekRange()) {
                    return slot >= 0 && slot < dayList.size() && slot == value ? mDateFormatter.getDayShort(dayList.get(slot)) : "";
                }
                return slot >= 0 && slot < 31 && slot == value ? (slot + 1) + "." : "";
            }
        };
    }

    /**
     * One slot per day, centred on its index; a day range follows the data.
     */
    protected void updateXAxisRange() {
        if (isWeekRange()) {
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(6.5f);
            xAxis.setLabelCount(7);
        } else if (mRangeType == StatisticsFilter.RangeType.MONTH) {
            xAxis.setAxisMinimum(-0.5f);
            xAxis.setAxisMaximum(30.5f);
        } else {
            xAxis.resetAxisMinimum();
            xAxis.resetAxisMaximum();
        }
    }

    protected ChartHighlighter getHighlighter() {
        return null;
    }

    protected DataRenderer getRenderer() {
        return null;
    }
}
