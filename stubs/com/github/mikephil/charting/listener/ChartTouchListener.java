/*
 * A lifted finger toggles the highlight, but unlike the library's touch listeners this stub does
 * no drag, zoom or fling handling.
 */
package com.github.mikephil.charting.listener;

import android.view.MotionEvent;
import android.view.View;

import com.github.mikephil.charting.charts.Chart;
import com.github.mikephil.charting.highlight.Highlight;

/**
 * Stand-in for MPAndroidChart's ChartTouchListener (library not served): a tap highlights the
 * nearest entry; a second tap on the same entry clears it.
 */
public class ChartTouchListener implements View.OnTouchListener {
    private final Chart<?> mChart;
    private Highlight mLastHighlighted;

    public ChartTouchListener(Chart<?> chart) {
        mChart = chart;
    }

    public void setLastHighlighted(Highlight highlight) {
        mLastHighlighted = highlight;
    }

    @Override
    public boolean onTouch(View v, MotionEvent event) {
        if (event.getActionMasked() == MotionEvent.ACTION_UP) {
            Highlight h = mChart.getHighlightByTouchPoint(event.getX(), event.getY());
            if (h == null || h.equalTo(mLastHighlighted)) {
                mChart.highlightValue(null);
                mLastHighlighted = null;
            } else {
                mChart.highlightValue(h);
                mLastHighlighted = h;
            }
        }
        return true;
    }
}
