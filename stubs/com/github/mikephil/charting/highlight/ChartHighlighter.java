package com.github.mikephil.charting.highlight;

import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;

/**
 * Stand-in for MPAndroidChart's ChartHighlighter (library not served): finds the entry nearest to
 * a touch, first by x, then by y.
 */
public class ChartHighlighter {
    protected final BarLineChartBase<?> mChart;

    public ChartHighlighter(BarLineChartBase<?> chart) {
        mChart = chart;
    }

    public Highlight getHighlight(float px, float py) {
        float[] pos = {px, py};
        // This converts through the LEFT axis transformer only and compares distances in value
        // space. The library's highlighter uses each set's axis and picks by pixel distance within
        // a maximum highlight distance.
        mChart.getTransformer(YAxis.AxisDependency.LEFT).pixelsToValue(pos);
        float xVal = mChart.isHorizontal() ? pos[1] : pos[0];
        float yVal = mChart.isHorizontal() ? pos[0] : pos[1];

        ChartData<?> data = mChart.getData();
        Highlight best = null;
        float bestX = Float.MAX_VALUE;
        float bestY = Float.MAX_VALUE;
        for (int i = 0; i < data.getDataSetCount(); i++) {
            IDataSet<?> set = data.getDataSetByIndex(i);
            if (!set.isVisible()) {
                continue;
            }
            for (int j = 0; j < set.getEntryCount(); j++) {
                Entry e = set.getEntryForIndex(j);
                float dx = Math.abs(e.getX() - xVal);
                float dy = Math.abs(e.getY() - yVal);
                if (dx < bestX || (dx == bestX && dy < bestY)) {
                    bestX = dx;
                    bestY = dy;
                    best = new Highlight(e.getX(), e.getY(), i);
                }
            }
        }
        return best;
    }
}
