package com.my.baby.tracker.home;

import java.util.Date;

/**
 * The latest growth entry as text for the home screen; the empty instance stands for no entry.
 */
public class GrowthDisplay {
    private final String mLarge;
    private final Date mTimestamp;

    public GrowthDisplay() {
        this(null, null, null);
    }

    /**
     * @param large     size, weight and head joined with " • ", ending with " • "
     * @param small     size and weight, each after " • " (home shows only the large form)
     * @param timestamp time of the growth entry
     */
    public GrowthDisplay(String large, String small, Date timestamp) {
        mLarge = large;
        mTimestamp = timestamp;
    }

    public boolean isValid() {
        return mTimestamp != null;
    }

    public String getRecentSubtitle() {
        return mLarge;
    }

    public Date getTimestamp() {
        return mTimestamp;
    }
}
