package com.my.baby.tracker.profile;

import static com.my.baby.tracker.DatabaseTestSupport.idle;
import static com.my.baby.tracker.DatabaseTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.DatePickerDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.navigation.fragment.NavHostFragment;
import androidx.recyclerview.widget.RecyclerView;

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

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Date;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class ProfileFragmentTest {

    private Application mApp;
    private MainActivity mMain;

    @Before
    public void setUp() throws Exception {
        mMain = RegisteredStart.start();
        mApp = RuntimeEnvironment.getApplication();
    }

    private void openProfile() throws Exception {
        mMain.findViewById(R.id.navigation_profile).performClick();
        idle();
    }

    private <T extends View> T view(int id) {
        return mMain.findViewById(id);
    }

    private void click(int id) throws Exception {
        view(id).performClick();
        idle();
    }

    private Fragment current() {
        NavHostFragment host = (NavHostFragment) mMain.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment);
        return host.getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /** The children rows as laid out now. */
    private RecyclerView children() {
        RecyclerView list = view(R.id.baby_recycler_view);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        list.layout(0, 0, 1080, list.getMeasuredHeight());
        return list;
    }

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
        return value(ChildRepository.getInstance(mApp).getActiveChild());
    }

    private void typeName(String name) throws Exception {
        EditText edit = ((com.google.android.material.textfield.TextInputLayout) view(R.id.name_input)).getEditText();
        edit.requestFocus();
        edit.setText(name);
        edit.clearFocus();
        idle();
    }

    @Test
    public void aSecondChildIsAddedSelectedRenamedAndDeletedWithItsEntries() throws Exception {
        openProfile();
        assertEquals(1, children().getChildCount());
        assertEquals(View.VISIBLE, row("Mia").findViewById(R.id.name_active).getVisibility());

        // Add: name, birthday through the picker, save. The new child becomes the active one.
        click(R.id.add_baby);
        typeName("Ben");
        view(R.id.birthday_click).requestFocus();
        idle();
        DatePickerDialog picker = (DatePickerDialog) ((DialogFragment) mMain.getSupportFragmentManager()
                .findFragmentByTag("datePicker")).getDialog();
        picker.getDatePicker().updateDate(2024, 0, 15);
        picker.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        assertTrue(view(R.id.save_button).isEnabled());
        click(R.id.save_button);
        Child ben = active();
        assertEquals("Ben", ben.getName());
        assertEquals(2, children().getChildCount());
        assertEquals(View.VISIBLE, row("Ben").findViewById(R.id.name_active).getVisibility());

        // Tapping a row makes that child active, and the app's current child follows.
        row("Mia").performClick();
        idle();
        assertEquals("Mia", active().getName());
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
        AlertDialog confirm = (AlertDialog) ((DialogFragment) current().getParentFragmentManager()
                .findFragmentByTag("delete_alert_dialog_fragment")).getDialog();
        confirm.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
        List<Child> left = value(ChildRepository.getInstance(mApp).getChilds());
        assertEquals(1, left.size());
        assertEquals("Mia", active().getName());
        assertTrue(value(activities.getAllActivities(ben.getID())).isEmpty());
        assertEquals(1, children().getChildCount());
    }

    @Test
    public void nonProUpgradeCardExportAndBackupOpenTheUpgradeScreen() throws Exception {
        openProfile();
        for (int id : new int[]{R.id.profile_upgrade_button, R.id.export_csv, R.id.backup}) {
            click(id);
            Intent started = shadowOf(mMain).getNextStartedActivity();
            assertNotNull(started);
            assertEquals(ProActivity.class.getName(), started.getComponent().getClassName());
        }
    }
}
