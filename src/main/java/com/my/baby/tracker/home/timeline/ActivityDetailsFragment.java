/*
 * Shows one recorded activity (sleep, diaper, food or growth) with a header, a date line, a note
 * and only the detail rows that fit its type, and offers edit, delete and share from the toolbar.
 * The fragment observes the current activity in the activity-scoped ActivityDetailViewModel, and
 * each non-null value is stored in mActivity and redraws the whole view. Editing passes mActivity
 * to the matching add view model, shared through the host activity, before navigating to that add
 * screen. Deleting goes through a confirmation dialog whose positive button leaves the screen and
 * reports the removal to the detail view model. Every toolbar action reads mActivity as set by the
 * most recent observed value.
 */
package com.my.baby.tracker.home.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.home.add.diaper.AddDiaperViewModel;
import com.my.baby.tracker.home.add.food.AddFoodViewModel;
import com.my.baby.tracker.home.add.growth.AddGrowthViewModel;
import com.my.baby.tracker.home.add.sleep.AddSleepViewModel;
import com.my.baby.tracker.ui.CloseAlertDialog;
import com.my.baby.tracker.ui.elements.TextListEntryItem;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.DurationLocalized;
import com.my.baby.tracker.utilities.TimeFormatterLocalized;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;
import com.my.baby.tracker.utilities.uri.UriGenerator;

import java.util.Calendar;

/**
 * Implements the dialog listener so that the delete confirmation dialog can call back into this
 * fragment.
 */
public class ActivityDetailsFragment extends Fragment
        implements CloseAlertDialog.OnAlertDialogActionListener {

    /**
     * The add-screen view models are fetched from the host activity's scope, so an edit screen
     * opened from here gets the same instance that selectedActivityChanged was called on.
     */
    private AddDiaperViewModel mAddDiaperViewModel;
    private AddSleepViewModel mAddSleepViewModel;
    private AddFoodViewModel mAddFoodViewModel;
    private AddGrowthViewModel mAddGrowthViewModel;
    /**
     * Supplies the activity to show and receives the removal signal after a delete is confirmed.
     */
    private ActivityDetailViewModel mDetailViewModel;
    /**
     * These format stored growth and food amounts as display strings; they need the Application,
     * so they are built in onViewCreated.
     */
    private SizeFactory mSizeFactory;
    private WeightFactory mWeightFactory;
    private LiquidFactory mLiquidFactory;
    /**
     * Rows that do not apply to the current activity type are set to GONE by each setup method.
     * mTime is shared by the diaper, food and growth layouts.
     */
    private TextView mDate;
    private TextView mNote;
    private TextListEntryItem mDuration;
    private TextListEntryItem mWokeUp;
    private TextListEntryItem mFellAsleep;
    private TextListEntryItem mTime;
    private TextListEntryItem mDiaperType;
    private TextListEntryItem mLeft;
    private TextListEntryItem mRight;
    private TextListEntryItem mAmountBottle;
    private TextListEntryItem mAmountSolid;
    private TextListEntryItem mName;
    private TextListEntryItem mGrowthSize;
    private TextListEntryItem mGrowthWeight;
    private TextListEntryItem mGrowthHead;
    /**
     * Inflated layout, kept so that later lookups and the NavController search can start from it.
     */
    private View root;
    /**
     * Null until the observer delivers a non-null activity, and replaced on every later update.
     */
    private Activity mActivity;
    private DurationLocalized calcDuration;
    private DateFormatter mDateFormatter;
    private TimeFormatterLocalized mTimeFormatter;
    private FirebaseAnalytics mFirebaseAnalytics;

    public View onCreateView(@NonNull LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager adds the returned view to the
        // container itself.
        root = inflater.inflate(R.layout.fragment_timeline_activity_details, container, false);

        return root;
    }

    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The formatters need a Context, which a fragment only has once it is attached, so they
        // are created here and not at field initialisation.
        calcDuration = new DurationLocalized(requireContext());
        mDateFormatter = new DateFormatter(requireContext());
        mTimeFormatter = new TimeFormatterLocalized(requireContext());
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireActivity());

        mDate = root.findViewById(R.id.sleep_details_date);
        mNote = root.findViewById(R.id.sleep_details_note);
        mDuration = root.findViewById(R.id.sleep_details_duration);
        mWokeUp = root.findViewById(R.id.sleep_details_woke_up);
        mFellAsleep = root.findViewById(R.id.sleep_details_fell_asleep);
        mTime = root.findViewById(R.id.details_time);
        mDiaperType = root.findViewById(R.id.diaper_details_type);
        mLeft = root.findViewById(R.id.food_details_left);
        mRight = root.findViewById(R.id.food_details_right);
        mAmountBottle = root.findViewById(R.id.food_details_amount_bottle);
        mAmountSolid = root.findViewById(R.id.food_details_amount_solid);
        mName = root.findViewById(R.id.food_details_name);
        mGrowthSize = root.findViewById(R.id.growth_details_size);
        mGrowthWeight = root.findViewById(R.id.growth_details_weight);
        mGrowthHead = root.findViewById(R.id.growth_details_head);

        // Scoping to requireActivity() gives every fragment in the same activity the same view
        // model instances.
        mDetailViewModel = new ViewModelProvider(requireActivity()).get(ActivityDetailViewModel.class);
        mAddDiaperViewModel = new ViewModelProvider(requireActivity()).get(AddDiaperViewModel.class);
        mAddSleepViewModel = new ViewModelProvider(requireActivity()).get(AddSleepViewModel.class);
        mAddFoodViewModel = new ViewModelProvider(requireActivity()).get(AddFoodViewModel.class);
        mAddGrowthViewModel = new ViewModelProvider(requireActivity()).get(AddGrowthViewModel.class);

        mWeightFactory = new WeightFactory(requireActivity().getApplication());
        mSizeFactory = new SizeFactory(requireActivity().getApplication());
        mLiquidFactory = new LiquidFactory(requireActivity().getApplication());

        // Bound to the view lifecycle so that updates stop once the view is destroyed. A null
        // value is ignored, and the last activity shown stays on screen.
        mDetailViewModel.getCurrentActivity().observe(
                getViewLifecycleOwner(), new Observer<Activity>() {
                    @Override
                    public void onChanged(Activity activity) {
                        if (activity != null) {
                            mActivity = activity;
                            setupView();
                        }
                    }
                }
        );

        final Toolbar toolbar = root.findViewById(R.id.toolbar);

        // The navigation icon behaves like the system back button.
        toolbar.setNavigationOnClickListener((View v) -> {
            close();
        });

        toolbar.setOnMenuItemClickListener((MenuItem item) -> {
            // Each branch stores the activity in the shared add view model before navigating, so
            // the value is already there when the destination reads that view model.
            if (item.getItemId() == R.id.action_edit) {
                try {
                    switch (mActivity.mActivityType) {
                        case Sleep:
                            mAddSleepViewModel.selectedActivityChanged(mActivity);
                            Navigation.findNavController(root).navigate(
                                    R.id.action_activityDetailsFragment_to_addSleepFragment);
                            break;
                        case Diaper:
                            mAddDiaperViewModel.selectedActivityChanged(mActivity);
                            Navigation.findNavController(root).navigate(
                                    R.id.action_activityDetailsFragment_to_addDiaperFragment);
                            break;
                        case Food:
                            mAddFoodViewModel.selectedActivityChanged(mActivity);
                            Navigation.findNavController(root).navigate(
                                    R.id.action_activityDetailsFragment_to_addFoodFragment);
                            break;
                        case Growth:
                            mAddGrowthViewModel.selectedActivityChanged(mActivity);
                            Navigation.findNavController(root).navigate(
                                    R.id.action_activityDetailsFragment_to_addGrowthFragment);
                            break;
                    }
                } catch (Exception e) {
                    // Any failure here, including a null mActivity or a navigation error, is
                    // reported to Crashlytics instead of crashing. The item is still reported as
                    // handled.
                    FirebaseCrashlytics.getInstance().recordException(e);
                }

                return true;
            } else if (item.getItemId() == R.id.action_delete) {
                // The dialog's buttons report the choice through onPositiveButton or
                // onNegativeButton.
                showAlertDialog();

                return true;
            } else if (item.getItemId() == R.id.action_share) {
                // The analytics event is logged before the chooser opens. This branch returns
                // false, while edit and delete return true.
                logShareEvent();

                Intent sendIntent = new Intent();
                sendIntent.setAction(Intent.ACTION_SEND);
                sendIntent.setType("text/plain");
                sendIntent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.share_subject));
                // The shared text is the URI string UriGenerator builds for the activity.
                sendIntent.putExtra(Intent.EXTRA_TEXT, UriGenerator.getUriString(mActivity));
                startActivity(Intent.createChooser(sendIntent, getString(R.string.share_activity)));

                return false;
            }

            return false;
        });

        ((MainActivity) requireActivity()).recordScreenView("ActivityDetailsFragment");
    }

    /**
     * Uses the standard Firebase SHARE event with fixed content and content-type values.
     */
    private void logShareEvent() {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT, "single_activity");
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "uri");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    /**
     * The header runs first and the body second. Both read mActivity, so it must be set before
     * this is called.
     */
    private void setupView() {
        setupHeader();
        setupContent();
    }

    private void setupContent() {
        // A stop time on another day of the month shows a range, for example "Mon 5 - Tue 6".
        // Otherwise only the start date is shown.
        if (twoDayDuration()) {
            mDate.setText(mDateFormatter.getDateWithWeekday(mActivity.mTimestamp) + " - "  +
                    mDateFormatter.getDateWithWeekday(mActivity.mTimestampStop));
        } else {
            mDate.setText(mDateFormatter.getDateWithWeekday(mActivity.mTimestamp));
        }

        // Falls back to a placeholder when hasNote() is false.
        mNote.setText((mActivity.hasNote()) ? mActivity.mNote : getString(R.string.no_notes));

        switch (mActivity.mActivityType) {
            case Sleep:
                setupSleepContent();
                break;

            case Diaper:
                setupDiaperContent();
                break;

            case Food:
                setupFoodContent();
                break;

            case Growth:
                setupGrowthContent();
                break;
        }
    }

    /**
     * Only the day of the month is compared, in the default time zone. A start on the 5th at 22:00
     * and a stop on the 6th at 06:00 give 5 != 6, which is true. A stop on the 5th of the next
     * month gives false. A null stop also gives false.
     */
    private boolean twoDayDuration() {
        if (mActivity.mTimestampStop == null) {
            return false;
        } else {
            Calendar calendar = Calendar.getInstance();

            calendar.setTime(mActivity.mTimestamp);

            int startDay = calendar.get(Calendar.DAY_OF_MONTH);

            calendar.setTime(mActivity.mTimestampStop);

            int stopDay = calendar.get(Calendar.DAY_OF_MONTH);

            return startDay != stopDay;
        }
    }

    /**
     * Everything is hidden first, then the time row is shown, and each measurement row is shown
     * only when its value is above zero. Weight uses the big-unit format and head uses the size
     * format.
     */
    private void setupGrowthContent() {
        mFellAsleep.setVisibility(View.GONE);
        mWokeUp.setVisibility(View.GONE);
        mDuration.setVisibility(View.GONE);
        mDiaperType.setVisibility(View.GONE);
        mLeft.setVisibility(View.GONE);
        mRight.setVisibility(View.GONE);
        mAmountBottle.setVisibility(View.GONE);
        mAmountSolid.setVisibility(View.GONE);
        mName.setVisibility(View.GONE);
        mGrowthSize.setVisibility(View.GONE);
        mGrowthWeight.setVisibility(View.GONE);
        mGrowthHead.setVisibility(View.GONE);

        mTime.setVisibility(View.VISIBLE);
        mTime.setSubText(mDateFormatter.getTime(mActivity.mTimestamp));

        if (mActivity.mGrowth.mSize > 0.0F) {
            mGrowthSize.setVisibility(View.VISIBLE);
            mGrowthSize.setSubText(mSizeFactory.getString(mActivity.mGrowth.mSize));
        }

        if (mActivity.mGrowth.mWeight > 0.0F) {
            mGrowthWeight.setVisibility(View.VISIBLE);
            mGrowthWeight.setSubText(mWeightFactory.getStringBig(mActivity.mGrowth.mWeight));
        }

        if (mActivity.mGrowth.mHead > 0.0F) {
            mGrowthHead.setVisibility(View.VISIBLE);
            mGrowthHead.setSubText(mSizeFactory.getString(mActivity.mGrowth.mHead));
        }
    }

    /**
     * A null stop time is shown as still sleeping with an empty duration. Otherwise the duration
     * is worked out from the start and stop timestamps.
     */
    private void setupSleepContent() {
        mFellAsleep.setVisibility(View.VISIBLE);
        mWokeUp.setVisibility(View.VISIBLE);
        mDuration.setVisibility(View.VISIBLE);
        mTime.setVisibility(View.GONE);
        mDiaperType.setVisibility(View.GONE);
        mLeft.setVisibility(View.GONE);
        mRight.setVisibility(View.GONE);
        mAmountBottle.setVisibility(View.GONE);
        mAmountSolid.setVisibility(View.GONE);
        mName.setVisibility(View.GONE);
        mGrowthSize.setVisibility(View.GONE);
        mGrowthWeight.setVisibility(View.GONE);
        mGrowthHead.setVisibility(View.GONE);

        mFellAsleep.setSubText(mDateFormatter.getTime(mActivity.mTimestamp));
        if (mActivity.mTimestampStop != null) {
            mWokeUp.setSubText(mDateFormatter.getTime(mActivity.mTimestampStop));
            mDuration.setSubText(calcDuration.getDurationHoursMinutes(mActivity.mTimestamp, mActivity.mTimestampStop));
        } else {
            mWokeUp.setSubText(getString(R.string.sleep_sleeping));
            mDuration.setSubText("");
        }
    }

    /**
     * The diaper type gives both the label's string resource and the icon resource.
     */
    private void setupDiaperContent() {
        mFellAsleep.setVisibility(View.GONE);
        mWokeUp.setVisibility(View.GONE);
        mDuration.setVisibility(View.GONE);
        mLeft.setVisibility(View.GONE);
        mRight.setVisibility(View.GONE);
        mAmountBottle.setVisibility(View.GONE);
        mAmountSolid.setVisibility(View.GONE);
        mName.setVisibility(View.GONE);
        mGrowthSize.setVisibility(View.GONE);
        mGrowthWeight.setVisibility(View.GONE);
        mGrowthHead.setVisibility(View.GONE);

        mTime.setVisibility(View.VISIBLE);
        mTime.setSubText(mDateFormatter.getTime(mActivity.mTimestamp));

        mDiaperType.setVisibility(View.VISIBLE);
        mDiaperType.setSubText(getString(mActivity.mDiaper.mDiaperType.getStringResource()));
        mDiaperType.setIcon(mActivity.mDiaper.mDiaperType.getIconResource());
    }

    /**
     * The time row is always shown, and the food subtype then picks which rows appear.
     */
    private void setupFoodContent() {
        mFellAsleep.setVisibility(View.GONE);
        mWokeUp.setVisibility(View.GONE);
        mDuration.setVisibility(View.GONE);
        mDiaperType.setVisibility(View.GONE);
        mLeft.setVisibility(View.GONE);
        mRight.setVisibility(View.GONE);
        mAmountBottle.setVisibility(View.GONE);
        mAmountSolid.setVisibility(View.GONE);
        mName.setVisibility(View.GONE);
        mGrowthSize.setVisibility(View.GONE);
        mGrowthWeight.setVisibility(View.GONE);
        mGrowthHead.setVisibility(View.GONE);

        mTime.setVisibility(View.VISIBLE);
        mTime.setSubText(mDateFormatter.getTime(mActivity.mTimestamp));

        // Breastfeed durations are stored as minutes and formatted by TimeFormatterLocalized. The
        // total, left and right durations each get a row.
        if (mActivity.mFood.mFoodType == Food.FoodType.Breastfeed) {
            mDuration.setVisibility(View.VISIBLE);
            mDuration.setSubText(mTimeFormatter.getDurationFromMinutes(mActivity.mFood.mFoodDurationTotal));
            mLeft.setVisibility(View.VISIBLE);
            mLeft.setSubText(mTimeFormatter.getDurationFromMinutes(mActivity.mFood.mFoodDurationLeft));
            mRight.setVisibility(View.VISIBLE);
            mRight.setSubText(mTimeFormatter.getDurationFromMinutes(mActivity.mFood.mFoodDurationRight));
        } else if (mActivity.mFood.mFoodType == Food.FoodType.Bottle) {
            mAmountBottle.setVisibility(View.VISIBLE);
            mAmountBottle.setSubText(mLiquidFactory.getString(mActivity.mFood.mFoodAmount));
        } else {
            // Any food type other than breastfeed or bottle is treated as solid, and the amount
            // uses the small weight format.
            mAmountSolid.setVisibility(View.VISIBLE);
            mAmountSolid.setSubText(mWeightFactory.getStringSmall(mActivity.mFood.mFoodAmount));
            // Both a null name and an empty name hide the name row.
            if (mActivity.mFood.mFoodName != null && !mActivity.mFood.mFoodName.equals("")) {
                mName.setVisibility(View.VISIBLE);
                mName.setSubText(mActivity.mFood.mFoodName);
            } else {
                mName.setVisibility(View.GONE);
            }
        }
    }

    /**
     * The views are looked up again on each call. Food uses the same three-way subtype split as
     * setupFoodContent, so any unknown subtype gets the solid title and icon.
     */
    private void setupHeader() {
        ImageView icon = root.findViewById(R.id.details_view_header_icon);
        TextView title = root.findViewById(R.id.details_view_title);

        switch (mActivity.mActivityType) {
            case Sleep:
                title.setText(R.string.sleep);
                icon.setImageResource(R.drawable.ic_bedtime_24px);
                break;

            case Diaper:
                title.setText(R.string.diaper);
                icon.setImageResource(R.drawable.ic_diaper_black_24dp);
                break;

            case Food:
                if (mActivity.mFood.mFoodType == Food.FoodType.Breastfeed) {
                    title.setText(R.string.food_breastfeed);
                    icon.setImageResource(R.drawable.ic_mother_nurse);
                } else if (mActivity.mFood.mFoodType == Food.FoodType.Bottle) {
                    title.setText(R.string.food_bottle);
                    icon.setImageResource(R.drawable.ic_baby_bottle_outline);
                } else {
                    title.setText(R.string.food_solid);
                    icon.setImageResource(R.drawable.ic_food_apple_outline);
                }
                break;

            case Growth:
                title.setText(R.string.growth);
                icon.setImageResource(R.drawable.ic_straighten_black_24dp);
                break;
        }
    }

    /**
     * Uses the activity's back handling, so leaving goes through the same route as the system back
     * key.
     */
    private void close() {
        requireActivity().onBackPressed();
    }

    /**
     * Shown through the parent fragment manager under a fixed tag, with this fragment as the
     * listener.
     */
    private void showAlertDialog() {
        new CloseAlertDialog(
                getString(R.string.alert_delete_title),
                getString(R.string.alert_delete_info),
                getString(R.string.action_cancel),
                getString(R.string.action_delete),
                this
        ).show(getParentFragmentManager(), "delete_alert_dialog_fragment");
    }

    /**
     * Leaves the screen first. If the fragment is no longer attached, requireActivity() throws,
     * and that is logged. itemRemoved(true) is called either way.
     */
    public void onPositiveButton() {
        try {
            requireActivity().onBackPressed();
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().log("Activity null on Delete entry button");
            FirebaseCrashlytics.getInstance().recordException(e);
        }

        mDetailViewModel.itemRemoved(true);
    }

    /**
     * Cancelling leaves the screen and the data unchanged.
     */
    public void onNegativeButton() {
    }
}
