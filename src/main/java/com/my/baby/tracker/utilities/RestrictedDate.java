package com.my.baby.tracker.utilities;

import java.util.Calendar;
import java.util.Date;

/**
 * The window of entries a user without pro sees: the last seven days, today included.
 */
public class RestrictedDate {

    private static final int DAYS = 7;

    /**
     * Local midnight six days ago.
     */
    public static Date getRestrictedFrom() {
        Calendar cal = Calendar.getInstance();
        cal.set(Calendar.HOUR_OF_DAY, 0);
        cal.set(Calendar.MINUTE, 0);
        cal.set(Calendar.SECOND, 0);
        cal.set(Calendar.MILLISECOND, 0);
        cal.add(Calendar.DAY_OF_MONTH, -(DAYS - 1));
        return cal.getTime();
    }

    /**
     * Open-ended: the queries keep this bound while they re-run, so entries logged later (also
     * after midnight) must still fall inside the window.
     */
    public static Date getRestrictedTo() {
        return new Date(Long.MAX_VALUE);
    }
}
