/*
 * Opens each statistics screen of a Robolectric-started MainActivity over entries stored for the
 * current child and checks chart data sets, summary texts, paging, range choice and sharing.
 * Entries are built on days of the current week by day and the activity helpers, stored through
 * ActivityRepository, and then open clicks the statistics tab and a card and returns the
 * destination shown. After each UI action settle advances the main looper and idles, so charts are
 * rebuilt before set, stack, text or markerText read them. Bedtime and all-activity bars count
 * hours in hundredths, e.g. 13:30 as 1350.
 */
package com.my.baby.tracker.statistics;

import static com.my.baby.tracker.DatabaseTestSupport.idle;
import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.BarLineChartBase;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.RegisteredStart;
import com.my.baby.tracker.billing.ProActivity;
import com.my.baby.tracker.billing.ProPurchase;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.database.activities.Growth;
import com.my.baby.tracker.statistics.all.AllStatisticsFragment;
import com.my.baby.tracker.statistics.diaper.DiaperStatisticsFragment;
import com.my.baby.tracker.statistics.food.FoodStatisticsFragment;
import com.my.baby.tracker.statistics.growth.GrowthStatisticsFragment;
import com.my.baby.tracker.statistics.sleep.SleepStatisticsFragment;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.TimeFormatterLocalized;
import com.my.baby.tracker.utilities.units.LiquidUnit;
import com.my.baby.tracker.utilities.units.SizeUnit;
import com.my.baby.tracker.utilities.units.WeightUnit;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.io.FileInputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class StatisticsTest {

    /**
     * Application used for repositories, unit factories, preferences and strings.
     */
    private final Application mApp = RuntimeEnvironment.getApplication();
    private MainActivity mMain;
    /**
     * ID of the child that is current after start; every entry helper stores under it.
     */
    private int mChild;

    @Before
    public void setUp() throws Exception {
        mMain = RegisteredStart.start();
        mChild = CurrentChild.getInstance(mApp).getCurrentChildID();
    }

    @Test
    public void hubCardsOpenTheirScreens() throws Exception {
        // Cards and the fragment classes they should open are paired by index.
        int[] cards = {R.id.sleep_statistics_card, R.id.diaper_statistics_card, R.id.food_statistics_card,
                R.id.growth_statistics_card, R.id.all_statistics_card};
        Class<?>[] screens = {SleepStatisticsFragment.class, DiaperStatisticsFragment.class,
                FoodStatisticsFragment.class, GrowthStatisticsFragment.class, AllStatisticsFragment.class};
        for (int i = 0; i < cards.length; i++) {
            assertEquals(screens[i], open(cards[i]).getClass());
            // Back returns to the hub so the next card can be found.
            mMain.onBackPressed();
            settle();
        }
    }

    @Test
    public void sleepSumsHoursPerDayAndPlacesBedtimes() throws Exception {
        // Day 0 gets 60 + 150 minutes, 3.5 hours; day 1 gets 120 minutes, 2 hours.
        store(sleep(day(0, 8, 0), 60));
        store(sleep(day(0, 13, 0), 150));
        store(sleep(day(1, 10, 0), 120));
        Fragment screen = open(R.id.sleep_statistics_card);

        BarChart hours = find(screen, R.id.bar_chart);
        assertEquals(7, set(hours, 0).getEntryCount());
        // The bedtime stack checked below alternates awake gaps and sleeps: 1000 until the 08:00
        // sleep, its 100, 400 until 13:00, then 250 for 150 minutes.
        assertEquals(3.5f, set(hours, 0).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(2f, set(hours, 0).getEntryForIndex(1).getY(), 0.01f);
        assertEquals("3" + mApp.getString(R.string.abbr_hours), text(screen, R.id.sleep_avg_per_day));
        assertEquals("1 " + mApp.getString(R.string.sleep_naps), text(screen, R.id.sleep_avg_naps_per_day));
        // Auto timeframe: the day starts at 22:00 the evening before, so 08:00 is 1000.
        assertArrayEquals(new float[]{1000, 100, 400, 250}, stack(find(screen, R.id.bedtime_bar_chart), 0, 0), 0.5f);

        // Tapping the first bar at its top highlights it, and the chart marker shows its duration
        // and weekday.
        tap(hours, 0f, 3.5f);
        assertEquals(new TimeFormatterLocalized(mApp).getHoursMinutes(3.5f), markerText(hours, R.id.marker_value));
        assertEquals(new DateFormatter(mApp).getDayShort(day(0, 0, 0).get(Calendar.DAY_OF_WEEK)) + ":",
                markerText(hours, R.id.marker_date));

        // Without auto timeframe each day runs from midnight.
        find(screen, R.id.adapt_timeframe).performClick();
        settle();
        assertFalse(((CheckBox) find(screen, R.id.adapt_timeframe_checkbox)).isChecked());
        assertFalse(new SharedPrefHelper(mApp).isAutoSleepTimeframe());
        assertArrayEquals(new float[]{800, 100, 400, 250}, stack(find(screen, R.id.bedtime_bar_chart), 0, 0), 0.5f);
        assertEquals(3.5f, set(find(screen, R.id.bar_chart), 0).getEntryForIndex(0).getY(), 0.01f);

        // The help icon opens an explaining dialog on the screen's parent fragment manager.
        find(screen, R.id.adapt_help).performClick();
        settle();
        assertNotNull(screen.getParentFragmentManager().findFragmentByTag("adapt_timeframe_help_dialog_fragment"));
    }

    @Test
    public void diaperCountsWetAndDirtyPerDay() throws Exception {
        // Day 0 has two wet and one dirty; the day-2 wet-and-dirty diaper counts once in each
        // series.
        store(diaper(day(0, 7, 0), Diaper.DiaperType.Wet));
        store(diaper(day(0, 11, 0), Diaper.DiaperType.Wet));
        store(diaper(day(0, 15, 0), Diaper.DiaperType.Dirty));
        store(diaper(day(2, 9, 0), Diaper.DiaperType.WetAndDirty));
        Fragment screen = open(R.id.diaper_statistics_card);

        CombinedChart chart = find(screen, R.id.combined_chart);
        // Set 0 counts wet and set 1 dirty, with the entry index as the day of the week.
        assertEquals(2f, set(chart, 0).getEntryForIndex(0).getY(), 0f);
        assertEquals(1f, set(chart, 1).getEntryForIndex(0).getY(), 0f);
        assertEquals(1f, set(chart, 0).getEntryForIndex(2).getY(), 0f);
        assertEquals(1f, set(chart, 1).getEntryForIndex(2).getY(), 0f);
        // Totals sit in the middle of their day, only on days with diapers.
        assertEquals(2, set(chart, 2).getEntryCount());
        // x 0.5 is the middle of day 0; y 3 adds its two wet and one dirty.
        assertEquals(0.5f, set(chart, 2).getEntryForIndex(0).getX(), 0f);
        assertEquals(3f, set(chart, 2).getEntryForIndex(0).getY(), 0f);
        assertEquals("2 " + mApp.getString(R.string.diaper_wet), text(screen, R.id.diaper_avg_wet));
        assertEquals("1 " + mApp.getString(R.string.diaper_dirty), text(screen, R.id.diaper_avg_dirty));
    }

    @Test
    public void growthCurvesUseTheChosenUnits() throws Exception {
        // With inches chosen, 50.8 cm and 53.34 cm read as 20 and 21 in, and a 35.56 cm head as 14
        // in; kilograms leave the weights as stored.
        new SizeFactory(mApp).setUnit(SizeUnit.Inch);
        new WeightFactory(mApp).setUnit(WeightUnit.Kilogram);
        store(growth(day(0, 9, 0), 50.8f, 3.5f, 0f));
        store(growth(day(3, 9, 0), 53.34f, 4f, 35.56f));
        Fragment screen = open(R.id.growth_statistics_card);

        // Set 0 is the invisible zero series that spans the week.
        LineChart size = find(screen, R.id.growth_size_chart);
        assertEquals(7, set(size, 0).getEntryCount());
        assertEquals(20f, set(size, 1).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(21f, set(size, 1).getEntryForIndex(1).getY(), 0.01f);
        // The x value is the day index in the week, here 3.
        assertEquals(3f, set(size, 1).getEntryForIndex(1).getX(), 0f);
        assertEquals(4f, set(find(screen, R.id.growth_weight_chart), 1).getEntryForIndex(1).getY(), 0.01f);
        LineChart head = find(screen, R.id.growth_head_chart);
        // The first entry's head of 0 is left out, so the head curve has one point.
        assertEquals(1, set(head, 1).getEntryCount());
        assertEquals(14f, set(head, 1).getEntryForIndex(0).getY(), 0.01f);
        assertEquals(mApp.getString(SizeUnit.Inch.getAbbrStringResource()), text(screen, R.id.stats_height_unit));
    }

    @Test
    public void allActivitiesBecomeSegmentsOfTheirDay() throws Exception {
        // All on day 1: a 90-minute sleep at 13:30, a diaper at 08:00, and a 120 ml bottle at
        // 10:00 with no duration.
        store(sleep(day(1, 13, 30), 90));
        store(diaper(day(1, 8, 0), Diaper.DiaperType.Wet));
        store(food(day(1, 10, 0), new Food(Food.FoodType.Bottle, null, 120f, 0, 0, 0, null)));
        Fragment screen = open(R.id.all_statistics_card);

        HorizontalBarChart chart = find(screen, R.id.all_bar_chart);
        // Gap since midnight, then the activity; diapers last 17 and instant feedings 8 hundredths.
        assertArrayEquals(new float[]{1350, 150}, stack(chart, 0, 1), 0f);
        assertArrayEquals(new float[]{800, 17}, stack(chart, 1, 1), 0f);
        assertArrayEquals(new float[]{1000, 8}, stack(chart, 2, 1), 0f);
        // Day 0 has nothing stored, so its stack is empty.
        assertArrayEquals(new float[0], stack(chart, 0, 0), 0f);
    }

    @Test
    public void foodSplitsBreastfeedingAndSumsAmountsPerDay() throws Exception {
        new LiquidFactory(mApp).setUnit(LiquidUnit.Milliliter);
        new WeightFactory(mApp).setUnit(WeightUnit.Kilogram);
        // Breastfeeding on day 0: 30 minutes in all, split 10 and 20 by side; bottles of 120 ml on
        // day 0 and 60 ml on day 1; 50 g of a complementary food on day 1.
        store(food(day(0, 6, 0), new Food(Food.FoodType.Breastfeed, null, 0f, 30, 10, 20, Food.Breast.Right)));
        store(food(day(0, 9, 0), new Food(Food.FoodType.Bottle, null, 120f, 0, 0, 0, null)));
        store(food(day(1, 9, 0), new Food(Food.FoodType.Bottle, null, 60f, 0, 0, 0, null)));
        store(food(day(1, 12, 0), new Food(Food.FoodType.Complementary, "carrot", 50f, 0, 0, 0, null)));
        Fragment screen = open(R.id.food_statistics_card);

        CombinedChart breast = find(screen, R.id.combined_chart);
        // Durations are charted in hours: 10/60, 20/60, and the 30-minute total as 0.5.
        assertEquals(10 / 60f, set(breast, 0).getEntryForIndex(0).getY(), 0.001f);
        assertEquals(20 / 60f, set(breast, 1).getEntryForIndex(0).getY(), 0.001f);
        assertEquals(0.5f, set(breast, 2).getEntryForIndex(0).getY(), 0.001f);
        PieChart split = find(screen, R.id.pie_chart);
        // The pie's second slice holds the 20 minutes, matching the right-side duration text.
        assertEquals(20 / 60f, split.getData().getDataSet().getEntryForIndex(1).getValue(), 0.001f);
        assertEquals(new TimeFormatterLocalized(mApp).getHoursMinutes(20 / 60f), text(screen, R.id.duration_right));
        assertEquals(120f, set(find(screen, R.id.amount_bottle_chart), 0).getEntryForIndex(0).getY(), 0f);
        assertEquals(60f, set(find(screen, R.id.amount_bottle_chart), 0).getEntryForIndex(1).getY(), 0f);
        assertEquals(50f, set(find(screen, R.id.amount_chart), 0).getEntryForIndex(1).getY(), 0f);

        RecyclerView days = find(screen, R.id.recycler_view_all_food);
        // The day list has one row per day with food; the second row sums that day's solid food in
        // grams.
        assertEquals(2, days.getAdapter().getItemCount());
        assertEquals("50.0" + mApp.getString(R.string.abbr_gramm),
                ((TextView) days.getChildAt(1).findViewById(R.id.food_summary_solid)).getText().toString());

        // The bottle filter shows only the bottle amount card and hides the breastfeeding and
        // all-food sections; it takes effect without settling.
        find(screen, R.id.button_bottle).performClick();
        assertEquals(View.VISIBLE, find(screen, R.id.amount_bottle_card).getVisibility());
        assertEquals(View.GONE, find(screen, R.id.breastfeed_layout).getVisibility());
        assertEquals(View.GONE, find(screen, R.id.all_food_card).getVisibility());
    }

    @Test
    public void aRangeWithoutEntriesShowsTheEmptyScreen() throws Exception {
        // With no entries stored, the charts give way to the empty view.
        Fragment screen = open(R.id.sleep_statistics_card);
        assertEquals(View.VISIBLE, find(screen, R.id.empty_screen).getVisibility());
        assertEquals(View.GONE, find(screen, R.id.charts_view).getVisibility());
    }

    @Test
    public void nonProUserGetsTheUpgradeScreenForRangesAndPagingBack() throws Exception {
        store(diaper(day(0, 7, 0), Diaper.DiaperType.Wet));
        Fragment screen = open(R.id.diaper_statistics_card);
        String week = text(screen, R.id.statistics_date);
        // Next is disabled because the shown week is the latest.
        assertFalse(find(screen, R.id.statistic_next).isEnabled());

        // For a user without the purchase, paging back starts ProActivity and leaves the shown
        // range unchanged.
        find(screen, R.id.statistic_prev).performClick();
        settle();
        assertEquals(ProActivity.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
        assertEquals(week, text(screen, R.id.statistics_date));

        // Choosing a month likewise opens the upgrade screen, and the chart keeps the week's 7
        // entries.
        find(screen, R.id.statistics_date).performClick();
        settle();
        DateRangeBottomSheet sheet = (DateRangeBottomSheet) mMain.getSupportFragmentManager()
                .findFragmentByTag("statistics_range_bottom_sheet");
        assertTrue(((RadioButton) sheet.getDialog().findViewById(R.id.week)).isChecked());
        ((RadioButton) sheet.getDialog().findViewById(R.id.month)).performClick();
        settle();
        assertEquals(ProActivity.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
        assertEquals(7, set(find(screen, R.id.combined_chart), 0).getEntryCount());
    }

    @Test
    public void proUserPagesBackAWeekAndReturnsToToday() throws Exception {
        // The two entries are a week apart; the purchase is granted after the screen opens, and
        // settle lets the screen pick it up.
        store(diaper(day(-7, 9, 0), Diaper.DiaperType.Dirty));
        store(diaper(day(0, 9, 0), Diaper.DiaperType.Wet));
        Fragment screen = open(R.id.diaper_statistics_card);
        ProPurchase.buy(mMain);
        settle();

        // Two steps back and one forward land on last week, days -7 to -1.
        find(screen, R.id.statistic_prev).performClick();
        settle();
        find(screen, R.id.statistic_prev).performClick();
        settle();
        assertTrue(find(screen, R.id.statistic_next).isEnabled());
        find(screen, R.id.statistic_next).performClick();
        settle();
        DateFormatter dates = new DateFormatter(mApp);
        assertEquals(dates.getDayRange(day(-7, 0, 0).getTime(), day(-1, 23, 59).getTime()), text(screen, R.id.statistics_date));
        CombinedChart chart = find(screen, R.id.combined_chart);
        // Last week's only diaper is dirty: 0 in set 0 (wet), 1 in set 1 (dirty).
        assertEquals(0f, set(chart, 0).getEntryForIndex(0).getY(), 0f);
        assertEquals(1f, set(chart, 1).getEntryForIndex(0).getY(), 0f);

        // Today returns to the current week, after which the button is disabled.
        find(screen, R.id.action_today).performClick();
        settle();
        assertEquals(1f, set(chart, 0).getEntryForIndex(0).getY(), 0f);
        assertFalse(find(screen, R.id.action_today).isEnabled());

        find(screen, R.id.statistics_date).performClick();
        settle();
        DateRangeBottomSheet sheet = (DateRangeBottomSheet) mMain.getSupportFragmentManager()
                .findFragmentByTag("statistics_range_bottom_sheet");
        ((RadioButton) sheet.getDialog().findViewById(R.id.month)).performClick();
        settle();
        assertEquals(31, set(chart, 0).getEntryCount());
        assertEquals(StatisticsFilter.RangeType.MONTH, new SharedPrefHelper(mApp).getStatisticsRangeDiaper());
    }

    @Test
    public void overnightSleepsStayOnTheDayTheyBelongTo() throws Exception {
        // Two 9-hour sleeps from 21:00: one on the 1st of this month, then, after first is moved
        // back a day, one on the last day of last month.
        Calendar first = Calendar.getInstance();
        first.set(Calendar.DAY_OF_MONTH, 1);
        first.set(Calendar.HOUR_OF_DAY, 21);
        first.set(Calendar.MINUTE, 0);
        store(sleep(first, 9 * 60));
        first.add(Calendar.DAY_OF_MONTH, -1);
        store(sleep(first, 9 * 60));
        Fragment screen = open(R.id.sleep_statistics_card);
        ProPurchase.buy(mMain);
        settle();

        // Auto timeframe, month: the sleep counts for the 2nd, from 21:00 (value 0) for 9 hours.
        find(screen, R.id.statistics_date).performClick();
        settle();
        DateRangeBottomSheet sheet = (DateRangeBottomSheet) mMain.getSupportFragmentManager()
                .findFragmentByTag("statistics_range_bottom_sheet");
        ((RadioButton) sheet.getDialog().findViewById(R.id.month)).performClick();
        settle();
        HorizontalBarChart bedtimes = find(screen, R.id.bedtime_bar_chart);
        assertArrayEquals(new float[]{0, 900}, stack(bedtimes, 0, 1), 0f);

        // Midnight to midnight, last month: the sleep from its last evening ends with that month.
        find(screen, R.id.adapt_timeframe).performClick();
        find(screen, R.id.statistic_prev).performClick();
        settle();
        // That month's first day is empty; its last day, index first.get(DAY_OF_MONTH) - 1, starts
        // at 2100 and is cut at the month's end instead of carrying into the next month.
        assertArrayEquals(new float[0], stack(bedtimes, 0, 0), 0f);
        assertArrayEquals(new float[]{2100, 298}, stack(bedtimes, 0, first.get(Calendar.DAY_OF_MONTH) - 1), 0f);
    }

    @Test
    public void aSleepOverTheTurnOfTheYearCountsOnBothDays() throws Exception {
        // The latest past New Year's Eve whose next day falls in the same week.
        Calendar eve = Calendar.getInstance();
        // The search starts from last year's New Year's Eve at 21:00, with milliseconds cleared.
        eve.set(eve.get(Calendar.YEAR) - 1, Calendar.DECEMBER, 31, 21, 0, 0);
        eve.set(Calendar.MILLISECOND, 0);
        // DAY_OF_WEEK % 7 + 1 is the weekday after the eve, with 7 wrapping to 1; when that is the
        // first day of the week, New Year's Day would fall in the next week, so an earlier year is
        // taken.
        while (eve.get(Calendar.DAY_OF_WEEK) % 7 + 1 == eve.getFirstDayOfWeek()) {
            eve.add(Calendar.YEAR, -1);
        }
        // 21:00 plus 9 hours runs to 06:00 on New Year's Day.
        store(sleep(eve, 9 * 60));
        Fragment screen = open(R.id.sleep_statistics_card);
        ProPurchase.buy(mMain);
        settle();

        // Midnight to midnight, in the week of that evening.
        find(screen, R.id.adapt_timeframe).performClick();
        // Steps back one week per click, starting from this week's first day at 21:00, until that
        // day is no later than the eve, which leaves the eve's week shown.
        for (Calendar week = day(0, 21, 0); week.after(eve); week.add(Calendar.DAY_OF_MONTH, -7)) {
            find(screen, R.id.statistic_prev).performClick();
            settle();
        }
        // The eve's position in the week, e.g. weekday 3 with weeks starting on weekday 1 gives (3
        // - 1 + 7) % 7 = 2.
        int slot = (eve.get(Calendar.DAY_OF_WEEK) - eve.getFirstDayOfWeek() + 7) % 7;
        HorizontalBarChart bedtimes = find(screen, R.id.bedtime_bar_chart);
        // Three hours from 21:00 on the eve, then six hours from midnight on the next day.
        assertArrayEquals(new float[]{2100, 300}, stack(bedtimes, 0, slot), 0f);
        assertArrayEquals(new float[]{0, 600}, stack(bedtimes, 0, slot + 1), 0f);
    }

    @Test
    public void shareSendsTheChartAsJpegThroughTheFileProvider() throws Exception {
        store(diaper(day(0, 7, 0), Diaper.DiaperType.Wet));
        Fragment screen = open(R.id.diaper_statistics_card);
        find(screen, R.id.share_diaper_chart).performClick();
        settle();

        // Sharing goes through a chooser wrapping ACTION_SEND with a JPEG stream served by a
        // content URI under the app's authority.
        Intent chooser = shadowOf(mMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        assertEquals("image/jpeg", send.getType());
        Uri uri = send.getParcelableExtra(Intent.EXTRA_STREAM);
        assertEquals("content", uri.getScheme());
        assertEquals("com.my.baby.tracker", uri.getAuthority());
        // The image is written to chart_images in the cache; 0xFF 0xD8 is the JPEG start-of-image
        // marker.
        File jpeg = new File(new File(mApp.getCacheDir(), "chart_images"), "BabyTracker.jpg");
        try (FileInputStream in = new FileInputStream(jpeg)) {
            assertEquals(0xFF, in.read());
            assertEquals(0xD8, in.read());
        }
    }

    /** Day i of the current week (0 = its first day) at the given time. */
    private static Calendar day(int i, int hour, int minute) {
        Calendar c = Calendar.getInstance();
        // Setting DAY_OF_WEEK to the first weekday moves to the start of the current week for this
        // locale; i may be negative or above 6 to reach other weeks.
        c.set(Calendar.DAY_OF_WEEK, c.getFirstDayOfWeek());
        c.add(Calendar.DAY_OF_MONTH, i);
        c.set(Calendar.HOUR_OF_DAY, hour);
        c.set(Calendar.MINUTE, minute);
        // Seconds and milliseconds are cleared so entries fall exactly on the given minute.
        c.set(Calendar.SECOND, 0);
        c.set(Calendar.MILLISECOND, 0);
        return c;
    }

    private Activity sleep(Calendar start, int minutes) {
        Date from = start.getTime();
        // minutes * 60_000L is computed as a long, so long sleeps do not overflow int.
        return new Activity(mChild, from, new Date(from.getTime() + minutes * 60_000L), null, Activity.ActivityType.Sleep);
    }

    private Activity diaper(Calendar at, Diaper.DiaperType type) {
        // Diaper and growth entries are instants, with start equal to stop.
        return new Activity(mChild, at.getTime(), at.getTime(), null, Activity.ActivityType.Diaper, new Diaper(type));
    }

    private Activity growth(Calendar at, float size, float weight, float head) {
        return new Activity(mChild, at.getTime(), at.getTime(), null, Activity.ActivityType.Growth, new Growth(size, weight, head));
    }

    private Activity food(Calendar at, Food food) {
        // Stop is the start plus the food's total duration in minutes; a total of 0 gives an
        // instant feeding.
        Date stop = new Date(at.getTimeInMillis() + food.mFoodDurationTotal * 60_000L);
        return new Activity(mChild, at.getTime(), stop, null, Activity.ActivityType.Food, food);
    }

    private void store(Activity activity) throws Exception {
        ActivityRepository.getInstance(mApp).insert(activity);
        idle();
    }

    /** Opens the statistics tab, clicks the card and returns the screen it opens. */
    private Fragment open(int card) throws Exception {
        mMain.findViewById(R.id.navigation_statistics).performClick();
        settle();
        // After the first settle the hub is the primary destination; the card click navigates, and
        // the second settle lets the new screen become primary before it is returned.
        screen().getView().findViewById(card).performClick();
        settle();
        return screen();
    }

    private Fragment screen() {
        // The NavHostFragment's primary navigation fragment is the destination on screen.
        return mMain.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static <T extends View> T find(Fragment screen, int id) {
        return screen.getView().findViewById(id);
    }

    private static String text(Fragment screen, int id) {
        return ((TextView) find(screen, id)).getText().toString();
    }

    private static IDataSet<? extends Entry> set(BarLineChartBase<?> chart, int index) {
        return chart.getData().getDataSetByIndex(index);
    }

    private static float[] stack(HorizontalBarChart chart, int set, int day) {
        // Returns the stacked values of one day's entry in a set; days with nothing stored give an
        // empty array, as the empty-day checks expect.
        return ((BarEntry) set(chart, set).getEntryForIndex(day)).getYVals();
    }

    /** Taps the chart where the value (x, y) is drawn. */
    private static void tap(BarLineChartBase<?> chart, float x, float y) {
        float[] pt = {x, y};
        // The left-axis transformer turns chart values into pixel coordinates in place.
        chart.getTransformer(YAxis.AxisDependency.LEFT).pointValuesToPixel(pt);
        long now = SystemClock.uptimeMillis();
        // A down and up at the same point form a tap, which highlights the value and shows the
        // marker.
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, pt[0], pt[1], 0));
        chart.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, pt[0], pt[1], 0));
    }

    private static String markerText(BarLineChartBase<?> chart, int id) {
        // The marker is a View, so its labels are read by id.
        return ((TextView) ((View) chart.getMarker()).findViewById(id)).getText().toString();
    }

    private static void settle() throws Exception {
        // idleFor advances the main looper clock by one second and runs the tasks due by then, so
        // delayed posts run before idle().
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        idle();
    }
}
