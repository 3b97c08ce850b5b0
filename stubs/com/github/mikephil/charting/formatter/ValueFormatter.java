package com.github.mikephil.charting.formatter;

/**
 * Stand-in for MPAndroidChart's ValueFormatter (library not served): turns an axis value into its
 * label.
 */
public abstract class ValueFormatter {

    public String getFormattedValue(float value) {
        return value == (int) value ? Integer.toString((int) value) : String.valueOf(value);
    }
}
