package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.CombinedData;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.renderer.LineChartRenderer;

/**
 * Stand-in for MPAndroidChart's CombinedChart (library not served): bars drawn first, lines and
 * points over them.
 */
public class CombinedChart extends BarLineChartBase<CombinedData> implements BarDataProvider, LineDataProvider {
    private BarChartRenderer mBarRenderer;
    private LineChartRenderer mLineRenderer;

    public CombinedChart(Context context) {
        super(context);
    }

    public CombinedChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mBarRenderer = new BarChartRenderer(this, mAnimator, mViewPortHandler);
        mLineRenderer = new LineChartRenderer(this, mAnimator, mViewPortHandler);
    }

    @Override
    public BarData getBarData() {
        return mData == null ? null : mData.getBarData();
    }

    @Override
    public LineData getLineData() {
        return mData == null ? null : mData.getLineData();
    }

    @Override
    protected float getXPadding() {
        return 0.5f;
    }

    @Override
    protected void drawChartData(Canvas canvas) {
        // Layers are fixed here: bars first, then lines. The library's CombinedChart follows a
        // draw order set with setDrawOrder, and it also renders scatter, candle and bubble data.
        mBarRenderer.drawData(canvas);
        mLineRenderer.drawData(canvas);
        super.drawChartData(canvas);
    }
}
