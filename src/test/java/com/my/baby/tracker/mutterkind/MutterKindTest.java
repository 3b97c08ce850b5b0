/*
 * Exercises the Mutter-Kind-Pass screens of the main app: the examination windows computed from
 * the child's birthday, the appointment screen, the info screen's outside pages, and the home card
 * for the next examination to book. Each test first registers a child with a chosen birthday, then
 * drives the UI. It checks the stored appointment state, which moves between None, Pending and
 * Done as dates are set, deleted, marked done and reset.
 */
package com.my.baby.tracker.mutterkind;

import static com.my.baby.tracker.DatabaseTestSupport.idle;
import static com.my.baby.tracker.DatabaseTestSupport.value;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;
import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.RegisteredStart;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.database.mutterkindpass.MutterKind;
import com.my.baby.tracker.database.mutterkindpass.MutterKindRepository;
import com.my.baby.tracker.utilities.SharedPrefHelper;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;

import java.util.Calendar;
import java.util.GregorianCalendar;

@RunWith(RobolectricTestRunner.class)
public class MutterKindTest {

    private MainActivity mMain;
    private NavController mNav;

    @Before
    public void enablePass() {
        // What MainActivity does when the remote-config flag mutter_kind_pass_enabled is on
        new SharedPrefHelper(RuntimeEnvironment.getApplication()).enableMutterKind();
    }

    @Test
    public void listShowsTheWindowsFromTheBirthdayAndOpensAppointmentAndInfo() throws Exception {
        // A fixed birthday makes the window texts exact; the third examination is the third card.
        start(new GregorianCalendar(2024, Calendar.JANUARY, 15));
        openTab();
        assertEquals("Examination 1\nJan 15, 2024 – Jan 21, 2024", cardTitle(0));
        assertEquals("Examination 3\nMar 15, 2024 – Jun 14, 2024", cardTitle(2));

        // Tapping a card opens its appointment screen showing the same window.
        card(2).performClick();
        idle();
        assertEquals(R.id.appointmentFragment, mNav.getCurrentDestination().getId());
        assertEquals("Mutter-Kind-Pass examination 3", text(R.id.appointment_caption));
        assertEquals("Mar 15, 2024 – Jun 14, 2024", text(R.id.appointment_timeframe));

        mMain.onBackPressed();
        idle();
        ((Toolbar) mMain.findViewById(R.id.mk_toolbar)).getMenu().performIdentifierAction(R.id.mk_info, 0);
        idle();
        assertEquals(R.id.mutterKindInfoFragment, mNav.getCurrentDestination().getId());
        mMain.findViewById(R.id.link_gesundheitsportal).performClick();
        // Each link starts a VIEW intent that carries the page's address as data.
        assertEquals("https://www.gesundheit.gv.at/", openedLink());
        mMain.findViewById(R.id.link_sozialministerium).performClick();
        assertEquals("https://www.sozialministerium.at/", openedLink());
    }

    @Test
    public void dateSetOnTheAppointmentScreenShowsOnHomeUntilDoneAndResetReturnsPending() throws Exception {
        Calendar birthday = Calendar.getInstance();
        // A birthday counted back from today, so the examination due depends on the child's age.
        birthday.add(Calendar.DAY_OF_YEAR, -100);
        start(birthday);
        int child = value(ChildRepository.getInstance(mMain.getApplication()).getActiveChild()).getID();

        // 100 days old: the 3rd examination (3rd-5th month) is still to book
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.mk_make_appointment).getVisibility());
        assertEquals("Mutter-Kind-Pass examination 3", text(R.id.mk_make_appointment_title));
        mMain.findViewById(R.id.mk_add_date).performClick();
        idle();
        assertEquals(R.id.appointmentFragment, mNav.getCurrentDestination().getId());

        Calendar date = Calendar.getInstance();
        // The date is two hours ahead so the appointment lies in the future; seconds and
        // milliseconds are zeroed so the stored date can equal it exactly.
        date.add(Calendar.HOUR_OF_DAY, 2);
        date.set(Calendar.SECOND, 0);
        date.set(Calendar.MILLISECOND, 0);
        pickDate(date);
        MutterKind entry = entry(child);
        // Setting a date makes the entry Pending with that date.
        assertEquals(MutterKind.AppointmentState.Pending, entry.mState);
        assertEquals(date.getTime(), entry.mDate);
        mMain.findViewById(R.id.delete_date).performClick();
        idle();
        // Deleting the date returns the entry to None; picking again restores Pending before going
        // home.
        assertEquals(MutterKind.AppointmentState.None, entry(child).mState);
        pickDate(date);

        mMain.onBackPressed();
        idle();
        // With a pending date, home swaps the booking prompt for the appointment card.
        assertEquals(View.GONE, mMain.findViewById(R.id.mk_make_appointment).getVisibility());
        assertEquals(View.VISIBLE, mMain.findViewById(R.id.mk_appointment).getVisibility());
        mMain.findViewById(R.id.mk_notification_done).performClick();
        idle();
        // Marking it done stores Done and hides the card.
        assertEquals(MutterKind.AppointmentState.Done, entry(child).mState);
        assertEquals(View.GONE, mMain.findViewById(R.id.mk_appointment).getVisibility());

        openTab();
        card(2).performClick();
        idle();
        mMain.findViewById(R.id.appointment_reset_button).performClick();
        idle();
        // Reset on the appointment screen puts the entry back to Pending.
        assertEquals(MutterKind.AppointmentState.Pending, entry(child).mState);
    }

    private void start(Calendar birthday) throws Exception {
        // Registers a child with this name and birthday, then opens MainActivity.
        mMain = RegisteredStart.start("Mia", birthday.getTime());
        mNav = Navigation.findNavController(mMain, R.id.nav_host_fragment);
    }

    private void openTab() throws Exception {
        mMain.findViewById(R.id.navigation_mutterkind).performClick();
        idle();
    }

    private View card(int position) {
        RecyclerView list = mMain.findViewById(R.id.recycler_view);
        // Only rows that are laid out can be found, so callers idle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private String cardTitle(int position) {
        return ((TextView) card(position).findViewById(R.id.card_title)).getText().toString();
    }

    private String text(int id) {
        return ((TextView) mMain.findViewById(id)).getText().toString();
    }

    private String openedLink() {
        Intent intent = shadowOf(mMain).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        // Returns the URI given as the intent's data.
        return intent.getDataString();
    }

    private void pickDate(Calendar date) throws Exception {
        ((TextInputLayout) mMain.findViewById(R.id.date_input)).getEditText().performClick();
        // The date field opens an AlertDialog whose content view is the date-and-time picker;
        // setting its default date selects the date before OK is pressed.
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        ((SingleDateAndTimePicker) shadowOf(dialog).getView()).setDefaultDate(date.getTime());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();
    }

    /** The 3rd examination, stored as number 4. */
    private MutterKind entry(int child) throws Exception {
        return value(MutterKindRepository.getInstance(mMain.getApplication()).getMutterKind(4, child));
    }
}
