package com.my.baby.tracker.utilities;

import android.content.Context;

import com.my.baby.tracker.R;

import java.text.DateFormatSymbols;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Formats dates and times in the device's locale. With a Context, a date on today or yesterday
 * reads "Today" or "Yesterday" and times follow the device's 12/24 hour setting; without one,
 * every date is written out and times use the locale's short format.
 */
public class DateFormatter {

    private final Context mContext;

    public DateFormatter() {
        mContext = null;
    }

    public DateFormatter(Context context) {
        mContext = context;
    }

    public String getTime(Date date) {
        if (mContext != null) {
            return android.text.format.DateFormat.getTimeFormat(mContext).format(date);
        }
        return java.text.DateFormat.getTimeInstance(java.text.DateFormat.SHORT).format(date);
    }

    /**
     * E.g. "Today, 14:30" or "Mon, 12 Mar, 14:30".
     */
    public String getDateAndTime(Date date) {
        return getDay(date) + ", " + getTime(date);
    }

    /**
     * E.g. "Today, 14:30" or "12 Mar, 14:30".
     */
    public String getDateAndTimeShort(Date date) {
        return getDayWidget(date) + getTime(date);
    }

    /**
     * The day with its trailing separator, so a time can follow directly: "Today, " or "12 Mar, ".
     */
    public String getDayWidget(Date date) {
        return getDayLabel(date, "dMMM") + ", ";
    }

    /**
     * E.g. "Today" or "Mon, 12 Mar".
     */
    public String getDay(Date date) {
        return getDayLabel(date, "EEEdMMM");
    }

    /**
     * E.g. "12 Mar - 18 Mar".
     */
    public String getDayRange(Date from, Date to) {
        return format(from, "dMMM") + " - " + format(to, "dMMM");
    }

    /**
     * @param dayOfWeek a Calendar.DAY_OF_WEEK value, e.g. Calendar.MONDAY gives "Mon"
     */
    public String getDayShort(int dayOfWeek) {
        return DateFormatSymbols.getInstance(Locale.getDefault()).getShortWeekdays()[dayOfWeek];
    }

    /**
     * E.g. "12 Mar".
     */
    public String getDayMonthShort(Date date) {
        return format(date, "dMMM");
    }

    /**
     * E.g. "Today" or "Monday, 12 March 2023".
     */
    public String getDateWithWeekdayLong(Date date) {
        return getDayLabel(date, "EEEEdMMMMyyyy");
    }

    /**
     * E.g. "Today" or "Mon, 12 Mar 2023".
     */
    public String getDateWithWeekday(Date date) {
        return getDayLabel(date, "EEEdMMMyyyy");
    }

    private String getDayLabel(Date date, String skeleton) {
        if (mContext != null) {
            int daysAgo = daysBeforeToday(date);
            if (daysAgo == 0) {
                return mContext.getString(R.string.date_today);
            } else if (daysAgo == 1) {
                return mContext.getString(R.string.date_yesterday);
            }
        }
        return format(date, skeleton);
    }

    private static int daysBeforeToday(Date date) {
        Calendar day = Calendar.getInstance();
        day.setTime(date);
        Calendar today = Calendar.getInstance();
        for (int i = 0; i <= 1; i++) {
            if (day.get(Calendar.YEAR) == today.get(Calendar.YEAR)
                    && day.get(Calendar.DAY_OF_YEAR) == today.get(Calendar.DAY_OF_YEAR)) {
                return i;
            }
            today.add(Calendar.DAY_OF_YEAR, -1);
        }
        return -1;
    }

    private static String format(Date date, String skeleton) {
        Locale locale = Locale.getDefault();
        String pattern = android.text.format.DateFormat.getBestDateTimePattern(locale, skeleton);
        return new SimpleDateFormat(pattern, locale).format(date);
    }
}
