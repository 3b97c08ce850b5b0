/*
 * Opens each add screen from the FAB's chooser, fills it in through the shared HomeTestSupport
 * helpers, saves it, and reads back the one stored entry of the expected type. Unit factories are
 * set before the form opens, so suffixes and stored values follow the chosen units. Two tests seed
 * an entry directly and open the food form the way the timeline's edit action does. They check
 * that an edit updates the same row, and that a cancelled form leaves the row's note unchanged.
 */
package com.my.baby.tracker.home.add;

import static com.my.baby.tracker.home.HomeTestSupport.click;
import static com.my.baby.tracker.home.HomeTestSupport.pickDate;
import static com.my.baby.tracker.home.HomeTestSupport.stored;
import static com.my.baby.tracker.home.HomeTestSupport.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;

import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.DatabaseTestSupport;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.RegisteredStart;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.home.add.food.AddFoodViewModel;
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

import java.util.Calendar;
import java.util.Date;
import java.util.List;

/**
 * Adding through the FAB's chooser and editing: what is typed is what is stored.
 */
@RunWith(RobolectricTestRunner.class)
public class AddActivitiesTest {

    private MainActivity main;

    @Before
    public void setUp() throws Exception {
        main = RegisteredStart.start();
    }

    /** Opens the add screen behind one of the chooser's bubbles. */
    private void choose(int bubble) throws InterruptedException {
        click(main.findViewById(R.id.fab_add));
        click(main.findViewById(bubble));
    }

    /**
     * Asserting that the button is enabled first makes a refused form fail here, instead of the
     * click doing nothing and a later lookup failing.
     */
    private void save() throws InterruptedException {
        assertTrue(main.findViewById(R.id.action_button).isEnabled());
        click(main.findViewById(R.id.action_button));
    }

    /**
     * Returns the only stored entry of the type, or null if there is none. It fails if a second
     * entry of that type is found.
     */
    private Activity single(Activity.ActivityType type) throws InterruptedException {
        List<Activity> all = stored();
        Activity found = null;
        for (Activity activity : all) {
            if (activity.mActivityType == type) {
                assertNull("only one entry expected", found);
                found = activity;
            }
        }
        return found;
    }

    /**
     * Drops seconds and milliseconds, so two calls in the same minute give equal Dates. For
     * example, at 10:15:42.500, minutesAgo(30) gives 09:45:00.000. If the minute changes between
     * the pick and the check, the comparison fails.
     */
    private static Date minutesAgo(int minutes) {
        Calendar calendar = Calendar.getInstance();
        calendar.add(Calendar.MINUTE, -minutes);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MILLISECOND, 0);
        return calendar.getTime();
    }

    @Test
    public void breastfeedByHandStoresTheMinutesPerSide() throws Exception {
        choose(R.id.food);
        // Switches the breastfeed from timer to manual entry through the bottom sheet. Save stays
        // disabled until durations are typed.
        click(main.findViewById(R.id.timer_switcher));
        click(main.getSupportFragmentManager().findFragmentByTag("food_timer_bottom_sheet").requireView().findViewById(R.id.manual));
        assertFalse(main.findViewById(R.id.action_button).isEnabled());
        type(main.findViewById(R.id.breastfeed_duration_left), "12");
        type(main.findViewById(R.id.breastfeed_duration_right), "8");
        save();

        Food food = single(Activity.ActivityType.Food).mFood;
        assertEquals(Food.FoodType.Breastfeed, food.mFoodType);
        assertEquals(12, food.mFoodDurationLeft);
        assertEquals(8, food.mFoodDurationRight);
        // The total is the sum of both sides: 12 + 8 = 20.
        assertEquals(20, food.mFoodDurationTotal);
    }

    @Test
    public void bottleIsStoredConvertedFromTheLiquidUnit() throws Exception {
        // The unit is set before the form opens, so the amount field already shows the US fluid
        // ounce suffix.
        new LiquidFactory(main).setUnit(LiquidUnit.USfl);
        choose(R.id.food);
        click(main.findViewById(R.id.button_bottle));
        assertEquals(main.getString(LiquidUnit.USfl.getAbbrStringResource()),
                ((TextInputLayout) main.findViewById(R.id.food_amount)).getSuffixText().toString());
        type(main.findViewById(R.id.food_amount), "4");
        save();

        Activity bottle = single(Activity.ActivityType.Food);
        assertEquals(Food.FoodType.Bottle, bottle.mFood.mFoodType);
        // The stored amount is what the factory's save makes of 4, and loading it back gives 4
        // again.
        assertEquals(new LiquidFactory(main).save(4f), bottle.mFood.mFoodAmount, 0.001f);
        assertEquals(4f, new LiquidFactory(main).load(bottle.mFood.mFoodAmount), 0.001f);
    }

    @Test
    public void solidFoodKeepsAmountDescriptionAndNote() throws Exception {
        // With Kilogram chosen, the typed 50 is stored unchanged.
        new WeightFactory(main).setUnit(WeightUnit.Kilogram);
        choose(R.id.food);
        click(main.findViewById(R.id.button_solid));
        type(main.findViewById(R.id.food_amount), "50");
        type(main.findViewById(R.id.food_comp), "Carrot");
        type(main.findViewById(R.id.note_input), "liked it");
        save();

        Activity solid = single(Activity.ActivityType.Food);
        assertEquals(Food.FoodType.Complementary, solid.mFood.mFoodType);
        assertEquals("Carrot", solid.mFood.mFoodName);
        assertEquals("liked it", solid.mNote);
        assertEquals(50f, solid.mFood.mFoodAmount, 0.001f);
    }

    @Test
    public void sleepIsStoredWithBothPickedTimes() throws Exception {
        choose(R.id.sleep);
        pickDate(main.findViewById(R.id.fell_asleep_input), minutesAgo(120));
        pickDate(main.findViewById(R.id.woke_up_input), minutesAgo(30));
        save();

        Activity sleep = single(Activity.ActivityType.Sleep);
        assertEquals(minutesAgo(120), sleep.mTimestamp);
        assertEquals(minutesAgo(30), sleep.mTimestampStop);
    }

    @Test
    public void sleepWakingBeforeFallingAsleepIsRefusedWithTheError() throws Exception {
        choose(R.id.sleep);
        pickDate(main.findViewById(R.id.fell_asleep_input), minutesAgo(30));
        // The wake-up time is set earlier than falling asleep. The form marks the wake-up field
        // with the error and keeps save disabled.
        pickDate(main.findViewById(R.id.woke_up_input), minutesAgo(120));

        EditText wokeUp = ((TextInputLayout) main.findViewById(R.id.woke_up_input)).getEditText();
        assertEquals(main.getString(R.string.error_wokeup_after_fellasleep), wokeUp.getError().toString());
        assertFalse(main.findViewById(R.id.action_button).isEnabled());
    }

    @Test
    public void diaperIsStoredWithTheChosenType() throws Exception {
        choose(R.id.diaper);
        assertFalse(main.findViewById(R.id.action_button).isEnabled());
        // The stuhl button stores the Dirty diaper type.
        click(main.findViewById(R.id.stuhl_button));
        save();

        assertEquals(Diaper.DiaperType.Dirty, single(Activity.ActivityType.Diaper).mDiaper.mDiaperType);
    }

    @Test
    public void growthIsStoredConvertedFromTheChosenUnits() throws Exception {
        new SizeFactory(main).setUnit(SizeUnit.Inch);
        new WeightFactory(main).setUnit(WeightUnit.Pounds);
        choose(R.id.growth);
        assertFalse(main.findViewById(R.id.action_button).isEnabled());
        // Size and weight are taken when their fields lose focus through type. The head value is
        // taken through the Done action instead.
        type(main.findViewById(R.id.growth_size), "22");
        type(main.findViewById(R.id.growth_weight), "11");
        // the last value is left with the keyboard's Done, not by moving to another field
        EditText head = ((TextInputLayout) main.findViewById(R.id.growth_head)).getEditText();
        head.requestFocus();
        head.setText("15");
        shadowOf(main).setCurrentFocus(head); // Robolectric does not track the window's focus
        head.onEditorAction(EditorInfo.IME_ACTION_DONE);
        save();

        // stored in centimetres and kilograms
        Activity growth = single(Activity.ActivityType.Growth);
        // Stored in metric: 22 in × 2.54 = 55.88 cm, 11 lb × 0.4536 ≈ 4.99 kg, and 15 in × 2.54 =
        // 38.1 cm.
        assertEquals(55.88f, growth.mGrowth.mSize, 0.01f);
        assertEquals(4.99f, growth.mGrowth.mWeight, 0.01f);
        assertEquals(38.1f, growth.mGrowth.mHead, 0.01f);
        assertEquals(View.VISIBLE, main.findViewById(R.id.recently_growth).getVisibility());
    }

    @Test
    public void editingASolidFoodChangesItInPlaceAndKeepsItsName() throws Exception {
        new WeightFactory(main).setUnit(WeightUnit.Kilogram);
        Date time = minutesAgo(60);
        // The entry is inserted straight into the repository. Reading it back through single gives
        // it its stored ID.
        ActivityRepository.getInstance(main.getApplication()).insert(new Activity(CurrentChild.getInstance(main.getApplication()).getCurrentChildID(),
                time, time, null, Activity.ActivityType.Food, new Food(Food.FoodType.Complementary, "Carrot", 50f, 0, 0, 0, null)));
        DatabaseTestSupport.idle();
        Activity stored = single(Activity.ActivityType.Food);

        // as the timeline's edit action does
        new ViewModelProvider(main).get(AddFoodViewModel.class).selectedActivityChanged(stored);
        // The food form opens prefilled from the selected entry, so the name field already shows
        // Carrot.
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_navigation_home_to_addFoodFragment);
        DatabaseTestSupport.idle();
        assertEquals("Carrot", ((TextInputLayout) main.findViewById(R.id.food_comp)).getEditText().getText().toString());
        type(main.findViewById(R.id.food_amount), "80");
        save();

        Activity edited = single(Activity.ActivityType.Food);
        // The same ID after saving shows that the row was updated, not that a new one was added;
        // the name is kept.
        assertEquals(stored.mActivityID, edited.mActivityID);
        assertEquals(80f, edited.mFood.mFoodAmount, 0.001f);
        assertEquals("Carrot", edited.mFood.mFoodName);
    }

    @Test
    public void aNoteTypedOnAnotherFoodDuringALiveFeedingIsDroppedOnCancel() throws Exception {
        Date time = minutesAgo(60);
        ActivityRepository.getInstance(main.getApplication()).insert(new Activity(CurrentChild.getInstance(main.getApplication()).getCurrentChildID(),
                time, time, null, Activity.ActivityType.Food, new Food(Food.FoodType.Bottle, null, 120f, 0, 0, 0, null)));
        DatabaseTestSupport.idle();
        Activity bottle = single(Activity.ActivityType.Food);
        AddFoodViewModel viewModel = new ViewModelProvider(main).get(AddFoodViewModel.class);
        // as home's breastfeeding sheet and the timeline's edit action do
        viewModel.startLiveBreastfeeding(Food.Breast.Left);
        DatabaseTestSupport.idle();
        viewModel.selectedActivityChanged(bottle);
        Navigation.findNavController(main, R.id.nav_host_fragment).navigate(R.id.action_navigation_home_to_addFoodFragment);
        DatabaseTestSupport.idle();
        type(main.findViewById(R.id.note_input), "spilled");
        // Backing out without saving must leave the bottle's stored note empty.
        main.onBackPressed();
        DatabaseTestSupport.idle();

        Activity after = null;
        for (Activity food : stored()) {
            // Finds the bottle again by its ID among the stored entries; if it were gone, the null
            // check would fail.
            if (food.mActivityID == bottle.mActivityID) {
                after = food;
            }
        }
        assertNull(after.mNote);
    }
}
