package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.utils.MPPointF;

/**
 * Stand-in for MPAndroidChart's PieChart (library not served): one slice per entry, sized by its
 * share of the total, clockwise from the top.
 */
public class PieChart extends Chart<PieData> {
    private final Paint mSlicePaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void prepare() {
    }

    @Override
    protected void drawChartData(Canvas canvas) {
        PieDataSet set = mData.getDataSet();
        float total = 0f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            total += set.getEntryForIndex(i).getValue();
        }
        if (total <= 0f) {
            return;
        }
        RectF c = mViewPortHandler.getContentRect();
        float r = Math.min(c.width(), c.height()) / 2f;
        RectF oval = new RectF(c.centerX() - r, c.centerY() - r, c.centerX() + r, c.centerY() + r);
        float angle = -90f;
        for (int i = 0; i < set.getEntryCount(); i++) {
            float sweep = set.getEntryForIndex(i).getValue() / total * 360f;
            mSlicePaint.setColor(set.getColor(i));
            // Each slice is a full wedge with no centre hole, entry labels or values. The
            // library's PieChart draws a centre hole by default.
            canvas.drawArc(oval, angle, sweep, true, mSlicePaint);
            angle += sweep;
        }
    }

    @Override
    protected MPPointF getMarkerPosition(Entry e) {
        // The marker always sits at the pie's centre. The library's PieChart places it along the
        // highlighted slice's middle angle.
        RectF c = mViewPortHandler.getContentRect();
        return new MPPointF(c.centerX(), c.centerY());
    }
}
