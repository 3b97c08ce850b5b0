/*
 * Stores app settings and per-child timer state in a single Android SharedPreferences file and
 * reads them back, filling in defaults for keys that were never written. Global flags use fixed
 * keys. Sleep and chronometer keys get the child id appended, and the mID overloads of the
 * chronometer methods also get a timer id. Those overloads, and the sleep methods without a
 * childID, look up the selected child on every call, so after setSelectedBaby they act on the new
 * child's keys. Every write uses apply(), which updates the in-memory values at once and saves to
 * disk in the background. When needsMigration reports true, migrateFrom14 should run before
 * per-child state is used, because it moves legacy unsuffixed keys to per-child keys.
 */
package com.my.baby.tracker.utilities;

import android.app.Application;
import android.content.Context;
import android.content.SharedPreferences;

import com.my.baby.tracker.statistics.StatisticsFilter.RangeType;
import com.my.baby.tracker.utilities.units.LiquidUnit;
import com.my.baby.tracker.utilities.units.SizeUnit;
import com.my.baby.tracker.utilities.units.WeightUnit;

public class SharedPrefHelper {
    /**
     * These strings are the keys already saved on devices, so renaming one leaves values stored
     * under the old name unread.
     */
    private static final String AB_TEST_PRICE = "ab_test_price";
    private static final String CHRONOMETER_BASE = "base";
    private static final String CHRONOMETER_RUNNING = "running";
    private static final String CHRONOMETER_TIME_WHEN_STOPPED = "timeWhenStopped";
    private static final String DARK_MODE = "darkmode";
    private static final String INTRO = "intro";
    /**
     * migrateFrom14 and needsMigration use the literal "migration_14_15" rather than this
     * constant, so the two must change together; DARK_MODE, INTRO and REGISTERED are likewise
     * repeated as literals below.
     */
    private static final String MIGRATION_14_15 = "migration_14_15";
    private static final String MK_APPOINTMENT_NOTIFICATION = "mk_appointment_notification";
    private static final String MK_MAKE_APPOINTMENT_NOTIFICATION = "mk_make_appointment_notification";
    private static final String MUTTER_KIND = "mutter_kind";
    private static final String POWER_USER = "power_user";
    private static final String REGISTERED = "registered";
    private static final String SELECTED_BABY = "selected_baby";
    /**
     * This names the preferences file that both constructors open, not a key inside it.
     */
    private static final String SHARED_PREF_KEY = "my_baby";
    private static final String SHORTCUT_BOTTLE = "shortcut_bottle";
    private static final String SHORTCUT_BREAST = "shortcut_breast";
    private static final String SHORTCUT_DIAPER = "shortcut_diaper";
    private static final String SHORTCUT_SLEEP = "shortcut_sleep";
    private static final String SLEEPING = "sleeping_time_stamp";
    private static final String STATISTICS_RANGE_ALL = "statistics_range_all";
    private static final String STATISTICS_RANGE_DIAPER = "statistics_range_diaper";
    private static final String STATISTICS_RANGE_FOOD = "statistics_range_food";
    private static final String STATISTICS_RANGE_GROWTH = "statistics_range_growth";
    private static final String STATISTICS_RANGE_SLEEP = "statistics_range_sleep";
    private static final String STATISTICS_TIMEFRAME_SLEEP = "statistics_timeframe_sleep";
    private static final String TIMELINE_COUNTER = "timeline_counter";
    private static final String UNIT_LIQUID = "unit_liquid";
    private static final String UNIT_SIZE = "unit_size";
    private static final String UNIT_WEIGHT = "unit_weight";
    private static final String VIEW_CLOSEABLE_INTRO_NEEDED = "view_intro";
    /**
     * Every read and write in the class goes through this one preferences instance.
     */
    private final SharedPreferences mPreferences;

    public SharedPrefHelper(Application application) {
        // Both constructors open the same "my_baby" file in private mode, so
        // instances created either way share state.
        this.mPreferences = application.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }

    public SharedPrefHelper(Context context) {
        this.mPreferences = context.getSharedPreferences(SHARED_PREF_KEY, Context.MODE_PRIVATE);
    }

    /**
     * Sets the flag only after versionUpdate has run. A second call finds the legacy keys already
     * removed and the selected child already set, so it changes nothing more.
     */
    public void migrateFrom14() {
        versionUpdate();
        this.mPreferences.edit().putBoolean("migration_14_15", true).apply();
    }

    /**
     * The flag is absent on a fresh install, so a new user also reports needing migration;
     * versionUpdate then just selects child 1.
     */
    public boolean needsMigration() {
        return !this.mPreferences.getBoolean("migration_14_15", false);
    }

    // Moves the old keys without a child suffix to the per-child keys of the selected child.
    private void versionUpdate() {
        // The child must be selected before setSleep below, because setSleep builds its key from
        // getCurrentChild. apply() updates the in-memory value at once, so the next read sees 1
        // and the key becomes "sleeping_time_stamp1" instead of "sleeping_time_stamp-1".
        if (this.mPreferences.getInt(SELECTED_BABY, -1) == -1) {
            this.mPreferences.edit().putInt(SELECTED_BABY, 1).apply();
        }
        // -1 marks an absent key. The old value sits under the bare "sleeping_time_stamp" key,
        // which no per-child key can equal, so it is copied and then removed.
        long sleepTimestamp = this.mPreferences.getLong(SLEEPING, -1L);
        if (sleepTimestamp != -1) {
            setSleep(sleepTimestamp);
            this.mPreferences.edit().remove(SLEEPING).apply();
        }
        // Reading with -1 only detects whether either old timer was saved. The values are then
        // re-read with a default of 0, so a timer that was never saved is migrated as stopped with
        // base 0.
        long oldBase1 = this.mPreferences.getLong("base1", -1L);
        long oldBase2 = this.mPreferences.getLong("base2", -1L);
        if (oldBase1 != -1 || oldBase2 != -1) {
            long base1 = this.mPreferences.getLong("base1", 0L);
            long base2 = this.mPreferences.getLong("base2", 0L);
            long timeWhenStopped1 = this.mPreferences.getLong("timeWhenStopped1", 0L);
            long timeWhenStopped2 = this.mPreferences.getLong("timeWhenStopped2", 0L);
            boolean running1 = this.mPreferences.getBoolean("running1", false);
            boolean running2 = this.mPreferences.getBoolean("running2", false);
            // These setters append the child selected above, so old "base1" becomes "base11" for
            // child 1.
            setChronometerBase(1, base1);
            setChronometerStopTime(1, timeWhenStopped1);
            setChronometerRunning(1, running1);
            setChronometerBase(2, base2);
            setChronometerStopTime(2, timeWhenStopped2);
            setChronometerRunning(2, running2);
        }
        // Removing a key that does not exist has no effect, so this cleanup runs whether or not
        // the copy above ran.
        this.mPreferences.edit().remove("timeWhenStopped1").remove("base1").remove("running1").remove("timeWhenStopped2").remove("base2").remove("running2").apply();
        // This legacy key is dropped without being copied anywhere.
        this.mPreferences.edit().remove("breastfeeding_time_stamp").apply();
    }

    public void setMode(int mode) {
        this.mPreferences.edit().putInt("darkmode", mode).apply();
    }

    public int getMode() {
        // Returns -1 when no mode has been stored; the class gives no meaning to the values.
        return this.mPreferences.getInt("darkmode", -1);
    }

    public void setRegistered() {
        this.mPreferences.edit().putBoolean("registered", true).apply();
    }

    public boolean isRegistered() {
        return this.mPreferences.getBoolean("registered", false);
    }

    public boolean needsIntro() {
        // Defaults to true, so the intro shows until setIntroConsumed stores false.
        return this.mPreferences.getBoolean("intro", true);
    }

    public void setIntroConsumed() {
        this.mPreferences.edit().putBoolean("intro", false).apply();
    }

    public boolean needsViewCloseableIntro() {
        return this.mPreferences.getBoolean(VIEW_CLOSEABLE_INTRO_NEEDED, true);
    }

    public void setViewCloseableIntroConsumed() {
        this.mPreferences.edit().putBoolean(VIEW_CLOSEABLE_INTRO_NEEDED, false).apply();
    }

    public boolean isPowerUser() {
        return this.mPreferences.getBoolean(POWER_USER, false);
    }

    public void setPowerUser() {
        this.mPreferences.edit().putBoolean(POWER_USER, true).apply();
    }

    /**
     * Writes to the currently selected child's key; the overload below writes to a given child no
     * matter which child is selected.
     */
    public void setSleep(long timestamp) {
        this.mPreferences.edit().putLong(getSleepKey(), timestamp).apply();
    }

    public void setSleep(long timestamp, int childID) {
        this.mPreferences.edit().putLong("sleeping_time_stamp" + childID, timestamp).apply();
    }

    public long getSleep() {
        // Returns 0 when no sleep is stored for the selected child, including after clearSleep.
        return this.mPreferences.getLong(getSleepKey(), 0L);
    }

    public void clearSleep() {
        this.mPreferences.edit().remove(getSleepKey()).apply();
    }

    /**
     * With child 2 selected the key is "sleeping_time_stamp2"; with no child selected it is
     * "sleeping_time_stamp-1".
     */
    private String getSleepKey() {
        return SLEEPING + getCurrentChild();
    }

    public void setSelectedBaby(int id) {
        this.mPreferences.edit().putInt(SELECTED_BABY, id).apply();
    }

    public int getCurrentChild() {
        // Returns -1 until a child has been selected or versionUpdate has set child 1.
        return this.mPreferences.getInt(SELECTED_BABY, -1);
    }

    /**
     * Each chronometer accessor has two forms. The mID-only form resolves the selected child
     * through the private key helpers below; the childID form reaches another child's timer
     * directly. Both build the same string for the same pair.
     */
    public boolean isChronometerRunning(int mID) {
        return this.mPreferences.getBoolean(getChronometerRunningKey(mID), false);
    }

    public boolean isChronometerRunning(int mID, int childID) {
        return this.mPreferences.getBoolean(CHRONOMETER_RUNNING + mID + childID, false);
    }

    public long getChronometerBase(int mID) {
        // An unsaved base or stop time reads as 0, and an unsaved running flag reads as false.
        return this.mPreferences.getLong(getChronometerBaseKey(mID), 0L);
    }

    public long getChronometerBase(int mID, int childID) {
        return this.mPreferences.getLong(CHRONOMETER_BASE + mID + childID, 0L);
    }

    public long getChronometerTimeWhenStopped(int mID) {
        return this.mPreferences.getLong(getChronometerStopTimeKey(mID), 0L);
    }

    public long getChronometerTimeWhenStopped(int mID, int childID) {
        return this.mPreferences.getLong(CHRONOMETER_TIME_WHEN_STOPPED + mID + childID, 0L);
    }

    /**
     * Removes all three keys, so the getters return their defaults of false and 0 afterwards.
     */
    public void resetChronometer(int mID) {
        this.mPreferences.edit().remove(getChronometerRunningKey(mID)).remove(getChronometerBaseKey(mID)).remove(getChronometerStopTimeKey(mID)).apply();
    }

    public void resetChronometer(int mID, int childID) {
        this.mPreferences.edit().remove(CHRONOMETER_RUNNING + mID + childID).remove(CHRONOMETER_BASE + mID + childID).remove(CHRONOMETER_TIME_WHEN_STOPPED + mID + childID).apply();
    }

    public void setChronometerRunning(int mID, boolean running) {
        this.mPreferences.edit().putBoolean(getChronometerRunningKey(mID), running).apply();
    }

    public void setChronometerRunning(int mID, int childID, boolean running) {
        this.mPreferences.edit().putBoolean(CHRONOMETER_RUNNING + mID + childID, running).apply();
    }

    public void setChronometerBase(int mID, long base) {
        this.mPreferences.edit().putLong(getChronometerBaseKey(mID), base).apply();
    }

    public void setChronometerBase(int mID, int childID, long base) {
        this.mPreferences.edit().putLong(CHRONOMETER_BASE + mID + childID, base).apply();
    }

    public void setChronometerStopTime(int mID, long timeWhenStopped) {
        this.mPreferences.edit().putLong(getChronometerStopTimeKey(mID), timeWhenStopped).apply();
    }

    public void setChronometerStopTime(int mID, int childID, long timeWhenStopped) {
        this.mPreferences.edit().putLong(CHRONOMETER_TIME_WHEN_STOPPED + mID + childID, timeWhenStopped).apply();
    }

    /**
     * Concatenation has no separator: mID 2 for child 3 gives "base23".
     */
    private String getChronometerBaseKey(int mID) {
        return CHRONOMETER_BASE + mID + getCurrentChild();
    }

    private String getChronometerRunningKey(int mID) {
        return CHRONOMETER_RUNNING + mID + getCurrentChild();
    }

    private String getChronometerStopTimeKey(int mID) {
        return CHRONOMETER_TIME_WHEN_STOPPED + mID + getCurrentChild();
    }

    /**
     * The literals match the chronometer key format for timer ids 1 and 2: "running1" + 5 is
     * "running15", the same as CHRONOMETER_RUNNING + 1 + 5. Timers with any other mID are not
     * removed.
     */
    public void deleteEntriesForChild(int childID) {
        this.mPreferences.edit().remove(SLEEPING + childID).remove("base1" + childID).remove("base2" + childID).remove("running1" + childID).remove("running2" + childID).remove("timeWhenStopped1" + childID).remove("timeWhenStopped2" + childID).apply();
    }

    public boolean hasMutterKind() {
        // Stays false until enableMutterKind is called; this class never turns it off.
        return this.mPreferences.getBoolean(MUTTER_KIND, false);
    }

    public void enableMutterKind() {
        this.mPreferences.edit().putBoolean(MUTTER_KIND, true).apply();
    }

    public boolean isAppointmentNotificationEnabled() {
        // Both appointment notification flags default to enabled until they are explicitly set.
        return this.mPreferences.getBoolean(MK_APPOINTMENT_NOTIFICATION, true);
    }

    public void setAppointmentNotificationEnabled(boolean enabled) {
        this.mPreferences.edit().putBoolean(MK_APPOINTMENT_NOTIFICATION, enabled).apply();
    }

    public boolean isMakeAppointmentNotificationEnabled() {
        return this.mPreferences.getBoolean(MK_MAKE_APPOINTMENT_NOTIFICATION, true);
    }

    public void setMakeAppointmentNotificationEnabled(boolean enabled) {
        this.mPreferences.edit().putBoolean(MK_MAKE_APPOINTMENT_NOTIFICATION, enabled).apply();
    }

    public int getTimelineCount() {
        return this.mPreferences.getInt(TIMELINE_COUNTER, 0);
    }

    public void increaseTimelineCount() {
        // Reads the stored count (0 if absent) and writes it back plus one, so the first call
        // stores 1.
        this.mPreferences.edit().putInt(TIMELINE_COUNTER, this.mPreferences.getInt(TIMELINE_COUNTER, 0) + 1).apply();
    }

    public void setShortcutSleep(boolean enabled) {
        this.mPreferences.edit().putBoolean(SHORTCUT_SLEEP, enabled).apply();
    }

    public boolean isShortcutSleepEnabled() {
        // Every shortcut defaults to enabled until its setter stores false.
        return this.mPreferences.getBoolean(SHORTCUT_SLEEP, true);
    }

    public void setShortcutDiaper(boolean enabled) {
        this.mPreferences.edit().putBoolean(SHORTCUT_DIAPER, enabled).apply();
    }

    public boolean isShortcutDiaperEnabled() {
        return this.mPreferences.getBoolean(SHORTCUT_DIAPER, true);
    }

    public void setShortcutBottle(boolean enabled) {
        this.mPreferences.edit().putBoolean(SHORTCUT_BOTTLE, enabled).apply();
    }

    public boolean isShortcutBottleEnabled() {
        return this.mPreferences.getBoolean(SHORTCUT_BOTTLE, true);
    }

    public void setShortcutBreast(boolean enabled) {
        this.mPreferences.edit().putBoolean(SHORTCUT_BREAST, enabled).apply();
    }

    public boolean isShortcutBreastEnabled() {
        return this.mPreferences.getBoolean(SHORTCUT_BREAST, true);
    }

    public void setABTestPrice(boolean enrolled) {
        // Stores a string rather than a boolean, so getABTestPrice can tell "enrolled" and
        // "not_enrolled" apart from a value that was never set.
        this.mPreferences.edit().putString(AB_TEST_PRICE, enrolled ? "enrolled" : "not_enrolled").apply();
    }

    public String getABTestPrice() {
        return this.mPreferences.getString(AB_TEST_PRICE, "");
    }

    public void setStatisticsRangeSleep(RangeType rangeType) {
        // Ranges are stored by their getID() value, not by ordinal or name, and getRangeForType
        // maps the id back.
        this.mPreferences.edit().putInt(STATISTICS_RANGE_SLEEP, rangeType.getID()).apply();
    }

    public RangeType getStatisticsRangeSleep() {
        return getRangeForType(STATISTICS_RANGE_SLEEP);
    }

    public void setStatisticsRangeFood(RangeType rangeType) {
        this.mPreferences.edit().putInt(STATISTICS_RANGE_FOOD, rangeType.getID()).apply();
    }

    public RangeType getStatisticsRangeFood() {
        return getRangeForType(STATISTICS_RANGE_FOOD);
    }

    public void setStatisticsRangeDiaper(RangeType rangeType) {
        this.mPreferences.edit().putInt(STATISTICS_RANGE_DIAPER, rangeType.getID()).apply();
    }

    public RangeType getStatisticsRangeDiaper() {
        return getRangeForType(STATISTICS_RANGE_DIAPER);
    }

    public void setStatisticsRangeGrowth(RangeType rangeType) {
        this.mPreferences.edit().putInt(STATISTICS_RANGE_GROWTH, rangeType.getID()).apply();
    }

    public RangeType getStatisticsRangeGrowth() {
        return getRangeForType(STATISTICS_RANGE_GROWTH);
    }

    private RangeType getRangeForType(String key) {
        // An unset key reads as id 1. The loop returns the constant whose getID() matches. If a
        // stored id matches none, for example an id whose constant was later removed, the method
        // returns WEEK.
        int id = this.mPreferences.getInt(key, 1);
        for (RangeType rangeType : RangeType.values()) {
            if (rangeType.getID() == id) {
                return rangeType;
            }
        }
        return RangeType.WEEK;
    }

    public RangeType getStatisticsRangeAll() {
        return getRangeForType(STATISTICS_RANGE_ALL);
    }

    public void setStatisticsRangeAll(RangeType rangeType) {
        this.mPreferences.edit().putInt(STATISTICS_RANGE_ALL, rangeType.getID()).apply();
    }

    public void setAutoSleepTimeframe(boolean auto) {
        this.mPreferences.edit().putBoolean(STATISTICS_TIMEFRAME_SLEEP, auto).apply();
    }

    public boolean isAutoSleepTimeframe() {
        // Defaults to true until setAutoSleepTimeframe stores false.
        return this.mPreferences.getBoolean(STATISTICS_TIMEFRAME_SLEEP, true);
    }

    // Units are stored by constant name; metric when none has been chosen yet.
    public void setWeightUnit(WeightUnit unit) {
        this.mPreferences.edit().putString(UNIT_WEIGHT, unit.name()).apply();
    }

    public WeightUnit getWeightUnit() {
        // Enum.valueOf throws IllegalArgumentException when the stored name matches no constant,
        // so renaming a unit constant breaks reading values saved under the old name.
        return WeightUnit.valueOf(this.mPreferences.getString(UNIT_WEIGHT, WeightUnit.Kilogram.name()));
    }

    public void setSizeUnit(SizeUnit unit) {
        this.mPreferences.edit().putString(UNIT_SIZE, unit.name()).apply();
    }

    public SizeUnit getSizeUnit() {
        return SizeUnit.valueOf(this.mPreferences.getString(UNIT_SIZE, SizeUnit.Centimeters.name()));
    }

    public void setLiquidUnit(LiquidUnit unit) {
        this.mPreferences.edit().putString(UNIT_LIQUID, unit.name()).apply();
    }

    public LiquidUnit getLiquidUnit() {
        return LiquidUnit.valueOf(this.mPreferences.getString(UNIT_LIQUID, LiquidUnit.Milliliter.name()));
    }
}
