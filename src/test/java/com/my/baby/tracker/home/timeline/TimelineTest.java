/*
 * Drives the timeline screen of a registered app through Robolectric: filters and pull to refresh,
 * delete with and without undo, details, sharing and import, edit mode and the non-pro window. The
 * setup stores five entries for the current child, each placed relative to the current time. Every
 * test reaches the timeline by clicking a home row and then reads the RecyclerView rows. Helpers
 * find the screen on display through the nav host's primary navigation fragment. Each UI action is
 * followed by settle(), which advances the main looper and then calls the shared idle helper, so
 * rows fed by the stored data are laid out before they are read.
 */
package com.my.baby.tracker.home.timeline;

import static com.my.baby.tracker.DatabaseTestSupport.idle;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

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
import com.my.baby.tracker.home.add.AddMode;
import com.my.baby.tracker.home.add.diaper.AddDiaperViewModel;
import com.my.baby.tracker.home.add.growth.AddGrowthViewModel;
import com.my.baby.tracker.utilities.DurationLocalized;
import com.my.baby.tracker.utilities.units.LiquidUnit;
import com.my.baby.tracker.utilities.units.UnitViewModel;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.lang.reflect.Field;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;

/**
 * The timeline from a registered start with a sleep, a bottle, a diaper and a growth entry of the
 * last day, and a diaper of a month ago (outside the window a non-pro user sees).
 */
@RunWith(RobolectricTestRunner.class)
public class TimelineTest {

    /**
     * One hour in milliseconds. Entry times are offsets from now; for example, 30 * 24 * HOUR puts
     * the old diaper 720 hours back.
     */
    private static final long HOUR = 3_600_000L;
    private final Application mApp = RuntimeEnvironment.getApplication();
    private MainActivity mMain;
    private NavController mNav;
    private ActivityRepository mRepository;
    /**
     * Kept so a test can rebuild the sleep row's expected duration text from the same start and
     * stop dates.
     */
    private Activity mSleep;

    @Before
    public void start() throws Exception {
        mMain = RegisteredStart.start();
        mNav = Navigation.findNavController(mMain, R.id.nav_host_fragment);
        mRepository = ActivityRepository.getInstance(mApp);
        int child = CurrentChild.getInstance(mApp).getCurrentChildID();
        // All timestamps derive from one reading of the clock, so their order is fixed: wet diaper
        // at now-1h, bottle at now-3h, growth at now-5h, sleep starting at now-10h.
        long now = System.currentTimeMillis();
        // The only entry with a stop time, spanning 8 hours from 10 to 2 hours ago; the other
        // entries pass null for the stop.
        mSleep = new Activity(child, new Date(now - 10 * HOUR), new Date(now - 2 * HOUR), null, Activity.ActivityType.Sleep);
        mRepository.insert(mSleep);
        mRepository.insert(new Activity(child, new Date(now - 3 * HOUR), null, "warm milk", Activity.ActivityType.Food,
                new Food(Food.FoodType.Bottle, null, 120f, 0, 0, 0, null)));
        mRepository.insert(new Activity(child, new Date(now - HOUR), null, null, Activity.ActivityType.Diaper,
                new Diaper(Diaper.DiaperType.Wet)));
        mRepository.insert(new Activity(child, new Date(now - 5 * HOUR), null, null, Activity.ActivityType.Growth,
                new Growth(60f, 6f, 40f)));
        mRepository.insert(new Activity(child, new Date(now - 30 * 24 * HOUR), null, null, Activity.ActivityType.Diaper,
                new Diaper(Diaper.DiaperType.Dirty)));
        // Lets the inserts take effect and the home screen update before any test clicks its rows.
        settle();
    }

    @Test
    public void eachFilterListsJustItsTypeAndPullToRefreshReloads() throws Exception {
        // Expected subtexts are built with the same formatters the app uses, so they follow the
        // run's unit settings and locale instead of fixed strings.
        String sleep = new DurationLocalized(mApp).getDurationHoursMinutes(mSleep.mTimestamp, mSleep.mTimestampStop);
        // The growth subtext joins the three values with a bullet separator: the first and third
        // through SizeFactory.getString, the second through WeightFactory.getStringBig.
        String growth = new SizeFactory(mApp).getString(60f) + " • " + new WeightFactory(mApp).getStringBig(6f)
                + " • " + new SizeFactory(mApp).getString(40f);
        String wet = mApp.getString(R.string.diaper_wet);
        String bottle = new LiquidFactory(mApp).getString(120f);

        // Each filtered timeline must list exactly one row, so comparing with a one-element list
        // checks both the filter and the count; back() returns home between filters.
        assertEquals(Arrays.asList(wet), subtexts(openTimeline(R.id.recently_diaper)));
        // The filtered screen's toolbar is titled with the entry type's name.
        assertEquals(mApp.getString(R.string.diaper), ((Toolbar) shown().requireView().findViewById(R.id.toolbar)).getTitle());
        back();
        assertEquals(Arrays.asList(bottle), subtexts(openTimeline(R.id.recently_food)));
        back();
        assertEquals(Arrays.asList(sleep), subtexts(openTimeline(R.id.recently_sleep)));
        back();
        assertEquals(Arrays.asList(growth), subtexts(openTimeline(R.id.recently_growth)));
        back();
        // Newest first; the month-old diaper is outside the window.
        View all = openTimeline(R.id.show_all_activities);
        // Rows are ordered by start time: wet diaper (1h ago), bottle (3h), growth (5h), then
        // sleep, which started 10h ago even though it ended 2h ago.
        assertEquals(Arrays.asList(wet, bottle, growth, sleep), subtexts(all));

        SwipeRefreshLayout swipe = all.findViewById(R.id.swiperefresh);
        // SwipeRefreshLayout offers no public way to fire a pull, so the registered listener is
        // read from its private field and invoked directly.
        Field listener = SwipeRefreshLayout.class.getDeclaredField("mListener");
        listener.setAccessible(true);
        // Refreshing is set first so the assertion below can show that the reload turns the
        // spinner off.
        swipe.setRefreshing(true);
        ((SwipeRefreshLayout.OnRefreshListener) listener.get(swipe)).onRefresh();
        idle();
        assertFalse(swipe.isRefreshing());
        // After the reload the same four entries are listed.
        assertEquals(4, subtexts(all).size());
    }

    @Test
    public void deleteThenUndoKeepsTheEntryAndDeleteWithoutUndoRemovesIt() throws Exception {
        // In the all-entries timeline, row 0 is the newest entry, the wet diaper.
        View timeline = openTimeline(R.id.show_all_activities);
        // Snapshot for comparison: undo must bring back a list equal to this one.
        List<Activity> before = mRepository.getAllActivitiesDirect();

        // The row's bottom sheet: Remove, confirm, then Undo on the snackbar.
        row(timeline, 0).findViewById(R.id.list_date__more_button).performClick();
        settle();
        dialog("activity_detail_dialog_fragment").getDialog().findViewById(R.id.remove).performClick();
        settle();
        confirmDelete();
        // The delete is stored before the snackbar goes away, so the count drops by one at once.
        assertEquals(before.size() - 1, mRepository.getAllActivitiesDirect().size());
        // The snackbar's action button is looked up in the activity's view tree.
        mMain.findViewById(com.google.android.material.R.id.snackbar_action).performClick();
        settle();
        assertEquals(before, mRepository.getAllActivitiesDirect());
        assertEquals(4, subtexts(timeline).size());

        // The details' delete: back on the timeline the snackbar times out and the entry stays gone.
        row(timeline, 0).performClick();
        settle();
        ((Toolbar) shown().requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_delete, 0);
        settle();
        confirmDelete();
        assertTrue(shown() instanceof TimelineFragment);
        // Advancing the looper ten seconds lets the snackbar time out with no Undo, so the delete
        // must stand.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(10));
        idle();
        List<Activity> after = mRepository.getAllActivitiesDirect();
        assertEquals(before.size() - 1, after.size());
        // The deleted row is matched by type and diaper kind, because the dirty diaper from a
        // month ago is still stored.
        assertFalse(after.stream().anyMatch(a -> a.mActivityType == Activity.ActivityType.Diaper
                && a.mDiaper.mDiaperType == Diaper.DiaperType.Wet));
        // Three rows remain: bottle, growth and sleep.
        assertEquals(3, subtexts(shown().requireView()).size());
    }

    @Test
    public void detailsShowTheEntryInTheChosenUnitsAndTheSharedLinkImportsAnEqualEntry() throws Exception {
        // The liquid unit is switched to UK fluid ounces before the screen opens; the suffix check
        // below makes sure the expected string really uses that unit.
        new ViewModelProvider(mMain).get(UnitViewModel.class).liquidUnitChanged(LiquidUnit.UKfl);
        View timeline = openTimeline(R.id.recently_food);
        row(timeline, 0).performClick();
        settle();
        View details = shown().requireView();
        String amount = new LiquidFactory(mApp).getString(120f);
        assertTrue(amount.endsWith(mApp.getString(R.string.abbr_uk_fl)));
        assertEquals(amount, subtext(details, R.id.food_details_amount_bottle));
        assertEquals("warm milk", ((TextView) details.findViewById(R.id.sleep_details_note)).getText().toString());
        assertEquals(mApp.getString(R.string.food_bottle), ((TextView) details.findViewById(R.id.details_view_title)).getText().toString());
        // A bottle entry hides the left-side row of the food details.
        assertEquals(View.GONE, details.findViewById(R.id.food_details_left).getVisibility());

        ((Toolbar) details.findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_share, 0);
        // Share starts a chooser. The actual send intent is its EXTRA_INTENT, and the shared text
        // is parsed as a URI.
        Intent chooser = shadowOf(mMain).getNextStartedActivity();
        Intent send = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_SEND, send.getAction());
        // A browsable VIEW intent for that URI must resolve to ImportActivity through the package
        // manager.
        Intent view = new Intent(Intent.ACTION_VIEW, Uri.parse(send.getStringExtra(Intent.EXTRA_TEXT)))
                .addCategory(Intent.CATEGORY_BROWSABLE);
        assertEquals(ImportActivity.class.getName(),
                mApp.getPackageManager().resolveActivity(view, 0).activityInfo.name);

        // The import screen built from that intent shows the same amount and note before anything
        // is saved.
        ImportActivity importScreen = Robolectric.buildActivity(ImportActivity.class, view).setup().get();
        View content = importScreen.findViewById(android.R.id.content);
        assertEquals(amount, subtext(content, R.id.food_details_amount_bottle));
        assertEquals("warm milk", ((TextView) content.findViewById(R.id.sleep_details_note)).getText().toString());
        importScreen.findViewById(R.id.import_button).performClick();
        idle();
        // Pressing import stores the entry and finishes the screen.
        assertTrue(importScreen.isFinishing());
        List<Activity> bottles = new ArrayList<>();
        for (Activity a : mRepository.getAllActivitiesDirect()) {
            if (a.mActivityType == Activity.ActivityType.Food) {
                bottles.add(a);
            }
        }
        // Two bottle entries now exist, the shared one and its imported copy; the indexing relies
        // on the repository listing the shared one first.
        assertEquals(2, bottles.size());
        Activity shared = bottles.get(0);
        Activity imported = bottles.get(1);
        // The copy is a separate row, so its ID is overwritten with the shared entry's ID before
        // the two are compared; food type and amount are then checked on their own.
        imported.mActivityID = shared.mActivityID;
        assertEquals(shared, imported);
        assertEquals(shared.mFood.mFoodType, imported.mFood.mFoodType);
        assertEquals(shared.mFood.mFoodAmount, imported.mFood.mFoodAmount, 0f);
    }

    @Test
    public void editFromTheRowSheetAndFromTheDetailsOpensTheAddScreenInEditMode() throws Exception {
        // Row 0 is the wet diaper, so Edit from its sheet must open the diaper add screen.
        View timeline = openTimeline(R.id.show_all_activities);
        row(timeline, 0).findViewById(R.id.list_date__more_button).performClick();
        settle();
        dialog("activity_detail_dialog_fragment").getDialog().findViewById(R.id.edit).performClick();
        settle();
        assertEquals(R.id.addDiaperFragment, mNav.getCurrentDestination().getId());
        AddDiaperViewModel diaper = new ViewModelProvider(mMain).get(AddDiaperViewModel.class);
        // The add mode is read from the activity-scoped view model.
        assertEquals(AddMode.EDIT_MODE, diaper.getAddMode().getValue());
        back();

        // Back on the timeline, row 2 is the growth entry from 5 hours ago.
        row(shown().requireView(), 2).performClick();
        settle();
        // The growth details show the time row before the edit action is used.
        assertEquals(View.VISIBLE, shown().requireView().findViewById(R.id.details_time).getVisibility());
        ((Toolbar) shown().requireView().findViewById(R.id.toolbar)).getMenu().performIdentifierAction(R.id.action_edit, 0);
        settle();
        assertEquals(R.id.addGrowthFragment, mNav.getCurrentDestination().getId());
        assertEquals(AddMode.EDIT_MODE, new ViewModelProvider(mMain).get(AddGrowthViewModel.class).getAddMode().getValue());
    }

    @Test
    public void nonProUserSeesTheUpgradePromptsAndAfterBuyingProEveryEntry() throws Exception {
        View timeline = openTimeline(R.id.show_all_activities);
        // For a non-pro user only the fourth row, the sleep, shows the restricted prompt; the
        // first three hide it.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.VISIBLE), prompts(timeline));
        row(timeline, 3).findViewById(R.id.upgrade_button).performClick();
        settle();
        assertEquals(ProActivity.class.getName(), shadowOf(mMain).getNextStartedActivity().getComponent().getClassName());
        back();

        // An empty list shows the upgrade screen instead of the empty screen.
        mRepository.remove(mRepository.getAllActivitiesDirect().stream()
                .filter(a -> a.mActivityType == Activity.ActivityType.Sleep).findFirst().get().mActivityID);
        timeline = openTimeline(R.id.recently_sleep);
        assertEquals(View.VISIBLE, timeline.findViewById(R.id.timeline_upgrade).getVisibility());
        assertEquals(View.GONE, timeline.findViewById(R.id.timeline_empty_screen).getVisibility());
        timeline.findViewById(R.id.upgrade_button).performClick();
        settle();
        Intent upgrade = shadowOf(mMain).getNextStartedActivity();
        assertEquals(ProActivity.class.getName(), upgrade.getComponent().getClassName());

        // Buying pro and then delivering RESULT_OK for the upgrade request switches the open
        // timeline from the upgrade panel to the empty screen without reopening it.
        ProPurchase.buy(mMain);
        shadowOf(mMain).receiveResult(upgrade, android.app.Activity.RESULT_OK, null);
        settle();
        assertEquals(View.VISIBLE, timeline.findViewById(R.id.timeline_empty_screen).getVisibility());
        assertEquals(View.GONE, timeline.findViewById(R.id.timeline_upgrade).getVisibility());
        back();
        // Once pro is bought, no row of the all-entries timeline shows the prompt.
        assertEquals(Arrays.asList(View.GONE, View.GONE, View.GONE, View.GONE),
                prompts(openTimeline(R.id.show_all_activities)));
    }

    /** Opens the timeline from a home row: each recent row has its filter, "show all" has ALL. */
    private View openTimeline(int homeRow) {
        mMain.findViewById(homeRow).performClick();
        settle();
        // Fails early if the click did not land on a timeline, before any row lookup.
        assertTrue(shown() instanceof TimelineFragment);
        return shown().requireView();
    }

    private void back() {
        // Settles after Back so the previous screen is rebuilt before the next lookup.
        mMain.onBackPressed();
        settle();
    }

    private void confirmDelete() throws Exception {
        ((AlertDialog) dialog("delete_alert_dialog_fragment").getDialog())
                .getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        // Settles the UI, then waits for the delete that the positive button triggered.
        settle();
        idle();
    }

    private DialogFragment dialog(String tag) {
        Fragment inActivity = mMain.getSupportFragmentManager().findFragmentByTag(tag);
        // The dialog may be held by the activity or by the nav host's child manager, so the
        // activity's manager is tried first.
        return (DialogFragment) (inActivity != null ? inActivity : shown().getParentFragmentManager().findFragmentByTag(tag));
    }

    private Fragment shown() {
        // The screen on display is the nav host's primary navigation fragment; it changes with
        // every navigation, so callers look it up again after each step instead of keeping it.
        return mMain.getSupportFragmentManager().findFragmentById(R.id.nav_host_fragment)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    private static View row(View timeline, int position) {
        RecyclerView list = timeline.findViewById(R.id.recycler_view);
        // findViewHolderForAdapterPosition only finds rows that are laid out, which is why callers
        // settle first.
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static List<String> subtexts(View timeline) {
        RecyclerView list = timeline.findViewById(R.id.recycler_view);
        List<String> texts = new ArrayList<>();
        // A hidden list, as when the empty or upgrade screen is shown, counts as having no rows.
        if (list.getVisibility() != View.VISIBLE) {
            return texts;
        }
        // Walks every adapter item, not just the attached child views.
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            texts.add(((TextView) row(timeline, i).findViewById(R.id.item_subtext)).getText().toString());
        }
        return texts;
    }

    /** Visibility of each row's restricted-window prompt. */
    private static List<Integer> prompts(View timeline) {
        List<Integer> prompts = new ArrayList<>();
        for (int i = 0; i < ((RecyclerView) timeline.findViewById(R.id.recycler_view)).getAdapter().getItemCount(); i++) {
            prompts.add(row(timeline, i).findViewById(R.id.pro_restricted).getVisibility());
        }
        return prompts;
    }

    private static String subtext(View screen, int row) {
        // The detail rows are included layouts whose value sits in their text_detail view.
        return ((TextView) screen.findViewById(row).findViewById(R.id.text_detail)).getText().toString();
    }

    private static void settle() {
        // Advances the main looper one second to run posted UI work and short delays, then waits
        // with DatabaseTestSupport.idle.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        try {
            idle();
        } catch (InterruptedException e) {
            // Wrapped so callers need not declare InterruptedException; an interruption still
            // fails the test.
            throw new AssertionError(e);
        }
    }
}
