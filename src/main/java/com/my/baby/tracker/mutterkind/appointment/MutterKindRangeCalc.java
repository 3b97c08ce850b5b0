package com.my.baby.tracker.mutterkind.appointment;

import java.text.DateFormat;
import java.util.Calendar;
import java.util.Date;

/**
 * The Mutter-Kind-Pass child examinations (Austria) and the window of each, counted from the
 * birthday. Appointment numbers start at FIRST for the first examination: screens show number - 1.
 */
public class MutterKindRangeCalc {

    public static final int FIRST = 2;
    public static final int LAST = 10;

    // Per examination: calendar unit, start of the window and its end, in units after birth.
    // E.g. "4th-7th week of life" starts 3 weeks after birth and ends 7 weeks after birth.
    private static final int[][] WINDOWS = {
            {Calendar.WEEK_OF_YEAR, 0, 1},
            {Calendar.WEEK_OF_YEAR, 3, 7},
            {Calendar.MONTH, 2, 5},
            {Calendar.MONTH, 6, 9},
            {Calendar.MONTH, 9, 14},
            {Calendar.MONTH, 21, 26},
            {Calendar.MONTH, 33, 38},
            {Calendar.MONTH, 45, 50},
            {Calendar.MONTH, 57, 62}
    };

    public static Date getFrom(Date birthday, int appointmentNum) {
        int[] window = WINDOWS[appointmentNum - FIRST];
        return add(birthday, window[0], window[1], 0);
    }

    /**
     * The last moment of the window.
     */
    public static Date getTo(Date birthday, int appointmentNum) {
        int[] window = WINDOWS[appointmentNum - FIRST];
        return add(birthday, window[0], window[2], -1);
    }

    public static String getTimeRange(Date birthday, int appointmentNum) {
        DateFormat format = DateFormat.getDateInstance(DateFormat.MEDIUM);
        return format.format(getFrom(birthday, appointmentNum)) + " – " + format.format(getTo(birthday, appointmentNum));
    }

    /**
     * The first examination whose window has not ended yet; the last one once all have.
     */
    public static int getNextAppointmentNeeded(Date birthday) {
        Date now = new Date();
        for (int num = FIRST; num < LAST; num++) {
            if (!getTo(birthday, num).before(now)) {
                return num;
            }
        }
        return LAST;
    }

    private static Date add(Date birthday, int unit, int amount, int millis) {
        Calendar cal = Calendar.getInstance();
        cal.setTime(birthday);
        cal.add(unit, amount);
        cal.add(Calendar.MILLISECOND, millis);
        return cal.getTime();
    }
}
