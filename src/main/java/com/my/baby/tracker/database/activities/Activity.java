/*
 * Holds one tracked event for a child: its start time, an optional stop time, a note and a kind,
 * plus detail objects for diapers, food and growth. Each of the three detail constructors sets one
 * of these objects and leaves the other two null. The repository's updateActivity switches on
 * mActivityType and reads the matching detail field, so a Food, Diaper or Growth activity must
 * carry its matching detail object or that update throws. ActivityType gives each kind a fixed
 * numeric id and the Android string and drawable resources used to display it.
 */
package com.my.baby.tracker.database.activities;

import com.my.baby.tracker.R;

import java.util.Date;
import java.util.Objects;

public class Activity {

    /**
     * No constructor sets this, so it stays 0 until assigned; equals and the repository's update
     * and remove calls key on it.
     */
    public int mActivityID;

    /**
     * Id of the child that owns this activity; the DAO's per-child queries and deletes filter on
     * it.
     */
    public final int mActivityChildID;

    public Date mTimestamp;

    /** Null while the activity is still running. */
    public Date mTimestampStop;

    public String mNote;

    /**
     * Only the field matching mActivityType is expected to be set; the other two stay null.
     */
    public Diaper mDiaper;
    public Food mFood;
    public Growth mGrowth;

    public final ActivityType mActivityType;

    /**
     * Base constructor used by all three detail overloads; with this one alone, every detail field
     * is null, which fits Sleep.
     */
    public Activity(int activityChildID, Date timestamp, Date timestampStop, String note, ActivityType activityType) {
        mActivityChildID = activityChildID;
        mTimestamp = timestamp;
        mTimestampStop = timestampStop;
        mNote = note;
        mActivityType = activityType;
    }

    public Activity(int childID, Date timestamp, Date timestampStop, String note, ActivityType activityType, Diaper diaper) {
        this(childID, timestamp, timestampStop,note,activityType);
        mDiaper = diaper;
    }

    public Activity(int childID, Date timestamp, Date timestampStop, String note, ActivityType activityType, Food food) {
        this(childID, timestamp, timestampStop,note,activityType);
        mFood = food;
    }

    public Activity(int childID, Date timestamp, Date timestampStop, String note, ActivityType activityType, Growth growth) {
        this(childID, timestamp, timestampStop,note,activityType);
        mGrowth = growth;
    }

    /**
     * A string of only spaces still counts as a note; only null and "" do not.
     */
    public boolean hasNote(){
        return (mNote != null && !mNote.equals(""));
    }

    /**
     * Returns the start time itself, not a copy, so changing the returned Date changes this
     * activity.
     */
    public Date getMeta(){
        return mTimestamp;
    }

    /**
     * Compares id, child, start instant in milliseconds, stop time (null-aware), type and note;
     * the diaper, food and growth details are not compared.
     */
    @Override
    public boolean equals(Object object) {
        Activity activity = (Activity) object;
        if (mActivityChildID == activity.mActivityChildID &&
            mActivityID == activity.mActivityID &&
            mTimestamp.getTime() == activity.mTimestamp.getTime() &&
            Objects.equals(mTimestampStop, activity.mTimestampStop) &&
            mActivityType == activity.mActivityType) {

            // Two null notes are equal; exactly one null is unequal; otherwise the strings are
            // compared.
            if (mNote == null && activity.mNote == null){
                return true;
            } else if (mNote == null) {
                return false;
            } else if (activity.mNote == null) {
                return false;
            } else {
                return mNote.equals(activity.mNote);
            }
        }
        return false;
    }

    /**
     * The ids run 0 to 3 in declaration order and are separate from ordinal().
     */
    public enum ActivityType {
        Food(0, R.string.food, R.drawable.ic_baby_bottle_outline),
        Sleep(1, R.string.sleep, R.drawable.ic_bedtime_24px),
        Diaper(2, R.string.diaper, R.drawable.ic_diaper_black_24dp),
        Growth(3, R.string.growth, R.drawable.ic_straighten_black_24dp);

        private final int mID;
        private final int mStringResource;
        private final int mImageResource;

        ActivityType(int id, int stringResource, int imageResource) {
            mID = id;
            mStringResource = stringResource;
            mImageResource = imageResource;
        }

        public int getID() {
            return mID;
        }

        public int getStringResource() {
            return mStringResource;
        }

        public int getImageResource() {
            return mImageResource;
        }

        /**
         * Maps each id to a lowercase word, so Diaper gives "diaper"; the default branch returns
         * the constant name and is reached only by an id outside 0 to 3, which none of the four
         * constants has.
         */
        @Override
        public String toString() {
            switch (mID) {
                case 0:
                    return "food";
                case 1:
                    return "sleep";
                case 2:
                    return "diaper";
                case 3:
                    return "growth";
                default:
                    return super.toString();
            }
        }
    }
}
