/*
 * Tests the first-run flow. It checks that the launcher sends a new user into IntroActivity, steps
 * through the three-page promo pager, and fills in the registration form. Helpers act like a user:
 * focusing the birthday field opens the date picker, clearing focus commits the typed name, and
 * each click is followed by one second on the main looper. Registration is checked end to end: the
 * enabled state of the start button, then the stored child, the current child ID, the registered
 * flag and the units picked from the locale.
 */
package com.my.baby.tracker.intro;

import static com.my.baby.tracker.DatabaseTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.DatabaseTestSupport;
import com.my.baby.tracker.LaunchActivity;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.RegisteredStart;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.units.LiquidUnit;
import com.my.baby.tracker.utilities.units.SizeUnit;
import com.my.baby.tracker.utilities.units.WeightUnit;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import java.text.DateFormat;
import java.time.Duration;
import java.util.Calendar;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class IntroTest {

    private Application mApp;
    private ActivityController<IntroActivity> mController;
    private IntroActivity mIntro;

    @Before
    public void setUp() throws Exception {
        mApp = RuntimeEnvironment.getApplication();
        // Resets the shared database state so each test begins unregistered.
        DatabaseTestSupport.reset();
    }

    @Test
    public void newUserStartsOnThePromoPager() {
        Intent launcher = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER);
        // A launcher intent sends an unregistered user on to IntroActivity and finishes the launch
        // screen.
        LaunchActivity launch = Robolectric.buildActivity(LaunchActivity.class, launcher).setup().get();
        Intent next = shadowOf(launch).getNextStartedActivity();
        assertEquals(IntroActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(launch.isFinishing());
        // The intro is built from the exact intent LaunchActivity started.
        mIntro = Robolectric.buildActivity(IntroActivity.class, next).setup().get();
        idle();

        ViewPager2 pager = mIntro.findViewById(R.id.intro_view_pager);
        TabLayout dots = mIntro.findViewById(R.id.intro_tab_dots);
        // Three pages, with one dot per page.
        assertEquals(3, pager.getAdapter().getItemCount());
        assertEquals(3, dots.getTabCount());
        assertPage(pager, 0, R.string.app_name);
        assertEquals(View.GONE, mIntro.findViewById(R.id.back_button).getVisibility());

        click(R.id.next_button);
        assertPage(pager, 1, R.string.intro_promo_tracker);
        assertEquals(1, dots.getSelectedTabPosition());
        assertEquals(View.VISIBLE, mIntro.findViewById(R.id.back_button).getVisibility());
        click(R.id.back_button);
        assertPage(pager, 0, R.string.app_name);
        assertEquals(View.GONE, mIntro.findViewById(R.id.back_button).getVisibility());

        click(R.id.next_button);
        click(R.id.next_button);
        assertPage(pager, 2, R.string.intro_promo_stats);
        click(R.id.next_button);
        // Next on the last page leaves the pager for the form and its start button.
        assertNotNull(mIntro.findViewById(R.id.get_started_button));
    }

    @Test
    public void registeringMiaLandsInMainWithTheChildActiveAndCurrent() throws Exception {
        openForm();
        typeName("Mia");
        // pickBirthday returns the picked day at midnight, the value the stored child must match.
        Date birthday = pickBirthday(2024, Calendar.MARCH, 5);
        assertEquals(DateFormat.getDateInstance().format(birthday),
                ((EditText) mIntro.findViewById(R.id.birthday_input)).getText().toString());

        click(R.id.get_started_button);
        // While the child is being stored the button shows the loading text; database work is then
        // awaited separately, since idle() here only runs the looper.
        assertEquals(mApp.getString(R.string.loading), ((TextView) mIntro.findViewById(R.id.get_started_button)).getText().toString());
        DatabaseTestSupport.idle();
        Intent main = shadowOf(mIntro).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        // The form leaves the back stack, so Back can't register the child a second time.
        assertTrue(mIntro.isFinishing());
        MainActivity activity = RegisteredStart.launchMain(main);

        assertEquals(View.VISIBLE, activity.findViewById(R.id.nav_view).getVisibility());
        Child child = value(ChildRepository.getInstance(mApp).getActiveChild());
        assertEquals("Mia", child.getName());
        assertEquals(birthday, child.getBirthday());
        // The new child becomes the current child as well as the active one.
        assertEquals(child.getID(), CurrentChild.getInstance(mApp).getCurrentChildID());
        assertTrue(new SharedPrefHelper(mApp).isRegistered());
        // Robolectric's default locale is en-US.
        assertEquals(WeightUnit.Pounds, new WeightFactory(mApp).getUnit());
        assertEquals(SizeUnit.Inch, new SizeFactory(mApp).getUnit());
        assertEquals(LiquidUnit.USfl, new LiquidFactory(mApp).getUnit());
    }

    @Test
    public void getStartedNeedsANameAndABirthday() {
        openForm();
        View getStarted = mIntro.findViewById(R.id.get_started_button);
        // Start stays disabled until both a non-empty name and a birthday are set; clearing the
        // name disables it again.
        assertFalse(getStarted.isEnabled());
        typeName("Mia");
        assertFalse(getStarted.isEnabled());
        pickBirthday(2024, Calendar.MARCH, 5);
        assertTrue(getStarted.isEnabled());
        typeName("");
        assertFalse(getStarted.isEnabled());
    }

    @Test
    public void aPickerOpenWhenTheScreenTurnsIsShownOnceAndStillSetsTheBirthday() {
        openForm();
        focus(R.id.birthday_input);
        // Recreating the activity while the picker is open stands in for a rotation; the restored
        // focus on the birthday field must not add a second picker.
        mIntro = mController.recreate().get();
        idle();
        assertEquals(1, mIntro.getSupportFragmentManager().getFragments().stream()
                .filter(f -> "datePicker".equals(f.getTag())).count());
        // The restored picker still delivers its date to the recreated activity's field.
        Date birthday = pickBirthday(2024, Calendar.MARCH, 5);
        assertEquals(DateFormat.getDateInstance().format(birthday),
                ((EditText) mIntro.findViewById(R.id.birthday_input)).getText().toString());
    }

    @Test
    @Config(qualifiers = "en-rGB")
    public void britishLocaleGetsUkOuncesAndMetricUnits() throws Exception {
        // Registering under a British locale picks UK fluid ounces, kilograms and centimeters.
        RegisteredStart.start();
        assertEquals(LiquidUnit.UKfl, new LiquidFactory(mApp).getUnit());
        assertEquals(WeightUnit.Kilogram, new WeightFactory(mApp).getUnit());
        assertEquals(SizeUnit.Centimeters, new SizeFactory(mApp).getUnit());
    }

    private void openForm() {
        // The controller is kept so a test can recreate the activity; skip jumps from the promo
        // pages straight to the form.
        mController = Robolectric.buildActivity(IntroActivity.class).setup();
        mIntro = mController.get();
        idle();
        click(R.id.skip_button);
    }

    /** Types into the name field; the name reaches the view model when the field loses focus. */
    private void typeName(String name) {
        EditText input = focus(R.id.name_input);
        input.setText(name);
        input.clearFocus();
        idle();
    }

    /** Focusing the birthday field opens the picker; OK sets the date. */
    private Date pickBirthday(int year, int month, int day) {
        focus(R.id.birthday_input);
        DatePickerDialog picker = picker();
        // Months are zero-based as in Calendar, so Calendar.MARCH is 2.
        picker.updateDate(year, month, day);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        Calendar date = Calendar.getInstance();
        // clear() zeroes every field, so the returned date carries no time of day or milliseconds
        // from now and can be compared for equality.
        date.clear();
        date.set(year, month, day);
        return date.getTime();
    }

    private DatePickerDialog picker() {
        Fragment picker = mIntro.getSupportFragmentManager().findFragmentByTag("datePicker");
        // The picker is a DialogFragment tagged datePicker whose dialog is the platform
        // DatePickerDialog.
        return (DatePickerDialog) ((DialogFragment) picker).getDialog();
    }

    private EditText focus(int id) {
        EditText input = mIntro.findViewById(id);
        input.requestFocus();
        idle();
        return input;
    }

    private void click(int id) {
        mIntro.findViewById(id).performClick();
        idle();
    }

    private void assertPage(ViewPager2 pager, int position, int title) {
        assertEquals(position, pager.getCurrentItem());
        Fragment intro = mIntro.getSupportFragmentManager().findFragmentById(R.id.intro_nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
        // Each page is a fragment tagged "f" plus its position, held by the intro fragment's child
        // manager.
        View page = intro.getChildFragmentManager().findFragmentByTag("f" + position).requireView();
        assertEquals(mApp.getString(title), ((TextView) page.findViewById(R.id.intro_promo_title)).getText().toString());
    }

    private static void idle() {
        // Only advances the main looper; database work is awaited separately with
        // DatabaseTestSupport.idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
    }
}
