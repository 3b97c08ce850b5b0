package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.ChartHighlighter;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/**
 * Stand-in for MPAndroidChart's BarLineChartBase (library not served): a chart with an x axis and
 * a value axis whose ranges come from the axes when set, else from the data. Labels are drawn
 * along the bottom and the left.
 */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T> {
    protected final YAxis mAxisLeft = new YAxis(YAxis.AxisDependency.LEFT);
    protected final Transformer mTransformer = new Transformer(mViewPortHandler);
    private float mXMin;
    private float mXMax;
    private float mYMin;
    private float mYMax;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void init() {
        super.init();
        mHighlighter = new ChartHighlighter(this);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }


    /**
     * Set up for the current data and axes.
     */
    public Transformer getTransformer(YAxis.AxisDependency axis) {
        // The axis argument is ignored: one transformer serves both sides, where the library keeps
        // one per axis.
        if (mData != null) {
            prepare();
        }
        return mTransformer;
    }

    /**
     * Always false here; the library returns the axis's own isInverted() setting.
     */
    public boolean isInverted(YAxis.AxisDependency axis) {
        return false;
    }

    /**
     * True where x runs bottom to top and values left to right.
     */
    public boolean isHorizontal() {
        return false;
    }

    /**
     * Room added on both sides of the data's x range, so bars are not cut in half.
     */
    protected float getXPadding() {
        return 0f;
    }

    @Override
    protected float[] getContentOffsets() {
        // Fixed margins here; the library measures the axis labels to size them.
        float[] o = super.getContentOffsets();
        o[0] = Utils.convertDpToPixel(36f);
        o[3] = Utils.convertDpToPixel(20f);
        return o;
    }

    @Override
    protected void prepare() {
        mXMin = mXAxis.getAxisMinimum(mData.getXMin() - getXPadding());
        mXMax = mXAxis.getAxisMaximum(mData.getXMax() + getXPadding());
        mYMin = mAxisLeft.getAxisMinimum(Math.min(0f, mData.getYMin()));
        mYMax = mAxisLeft.getAxisMaximum(mData.getYMax());
        if (mYMax <= mYMin) {
            mYMax = mYMin + 1f;
        }
        if (mXMax <= mXMin) {
            mXMax = mXMin + 1f;
        }
        if (isHorizontal()) {
            mTransformer.prepare(mYMin, mYMax, mXMin, mXMax);
        } else {
            mTransformer.prepare(mXMin, mXMax, mYMin, mYMax);
        }
    }

    @Override
    protected void drawChartData(Canvas canvas) {
        super.drawChartData(canvas);
        // X labels always go below the chart here, while the library's XAxis defaults to the top
        // and follows setPosition().
        drawLabels(canvas, mXAxis, mXMin, mXMax, !isHorizontal());
        drawLabels(canvas, mAxisLeft, mYMin, mYMax, isHorizontal());
    }

    private void drawLabels(Canvas canvas, AxisBase axis, float min, float max, boolean alongBottom) {
        RectF c = mViewPortHandler.getContentRect();
        float step = axis.getLabelStep(max - min);
        float shift = axis.isCenterAxisLabelsEnabled() ? step / 2f : 0f;
        mLabelPaint.setTextAlign(alongBottom ? Paint.Align.CENTER : Paint.Align.LEFT);
        float first = (float) Math.ceil(min / step) * step;
        for (int i = 0; first + i * step <= max; i++) {
            float v = first + i * step;
            String label = axis.getValueFormatter().getFormattedValue(v);
            float rel = (v + shift - min) / (max - min);
            if (alongBottom) {
                canvas.drawText(label, c.left + rel * c.width(), c.bottom + mLabelPaint.getTextSize(), mLabelPaint);
            } else {
                canvas.drawText(label, 0f, c.bottom - rel * c.height(), mLabelPaint);
            }
        }
    }

    @Override
    protected MPPointF getMarkerPosition(Entry e) {
        float[] pt = isHorizontal() ? new float[]{e.getY(), e.getX()} : new float[]{e.getX(), e.getY()};
        mTransformer.pointValuesToPixel(pt);
        return new MPPointF(pt[0], pt[1]);
    }
}
