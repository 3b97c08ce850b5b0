/*
 * Draws horizontal bar datasets like the library renderer, but with optionally rounded bar
 * corners. The setRadius overloads store four corner radii in pixels, and drawDataSet reads them
 * on every frame. When all four radii are zero, each bar is drawn as a plain rectangle.
 * drawDataSet fills the per-dataset BarBuffer with bar rectangles, converts them to pixels and
 * paints the bars that fall inside the viewport.
 */
package com.my.baby.tracker.statistics.chartUtils;

import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.HorizontalBarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class RoundedHorizontalBarChartRenderer extends HorizontalBarChartRenderer {

    /**
     * Corner radii in pixels, passed unchanged to Path.addRoundRect; all four start at zero, which
     * selects plain rectangles.
     */
    private float mTopLeftRadius = 0f;
    private float mTopRightRadius = 0f;
    private float mBottomLeftRadius = 0f;
    private float mBottomRightRadius = 0;

    public RoundedHorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                             ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    public void setRadius(float radius) {
        this.mTopLeftRadius = radius;
        this.mTopRightRadius = radius;
        this.mBottomLeftRadius = radius;
        this.mBottomRightRadius = radius;
    }

    public void setRadius(float topLeftRadius, float topRightRadius, float bottomLeftRadius, float bottomRightRadius) {
        this.mTopLeftRadius = topLeftRadius;
        this.mTopRightRadius = topRightRadius;
        this.mBottomLeftRadius = bottomLeftRadius;
        this.mBottomRightRadius = bottomRightRadius;
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        final boolean drawBorder = dataSet.getBarBorderWidth() > 0f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        // The buffer holds four floats per bar (left, top, right, bottom), scaled by the animation
        // phases; it is converted from chart values to screen pixels in place below.
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        buffer.feed(dataSet);

        trans.pointValuesToPixel(buffer.buffer);

        // With a single color, the paint color is set once here instead of once per bar.
        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        for (int j = 0; j < buffer.size(); j += 4) {

            // Once a bar's bottom edge lies above the viewport top, the loop stops, since later
            // bars lie further out; bars whose top edge lies below the viewport bottom are
            // skipped, but the loop continues.
            if (!mViewPortHandler.isInBoundsTop(buffer.buffer[j + 3])) {
                break;
            }

            if (!mViewPortHandler.isInBoundsBottom(buffer.buffer[j + 1])) {
                continue;
            }

            // j / 4 is the bar index, so j = 8 picks the third color.
            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }

            if (hasRadius()) {
                final RectF bounds = new RectF(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3]);
                final float[] radii = new float[8];
                // addRoundRect takes x and y radius pairs in the order top-left, top-right,
                // bottom-right, bottom-left; both values of each pair are equal, which gives
                // circular corners.
                radii[0] = radii[1] = mTopLeftRadius;
                radii[2] = radii[3] = mTopRightRadius;
                radii[4] = radii[5] = mBottomRightRadius;
                radii[6] = radii[7] = mBottomLeftRadius;
                final Path path = new Path();
                path.addRoundRect(bounds, radii, Path.Direction.CW);
                c.drawPath(path, mRenderPaint);
            } else {
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2],
                        buffer.buffer[j + 3], mRenderPaint);
            }
        }
    }

    /**
     * True when any corner is nonzero, so a single rounded corner is enough to take the path-based
     * branch.
     */
    private boolean hasRadius() {
        return mBottomRightRadius != 0 || mBottomLeftRadius != 0 || mTopLeftRadius != 0 || mTopRightRadius != 0;
    }
}
