/*
 * Turns dates into localized duration and age strings through the app's resources. A duration is
 * cut to whole minutes and passed to TimeFormatterLocalized. An age counts calendar months from
 * the birthday to now and is written with plural resources as days, months, or years plus months.
 */
package com.my.baby.tracker.utilities;

import android.content.Context;
import android.content.res.Resources;

import com.my.baby.tracker.R;

import java.util.Calendar;
import java.util.Date;

public class DurationLocalized {

    private final Context mContext;
    private final TimeFormatterLocalized mTimeFormatter;

    public DurationLocalized(Context context) {
        mContext = context;
        mTimeFormatter = new TimeFormatterLocalized(context);
    }

    /**
     * The whole minutes from start to stop, e.g. "1 h 30 min".
     */
    public String getDurationHoursMinutes(Date start, Date stop) {
        return mTimeFormatter.getDurationFromMinutes((stop.getTime() - start.getTime()) / 60000);
    }

    /**
     * The age on today's date: days within the first month, then whole months, and from the
     * first birthday years and months, e.g. "12 days", "5 months", "1 year, 2 months".
     */
    public String getAge(Date birthday) {
        Calendar birth = Calendar.getInstance();
        birth.setTime(birthday);
        Calendar today = Calendar.getInstance();

        int months = (today.get(Calendar.YEAR) - birth.get(Calendar.YEAR)) * 12
                + today.get(Calendar.MONTH) - birth.get(Calendar.MONTH);
        // A month counts only once its day of the month is reached, e.g. born 20 Jan, today 19
        // Mar: 2 - 1 = 1 month.
        if (today.get(Calendar.DAY_OF_MONTH) < birth.get(Calendar.DAY_OF_MONTH)) {
            months--;
        }

        Resources res = mContext.getResources();
        if (months <= 0) {
            // Setting both times to noon keeps the hour of day out of the count, and the rounding
            // below absorbs a one-hour daylight-saving shift.
            birth.set(Calendar.HOUR_OF_DAY, 12);
            today.set(Calendar.HOUR_OF_DAY, 12);
            int days = (int) Math.max(0, Math.round((today.getTimeInMillis() - birth.getTimeInMillis()) / 86400000d));
            return res.getQuantityString(R.plurals.age_days, days, days);
        } else if (months < 12) {
            return res.getQuantityString(R.plurals.age_months, months, months);
        }
        // E.g. 26 months gives 2 years and 2 months, while 24 months gives the years alone.
        String years = res.getQuantityString(R.plurals.age_years, months / 12, months / 12);
        if (months % 12 == 0) {
            return years;
        }
        return years + ", " + res.getQuantityString(R.plurals.age_months, months % 12, months % 12);
    }
}
