/*
 * Popup view shown over a highlighted chart entry, inflated from a layout that holds a date line
 * and a value line. refreshContent fills both lines from the MarkerData attached to the entry.
 * getOffset places the popup centered horizontally, directly above the touched point.
 */
package com.my.baby.tracker.statistics.chartUtils;

import android.content.Context;
import android.widget.TextView;

import com.github.mikephil.charting.components.MarkerView;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.utils.MPPointF;
import com.my.baby.tracker.R;

public class CustomMarkerView extends MarkerView {
    private final TextView mDateView;
    private final TextView mValueView;

    public CustomMarkerView(Context context) {
        super(context, R.layout.chart_marker_view);
        mDateView = (TextView) findViewById(R.id.marker_date);
        mValueView = (TextView) findViewById(R.id.marker_value);
    }

    @Override
    public void refreshContent(Entry e, Highlight highlight) {
        // An entry without MarkerData leaves the previous texts in place.
        final MarkerData data = (MarkerData) e.getData();
        if (data != null) {
            mDateView.setText(data.getDate());
            mValueView.setText(data.getValue());
        }
        super.refreshContent(e, highlight);
    }

    @Override
    public MPPointF getOffset() {
        return new MPPointF(-(getWidth() / 2), -getHeight());
    }
}
