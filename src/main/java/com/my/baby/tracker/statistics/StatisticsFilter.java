package com.my.baby.tracker.statistics;

import java.util.Date;

/**
 * The range a statistics screen shows: from, to, the kind of range and the child. Immutable.
 */
public class StatisticsFilter {

    private final Date mFrom;
    private final Date mTo;
    private final RangeType mType;
    private final int mChildID;
    private final boolean mAutoTimeframe;

    public StatisticsFilter(Date from, Date to, RangeType type, int childID) {
        this(from, to, type, childID, true);
    }

    public StatisticsFilter(Date from, Date to, RangeType type, int childID, boolean autoTimeframe) {
        mFrom = from;
        mTo = to;
        mType = type;
        mChildID = childID;
        mAutoTimeframe = autoTimeframe;
    }

    public Date getFrom() {
        return mFrom;
    }

    public Date getTo() {
        return mTo;
    }

    public RangeType getType() {
        return mType;
    }

    public int getChildID() {
        return mChildID;
    }

    public boolean isAutoTimeframe() {
        return mAutoTimeframe;
    }

    /**
     * The ID is what SharedPrefHelper stores; a missing setting reads as 1, which is WEEK.
     */
    public static enum RangeType {
        DAY(0),
        WEEK(1),
        LAST7DAYS(2),
        MONTH(3);

        private final int mID;

        RangeType(int id) {
            mID = id;
        }

        public int getID() {
            return mID;
        }
    }
}
