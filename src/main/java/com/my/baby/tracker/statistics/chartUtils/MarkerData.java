package com.my.baby.tracker.statistics.chartUtils;

/**
 * Text of the chart marker for one entry: a label naming the day and the formatted value.
 */
public class MarkerData {
    private final String mDate;
    private final String mValue;

    public MarkerData(String date, String value) {
        mDate = date;
        mValue = value;
    }

    public String getDate() {
        return mDate;
    }

    public String getValue() {
        return mValue;
    }
}
