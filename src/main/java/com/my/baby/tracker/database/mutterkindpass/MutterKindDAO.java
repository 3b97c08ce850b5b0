package com.my.baby.tracker.database.mutterkindpass;

import androidx.lifecycle.LiveData;

import java.util.Date;

/**
 * Reads return LiveData that follows mutter_kind_table.
 */
public interface MutterKindDAO {

    /** Emits null while the child has no row for this examination. */
    LiveData<MutterKind> getMutterKind(int appointmentNum, int childID);

    /** The pending examination with the earliest date, past dates included, or null. */
    LiveData<MutterKind> getNextPending(int childID);

    /** Adds a row in state None unless the child already has one for this examination. */
    void createIfMissing(int appointmentNum, int childID);

    void setState(int id, MutterKind.AppointmentState state);

    /** Books the date and sets the state to Pending. */
    void setToPending(int id, Date date);

    /** Clears the date and sets the state to None. */
    void setToNone(int id);

    void deleteEntriesFor(int childID);
}
