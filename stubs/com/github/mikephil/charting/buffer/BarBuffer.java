package com.github.mikephil.charting.buffer;

import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;

/**
 * Stand-in for MPAndroidChart's BarBuffer (library not served): four floats per bar or stack
 * segment, in value units, as pairs for the Transformer: (left x, top y), (right x, bottom y).
 */
public class BarBuffer {
    public final float[] buffer;
    protected int index;
    protected float phaseX = 1f;
    protected float phaseY = 1f;
    protected int dataSetIndex;
    protected boolean inverted;
    protected float barWidth = 1f;

    public BarBuffer(int size) {
        buffer = new float[size];
    }

    public void setPhases(float phaseX, float phaseY) {
        this.phaseX = phaseX;
        this.phaseY = phaseY;
    }

    public void setDataSet(int index) {
        dataSetIndex = index;
    }

    public void setInverted(boolean inverted) {
        this.inverted = inverted;
    }

    public void setBarWidth(float width) {
        barWidth = width;
    }

    /**
     * The number of floats written by the last feed.
     */
    public int size() {
        return index;
    }

    public void feed(IBarDataSet data) {
        index = 0;
        int count = (int) Math.ceil(data.getEntryCount() * phaseX);
        for (int i = 0; i < count; i++) {
            BarEntry e = data.getEntryForIndex(i);
            float[] vals = e.getYVals();
            if (vals == null) {
                addBar(e.getX(), 0f, e.getY());
            } else {
                float pos = 0f;
                for (float v : vals) {
                    addBar(e.getX(), pos, pos + v);
                    pos += v;
                }
            }
        }
    }

    protected void addBar(float x, float from, float to) {
        float high = Math.max(from, to) * phaseY;
        float low = Math.min(from, to) * phaseY;
        buffer[index++] = x - barWidth / 2f;
        buffer[index++] = inverted ? low : high;
        buffer[index++] = x + barWidth / 2f;
        buffer[index++] = inverted ? high : low;
    }
}
