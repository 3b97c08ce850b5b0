package com.my.baby.tracker.utilities;

import android.content.Context;

import com.my.baby.tracker.R;

/**
 * Writes durations as hours and minutes in the app's language, e.g. "45 min" or "1 h 5 min".
 */
public class TimeFormatterLocalized {

    private final Context mContext;

    public TimeFormatterLocalized(Context context) {
        mContext = context;
    }

    public String getDurationFromMinutes(long minutes) {
        if (minutes < 60) {
            return mContext.getString(R.string.duration_minutes, minutes);
        }
        return mContext.getString(R.string.duration_hours_minutes, minutes / 60, minutes % 60);
    }

    /**
     * @param hours a duration in hours, e.g. 3.5f gives "3 h 30 min"
     */
    public String getHoursMinutes(float hours) {
        return getDurationFromMinutes(Math.round(hours * 60));
    }
}
