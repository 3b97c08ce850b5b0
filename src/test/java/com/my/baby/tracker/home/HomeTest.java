/*
 * Drives the home tab of a MainActivity started by RegisteredStart, through the click, typing and
 * reading helpers of HomeTestSupport. Each test acts on the header, a shortcut, a recent row or
 * the shortcut settings, then checks both the views and the entries stored for the current child.
 * Dialog sheets are looked up by their fragment tags. Work done on plain threads is awaited with
 * waitFor. drawnAt finds the view actually painted at a point, to tell which banner is on top.
 */
package com.my.baby.tracker.home;

import static com.my.baby.tracker.home.HomeTestSupport.click;
import static com.my.baby.tracker.home.HomeTestSupport.stored;
import static com.my.baby.tracker.home.HomeTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.DialogFragment;
import androidx.navigation.NavBackStackEntry;
import androidx.navigation.Navigation;

import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.DatabaseTestSupport;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.RegisteredStart;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.home.timeline.TimelineFragment;
import com.my.baby.tracker.home.timeline.TimelineFragmentArgs;
import com.my.baby.tracker.utilities.DurationLocalized;
import com.my.baby.tracker.utilities.ImageStorage;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.time.Duration;
import java.util.Calendar;
import java.util.List;

/**
 * The home tab: header, the four shortcuts with their live cards, the recent rows and the shortcut
 * settings.
 */
@RunWith(RobolectricTestRunner.class)
public class HomeTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = RegisteredStart.start();
    }

    /**
     * Reads the second text line of one of the recent rows, given by its view ID.
     */
    private String subtext(int row) {
        return ((TextView) main.findViewById(row).findViewById(R.id.list_two_line_subtext)).getText().toString();
    }

    /** The bottom sheet shown under the tag, for clicks on its views. */
    private View sheet(String tag) {
        // Fails with a cast or null error if no dialog fragment is shown under that tag.
        return ((DialogFragment) main.getSupportFragmentManager().findFragmentByTag(tag)).requireView();
    }

    /** The view that draws last at x, y inside view (a visible image or background), or null. */
    private static View drawnAt(View view, int x, int y) {
        if (view.getVisibility() != View.VISIBLE || x < 0 || y < 0 || x >= view.getWidth() || y >= view.getHeight())
            return null;
        if (view instanceof ViewGroup) {
            // Children are searched from last to first, because a later child is drawn over the
            // earlier ones.
            for (int i = ((ViewGroup) view).getChildCount() - 1; i >= 0; i--) {
                View child = ((ViewGroup) view).getChildAt(i);
                // Converts the point into the child's coordinates by subtracting the child's left
                // and top offsets.
                View found = drawnAt(child, x - child.getLeft(), y - child.getTop());
                if (found != null)
                    return found;
            }
        }
        // A view counts as drawn only if it has a background or, when it is an ImageView, a
        // drawable. A transparent container therefore lets the search fall through to what lies
        // under it.
        boolean draws = view.getBackground() != null || view instanceof ImageView && ((ImageView) view).getDrawable() != null;
        return draws ? view : null;
    }

    @Test
    public void headerShowsTheChildsNameAndAge() {
        // The same birthday is formatted by DurationLocalized and compared with the age label. The
        // test expects the registered child to be 100 days old.
        Calendar birthday = Calendar.getInstance();
        birthday.add(Calendar.DAY_OF_YEAR, -100);

        assertEquals("Mia", ((TextView) main.findViewById(R.id.name)).getText().toString());
        assertEquals(new DurationLocalized(main).getAge(birthday.getTime()),
                ((TextView) main.findViewById(R.id.age)).getText().toString());
    }

    @Test
    public void liveSleepStartedAndFinishedLandsAsSleepInTheRecentRow() throws Exception {
        click(main.findViewById(R.id.add_sleep));
        assertEquals(View.VISIBLE, main.findViewById(R.id.sleep_notification).getVisibility());
        // While the sleep runs, the recent row shows the sleeping text instead of a duration.
        assertEquals(main.getString(R.string.sleep_sleeping), subtext(R.id.recently_sleep));

        click(main.findViewById(R.id.sleep_notification_wokeup));

        List<Activity> all = stored();
        assertEquals(1, all.size());
        assertEquals(Activity.ActivityType.Sleep, all.get(0).mActivityType);
        assertNotNull(all.get(0).mTimestampStop);
        // The finished row shows the hours-and-minutes duration between the stored start and stop,
        // followed by a bullet separator.
        assertEquals(new DurationLocalized(main).getDurationHoursMinutes(all.get(0).mTimestamp, all.get(0).mTimestampStop) + " \u2022 ",
                subtext(R.id.recently_sleep));
        // The notification card is gone only after the looper has run for one more second.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(View.GONE, main.findViewById(R.id.sleep_notification).getVisibility());
    }

    @Test
    public void liveBreastfeedOnTheLeftLandsWithItsDurations() throws Exception {
        click(main.findViewById(R.id.add_food));
        click(sheet("breastfeeding_dialog_fragment").findViewById(R.id.start_left));
        assertEquals(View.VISIBLE, main.findViewById(R.id.card_feeding).getVisibility());

        // the timers run on the wall clock: a run of a few seconds counts as one minute
        Thread.sleep(1100);
        click(main.findViewById(R.id.feeding_finish));

        List<Activity> all = stored();
        assertEquals(1, all.size());
        Food food = all.get(0).mFood;
        assertEquals(Food.FoodType.Breastfeed, food.mFoodType);
        assertEquals(1, food.mFoodDurationLeft);
        assertEquals(0, food.mFoodDurationRight);
        // Starting on the left records Left as the last breast; the right side keeps 0.
        assertEquals(Food.Breast.Left, food.mLastBreast);
        assertNotNull(all.get(0).mTimestampStop);
        assertEquals(main.getString(R.string.food_breast_left) + " \u2022 ", subtext(R.id.recently_food));
    }

    @Test
    public void diaperAndBottleLoggedFromTheShortcutsShowInTheRecentRows() throws Exception {
        click(main.findViewById(R.id.add_diaper));
        click(sheet("diaperDialogFragment").findViewById(R.id.wet_button));
        assertEquals(main.getString(R.string.diaper_wet) + " \u2022 ", subtext(R.id.recently_diaper));

        click(main.findViewById(R.id.add_bottle));
        type(sheet("bottle_dialog_fragment").findViewById(R.id.bottle_amount), "90");
        click(sheet("bottle_dialog_fragment").findViewById(R.id.bottle_save));
        assertEquals(main.getString(R.string.food_bottle) + " \u2022 ", subtext(R.id.recently_food));

        List<Activity> all = stored();
        assertEquals(2, all.size());
    }

    @Test
    public void bottleIsRefusedWhileABreastfeedRuns() throws Exception {
        click(main.findViewById(R.id.add_food));
        // Starting the right side begins a live breastfeed, so the following bottle shortcut is
        // refused.
        click(sheet("breastfeeding_dialog_fragment").findViewById(R.id.start_right));
        click(main.findViewById(R.id.add_bottle));

        String message = main.getString(R.string.info_breastfeed_active);
        // The refusal message is found as a TextView anywhere under the window's decor view,
        // whatever widget shows it.
        assertNotNull(HomeTestSupport.find(main.getWindow().getDecorView(), TextView.class, v -> message.contentEquals(v.getText())));
        assertNull(main.getSupportFragmentManager().findFragmentByTag("bottle_dialog_fragment"));
        // The running breastfeed is already one stored entry, and the refused bottle adds none.
        assertEquals(1, stored().size());
    }

    @Test
    public void aRecentRowOpensTheTimelineFilteredByItsType() throws Exception {
        // No diaper has been logged, yet the row still navigates to the timeline.
        click(main.findViewById(R.id.recently_diaper));

        NavBackStackEntry entry = Navigation.findNavController(main, R.id.nav_host_fragment).getCurrentBackStackEntry();
        assertEquals(R.id.timelineFragment, entry.getDestination().getId());
        // The filter is passed as a navigation argument, read back through the generated args
        // class.
        assertEquals(TimelineFragment.TIMELINE_FILTER.DIAPER, TimelineFragmentArgs.fromBundle(entry.getArguments()).getTimelineFilter());
    }

    @Test
    public void aShortcutTurnedOffInTheSettingsIsGoneFromHome() throws Exception {
        // Opens the shortcut settings and flips the diaper switch. Going back and idling lets the
        // change reach home before the checks.
        click(main.findViewById(R.id.shortcut_more_button));
        click(main.findViewById(R.id.switch_diaper).findViewById(R.id.switcher));
        main.onBackPressed();
        DatabaseTestSupport.idle();

        assertEquals(View.GONE, main.findViewById(R.id.add_diaper).getVisibility());
        assertEquals(View.VISIBLE, main.findViewById(R.id.add_bottle).getVisibility());
    }

    @Test
    public void aPickedPictureRotatedAndSavedIsStoredForTheChild() throws Exception {
        // A 40 by 20 picture: after one right rotation it is saved as 20 wide and 40 high, as
        // checked below.
        Bitmap picture = Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888);
        ByteArrayOutputStream png = new ByteArrayOutputStream();
        picture.compress(Bitmap.CompressFormat.PNG, 100, png);
        Uri uri = Uri.parse("content://pictures/mia.png");
        // Registers the PNG bytes under the uri so the content resolver can open it when the pick
        // result arrives.
        shadowOf(main.getContentResolver()).registerInputStreamSupplier(uri, () -> new ByteArrayInputStream(png.toByteArray()));

        click(main.findViewById(R.id.banner));
        // Tapping the banner starts a document picker for a result. The test answers it with the
        // registered uri.
        Intent pick = shadowOf(main).getNextStartedActivityForResult().intent;
        assertEquals(Intent.ACTION_OPEN_DOCUMENT, pick.getAction());
        shadowOf(main).receiveResult(pick, android.app.Activity.RESULT_OK, new Intent().setData(uri));
        // The picture is decoded on a plain thread, so the preview is polled until its drawable
        // appears.
        HomeTestSupport.waitFor(() -> main.findViewById(R.id.preview_image) != null
                && ((ImageView) main.findViewById(R.id.preview_image)).getDrawable() != null);
        click(main.findViewById(R.id.rotate_right_button));
        click(main.findViewById(R.id.action_button));

        HomeTestSupport.waitFor(() -> main.findViewById(R.id.banner_custom_image) != null
                && ((ImageView) main.findViewById(R.id.banner_custom_image)).getDrawable() != null);
        // Reads the saved picture back from ImageStorage for the current child, rather than from
        // the view.
        Bitmap saved = ImageStorage.getProfilePic(CurrentChild.getInstance(main.getApplication()).getCurrentChildID(), main);
        assertEquals(20, saved.getWidth());
        assertEquals(40, saved.getHeight());
        // The picture's banner is drawn over the empty one that showed before.
        View header = main.findViewById(R.id.collapsing_toolbar);
        // The view drawn at the header's centre must sit in the custom banner's parent. This shows
        // the picture's banner is on top of the empty one.
        assertEquals(main.findViewById(R.id.banner_custom_image).getParent(),
                drawnAt(header, header.getWidth() / 2, header.getHeight() / 2).getParent());
    }
}
