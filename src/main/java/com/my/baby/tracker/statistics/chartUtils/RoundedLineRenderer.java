/*
 * Extends the chart library's line renderer so the paint it draws lines with uses round caps and
 * round joins, giving rounded line ends and corners.
 */
package com.my.baby.tracker.statistics.chartUtils;

import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Line renderer with round line caps and joins.
 */
public class RoundedLineRenderer extends LineChartRenderer {

    public RoundedLineRenderer(LineChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        // mRenderPaint is only ready once the super constructor has run, so the stroke styles are
        // set after it.
        mRenderPaint.setStrokeCap(Paint.Cap.ROUND);
        mRenderPaint.setStrokeJoin(Paint.Join.ROUND);
    }
}
