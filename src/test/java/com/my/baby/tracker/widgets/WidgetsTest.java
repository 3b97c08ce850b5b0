/*
 * Drives the overview, breastfeeding, diaper and sleep home-screen widgets end to end under
 * Robolectric: place binds a widget id and opens the configure activity named in the provider's
 * xml, save or saved fetch the drawn RemoteViews once that screen closes with OK, and click taps a
 * view inside the drawn widget. After each step drain starts the services the providers queued and
 * waits on the database write executor, which setUp also makes AsyncTask's default, so rows and
 * redraws are in place before assertions. Each test starts from RegisteredStart, which leaves one
 * child, Mia; ProPurchase.buy unlocks placing widgets.
 */
package com.my.baby.tracker.widgets;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Service;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProvider;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.XmlResourceParser;
import android.os.AsyncTask;
import android.os.Bundle;
import android.os.SystemClock;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.RemoteViews;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.my.baby.tracker.DatabaseTestSupport;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.RegisteredStart;
import com.my.baby.tracker.billing.ProPurchase;
import com.my.baby.tracker.database.RoomDatabase;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidget;
import com.my.baby.tracker.widgets.diaper.DiaperWidget;
import com.my.baby.tracker.widgets.overview.OverviewWidget;
import com.my.baby.tracker.widgets.sleep.SleepWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;
import org.xmlpull.v1.XmlPullParser;

import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Executor;

/** The four home-screen widgets placed, configured and used as a launcher and a user would. */
@RunWith(RobolectricTestRunner.class)
// The breastfeeding service's chronometers read System.currentTimeMillis; instrumenting its
// package puts them on Robolectric's clock, which the test advances.
@Config(instrumentedPackages = "com.my.baby.tracker.widgets.breastfeeding")
public class WidgetsTest {

    /**
     * Namespace of the android: attributes read from each provider's appwidget xml.
     */
    private static final String ANDROID = "http://schemas.android.com/apk/res/android";
    /**
     * The four providers looped over when a test covers them all.
     */
    private static final List<Class<? extends AppWidgetProvider>> PROVIDERS =
            Arrays.asList(OverviewWidget.class, BreastfeedingWidget.class, DiaperWidget.class, SleepWidget.class);

    private Application mApp;
    private AppWidgetManager mManager;
    /**
     * The started main screen, passed to ProPurchase.buy.
     */
    private MainActivity mMain;
    /**
     * Controller of the configure screen that place opened last, kept so a test can recreate it.
     */
    private ActivityController<? extends AppCompatActivity> mConfigure;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        mMain = RegisteredStart.start();
        mManager = AppWidgetManager.getInstance(mApp);
        // The services do their work in AsyncTask.execute; on the write executor, idle() waits for it.
        ReflectionHelpers.callStaticMethod(AsyncTask.class, "setDefaultExecutor",
                ReflectionHelpers.ClassParameter.from(Executor.class, RoomDatabase.databaseWriteExecutor));
    }

    @Test
    public void aNonProUserSeesTheUpgradePanelAndCannotPlaceAWidget() throws Exception {
        // Before ProPurchase.buy, each configure screen shows the upgrade panel instead of the
        // settings.
        for (Class<? extends AppWidgetProvider> provider : PROVIDERS) {
            AppCompatActivity configure = place(provider);
            assertEquals(View.VISIBLE, configure.findViewById(R.id.panel_pro_only).getVisibility());
            assertEquals(View.GONE, configure.findViewById(R.id.panel_widget_setting).getVisibility());
            configure.findViewById(R.id.close_button).performClick();
            assertTrue(configure.isFinishing());
            // RESULT_CANCELED tells the launcher not to keep the widget.
            assertEquals(android.app.Activity.RESULT_CANCELED, shadowOf(configure).getResultCode());
        }
    }

    @Test
    public void theDiaperButtonsStoreEachTypeNowForThePickedChild() throws Exception {
        // Adding Noah next to Mia gives the picker two rows, so this configure screen waits for
        // Save.
        ChildRepository.getInstance(mApp).insert(new Child("Noah", new Date(), false));
        ProPurchase.buy(mMain);
        AppCompatActivity configure = place(DiaperWidget.class);
        RecyclerView list = configure.findViewById(R.id.list_childs_recycler_view);
        assertEquals(2, list.getAdapter().getItemCount());
        // Only laid-out rows are children of the RecyclerView; the row whose name reads Noah is
        // tapped to pick him.
        for (int i = 0; i < list.getChildCount(); i++) {
            if (text(list.getChildAt(i), R.id.baby_name).equals("Noah")) {
                list.getChildAt(i).performClick();
            }
        }
        View widget = save(configure);
        assertEquals("Noah", text(widget, R.id.appwidget_name));

        int noah = childId("Noah");
        // The buttons and types arrays are paired by index: wet, dirty, wet and dirty, dry.
        int[] buttons = {R.id.widget_wet, R.id.widget_dirty, R.id.widget_wet_dirty, R.id.widget_dry};
        Diaper.DiaperType[] types = {Diaper.DiaperType.Wet, Diaper.DiaperType.Dirty,
                Diaper.DiaperType.WetAndDirty, Diaper.DiaperType.Dry};
        for (int i = 0; i < buttons.length; i++) {
            // Taken before the tap to bound the stored time from below.
            long before = System.currentTimeMillis();
            click(widget, buttons[i]);
            Activity diaper = latestDiaper(noah);
            assertEquals(types[i], diaper.mDiaper.mDiaperType);
            // A diaper entry is a single moment, so its start and stop are equal.
            assertEquals(diaper.mTimestamp, diaper.mTimestampStop);
            // The stored time may be up to one second before the tap.
            assertTrue(diaper.mTimestamp.getTime() >= before - 1000);
            // The caption is redrawn to end with the last type's name.
            assertTrue(text(widget, R.id.diaper_caption).endsWith(mApp.getString(types[i].getStringResource())));
        }
        // Only the picked child gets entries; Mia has no diaper.
        assertNull(latestDiaper(childId("Mia")));
    }

    @Test
    public void fellAsleepThenWokeUpStoresOneFinishedSleep() throws Exception {
        ProPurchase.buy(mMain);
        // With Mia as the only child, the configure screen closes with OK without a Save tap, so
        // saved is called directly.
        View widget = saved(place(SleepWidget.class));
        assertEquals("Mia", text(widget, R.id.appwidget_name));

        // The first tap stores an open sleep with no stop time and turns the button into Woke up.
        click(widget, R.id.sleep_widget_button);
        Activity sleep = DatabaseTestSupport.value(ActivityRepository.getInstance(mApp).getLatestSleepActivity(childId("Mia")));
        assertNull(sleep.mTimestampStop);
        assertEquals(mApp.getString(R.string.action_woke_up), text(widget, R.id.sleep_widget_button));
        assertEquals(mApp.getString(R.string.sleep_sleeping), text(widget, R.id.sleep_widget_caption));

        // The second tap closes that same sleep instead of adding one, leaving exactly one
        // finished entry.
        click(widget, R.id.sleep_widget_button);
        List<Activity> sleeps = DatabaseTestSupport.value(
                ActivityRepository.getInstance(mApp).getAllSleepActivities(childId("Mia")));
        assertEquals(1, sleeps.size());
        assertNotNull(sleeps.get(0).mTimestampStop);
        assertEquals(mApp.getString(R.string.sleep_fell_asleep), text(widget, R.id.sleep_widget_button));
    }

    @Test
    public void leftThenRightThenFinishStoresOneBreastfeedWithItsMinutes() throws Exception {
        ProPurchase.buy(mMain);
        View widget = saved(place(BreastfeedingWidget.class));
        int mia = childId("Mia");
        // Setting Robolectric's clock to the real time keeps the chronometer bases and the stored
        // Date stamps on one scale.
        SystemClock.setCurrentTimeMillis(new Date().getTime()); // the chronometers keep wall-clock bases

        // Left 4 min, paused 3 min, then right 2 min: the paused left side keeps its 4 minutes.
        click(widget, R.id.widget_left_breast);
        // The first tap on a side shows Finish.
        assertEquals(View.VISIBLE, widget.findViewById(R.id.finish_button).getVisibility());
        ShadowSystemClock.advanceBy(Duration.ofMinutes(4));
        click(widget, R.id.widget_left_breast);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(3));
        click(widget, R.id.widget_right_breast);
        ShadowSystemClock.advanceBy(Duration.ofMinutes(2));
        click(widget, R.id.finish_button);

        List<Activity> feeds = DatabaseTestSupport.value(ActivityRepository.getInstance(mApp).getAllFoodActivities(mia));
        assertEquals(1, feeds.size());
        Food feed = feeds.get(0).mFood;
        assertNotNull(feeds.get(0).mTimestampStop);
        assertEquals(4, feed.mFoodDurationLeft);
        assertEquals(2, feed.mFoodDurationRight);
        // The total is 4 + 2 = 6 minutes; the 3 paused minutes count for neither side.
        assertEquals(6, feed.mFoodDurationTotal);
        assertEquals(Food.Breast.Right, feed.mLastBreast);
        // Finish hides itself once the feed is stored.
        assertEquals(View.GONE, widget.findViewById(R.id.finish_button).getVisibility());

        // A second Finish, tapped before the widget redrew, leaves the finished feed as it is.
        click(widget, R.id.finish_button);
        feed = DatabaseTestSupport.value(ActivityRepository.getInstance(mApp).getAllFoodActivities(mia)).get(0).mFood;
        assertEquals(4, feed.mFoodDurationLeft);
        assertEquals(2, feed.mFoodDurationRight);
    }

    @Test
    public void overviewSettingsKeepOneSectionAndTheWidgetShowsTheChosenOnes() throws Exception {
        ProPurchase.buy(mMain);
        AppCompatActivity configure = place(OverviewWidget.class);
        // With one child the child picker is hidden.
        assertEquals(View.GONE, configure.findViewById(R.id.baby_view).getVisibility());
        View save = configure.findViewById(R.id.save_button);
        // Food and sleep off still leaves diaper on, so Save stays enabled.
        configure.findViewById(R.id.activity_food).performClick();
        configure.findViewById(R.id.activity_sleep).performClick();
        assertTrue(save.isEnabled());
        // Turning off the last section disables Save and explains why in a toast, so an empty
        // overview cannot be saved.
        configure.findViewById(R.id.activity_diaper).performClick();
        assertFalse(save.isEnabled());
        assertEquals(mApp.getString(R.string.widget_overview_choose_activity), ShadowToast.getTextOfLatestToast());
        configure.findViewById(R.id.activity_sleep).performClick();
        assertTrue(save.isEnabled());
        // Turned, the screen shows each row's own choice again.
        configure = mConfigure.recreate().get();
        assertFalse(switcher(configure, R.id.activity_food).isChecked());
        assertFalse(switcher(configure, R.id.activity_diaper).isChecked());
        assertTrue(switcher(configure, R.id.activity_sleep).isChecked());
        // The saved widget hides the sections switched off.
        View widget = save(configure);
        assertEquals(View.GONE, widget.findViewById(R.id.activity_food).getVisibility());
        assertEquals(View.GONE, widget.findViewById(R.id.activity_diaper).getVisibility());
        assertEquals(View.VISIBLE, widget.findViewById(R.id.activity_sleep).getVisibility());
    }

    @Test
    public void theOverviewShowsTheLatestEntriesAndThePlacedWidgetsRedrawAfterBoot() throws Exception {
        ProPurchase.buy(mMain);
        // The overview has settings to save; the other three close by themselves with one child.
        View overview = save(place(OverviewWidget.class));
        View diaper = saved(place(DiaperWidget.class));
        View sleep = saved(place(SleepWidget.class));
        saved(place(BreastfeedingWidget.class));

        // A feeding entered in the app, a diaper and a sleep from their widgets reach the overview.
        Food bottle = new Food(Food.FoodType.Bottle, null, 120, 0, 0, 0, Food.Breast.Left);
        // drain lets this write land before the widget taps.
        ActivityRepository.getInstance(mApp).insert(
                new Activity(childId("Mia"), new Date(), null, null, Activity.ActivityType.Food, bottle));
        drain();
        click(diaper, R.id.widget_dirty);
        click(sleep, R.id.sleep_widget_button);
        // Each subtext ends with the newest entry: 120 in the chosen liquid unit, a dirty diaper,
        // an ongoing sleep.
        assertTrue(text(overview, R.id.widget_food_subtext).endsWith(new LiquidFactory(mApp).getString(120)));
        assertTrue(text(overview, R.id.widget_diaper_subtext).endsWith(mApp.getString(R.string.diaper_dirty)));
        assertTrue(text(overview, R.id.widget_sleep_subtext).endsWith(mApp.getString(R.string.sleep_sleeping)));

        // After a reboot the launcher shows the initial layouts until the widgets redraw.
        shadowOf(mManager).setAlwaysRecreateViewsDuringUpdate(true);
        for (Class<? extends AppWidgetProvider> provider : PROVIDERS) {
            // Each placed widget is reset to the initialLayout named in its provider xml.
            int layout = providerXml(provider).getAttributeResourceValue(ANDROID, "initialLayout", 0);
            mManager.updateAppWidget(mManager.getAppWidgetIds(new ComponentName(mApp, provider)),
                    new RemoteViews(mApp.getPackageName(), layout));
        }
        // The initial layout shows no recent data until a provider redraws it.
        assertEquals(mApp.getString(R.string.no_recent_data), text(widget(OverviewWidget.class), R.id.widget_diaper_subtext));
        // The boot broadcast reaches the providers, and drain runs the services they start.
        mApp.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
        drain();
        for (Class<? extends AppWidgetProvider> provider : PROVIDERS) {
            // Each widget is drawn again with its child's name.
            assertEquals("Mia", text(widget(provider), R.id.appwidget_name));
        }
        assertTrue(text(widget(OverviewWidget.class), R.id.widget_diaper_subtext).endsWith(mApp.getString(R.string.diaper_dirty)));
        // The sleep started before the reboot is still open, so its button offers Woke up.
        assertEquals(mApp.getString(R.string.action_woke_up), text(widget(SleepWidget.class), R.id.sleep_widget_button));
    }

    /**
     * Places a widget as a launcher does: binds an id (the provider gets its update), then opens
     * the configure activity that the provider's appwidget xml names.
     */
    private AppCompatActivity place(Class<? extends AppWidgetProvider> provider) throws Exception {
        XmlResourceParser xml = providerXml(provider);
        // createWidget binds a new id showing the initial layout and sends the provider its
        // update; drain then runs the services that update started.
        int id = shadowOf(mManager).createWidget(provider, xml.getAttributeResourceValue(ANDROID, "initialLayout", 0));
        drain();
        // The intent a launcher sends: the configure action, the configure class from the xml, and
        // the new widget id, which saved later reads back.
        Intent intent = new Intent(AppWidgetManager.ACTION_APPWIDGET_CONFIGURE)
                .setClassName(mApp, xml.getAttributeValue(ANDROID, "configure"))
                .putExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, id);
        // The class exists only as a name in the xml, so it is loaded by name to build the
        // activity.
        Class<? extends AppCompatActivity> activity =
                Class.forName(intent.getComponent().getClassName()).asSubclass(AppCompatActivity.class);
        // setup takes the activity through create, start and resume.
        mConfigure = Robolectric.buildActivity(activity, intent).setup();
        drain();
        return mConfigure.get();
    }

    /** The provider's appwidget xml, named by its manifest receiver, at its root element. */
    private XmlResourceParser providerXml(Class<? extends AppWidgetProvider> provider) throws Exception {
        // The receiver's meta-data holds the resource id of its appwidget xml under the provider
        // meta-data key.
        Bundle meta = mApp.getPackageManager().getReceiverInfo(new ComponentName(mApp, provider),
                PackageManager.GET_META_DATA).metaData;
        XmlResourceParser xml = mApp.getResources().getXml(meta.getInt(AppWidgetManager.META_DATA_APPWIDGET_PROVIDER));
        // A new parser starts before the document; stepping to the first start tag puts it on the
        // root element, whose attributes place and the boot test read.
        while (xml.next() != XmlPullParser.START_TAG) {
        }
        return xml;
    }

    /** Taps Save and returns the drawn widget. */
    private View save(AppCompatActivity configure) throws Exception {
        configure.findViewById(R.id.save_button).performClick();
        return saved(configure);
    }

    /** The configure screen closed with OK; returns the drawn widget. */
    private View saved(AppCompatActivity configure) throws Exception {
        // Draining first lets the services started by Save or by the configure screen draw the
        // widget before it is fetched.
        drain();
        assertTrue(configure.isFinishing());
        assertEquals(android.app.Activity.RESULT_OK, shadowOf(configure).getResultCode());
        // The widget id travels in the configure intent; getViewFor returns the views drawn for
        // it.
        return shadowOf(mManager).getViewFor(configure.getIntent().getIntExtra(AppWidgetManager.EXTRA_APPWIDGET_ID, 0));
    }

    /**
     * Runs what the tap started, services and database work, before the caller inspects the widget
     * or the rows.
     */
    private void click(View widget, int id) throws Exception {
        widget.findViewById(id).performClick();
        drain();
    }

    /** Runs the services the providers start, with their background work, until none is left. */
    private void drain() throws Exception {
        // Idling first lets queued database work land before any service reads it.
        DatabaseTestSupport.idle();
        // Each started service is built and given one start command with start id 1; idling after
        // each lets its writes finish, and services it starts in turn are picked up by the same
        // loop until none is queued.
        for (Intent service; (service = shadowOf(mApp).getNextStartedService()) != null; DatabaseTestSupport.idle()) {
            Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(Service.class),
                    service).create().startCommand(0, 1);
        }
    }

    /**
     * Each test places at most one widget per provider, so the first id is that widget.
     */
    private View widget(Class<? extends AppWidgetProvider> provider) {
        return shadowOf(mManager).getViewFor(mManager.getAppWidgetIds(new ComponentName(mApp, provider))[0]);
    }

    /**
     * Children are matched by name; an unknown name fails the test with that name.
     */
    private int childId(String name) throws Exception {
        for (Child child : DatabaseTestSupport.value(ChildRepository.getInstance(mApp).getChilds())) {
            if (child.getName().equals(name)) {
                return child.mChildID;
            }
        }
        throw new AssertionError(name);
    }

    /**
     * Null when the child has no diaper entry, as checked for Mia.
     */
    private Activity latestDiaper(int child) throws Exception {
        return DatabaseTestSupport.value(ActivityRepository.getInstance(mApp).getLatestDiaperActivity(child));
    }

    /**
     * Each settings row holds its own view with id switcher; searching inside the row picks that
     * row's switch.
     */
    private static CompoundButton switcher(AppCompatActivity configure, int row) {
        return configure.findViewById(row).findViewById(R.id.switcher);
    }

    /**
     * The id must name a TextView or a subclass, such as the sleep button whose label is read.
     */
    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
