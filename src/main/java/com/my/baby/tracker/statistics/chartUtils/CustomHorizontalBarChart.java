package com.my.baby.tracker.statistics.chartUtils;

import android.content.Context;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarDataSet;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.ValueFormatter;
import com.github.mikephil.charting.renderer.DataRenderer;
import com.github.mikephil.charting.utils.Utils;
import com.my.baby.tracker.R;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Locale;

/**
 * One row per day slot, each a stack alternating gap and duration segments on a time-of-day scale
 * in hundredths of an hour (1375 = 13:45). Gaps are transparent.
 */
public class CustomHorizontalBarChart extends CustomChart {
    private static final float DAY = 2400f;
    /**
     * Time of day that value 0 stands for, in the same hundredths.
     */
    private float mOffset;

    public CustomHorizontalBarChart(Context context, HorizontalBarChart chart) {
        super(context, chart);
        mChart.getAxisLeft().setValueFormatter(new ValueFormatter() {
            @Override
            public String getFormattedValue(float value) {
                float time = (value + mOffset) % DAY;
                return String.format(Locale.getDefault(), "%02d:%02d", (int) (time / 100f), (int) ((time % 100f) * 0.6f));
            }
        });
    }

    public HorizontalBarChart getHBarChart() {
        return (HorizontalBarChart) mChart;
    }

    @Override
    protected DataRenderer getRenderer() {
        RoundedHorizontalBarChartRenderer renderer = new RoundedHorizontalBarChartRenderer(
                (HorizontalBarChart) mChart, mChart.getAnimator(), mChart.getViewPortHandler());
        renderer.setRadius(Utils.convertDpToPixel(4f));
        return renderer;
    }

    /**
     * @param offset   time of day at value 0
     * @param wholeDay true for a fixed 0..2400 value axis, false to follow the data
     */
    public void updateData(float offset, ArrayList<BarEntry> stacks, boolean wholeDay) {
        mOffset = offset;
        YAxis axis = mChart.getAxisLeft();
        axis.setAxisMinimum(0f);
        if (wholeDay) {
            axis.setAxisMaximum(DAY);
        } else {
            axis.resetAxisMaximum();
        }
        BarData data = new BarData(getStackedSet(stacks, R.color.statistics_sleep));
        data.setBarWidth(0.6f);
        show(data);
    }

    /**
     * Sleep, diaper and food side by side in each day's row, over the whole day.
     */
    public void setCombined(ArrayList<BarEntry> sleep, ArrayList<BarEntry> diaper, ArrayList<BarEntry> food) {
        mOffset = 0f;
        mChart.getAxisLeft().setAxisMinimum(0f);
        mChart.getAxisLeft().setAxisMaximum(DAY);
        BarData data = new BarData(getStackedSet(sleep, R.color.statistics_sleep),
                getStackedSet(diaper, R.color.statistics_diaper),
                getStackedSet(food, R.color.statistics_food));
        data.setBarWidth(0.3f);
        // Three bars of 0.3 and a space of 0.1 fill one slot, centred on the slot's index.
        data.groupBars(-0.5f, 0.1f, 0f);
        show(data);
    }

    private BarDataSet getStackedSet(ArrayList<BarEntry> stacks, int colorRes) {
        BarDataSet set = new BarDataSet(stacks, null);
        set.setColors(Arrays.asList(mResources.getColor(R.color.transparent), mResources.getColor(colorRes)));
        set.setDrawValues(false);
        return set;
    }

    private void show(BarData data) {
        mChart.setData(data);
        mChart.notifyDataSetChanged();
        mChart.invalidate();
    }
}
