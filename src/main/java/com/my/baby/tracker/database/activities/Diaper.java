/*
 * Holds the diaper detail of an Activity: one DiaperType chosen from four kinds, each with an id
 * and string and icon resources for display.
 */
package com.my.baby.tracker.database.activities;

import com.my.baby.tracker.R;

public class Diaper {

    public Diaper(DiaperType diaperType) {
        mDiaperType = diaperType;
    }

    /**
     * The ids run 1 to 4, unlike ActivityType, which starts at 0.
     */
    public enum DiaperType {
        Wet(1, R.string.diaper_wet, R.drawable.ic_wet_24dp),
        Dirty(2, R.string.diaper_dirty, R.drawable.stuhl),
        WetAndDirty(3, R.string.diaper_wetdirty,R.drawable.nass_stuhl),
        Dry(4,R.string.diaper_dry, R.drawable.ic_filter_vintage_black_24dp);

        private final int mID;
        private final int mStringID;
        private final int mIconID;

        DiaperType(int id, int stringID, int iconID) {
            mID = id;
            mStringID = stringID;
            mIconID = iconID;
        }

        public int getID(){
            return mID;
        }

        public int getStringResource() {
            return mStringID;
        }

        public int getIconResource() {
            return mIconID;
        }
    }

    /**
     * Set by the constructor; the repository reads it when updating a diaper activity.
     */
    public DiaperType mDiaperType;

}
