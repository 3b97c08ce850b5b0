package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's BarChartRenderer (library not served): one buffer per set, each
 * bar or stack segment a plain rectangle in the set's colour for its position.
 */
public class BarChartRenderer extends DataRenderer {
    protected BarDataProvider mChart;
    protected BarBuffer[] mBarBuffers;
    protected Paint mBarBorderPaint;

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                            ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        BarData data = mChart.getBarData();
        mBarBuffers = new BarBuffer[data.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            mBarBuffers[i] = newBuffer(set.getEntryCount() * 4 * set.getStackSize());
        }
    }

    protected BarBuffer newBuffer(int size) {
        return new BarBuffer(size);
    }

    @Override
    public void drawData(Canvas c) {
        BarData data = mChart.getBarData();
        if (data == null) {
            return;
        }
        // Buffers are rebuilt on every draw here, whereas the library's bar chart calls
        // initBuffers only when its data changes.
        initBuffers();
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IBarDataSet set = data.getDataSetByIndex(i);
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(mAnimator.getPhaseX(), mAnimator.getPhaseY());
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        // Each bar is a plain filled rectangle, whereas the library also draws shadows and borders
        // when a set enables them.
        for (int j = 0; j < buffer.size(); j += 4) {
            mRenderPaint.setColor(dataSet.getColor(j / 4));
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                    buffer.buffer[j + 3], mRenderPaint);
        }
    }
}
