/*
 * Pins down formatting and event rules under Robolectric with the application context: the
 * pausable chronometer's text and elapsed seconds counted from a wall-clock base, DateFormatter's
 * named days, DurationLocalized's age wording, and Event values seen through EventObserver. Each
 * test builds its object directly and compares exact English strings.
 */
package com.my.baby.tracker.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import androidx.lifecycle.MutableLiveData;

import com.my.baby.tracker.utilities.events.Event;
import com.my.baby.tracker.utilities.events.EventObserver;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Rules that several screens and the widgets rest on.
 */
@RunWith(RobolectricTestRunner.class)
public class FormattingRulesTest {

    private final Context mContext = RuntimeEnvironment.getApplication();

    @Test
    public void chronometerShowsTimeSinceItsWallClockBaseInTheFormThePausableOneParses() {
        PausableChronometer chronometer = new PausableChronometer(mContext, null);

        // 65 000 ms is 65 s, shown as two-digit minutes and seconds, "01:05", which
        // getElapsedSeconds reads back as 65.
        chronometer.setBase(System.currentTimeMillis() - 65_000);
        assertEquals("01:05", chronometer.getText().toString());
        assertEquals(65, chronometer.getElapsedSeconds());

        // 3 723 000 ms is 1 h 2 min 3 s; past an hour an unpadded hour goes in front, "1:02:03".
        chronometer.setBase(System.currentTimeMillis() - 3_723_000);
        assertEquals("1:02:03", chronometer.getText().toString());
        assertEquals(3723, chronometer.getElapsedSeconds());
    }

    @Test
    public void datesOnTodayAndYesterdayAreNamedAndTheWidgetDayEndsWithItsSeparator() {
        DateFormatter formatter = new DateFormatter(mContext);
        Calendar day = Calendar.getInstance();
        // The widget form of today's day name includes its trailing ", " separator.
        assertEquals("Today, ", formatter.getDayWidget(day.getTime()));
        day.add(Calendar.DAY_OF_YEAR, -1);
        assertTrue(formatter.getDateAndTime(day.getTime()).startsWith("Yesterday, "));
        day.add(Calendar.DAY_OF_YEAR, -1);
        // Two days back is neither Today nor Yesterday and carries the day of month.
        String older = formatter.getDay(day.getTime());
        assertTrue(older, !older.startsWith("Today") && !older.startsWith("Yesterday")
                && older.contains(String.valueOf(day.get(Calendar.DAY_OF_MONTH))));
    }

    @Test
    public void ageReadsInDaysThenMonthsThenYearsAndMonths() {
        DurationLocalized duration = new DurationLocalized(mContext);
        assertEquals("10 days", duration.getAge(ago(Calendar.DAY_OF_YEAR, 10)));
        assertEquals("5 months", duration.getAge(ago(Calendar.MONTH, 5)));
        // 14 months reads as 1 year and 2 months; at 24 the zero months part is dropped.
        assertEquals("1 year, 2 months", duration.getAge(ago(Calendar.MONTH, 14)));
        assertEquals("2 years", duration.getAge(ago(Calendar.MONTH, 24)));
    }

    @Test
    public void anEventReachesOnlyOneHandlerOnce() {
        MutableLiveData<Event<String>> events = new MutableLiveData<>();
        List<String> handled = new ArrayList<>();
        events.setValue(new Event<>("first"));

        // "first" was set before any observer existed, and the first observer still handles it
        // once.
        events.observeForever(new EventObserver<>(handled::add));
        // A second observer (e.g. the screen created again) does not see the handled event.
        events.observeForever(new EventObserver<>(handled::add));
        events.setValue(new Event<>("second"));

        assertEquals(Arrays.asList("first", "second"), handled);
    }

    /**
     * The date the given amount of a Calendar field before now, e.g. MONTH and 5 gives five months
     * ago.
     */
    private static Date ago(int field, int amount) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(field, -amount);
        return calendar.getTime();
    }
}
