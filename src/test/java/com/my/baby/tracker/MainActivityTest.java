/*
 * Robolectric tests that drive MainActivity from a registered start. They cover migration of an
 * older install, bottom-bar navigation, the ads consent form, widget update broadcasts and the
 * rating dialogs. Most tests begin with RegisteredStart.start, which gives each test a fresh
 * database. Before asserting, they wait for database work with DatabaseTestSupport.idle or advance
 * the main looper with settle.
 */
package com.my.baby.tracker;

import static com.my.baby.tracker.DatabaseTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.app.Application;
import android.graphics.Bitmap;
import android.appwidget.AppWidgetManager;
import android.appwidget.AppWidgetProviderInfo;
import android.content.ComponentName;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Looper;
import android.widget.EditText;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.my.baby.tracker.billing.ProPurchase;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.utilities.ImageStorage;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.widgets.overview.OverviewWidget;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.stream.Collectors;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    private Application mApp;

    @Before
    public void setUp() {
        // This is the same Application that the activities use, so its preferences, files and
        // recorded broadcasts are the app's own.
        mApp = RuntimeEnvironment.getApplication();
    }

    @Test
    public void oldInstallIsMigratedOnTheFirstStart() throws Exception {
        // This test builds old-style state before any activity runs, so it resets the database
        // itself instead of going through RegisteredStart.
        DatabaseTestSupport.reset();
        ChildRepository.getInstance(mApp).insert(new Child("Mia", new Date(0), true));
        SharedPreferences prefs = mApp.getSharedPreferences("my_baby", 0);
        // These are preferences in the old flat layout: chronometer keys without a child, and a
        // sleep timestamp. After the start they must be readable through the helper, and "base1"
        // must be gone.
        prefs.edit().putBoolean("registered", true).putLong("base1", 1234L).putBoolean("running1", true)
                .putLong("sleeping_time_stamp", 5678L).commit();
        // A loose profile.png in the files directory is the old picture; it is expected to become
        // child 1's picture and the file to be deleted.
        Bitmap.createBitmap(4, 4, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100,
                new FileOutputStream(new File(mApp.getFilesDir(), "profile.png")));

        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class,
                new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)).setup().get();
        // LaunchActivity only forwards; its started intent is followed into MainActivity, where
        // the migration runs, and launchMain waits for the resulting work.
        RegisteredStart.launchMain(shadowOf(launch).getNextStartedActivity());

        SharedPrefHelper helper = new SharedPrefHelper(mApp);
        assertFalse(helper.needsMigration());
        assertEquals(1234L, helper.getChronometerBase(1, 1));
        assertTrue(helper.isChronometerRunning(1, 1));
        assertFalse(prefs.contains("base1"));
        assertEquals(5678L, helper.getSleep());
        assertNotNull(ImageStorage.getProfilePic(1, mApp));
        assertFalse(new File(mApp.getFilesDir(), "profile.png").exists());
    }

    @Test
    public void tabsOpenTheirScreensAndTheBarHidesElsewhere() throws Exception {
        MainActivity main = RegisteredStart.start();
        BottomNavigationView bar = main.findViewById(R.id.nav_view);
        NavController nav = Navigation.findNavController(main, R.id.nav_host_fragment);
        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        // This start leaves the mutterkind tab hidden.
        assertFalse(bar.getMenu().findItem(R.id.navigation_mutterkind).isVisible());

        for (int tab : new int[]{R.id.navigation_statistics, R.id.navigation_profile, R.id.navigation_home}) {
            // Clicking the tab's own view tests the bar's wiring rather than the controller.
            // settle then runs the fragment transaction and any animation.
            bar.findViewById(tab).performClick();
            settle();
            assertEquals(tab, nav.getCurrentDestination().getId());
            // On top-level tabs the bar stays in place, with a translation of 0.
            assertEquals(0f, bar.getTranslationY(), 0f);
            assertScreenOf(main, nav);
        }

        nav.navigate(R.id.action_navigation_home_to_addChooserFragment);
        settle();
        // Off the tabs, the bar is slid down by its own height; a tolerance of 1 px allows for
        // rounding of the dimension.
        assertEquals(main.getResources().getDimension(R.dimen.bottom_bar_height), bar.getTranslationY(), 1f);
        main.onBackPressed();
        settle();
        assertEquals(R.id.navigation_home, nav.getCurrentDestination().getId());
        assertEquals(0f, bar.getTranslationY(), 0f);
    }

    @Test
    public void nonProUserIsAskedForAdsConsentAndTheFormCanBeReopened() throws Exception {
        MainActivity main = RegisteredStart.start();
        // A non-pro start shows the consent form at once.
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        assertTrue(main.isConsentAvailable());
        // The negative button answers the form, and idle lets the recorded answer be written
        // before the next launch reads it.
        form.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        idle();
        assertFalse(form.isShowing());
        // Answered, the user is not asked again on the next start.
        RegisteredStart.launchMain(new Intent(mApp, MainActivity.class));
        // The second launch opens no dialog, so the latest dialog is still the same object.
        assertSame(form, ShadowAlertDialog.getLatestAlertDialog());

        // consentRequired reopens the form on request, so a new dialog object appears and shows.
        main.consentRequired();
        idle();
        assertTrue(ShadowAlertDialog.getLatestAlertDialog() != form);
        assertTrue(ShadowAlertDialog.getLatestAlertDialog().isShowing());
    }

    @Test
    public void placedWidgetsAreToldOfNewEntries() throws Exception {
        MainActivity main = RegisteredStart.start();
        // The pro flag changing on the way does not make the screen tell them twice.
        ProPurchase.buy(main);
        AppWidgetProviderInfo overview = new AppWidgetProviderInfo();
        overview.provider = new ComponentName(mApp, OverviewWidget.class);
        // Widget ID 7 is bound to OverviewWidget in the shadow manager, so the app finds one
        // placed widget. Clearing the broadcasts afterwards leaves only the ones caused by the
        // insert.
        shadowOf(AppWidgetManager.getInstance(mApp)).addBoundWidget(7, overview);
        shadowOf(mApp).clearBroadcastIntents();

        insertDiaper(main, new Date());
        List<Intent> updates = shadowOf(mApp).getBroadcastIntents().stream()
                .filter(i -> OverviewWidget.ACTION_UPDATE_OVERVIEW_WIDGET.equals(i.getAction()))
                .collect(Collectors.toList());
        // One insert must yield exactly one update, sent explicitly to OverviewWidget and listing
        // only widget ID 7.
        assertEquals(1, updates.size());
        Intent update = updates.get(0);
        assertEquals(OverviewWidget.class.getName(), update.getComponent().getClassName());
        assertTrue(Arrays.equals(new int[]{7}, update.getIntArrayExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS)));
    }

    @Test
    public void powerUserWhoLovesTheAppIsAskedToRate() throws Exception {
        MainActivity main = startPowerUser();
        // The positive answer marks the user as a power user and leads on to the rate prompt.
        clickDialog(main, "rating_dialog", DialogInterface.BUTTON_POSITIVE);
        assertTrue(new SharedPrefHelper(mApp).isPowerUser());
        // Without Play's review service the store listing opens.
        clickDialog(main, "rate_prompt_dialog", DialogInterface.BUTTON_POSITIVE);
        // The store fallback is an ACTION_VIEW intent limited to the store's package.
        Intent store = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, store.getAction());
        assertEquals("com.android.vending", store.getPackage());
    }

    @Test
    public void powerUserWhoFindsItOkaySendsFeedbackByEmail() throws Exception {
        MainActivity main = startPowerUser();
        IntentFilter mail = new IntentFilter(Intent.ACTION_SENDTO);
        mail.addDataScheme("mailto");
        mail.addCategory(Intent.CATEGORY_DEFAULT);
        // This component exists only in the shadow package manager; it gives a mailto SENDTO
        // intent an activity to resolve to.
        ComponentName mailApp = new ComponentName("org.example.mail", "org.example.mail.Compose");
        shadowOf(mApp.getPackageManager()).addActivityIfNotPresent(mailApp);
        shadowOf(mApp.getPackageManager()).addIntentFilterForActivity(mailApp, mail);

        // The neutral button is the "okay" rating, which opens the email prompt fragment instead
        // of the store.
        clickDialog(main, "rating_dialog", DialogInterface.BUTTON_NEUTRAL);
        DialogFragment prompt = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag("email_prompt_dialog");
        ((EditText) prompt.getDialog().findViewById(R.id.email_feedback)).setText("More charts, please");
        prompt.getDialog().findViewById(R.id.email_button).performClick();
        idle();

        // The typed text travels as EXTRA_TEXT, and the rating choice is carried at the end of the
        // subject.
        Intent email = shadowOf(main).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, email.getAction());
        assertEquals(Uri.parse("mailto:"), email.getData());
        assertEquals("More charts, please", email.getStringExtra(Intent.EXTRA_TEXT));
        assertTrue(email.getStringExtra(Intent.EXTRA_SUBJECT).endsWith(mApp.getString(R.string.rating_okay)));
    }

    /** A registered start with an entry on each of the last seven days, as PowerUserViewModel counts. */
    private MainActivity startPowerUser() throws Exception {
        MainActivity main = RegisteredStart.start();
        long now = System.currentTimeMillis();
        // The entries sit at now minus day × 86,400,000 ms for day 0 to 6, so they fall on seven
        // consecutive days ending today.
        for (int day = 0; day < 7; day++) {
            insertDiaper(main, new Date(now - day * 24L * 60 * 60 * 1000));
        }
        return main;
    }

    private void insertDiaper(MainActivity main, Date at) throws Exception {
        // Entries go to the child that the CurrentChild singleton currently points at, which is
        // the child the screen shows.
        int child = CurrentChild.getInstance(mApp).getCurrentChildID();
        // The entry is inserted through the repository rather than the UI; idle then waits for the
        // write and the LiveData queries that observers react to.
        ActivityRepository.getInstance(mApp).insert(new Activity(child, at, at, "",
                Activity.ActivityType.Diaper, new Diaper(Diaper.DiaperType.Wet)));
        idle();
    }

    private static void clickDialog(MainActivity main, String tag, int button) throws Exception {
        // Dialogs are found by fragment tag. The cast to the appcompat AlertDialog gives access to
        // getButton, and idle lets the click's writes finish.
        DialogFragment dialog = (DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag);
        ((androidx.appcompat.app.AlertDialog) dialog.getDialog()).getButton(button).performClick();
        idle();
    }

    /** The tab's screen is shown once its class has landed; until then the graph names it. */
    private static void assertScreenOf(MainActivity main, NavController nav) {
        // The nav host's child fragment manager holds the primary navigation fragment, which is
        // the screen currently shown.
        Fragment shown = main.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        String graphClass = ((FragmentNavigator.Destination) nav.getCurrentDestination()).getClassName();
        // When the graph's class loads, the shown fragment must be of exactly that class; on
        // ClassNotFoundException the test only requires that some fragment is shown.
        try {
            Class.forName(graphClass);
            assertEquals(graphClass, shown.getClass().getName());
        } catch (ClassNotFoundException notLanded) {
            assertNotNull(shown);
        }
    }

    private static void settle() {
        // Advances the main looper's clock by one second and runs the tasks that fall due in that
        // time, such as delayed transition and animation steps.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
