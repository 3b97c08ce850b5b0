package com.github.mikephil.charting.buffer;

/**
 * Stand-in for MPAndroidChart's HorizontalBarBuffer (library not served): bars lie along the value
 * axis, so the pairs are (left y, top x), (right y, bottom x).
 */
public class HorizontalBarBuffer extends BarBuffer {

    public HorizontalBarBuffer(int size) {
        super(size);
    }

    @Override
    protected void addBar(float x, float from, float to) {
        float high = Math.max(from, to) * phaseY;
        float low = Math.min(from, to) * phaseY;
        buffer[index++] = inverted ? high : low;
        buffer[index++] = x + barWidth / 2f;
        buffer[index++] = inverted ? low : high;
        buffer[index++] = x - barWidth / 2f;
    }
}
