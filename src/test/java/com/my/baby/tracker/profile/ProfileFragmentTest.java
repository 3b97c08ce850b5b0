/*
 * Drives the profile tab of a Robolectric-started MainActivity through real clicks, dialogs and
 * bottom sheets, then checks the results in the repositories, shared preferences, started intents
 * and files on disk. Each test starts from RegisteredStart.start(), which leaves exactly one
 * registered child active, and opens the tab with openProfile before touching its views. The
 * helpers find views by id in the activity, lay out the children list so its rows can be read, and
 * look up dialog fragments by tag. After every click they call idle so queued work has finished
 * before the next assertion.
 */
package com.my.baby.tracker.profile;

import static com.my.baby.tracker.DatabaseTestSupport.idle;
import static com.my.baby.tracker.DatabaseTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.BitmapDrawable;
import android.net.Uri;
import android.view.View;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.gms.auth.api.signin.SignInActivity;
import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.RegisteredStart;
import com.my.baby.tracker.billing.ProActivity;
import com.my.baby.tracker.billing.ProPurchase;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.activities.Growth;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.ui.elements.ListTwoLineSwitch;
import com.my.baby.tracker.utilities.ImageStorage;
import com.my.baby.tracker.utilities.SharedPrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.nio.file.Files;
import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    /**
     * Application used for repository singletons, preferences and string resources.
     */
    private Application mApp;
    /**
     * Activity returned by RegisteredStart.start(); every view lookup and started-intent check
     * goes through it.
     */
    private MainActivity mMain;

    @Before
    public void setUp() throws Exception {
        mMain = RegisteredStart.start();
        mApp = RuntimeEnvironment.getApplication();
    }

    private void openProfile() throws Exception {
        // Clicking the bottom navigation item moves to the profile destination; idle lets the
        // transaction and the screen's data loads finish.
        mMain.findViewById(R.id.navigation_profile).performClick();
        idle();
    }

    private <T extends View> T view(int id) {
        return mMain.findViewById(id);
    }

    /**
     * Clicks a view found in the activity and waits, so the next lookup sees the screen or dialog
     * the click produced.
     */
    private void click(int id) throws Exception {
        view(id).performClick();
        idle();
    }

    private Fragment current() {
        // The primary navigation fragment of the host is the destination on screen; its parent
        // fragment manager is where the delete confirmation is shown.
        NavHostFragment host = (NavHostFragment) mMain.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The children rows as laid out now. */
    private RecyclerView children() {
        // The list is measured and laid out again on every call, so rows added or removed since
        // the last check show up in getChildCount(), as the add and delete steps need; an
        // unspecified height keeps it from being cut to a screen height.
        RecyclerView list = view(R.id.baby_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

    /**
     * Returns the laid-out row whose name text equals the argument exactly; if none matches, the
     * test fails with an AssertionError naming it.
     */
    private View row(String name) {
        RecyclerView list = children();
        for (int i = 0; i < list.getChildCount(); i++) {
            View row = list.getChildAt(i);
            if (((TextView) row.findViewById(R.id.baby_name)).getText().toString().equals(name)) {
                return row;
            }
        }
        throw new AssertionError("no row " + name);
    }

    private Child active() throws Exception {
        // Reads the active child through value(), so each call reflects the latest save.
        return value(ChildRepository.getInstance(mApp).getActiveChild());
    }

    private void typeName(String name) throws Exception {
        // Types like a user would: take focus, replace the text, drop focus, then idle so anything
        // reacting to the edit or the focus change has run before save is checked.
        EditText edit = ((TextInputLayout) view(R.id.name_input)).getEditText();
        edit.requestFocus();
        edit.setText(name);
        edit.clearFocus();
        idle();
    }

    @Test
    public void aSecondChildIsAddedSelectedRenamedAndDeletedWithItsEntries() throws Exception {
        openProfile();
        // The start state has one child, and its row shows the active marker.
        assertEquals(1, children().getChildCount());
        assertEquals(View.VISIBLE, row("Mia").findViewById(R.id.name_active).getVisibility());

        // Add: name, birthday through the picker, save. The new child becomes the active one.
        click(R.id.add_baby);
        typeName("Ben");
        // Focusing the birthday field opens a date picker dialog fragment tagged "datePicker",
        // read from that fragment after idle.
        view(R.id.birthday_click).requestFocus();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) mMain.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        // DatePicker months count from zero, so 0 selects January.
        picker.getDatePicker().updateDate(2024, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // With name and date filled, save must be enabled; saving returns to the list, where the
        // new child is active.
        assertTrue(view(R.id.save_button).isEnabled());
        click(R.id.save_button);
        // Keeps the saved child with its ID, used later for the CurrentChild check and for the
        // entries removed on delete.
        Child ben = active();
        assertEquals("Ben", ben.getName());
        assertEquals(2, children().getChildCount());
        assertEquals(View.VISIBLE, row("Ben").findViewById(R.id.name_active).getVisibility());

        // Tapping a row makes that child active, and the app's current child follows.
        row("Mia").performClick();
        idle();
        assertEquals("Mia", active().getName());
        // Switching back also updates the app-wide CurrentChild ID, not only the repository's
        // active flag.
        row("Ben").performClick();
        idle();
        assertEquals(ben.getID(), CurrentChild.getInstance(mApp).getCurrentChildID());

        // Rename through the row's more button.
        row("Ben").findViewById(R.id.baby_more).performClick();
        idle();
        typeName("Benjamin");
        click(R.id.save_button);
        assertEquals("Benjamin", active().getName());

        // Delete, confirmed: the child and its entries go, Mia is active again.
        Date now = new Date();
        ActivityRepository activities = ActivityRepository.getInstance(mApp);
        activities.insert(new Activity(ben.getID(), now, now, null, Activity.ActivityType.Diaper, new Diaper(Diaper.DiaperType.Wet)));
        idle();
        row("Benjamin").findViewById(R.id.baby_more).performClick();
        idle();
        click(R.id.delete_button);
        // The confirmation is found through the current destination's parent fragment manager, the
        // NavHostFragment's child manager, not through the activity's manager.
        AlertDialog confirm = (AlertDialog) ((DialogFragment) current().getParentFragmentManager()
                .findFragmentByTag("delete_alert_dialog_fragment")).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        // After confirming: one child is left, the first child is active again, no entries remain
        // under the deleted ID, and the list has one row.
        List<Child> left = value(ChildRepository.getInstance(mApp).getChilds());
        assertEquals(1, left.size());
        assertEquals("Mia", active().getName());
        assertTrue(value(activities.getAllActivities(ben.getID())).isEmpty());
        assertEquals(1, children().getChildCount());
    }

    @Test
    public void nonProUpgradeCardExportAndBackupOpenTheUpgradeScreen() throws Exception {
        openProfile();
        // For a user without the purchase, each of these three rows starts ProActivity;
        // getNextStartedActivity removes the intent it returns, so each pass checks the intent
        // started by its own click.
        for (int id : new int[]{R.id.profile_upgrade_button, R.id.export_csv, R.id.backup}) {
            click(id);
            Intent started = shadowOf(mMain).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(ProActivity.class.getName(), started.getComponent().getClassName());
        }
    }

    /**
     * Reads the second line of a two-line list row, where the profile rows show the chosen unit or
     * theme.
     */
    private String subtext(int row) {
        return ((TextView) view(row).findViewById(R.id.list_two_line_subtext)).getText().toString();
    }

    /**
     * Clicks an option inside a bottom sheet found by tag in the activity's fragment manager;
     * requireView throws if the sheet is not showing.
     */
    private void pick(String sheetTag, int button) throws Exception {
        DialogFragment sheet = (DialogFragment) mMain.getSupportFragmentManager().findFragmentByTag(sheetTag);
        sheet.requireView().findViewById(button).performClick();
        idle();
    }

    /**
     * Returns an option of an open sheet, whose checked state shows the current setting.
     */
    private RadioButton option(String sheetTag, int button) {
        return ((DialogFragment) mMain.getSupportFragmentManager().findFragmentByTag(sheetTag)).requireView().findViewById(button);
    }

    @Test
    public void unitsAndThemeChangeThroughTheirSheets() throws Exception {
        // One growth entry of 5 kg is stored for the current child before the profile is opened.
        int child = CurrentChild.getInstance(mApp).getCurrentChildID();
        Date now = new Date();
        ActivityRepository.getInstance(mApp).insert(new Activity(child, now, now, null,
                Activity.ActivityType.Growth, new Growth(0f, 5f, 0f)));
        idle();
        // Registered in the US: the growth entry reads in pounds on home.
        assertEquals("11.02 lb • ", subtext(R.id.recently_growth));
        // 5 kg at about 2.2046 lb per kg gives the 11.02 lb read above; the weight row names
        // pounds to match.
        openProfile();
        assertEquals(mApp.getString(R.string.unit_pounds), subtext(R.id.weight_dropdown));

        click(R.id.weight_dropdown);
        // Pounds starts checked; picking kilograms closes the sheet, which is why its tag no
        // longer resolves.
        assertTrue(option("weight_bottom_sheet", R.id.pounds).isChecked());
        pick("weight_bottom_sheet", R.id.kilogram);
        assertEquals(mApp.getString(R.string.unit_kilogram), subtext(R.id.weight_dropdown));
        assertNull(mMain.getSupportFragmentManager().findFragmentByTag("weight_bottom_sheet"));
        // Home now shows the same stored 5 kg without conversion.
        mMain.findViewById(R.id.navigation_home).performClick();
        idle();
        assertEquals("5 kg • ", subtext(R.id.recently_growth));
        openProfile();

        click(R.id.height_dropdown);
        pick("size_bottom_sheet", R.id.centimeters);
        assertEquals(mApp.getString(R.string.unit_centimeters), subtext(R.id.height_dropdown));
        click(R.id.liquid_dropdown);
        // US ounces is the starting liquid unit; the sheet tag is used with its spelling as
        // registered.
        assertTrue(option("liquide_bottom_sheet", R.id.us_ounce).isChecked());
        pick("liquide_bottom_sheet", R.id.uk_ounce);
        assertEquals(mApp.getString(R.string.unit_uk_fl), subtext(R.id.liquid_dropdown));

        // Light keeps Robolectric's configuration, so the activity is not recreated.
        assertEquals(mApp.getString(R.string.theme_system), subtext(R.id.theme_dropdown));
        // AppCompatDelegate's default night mode is static, process-wide state, so the finally
        // block resets it to unspecified even if an assertion fails, keeping later tests from
        // starting in light mode.
        try {
            click(R.id.theme_dropdown);
            pick("theme_bottom_sheet", R.id.theme_light);
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, AppCompatDelegate.getDefaultNightMode());
            // The choice is stored in preferences as well as applied.
            assertEquals(AppCompatDelegate.MODE_NIGHT_NO, new SharedPrefHelper(mApp).getMode());
            assertEquals(mApp.getString(R.string.theme_light), subtext(R.id.theme_dropdown));
        } finally {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_UNSPECIFIED);
        }
    }

    @Test
    public void mutterKindRemindersShowWhenThePassIsOnAndStoreTheirSwitches() throws Exception {
        SharedPrefHelper prefs = new SharedPrefHelper(mApp);
        // The flag is set before the tab is created, so the reminder section, captioned by
        // mkp_caption, is visible on first load.
        prefs.enableMutterKind();
        openProfile();
        assertEquals(View.VISIBLE, view(R.id.mkp_caption).getVisibility());

        // Each switch starts at its stored setting and stores the flip.
        boolean appointment = prefs.isAppointmentNotificationEnabled();
        // Starting values are read from preferences rather than assumed, so the test holds for
        // whatever defaults SharedPrefHelper has.
        boolean makeAppointment = prefs.isMakeAppointmentNotificationEnabled();
        assertEquals(appointment, ((ListTwoLineSwitch) view(R.id.appointment_switcher)).isSwitchEnabled());
        // Each click flips and stores the preference at once, with no save step.
        click(R.id.appointment_switcher);
        assertEquals(!appointment, prefs.isAppointmentNotificationEnabled());
        click(R.id.make_appointment_switcher);
        assertEquals(!makeAppointment, prefs.isMakeAppointmentNotificationEnabled());
    }

    @Test
    public void privacyRowsOpenTheirPages() throws Exception {
        openProfile();
        // The consent row follows MainActivity.isConsentAvailable(), so the expected visibility is
        // taken from it.
        assertEquals(mMain.isConsentAvailable() ? View.VISIBLE : View.GONE, view(R.id.privacy_consent).getVisibility());

        // Each privacy row opens a page with a WebView; its shadow records the last URL loaded.
        click(R.id.privacy_policy);
        assertEquals("https://privacy.example/privacy_policy.html",
                shadowOf((WebView) view(R.id.web_view)).getLastLoadedUrl());
        // Going back returns to the profile so the terms row can be clicked.
        mMain.onBackPressed();
        idle();
        click(R.id.privacy_terms);
        assertEquals("https://privacy.example/terms.html",
                shadowOf((WebView) view(R.id.web_view)).getLastLoadedUrl());
    }

    @Test
    public void proExportWritesEveryEntryWithAllColumnsAndOpensTheFile() throws Exception {
        // The purchase is granted first, so export runs instead of opening the upgrade screen.
        ProPurchase.buy(mMain);
        int child = CurrentChild.getInstance(mApp).getCurrentChildID();
        Date now = new Date();
        ActivityRepository activities = ActivityRepository.getInstance(mApp);
        // This entry has no stop time and carries a note, giving an empty cell to check.
        activities.insert(new Activity(child, now, null, "dry", Activity.ActivityType.Diaper, new Diaper(Diaper.DiaperType.Dry)));
        idle(); // the write executor has several threads: the diaper is the file's first row
        activities.insert(new Activity(child, now, now, null, Activity.ActivityType.Growth, new Growth(60f, 5f, 40f)));
        idle();
        openProfile();

        click(R.id.export_csv);

        // The export goes to a fixed path in the cache directory and is read back after the click
        // has idled.
        File file = new File(mApp.getCacheDir(), "activities_csv_files/BabyTracker.csv");
        List<String> lines = Files.readAllLines(file.toPath());
        // One header line plus one line per stored entry.
        assertEquals(3, lines.size());
        for (String line : lines) {
            // The pattern splits only on commas followed by an even number of quotes, that is
            // commas outside quoted cells; limit -1 keeps trailing empty fields, so a trailing
            // comma would count as an eighteenth column. Example: "a,b","" splits into two cells.
            assertEquals(17, line.split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1).length);
        }
        // The diaper has no stop time: its cell stays empty.
        assertEquals("\"\"", lines.get(1).split(",(?=(?:[^\"]*\"[^\"]*\")*[^\"]*$)", -1)[3]);
        // The last column (head) reaches the file.
        assertTrue(lines.get(0).startsWith("\"ID\","));
        assertFalse(lines.get(2).endsWith(","));
        // The file is then opened with ACTION_VIEW through a content URI whose authority is the
        // app's package name.
        Intent open = shadowOf(mMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        assertEquals("com.my.baby.tracker", open.getData().getAuthority());
    }

    @Test
    public void backupSignsInCreatesAndRestores() throws Exception {
        // The purchase is granted and one wet diaper stored so the backup has content.
        ProPurchase.buy(mMain);
        int child = CurrentChild.getInstance(mApp).getCurrentChildID();
        Date now = new Date();
        ActivityRepository activities = ActivityRepository.getInstance(mApp);
        activities.insert(new Activity(child, now, now, null, Activity.ActivityType.Diaper, new Diaper(Diaper.DiaperType.Wet)));
        idle();
        openProfile();

        click(R.id.backup);
        // Before sign-in only the prompt shows; the create button stays hidden.
        assertEquals(View.VISIBLE, view(R.id.sign_in_title).getVisibility());
        assertEquals(View.GONE, view(R.id.button_create_backup).getVisibility());
        click(R.id.sign_in_button);
        // Leaving the sign-in screen without an account keeps the prompt.
        Intent signIn = shadowOf(mMain).getNextStartedActivityForResult().intent;
        // A cancelled result from the sign-in screen leaves the fragment signed out.
        shadowOf(mMain).receiveResult(signIn, android.app.Activity.RESULT_CANCELED, null);
        idle();
        assertEquals(View.GONE, view(R.id.button_create_backup).getVisibility());
        click(R.id.sign_in_button);
        signIn = shadowOf(mMain).getNextStartedActivityForResult().intent;
        // The second attempt builds the real SignInActivity from the captured intent and forwards
        // the result code and data it set, so the fragment receives that activity's own result.
        android.app.Activity account = Robolectric.buildActivity(SignInActivity.class, signIn).setup().get();
        shadowOf(mMain).receiveResult(signIn, shadowOf(account).getResultCode(), shadowOf(account).getResultIntent());
        idle();
        assertEquals(View.VISIBLE, view(R.id.button_create_backup).getVisibility());
        // The display name that sign-in reports.
        assertEquals("This device", ((TextView) view(R.id.user_name)).getText().toString());

        click(R.id.button_create_backup);
        // Creating the backup is confirmed by a toast.
        assertEquals(mApp.getString(R.string.backup_created), ShadowToast.getTextOfLatestToast());
        List<Activity> before = value(activities.getAllActivities(child));
        // The only entry is removed, so the restore has something to bring back.
        activities.remove(before.get(0).mActivityID);
        idle();
        assertTrue(value(activities.getAllActivities(child)).isEmpty());

        click(R.id.button_restore_backup);
        assertEquals(mApp.getString(R.string.backup_restored), ShadowToast.getTextOfLatestToast());
        // Restoring must yield a list equal to the one read before the removal.
        assertEquals(before, value(activities.getAllActivities(child)));
    }

    @Test
    public void aPickedPictureIsRotatedAndKeptUntilSave() throws Exception {
        int mia = CurrentChild.getInstance(mApp).getCurrentChildID();
        // A 40×20 bitmap makes rotation visible: a quarter turn swaps width and height to 20×40.
        Bitmap picked = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picked.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://pictures/mia.png");
        // The shadow content resolver serves the PNG bytes for this URI, with a new stream on each
        // open.
        shadowOf(mApp.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));
        openProfile();
        row("Mia").findViewById(R.id.baby_more).performClick();
        idle();

        click(R.id.change_profile_image);
        // Changing the image starts an ACTION_OPEN_DOCUMENT request, answered here with the
        // registered URI.
        Intent chooser = shadowOf(mMain).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, chooser.getAction());
        shadowOf(mMain).receiveResult(chooser, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        ImageView preview = null;
        // The picture loads asynchronously, so the loop idles until the preview has a drawable,
        // stopping after 500 rounds.
        for (int i = 0; i < 500 && (preview == null || preview.getDrawable() == null); i++) {
            idle();
            preview = view(R.id.preview_image);
        }
        // Rotates once to the right, then confirms the preview.
        click(R.id.rotate_right_button);
        click(R.id.action_button);

        // Back on the form, which shows the picture; nothing is stored before Save.
        assertEquals(20, ((BitmapDrawable) ((ImageView) view(R.id.baby_avatar)).getDrawable()).getBitmap().getWidth());
        // The form's avatar already has width 20, while storage still has no picture for the
        // child.
        assertNull(ImageStorage.getProfilePic(mia, mApp));
        click(R.id.save_button);
        // Only save writes the picture, stored rotated as 20 wide and 40 high.
        Bitmap stored = ImageStorage.getProfilePic(mia, mApp);
        assertEquals(20, stored.getWidth());
        assertEquals(40, stored.getHeight());
    }
}
