package com.my.baby.tracker.database.mutterkindpass;

import java.util.Date;

/**
 * One Mutter-Kind-Pass examination of one child (row of mutter_kind_table): its number, whether a
 * date is booked (Pending, with mDate) or the examination is Done.
 */
public class MutterKind {

    public int mID;

    public int mAppointmentNum;

    public int mChildID;

    public AppointmentState mState;

    /** The booked date, null while none is set. */
    public Date mDate;

    public MutterKind(int appointmentNum, int childID, AppointmentState state, Date date) {
        mAppointmentNum = appointmentNum;
        mChildID = childID;
        mState = state;
        mDate = date;
    }

    /**
     * None has id 0, so a row whose state column is NULL reads as None.
     */
    public enum AppointmentState {
        None(0),
        Pending(1),
        Done(2);

        private final int mID;

        AppointmentState(int id) {
            mID = id;
        }

        public int getID() {
            return mID;
        }
    }
}
