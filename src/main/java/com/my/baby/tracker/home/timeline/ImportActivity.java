/*
 * Builds an Activity from the data Uri of the launching Intent through the UriGenerator getters,
 * fills a detail layout for it, and inserts it through ActivityRepository when the import button
 * is pressed. Decoding and view setup share one try block: a RuntimeException from either is
 * recorded in Crashlytics, a failure toast is shown and the screen closes before the button
 * listener is attached. The decoded entry is kept in mActivity, which setupView reads and the
 * button stores. The child id comes from CurrentChild on this device at decode time.
 */
package com.my.baby.tracker.home.timeline;

import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.Toast;

import androidx.appcompat.app.AppCompatActivity;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.CurrentChild;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.ActivityRepository;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.database.activities.Growth;
import com.my.baby.tracker.databinding.ActivityImportBinding;
import com.my.baby.tracker.ui.elements.TextListEntryItem;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.DurationLocalized;
import com.my.baby.tracker.utilities.TimeFormatterLocalized;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;
import com.my.baby.tracker.utilities.uri.UriGenerator;

import java.util.Date;

/**
 * Opened by a share link from UriGenerator: shows the entry it holds, and the import button stores
 * it for the current child.
 */
public class ImportActivity extends AppCompatActivity {

    /**
     * Kept for the whole activity because setupView and the button listener both use it.
     */
    private ActivityImportBinding mBinding;
    /**
     * Set only when decode succeeds; the button listener is registered after that, so it always
     * finds an entry.
     */
    private Activity mActivity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        mBinding = ActivityImportBinding.inflate(getLayoutInflater());
        setContentView(mBinding.getRoot());
        // The back arrow closes the screen without importing.
        mBinding.importToolbar.setNavigationOnClickListener(v -> finish());

        // setupView is inside the try as well, so an error while building the rows also ends in
        // the failure toast instead of a half-filled screen.
        try {
            mActivity = decode(getIntent().getData());
            setupView();
        } catch (RuntimeException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            Toast.makeText(this, R.string.import_failed, Toast.LENGTH_LONG).show();
            // The return keeps the import button from being wired on a screen that is finishing
            // with no entry.
            finish();
            return;
        }

        mBinding.importButton.setOnClickListener(v -> {
            // Stores the entry under the child id taken in decode, then confirms and closes.
            ActivityRepository.getInstance(getApplication()).insert(mActivity);
            Toast.makeText(this, R.string.import_done, Toast.LENGTH_SHORT).show();
            finish();
        });
    }

    private Activity decode(Uri uri) {
        // The entry is attached to whichever child is active on this device when the link is
        // opened.
        int childID = CurrentChild.getInstance(getApplication()).getCurrentChildID();
        Date start = UriGenerator.getTimestamp(uri);
        Date stop = UriGenerator.getTimestampStop(uri);
        String note = UriGenerator.getNote(uri);
        Activity.ActivityType type = UriGenerator.getActivityType(uri);
        // Only Food, Diaper and Growth carry a payload object; any other type uses the constructor
        // without one. A null type makes the switch throw NullPointerException, which the catch in
        // onCreate handles as a failed import.
        switch (type) {
            case Food:
                // Every food field is read from the link whatever the food type; setupView decides
                // which of them are shown.
                return new Activity(childID, start, stop, note, type, new Food(UriGenerator.getFoodType(uri),
                        UriGenerator.getFoodName(uri), UriGenerator.getFoodAmount(uri), UriGenerator.getDurTotal(uri),
                        UriGenerator.getDurLeft(uri), UriGenerator.getDurRight(uri), UriGenerator.getLastBreast(uri)));
            case Diaper:
                return new Activity(childID, start, stop, note, type, new Diaper(UriGenerator.getDiaperType(uri)));
            case Growth:
                return new Activity(childID, start, stop, note, type,
                        new Growth(UriGenerator.getSize(uri), UriGenerator.getWeight(uri), UriGenerator.getHead(uri)));
            default:
                return new Activity(childID, start, stop, note, type);
        }
    }

    /**
     * The same rows as the details screen: date, note, and the rows of the entry's type.
     */
    private void setupView() {
        DateFormatter dateFormatter = new DateFormatter(this);
        mBinding.sleepDetailsDate.setText(dateFormatter.getDateWithWeekday(mActivity.mTimestamp));
        mBinding.sleepDetailsNote.setText(mActivity.hasNote() ? mActivity.mNote : getString(R.string.no_notes));
        // Food entries take their title from the food type, every other type from the activity
        // type.
        mBinding.detailsViewTitle.setText(mActivity.mActivityType == Activity.ActivityType.Food
                ? mActivity.mFood.mFoodType.getStringResource() : mActivity.mActivityType.getStringResource());
        // All optional rows are hidden first and the switch then shows only those that apply, so a
        // type not in the switch shows just title, date and note.
        for (View row : new View[]{mBinding.detailsTime, mBinding.sleepDetailsFellAsleep, mBinding.sleepDetailsWokeUp,
                mBinding.sleepDetailsDuration, mBinding.diaperDetailsType, mBinding.foodDetailsLeft, mBinding.foodDetailsRight,
                mBinding.foodDetailsAmountBottle, mBinding.foodDetailsAmountSolid, mBinding.foodDetailsName,
                mBinding.growthDetailsSize, mBinding.growthDetailsWeight, mBinding.growthDetailsHead}) {
            row.setVisibility(View.GONE);
        }

        // Formatted once and reused as the start time for every type.
        String time = dateFormatter.getTime(mActivity.mTimestamp);
        switch (mActivity.mActivityType) {
            case Sleep:
                show(mBinding.sleepDetailsFellAsleep, time);
                // A null stop time means the sleep is still running: the woke-up row shows the
                // sleeping text and no duration row appears.
                if (mActivity.mTimestampStop != null) {
                    show(mBinding.sleepDetailsWokeUp, dateFormatter.getTime(mActivity.mTimestampStop));
                    show(mBinding.sleepDetailsDuration, new DurationLocalized(this)
                            .getDurationHoursMinutes(mActivity.mTimestamp, mActivity.mTimestampStop));
                } else {
                    show(mBinding.sleepDetailsWokeUp, getString(R.string.sleep_sleeping));
                }
                break;
            case Diaper:
                show(mBinding.detailsTime, time);
                show(mBinding.diaperDetailsType, getString(mActivity.mDiaper.mDiaperType.getStringResource()));
                mBinding.diaperDetailsType.setIcon(mActivity.mDiaper.mDiaperType.getIconResource());
                break;
            case Food:
                show(mBinding.detailsTime, time);
                Food food = mActivity.mFood;
                // Breastfeed durations are stored in minutes and formatted for total, left and
                // right.
                if (food.mFoodType == Food.FoodType.Breastfeed) {
                    TimeFormatterLocalized minutes = new TimeFormatterLocalized(this);
                    show(mBinding.sleepDetailsDuration, minutes.getDurationFromMinutes(food.mFoodDurationTotal));
                    show(mBinding.foodDetailsLeft, minutes.getDurationFromMinutes(food.mFoodDurationLeft));
                    show(mBinding.foodDetailsRight, minutes.getDurationFromMinutes(food.mFoodDurationRight));
                } else if (food.mFoodType == Food.FoodType.Bottle) {
                    show(mBinding.foodDetailsAmountBottle, new LiquidFactory(this).getString(food.mFoodAmount));
                } else {
                    // Any food type other than breastfeed and bottle is shown as solid: the amount
                    // as a small weight, and the name row only when the name is non-empty.
                    show(mBinding.foodDetailsAmountSolid, new WeightFactory(this).getStringSmall(food.mFoodAmount));
                    if (food.mFoodName != null && !food.mFoodName.equals("")) {
                        show(mBinding.foodDetailsName, food.mFoodName);
                    }
                }
                break;
            case Growth:
                show(mBinding.detailsTime, time);
                SizeFactory sizeFactory = new SizeFactory(this);
                // A measurement of zero or less counts as not recorded and its row stays hidden;
                // an entry with only a weight shows just the weight row.
                if (mActivity.mGrowth.mSize > 0) {
                    show(mBinding.growthDetailsSize, sizeFactory.getString(mActivity.mGrowth.mSize));
                }
                if (mActivity.mGrowth.mWeight > 0) {
                    show(mBinding.growthDetailsWeight, new WeightFactory(this).getStringBig(mActivity.mGrowth.mWeight));
                }
                if (mActivity.mGrowth.mHead > 0) {
                    show(mBinding.growthDetailsHead, sizeFactory.getString(mActivity.mGrowth.mHead));
                }
                break;
        }
    }

    /**
     * All optional rows are TextListEntryItem, so one helper makes a row visible and sets its sub
     * text.
     */
    private static void show(TextListEntryItem row, String text) {
        row.setVisibility(View.VISIBLE);
        row.setSubText(text);
    }
}
