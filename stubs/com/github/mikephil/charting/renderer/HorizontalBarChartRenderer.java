package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.buffer.HorizontalBarBuffer;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.utils.ViewPortHandler;

/**
 * Stand-in for MPAndroidChart's HorizontalBarChartRenderer (library not served): the bar renderer
 * with horizontal buffers.
 */
public class HorizontalBarChartRenderer extends BarChartRenderer {

    public HorizontalBarChartRenderer(BarDataProvider chart, ChartAnimator animator,
                                      ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
    }

    /**
     * Only the buffer type changes here, whereas the library's horizontal renderer also overrides
     * value and highlight drawing.
     */
    @Override
    protected BarBuffer newBuffer(int size) {
        return new HorizontalBarBuffer(size);
    }
}
