// Stand-in for singledateandtimepicker (com.github.florent37.singledateandtimepicker), not served:
// a small picker built from the platform date and time pickers that holds the chosen date.
package com.github.florent37.singledateandtimepicker;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.DatePicker;
import android.widget.LinearLayout;
import android.widget.TimePicker;

import java.util.Calendar;
import java.util.Date;

/**
 * Shows a date and a time; getDate() returns what the user has set.
 */
public class SingleDateAndTimePicker extends LinearLayout {

    private final DatePicker mDatePicker;
    private final TimePicker mTimePicker;

    public SingleDateAndTimePicker(Context context) {
        this(context, null);
    }

    public SingleDateAndTimePicker(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(VERTICAL);
        mDatePicker = new DatePicker(context);
        mDatePicker.setCalendarViewShown(false);
        mDatePicker.setSpinnersShown(true);
        mTimePicker = new TimePicker(context);
        addView(mDatePicker);
        addView(mTimePicker);
        setDefaultDate(new Date());
    }

    public void setDefaultDate(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        mDatePicker.updateDate(calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        mTimePicker.setHour(calendar.get(Calendar.HOUR_OF_DAY));
        mTimePicker.setMinute(calendar.get(Calendar.MINUTE));
    }

    /**
     * Here this only switches the platform TimePicker between 12- and 24-hour display; the library
     * shows its own AM/PM wheel.
     */
    public void setIsAmPm(boolean isAmPm) {
        mTimePicker.setIs24HourView(!isAmPm);
    }

    public Date getDate() {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(mDatePicker.getYear(), mDatePicker.getMonth(), mDatePicker.getDayOfMonth(),
                mTimePicker.getHour(), mTimePicker.getMinute());
        return calendar.getTime();
    }
}
