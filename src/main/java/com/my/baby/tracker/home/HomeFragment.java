/*
 * Builds the home screen. It shows the child's banner and age, shortcut buttons, cards for a live
 * sleep or breastfeeding session, Mutter-Kind-Pass appointment cards, the latest entry of each
 * activity type, a native ad and a first-run intro. onViewCreated collects activity-scoped view
 * models and runs the setup methods. Each setup method finds its views, wires click listeners and
 * observes LiveData under the view lifecycle, so the UI follows view-model state. Clicks for
 * shortcuts, recent items and the add button go through the shared onClick. onClick skips repeated
 * taps and turns each one into navigation, a dialog or a live entry saved through a view model.
 */
package com.my.baby.tracker.home;

import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.AnimatedVectorDrawable;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.SystemClock;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.interpolator.view.animation.FastOutSlowInInterpolator;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDirections;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdLoader;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.nativead.NativeAd;
import com.google.android.gms.ads.nativead.NativeAdOptions;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ads.AdView;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.database.mutterkindpass.MutterKind;
import com.my.baby.tracker.database.user.UserViewModel;
import com.my.baby.tracker.home.add.SharedAddChooserViewModel;
import com.my.baby.tracker.home.add.diaper.AddDiaperViewModel;
import com.my.baby.tracker.home.add.food.AddFoodViewModel;
import com.my.baby.tracker.home.add.sleep.AddSleepViewModel;
import com.my.baby.tracker.home.shortcut.BottleDialog;
import com.my.baby.tracker.home.shortcut.BreastfeedingDialog;
import com.my.baby.tracker.home.shortcut.DiaperDialog;
import com.my.baby.tracker.home.shortcut.ShortcutsViewModel;
import com.my.baby.tracker.home.timeline.TimelineFragment;
import com.my.baby.tracker.ui.elements.ListTwoLineText;
import com.my.baby.tracker.ui.radioImageButton.RadioImageButtonGroup;
import com.my.baby.tracker.ui.radioImageButton.RadioTimerButton;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.Duration;
import com.my.baby.tracker.utilities.DurationLocalized;
import com.my.baby.tracker.utilities.RealtimeChronometer;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.utilities.animations.CrossFadeAnimation;
import com.my.baby.tracker.utilities.animations.ResizeAnimation;

import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetPrompt;
import uk.co.samuelwall.materialtaptargetprompt.MaterialTapTargetSequence;
import uk.co.samuelwall.materialtaptargetprompt.extras.backgrounds.RectanglePromptBackground;
import uk.co.samuelwall.materialtaptargetprompt.extras.focals.RectanglePromptFocal;

/**
 * The HomeFragment displays all general information from the child (name, age, profile image).
 * The fragment also displays the different shortcuts (sleep, breastfeeding, diaper, bottle), the most recent activities
 * and the option to change the profile picture.
 * <p>
 * If a shortcut is clicked, a specific dialog is shown or a live activity is started. If a live activity (e.g. sleeping) is active,
 * a notification card is visible on the home screen. If a notification is clicked, the user gets redirected to the specific
 * add activity fragment with the existing activity information.
 */
public class HomeFragment extends Fragment implements View.OnClickListener {

    /**
     * The inflated fragment view, set in onViewCreated; every findViewById, Snackbar and
     * navigation lookup goes through it.
     */
    private View root;
    private AnimatedVectorDrawable animatedAddButton;

    private SharedAddChooserViewModel mChooserViewModel;
    private AdjustImageViewModel mAdjustImageViewModel;
    private HomeViewModel mHomeViewModel;
    private ShortcutsViewModel mShortcutsViewModel;
    private AddSleepViewModel mSleepViewModel;
    private AddDiaperViewModel mDiaperViewModel;
    private AddFoodViewModel mFoodViewModel;
    private UserViewModel mUserViewModel;

    /**
     * Request code for the image picker launched by selectImage; onActivityResult only forwards a
     * picked image when this code comes back with RESULT_OK.
     */
    private static final int REQUEST_IMAGE_OPEN = 1;
    private DurationLocalized mDuration;

    // shortcuts
    private View mBreastfeedNotification;
    private BreastfeedingDialog mBreastfeedDialog;
    /**
     * Side timers of the breastfeeding card; their elapsed seconds feed the total-duration label
     * and are what finishing a live feeding saves.
     */
    private RadioTimerButton mRightRadioButton, mLeftRadioButton;
    private RealtimeChronometer mSleepChronometer;
    private View mAddSleep, mAddFood, mSleepNotification;
    private DiaperDialog mDiaperDialog;
    private BottleDialog mBottleDialog;

    private TextView totalDuration;
    private FirebaseAnalytics mFirebaseAnalytics;
    /**
     * The native ad currently shown; this fragment owns it and destroys it when a newer ad
     * replaces it and in onDestroy.
     */
    private NativeAd nativeAd;
    /**
     * Last breast of the most recent breastfeeding, kept by an observer and handed to the start
     * dialog each time it opens; null until that observer delivers a feeding.
     */
    private Food.Breast mLastBreastUsed;
    /**
     * elapsedRealtime of the last click onClick handled; zero lets the first click through.
     */
    private long mLastClickTime = 0;

    @Override
    public View onCreateView(LayoutInflater inflater,
                             ViewGroup container, Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view to the
        // container itself.
        return inflater.inflate(R.layout.nav_fragment_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        root = view;

        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        mDuration = new DurationLocalized(requireContext());
        FragmentActivity activity = requireActivity();
        // Every view model is taken from the host activity's ViewModelProvider, so other fragments
        // of the same activity get the same instances and share their state, such as the
        // add-chooser choice and the picked image.
        mChooserViewModel = new ViewModelProvider(activity).get(SharedAddChooserViewModel.class);
        mAdjustImageViewModel = new ViewModelProvider(activity).get(AdjustImageViewModel.class);
        mSleepViewModel = new ViewModelProvider(activity).get(AddSleepViewModel.class);
        mDiaperViewModel = new ViewModelProvider(activity).get(AddDiaperViewModel.class);
        mFoodViewModel = new ViewModelProvider(activity).get(AddFoodViewModel.class);
        mUserViewModel = new ViewModelProvider(activity).get(UserViewModel.class);
        mHomeViewModel = new ViewModelProvider(activity).get(HomeViewModel.class);
        mShortcutsViewModel = new ViewModelProvider(activity).get(ShortcutsViewModel.class);

        // setupShortCuts assigns mAddSleep and mAddFood, which the sleep and breastfeeding
        // observers read. setupBreastfeedingNotification assigns the timer buttons the
        // breastfeeding dialog clicks. Keep those assignments ahead of any code that uses them.
        setupBanner();
        setupFAB();
        setupShortCuts();
        setupRecentActivities();
        setupSleepNotification();
        setupBreastfeedingNotification();
        setupMutterKindNotifications();
        setupAd();
        setupIntro();

        ((MainActivity) requireActivity()).recordScreenView("HomeFragment");
    }

    /**
     * Drives two appointment cards from two HomeViewModel LiveData values; a null value hides its
     * card and a non-null one fills and shows it.
     */
    private void setupMutterKindNotifications() {
        // "Mutter-Kind-Pass upcoming appointment" notification
        mHomeViewModel.needsAppointmentNotification().observe(getViewLifecycleOwner(), showNotification -> {
            root.findViewById(R.id.mk_appointment).setVisibility(showNotification != null ? View.VISIBLE : View.GONE);
            if (showNotification != null) {
                DateFormatter dateFormatter = new DateFormatter(requireActivity());

                TextView cardTitle = root.findViewById(R.id.appointment_notification_title);
                // The title shows one less than mAppointmentNum; for example, appointment number 3
                // is titled with "2".
                cardTitle.setText(getString(R.string.mk_card_title, "" + (showNotification.mAppointmentNum - 1)));

                TextView date = root.findViewById(R.id.appointment_date);
                date.setText(dateFormatter.getDateAndTime(showNotification.mDate));

                // The listener is replaced on every emission, so tapping done always marks the
                // appointment currently shown, by its mID.
                root.findViewById(R.id.mk_notification_done).setOnClickListener(view -> {
                    // log to analytics
                    Bundle bundle = new Bundle();
                    bundle.putString("mkp_action", "Appointment done");
                    mFirebaseAnalytics.logEvent("mutter_kind_pass", bundle);
                    // remove reminder and notification
                    mHomeViewModel.setAppointmentDone(showNotification.mID);
                });
            }
        });

        // "Mutter-Kind-Pass appointment to make" notification
        mHomeViewModel.needsMakeAppointmentNotification().observe(getViewLifecycleOwner(), showNotification -> {
            root.findViewById(R.id.mk_make_appointment).setVisibility(showNotification != null ? View.VISIBLE : View.GONE);
            if (showNotification != null) {
                TextView cardTitle = root.findViewById(R.id.mk_make_appointment_title);
                // Same title rule as the upcoming-appointment card: mAppointmentNum minus one.
                cardTitle.setText(getString(R.string.mk_card_title, "" + (showNotification.mAppointmentNum - 1)));

                // Unlike the title, the appointment screen gets mAppointmentNum unchanged. A
                // failed navigation is recorded to Crashlytics rather than crashing.
                root.findViewById(R.id.mk_add_date).setOnClickListener(view -> {
                    try {
                        HomeFragmentDirections.ActionNavigationHomeToAppointmentFragment action =
                                HomeFragmentDirections.actionNavigationHomeToAppointmentFragment(showNotification.mAppointmentNum);
                        Navigation.findNavController(root).navigate(action);
                    } catch (Exception e) {
                        FirebaseCrashlytics.getInstance().recordException(e);
                    }
                });
            }
        });
    }

    private void setupIntro() {
        // needsIntro is unboxed here, so the intro runs only for a true value.
        mHomeViewModel.needsIntro().observe(getViewLifecycleOwner(), needsIntro -> {
            if (needsIntro)
                showIntro();
        });
    }

    /**
     * Chains two prompts: first the shortcuts row with a rectangular focal and background, then
     * the add button with the library's default shape. Each prompt takes touches outside it and on
     * its focal.
     */
    private void showIntro() {
        MaterialTapTargetSequence sequence = new MaterialTapTargetSequence();
        sequence.addPrompt(new MaterialTapTargetPrompt.Builder(requireActivity())
                .setTarget(root.findViewById(R.id.shortcuts))
                .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                .setPrimaryText(getString(R.string.shortcut))
                .setSecondaryText(getString(R.string.info_intro_shortcuts))
                .setCaptureTouchEventOutsidePrompt(true)
                .setCaptureTouchEventOnFocal(true)
                .setPromptBackground(new RectanglePromptBackground())
                .setPromptFocal(new RectanglePromptFocal())
                .setFocalColour(getResources().getColor(R.color.pie_chart_whole))
                .setPrimaryTextColour(getResources().getColor(R.color.text_primary_white))
                .setSecondaryTextColour(getResources().getColor(R.color.text_secondary_white))
                .setAnimationInterpolator(new FastOutSlowInInterpolator()));

        sequence.addPrompt(new MaterialTapTargetPrompt.Builder(requireActivity())
                .setTarget(root.findViewById(R.id.fab_add))
                .setBackgroundColour(getResources().getColor(R.color.colorPrimary))
                .setPrimaryText(getString(R.string.info_intro_add_activities))
                .setSecondaryText(getString(R.string.info_intro_add_fab))
                .setFocalColour(getResources().getColor(R.color.pie_chart_whole))
                .setPrimaryTextColour(getResources().getColor(R.color.text_primary_white))
                .setSecondaryTextColour(getResources().getColor(R.color.text_secondary_white))
                .setCaptureTouchEventOutsidePrompt(true)
                .setCaptureTouchEventOnFocal(true)
                .setAnimationInterpolator(new FastOutSlowInInterpolator()));

        // setIntroConsumed is only called after the whole sequence finishes; closing the app
        // mid-sequence leaves the intro pending.
        sequence.setSequenceCompleteListener(mHomeViewModel::setIntroConsumed);
        // The sequence is posted on the main looper and shown after 300 ms.
        final Handler handler = new Handler(Looper.getMainLooper());
        // show the intro after a short delay
        handler.postDelayed(sequence::show, 300);
    }

    private void setupAd() {
        // Ads depend only on the pro flag; every change of it rebuilds or hides the ad area
        // through updateProView.
        mUserViewModel.isPro().observe(getViewLifecycleOwner(), this::updateProView);
    }

    /**
     * True only when there is an active network and it reports connected; a null active network
     * means offline.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager connectivityManager
                = (ConnectivityManager) requireContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        NetworkInfo activeNetworkInfo = connectivityManager.getActiveNetworkInfo();
        return activeNetworkInfo != null && activeNetworkInfo.isConnected();
    }

    /**
     * A null pro value is treated like pro and hides the ad. For non-pro users a new native ad is
     * always requested, even offline.
     */
    private void updateProView(Boolean isPro) {
        final AdView template = root.findViewById(R.id.my_template);

        if (isPro == null || isPro) {
            // hide any ad
            template.setVisibility(View.GONE);
            return;
        }

        // show shimmer when ad is loading
        if (isNetworkAvailable()) {
            // The shimmer placeholder is shown only when online. When offline, the template keeps
            // its current visibility until the load succeeds or fails.
            template.setVisibility(View.VISIBLE);
            root.findViewById(R.id.dummy_ad).setVisibility(View.VISIBLE);
        }

        // The callback builds the ad view and the listener handles failure. A load that arrives
        // after the host is gone is destroyed at once, which keeps a dead activity from holding an
        // ad.
        AdLoader adLoader = new AdLoader.Builder(requireContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX")
                .forNativeAd(loadedAd -> {

                    // If this callback occurs after the activity is destroyed, you must destroy it.
                    if (getActivity() == null || requireActivity().isDestroyed()) {
                        loadedAd.destroy();
                        return;
                    }

                    // release the previously shown ad and keep a reference so the ad can be destroyed in onDestroy
                    if (nativeAd != null) {
                        nativeAd.destroy();
                    }
                    // Store the ad before binding it, so onDestroy or the next load can destroy
                    // it.
                    nativeAd = loadedAd;
                    template.setNativeAd(loadedAd);
                    // fade ad view with shimmer view
                    CrossFadeAnimation.fade(root.findViewById(R.id.ad_view_content), root.findViewById(R.id.dummy_ad));
                }).withAdListener(new AdListener() {
                    // On failure the whole ad area is hidden, shimmer included.
                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // hide ad preview
                        template.setVisibility(View.GONE);
                    }
                })
                .withNativeAdOptions(new NativeAdOptions.Builder()
                        // Methods in the NativeAdOptions.Builder class can be
                        // used here to specify individual options settings.
                        .setMediaAspectRatio(4)
                        .setRequestCustomMuteThisAd(false)
                        .build())
                .build();
        // A fresh AdRequest is sent each time the pro flag reports non-pro.
        adLoader.loadAd(new AdRequest.Builder().build());
    }

    /**
     * Wires the live-sleep card. Tapping the card opens sleep editing, tapping woke-up finishes
     * the sleep, and the isSleeping LiveData decides whether the card shows.
     */
    private void setupSleepNotification() {
        mSleepNotification = root.findViewById(R.id.sleep_notification);
        mSleepChronometer = root.findViewById(R.id.sleep_chronometer);

        // editLifeSleep runs before navigating so the add-sleep screen opens on the live entry.
        // The shared element name live_sleep_edit must match the transition name on the
        // destination. Navigation errors are recorded to Crashlytics.
        mSleepNotification.setOnClickListener(view -> {
            try {
                mSleepViewModel.editLifeSleep();
                FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                        .addSharedElement(mSleepNotification, "live_sleep_edit")
                        .build();
                HomeFragmentDirections.ActionNavigationHomeToAddSleepFragment action = HomeFragmentDirections.actionNavigationHomeToAddSleepFragment();
                action.setAddSleepAnimation(true);
                Navigation.findNavController(root).navigate(action, extras);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });

        View sleepFinish = root.findViewById(R.id.sleep_notification_wokeup);
        // Finishing the sleep is left to the view model; the card hides when getIsSleeping next
        // reports false.
        sleepFinish.setOnClickListener(view -> {
            // stop live sleep
            mSleepViewModel.finishLiveSleep();

            // log to analytics
            Bundle bundle = new Bundle();
            bundle.putString("add_action", "live");
            bundle.putString("activity_type", "sleep");
            mFirebaseAnalytics.logEvent("add_activity", bundle);

            // show snackbar
            showSnackbar(getString(R.string.info_sleep_saved));
        });

        // observe live sleep
        mSleepViewModel.getIsSleeping().observe(getViewLifecycleOwner(), this::showSleepNotification);
    }

    /**
     * Shows the card instantly but hides it with a resize animation. The sleep shortcut is
     * disabled while sleeping so no second live sleep can start, and only while it is visible. The
     * chronometer is reset from the stored start time on every update, asleep or awake.
     */
    private void showSleepNotification(boolean isSleeping) {
        if (isSleeping && mSleepNotification.getVisibility() != View.VISIBLE) {
            mSleepNotification.setVisibility(View.VISIBLE);
        } else if (!isSleeping && mSleepNotification.getVisibility() != View.GONE) {
            ResizeAnimation.hide(mSleepNotification);
        }

        if (mAddSleep.getVisibility() == View.VISIBLE)
            mAddSleep.setEnabled(!isSleeping);

        // The start time comes from SharedPrefHelper.getSleep, not from the view model. This call
        // needs an attached activity.
        SharedPrefHelper sp = new SharedPrefHelper(getActivity().getApplication());
        long startTime = sp.getSleep();
        mSleepChronometer.setBase(startTime);
        mSleepChronometer.start();
    }

    /**
     * Wires the live breastfeeding card. The left and right timers act as a radio group that can
     * also be fully deselected, and the card's visibility follows getIsFeeding.
     */
    private void setupBreastfeedingNotification() {
        mBreastfeedNotification = root.findViewById(R.id.card_feeding);
        final RadioImageButtonGroup mImageGroup = root.findViewById(R.id.breastfeed_radio_group);
        // With deselection allowed, tapping the active side clears the selection and the listener
        // receives null.
        mImageGroup.setDeselectionAllowed(true);
        mImageGroup.setOnSelectionChangedListener(button -> {
            // A null selection stops both timers. Choosing one side stops the other before
            // starting it, so at most one side runs at a time.
            if (button == null) {
                timerStopped();
            } else if (button.getId() == R.id.timer_left) {
                // left button is active, make right button inactive
                leftTimerStarted();
            } else if (button.getId() == R.id.timer_right) {
                rightTimerStarted();
            }
        });

        totalDuration = (TextView) root.findViewById(R.id.total_duration);
        mLeftRadioButton = root.findViewById(R.id.timer_left);
        mRightRadioButton = root.findViewById(R.id.timer_right);

        // Each timer tick recomputes the total from both sides, so the label stays right whichever
        // side is running.
        mLeftRadioButton.setTimerListener(chronometer -> updateTotalDuration());
        mRightRadioButton.setTimerListener(chronometer -> updateTotalDuration());

        // Initial fill, so the label shows the current total before any tick.
        updateTotalDuration();

        // Same pattern as the sleep card: editLifeFood first, then a shared-element transition
        // named live_food_edit.
        mBreastfeedNotification.setOnClickListener(view -> {
            try {
                mFoodViewModel.editLifeFood();
                FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                        .addSharedElement(mBreastfeedNotification, "live_food_edit")
                        .build();
                HomeFragmentDirections.ActionNavigationHomeToAddFoodFragment action = HomeFragmentDirections.actionNavigationHomeToAddFoodFragment();
                action.setAddFoodAnimation(true);
                Navigation.findNavController(root).navigate(action, extras);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });

        // breastfeeding finish button
        View finish = root.findViewById(R.id.feeding_finish);
        finish.setOnClickListener(view -> {
            // stop live breastfeeding
            mFoodViewModel.finishLiveBreastfeeding(mLeftRadioButton.getElapsedSeconds(), mRightRadioButton.getElapsedSeconds());
            // The elapsed seconds are read on the line above, before this reset; resetting first
            // would save the wrong durations.
            resetTimerPanel(mImageGroup);
            // log to analytics
            Bundle bundle = new Bundle();
            bundle.putString("add_action", "live");
            bundle.putString("activity_type", "food");
            bundle.putString("food_type", "breastfeed");
            mFirebaseAnalytics.logEvent("add_activity", bundle);

            // show snackbar
            showSnackbar(getString(R.string.info_breastfeed_saved));
        });

        // observe live breastfeeding
        mFoodViewModel.getIsFeeding().observe(getViewLifecycleOwner(), this::showBreastfeedingNotification);
    }

    /**
     * Clears the side selection, then resets both timers so a new feeding starts from a fresh
     * panel.
     */
    private void resetTimerPanel(RadioImageButtonGroup mImageGroup) {
        mImageGroup.deselectAll();
        mLeftRadioButton.resetTimer();
        mRightRadioButton.resetTimer();
    }

    /**
     * Appears instantly and hides with a resize animation. The hide runs only when the card is
     * exactly VISIBLE, unlike the sleep card, which hides whenever it is not GONE.
     */
    private void showBreastfeedingNotification(Boolean isFeeding) {
        if (isFeeding && mBreastfeedNotification.getVisibility() != View.VISIBLE) {
            // show breastfeeding notification
            mBreastfeedNotification.setVisibility(View.VISIBLE);
        } else if (!isFeeding && mBreastfeedNotification.getVisibility() == View.VISIBLE) {
            // hide breastfeeding notification
            ResizeAnimation.hide(mBreastfeedNotification);
        }

        // While feeding, the breastfeeding shortcut is disabled, but only if it is currently
        // shown.
        if (mAddFood.getVisibility() == View.VISIBLE)
            mAddFood.setEnabled(!isFeeding);
    }

    /**
     * Each shortcut's visibility follows its ShortcutsViewModel flag. All four shortcuts and the
     * settings button send clicks to onClick, where the one-second debounce applies.
     */
    private void setupShortCuts() {
        // setup sleep button
        mAddSleep = root.findViewById(R.id.add_sleep);
        // The sleep and breastfeeding buttons are stored in fields because the live-session
        // observers enable or disable them.
        mShortcutsViewModel.isSleepEnabled().observe(getViewLifecycleOwner(), sleepEnabled -> mAddSleep.setVisibility(sleepEnabled ? View.VISIBLE : View.GONE));
        mAddSleep.setOnClickListener(this);

        // setup breastfeeding button
        mAddFood = root.findViewById(R.id.add_food);
        mShortcutsViewModel.isBreastEnabled().observe(getViewLifecycleOwner(), breastEnabled -> mAddFood.setVisibility(breastEnabled ? View.VISIBLE : View.GONE));
        mAddFood.setOnClickListener(this);

        // setup diaper button
        View addDiaper = root.findViewById(R.id.add_diaper);
        mShortcutsViewModel.isDiaperEnabled().observe(getViewLifecycleOwner(), diaperEnabled -> addDiaper.setVisibility(diaperEnabled ? View.VISIBLE : View.GONE));
        addDiaper.setOnClickListener(this);

        // setup bottle button
        View addBottle = root.findViewById(R.id.add_bottle);
        mShortcutsViewModel.isBottleEnabled().observe(getViewLifecycleOwner(), bottleEnabled -> addBottle.setVisibility(bottleEnabled ? View.VISIBLE : View.GONE));
        addBottle.setOnClickListener(this);

        // setup shortcut settings
        root.findViewById(R.id.shortcut_more_button).setOnClickListener(this);
    }

    /**
     * Fills the recent-activity rows from HomeViewModel LiveData. A null activity shows the
     * no-data text and hides the row's chronometer. Each row taps through to a filtered timeline
     * via onClick.
     */
    private void setupRecentActivities() {
        // setup sleep item
        ListTwoLineText recentSleep = root.findViewById(R.id.recently_sleep);

        // setup food item
        ListTwoLineText recentFood = root.findViewById(R.id.recently_food);
        // setup diaper item
        ListTwoLineText recentDiaper = root.findViewById(R.id.recently_diaper);
        // growth item
        ListTwoLineText recentGrowth = root.findViewById(R.id.recently_growth);

        recentSleep.setOnClickListener(this);
        // A sleep without a stop time is still live: it shows the sleeping text with no time.
        mHomeViewModel.getRecentSleep().observe(getViewLifecycleOwner(), (Activity activity) -> {
            if (activity == null) {
                recentSleep.setSubText(getString(R.string.no_recent_data));
                recentSleep.hideChronometer();
            } else if (activity.mTimestampStop != null) {
                // A finished sleep shows its duration from start to stop, for example 22:00 to
                // 23:30 gives an hour and a half. The row's time is the stop time, not the start.
                recentSleep.setSubText(mDuration.getDurationHoursMinutes(activity.mTimestamp, activity.mTimestampStop) + " \u2022 ");
                recentSleep.setTime(activity.mTimestampStop.getTime());
            } else { //  live sleep?
                recentSleep.setSubText(getString(R.string.sleep_sleeping));
                recentSleep.hideChronometer();
            }
        });

        recentFood.setOnClickListener(this);
        mHomeViewModel.getRecentFood().observe(getViewLifecycleOwner(), (Activity activity) -> {
            if (activity == null) {
                recentFood.setSubText(getString(R.string.no_recent_data));
                recentFood.hideChronometer();
            } else if (activity.mFood.mFoodType == Food.FoodType.Breastfeed) {
                // A breastfeeding with no stop time is still running and shows the breastfeeding
                // text instead of sides.
                if (activity.mTimestampStop != null) { //  finished?
                    String breastTitle = "";
                    // Names each side with recorded time. When both are above zero, the last
                    // breast gets the "last" marker. If only the left is above zero, only left is
                    // named. In every other case, including both zero, the row says right.
                    if (activity.mFood.mFoodDurationLeft > 0 && activity.mFood.mFoodDurationRight > 0) {
                        if (activity.mFood.mLastBreast == Food.Breast.Left)
                            breastTitle = getString(R.string.food_breast_left) + " (" + getString(R.string.food_last_breast) + ") & " + getString(R.string.food_breast_right);
                        else if (activity.mFood.mLastBreast == Food.Breast.Right)
                            breastTitle = getString(R.string.food_breast_left) + " & " + getString(R.string.food_breast_right) + " (" + getString(R.string.food_last_breast) + ")";
                        else
                            breastTitle = getString(R.string.food_breast_left) + " & " + getString(R.string.food_breast_right);
                    } else if (activity.mFood.mFoodDurationLeft > 0) {
                        breastTitle = getString(R.string.food_breast_left);
                    } else {
                        // Reached when left is zero, for example left 0 s and right 300 s, and
                        // also when both are zero.
                        breastTitle = getString(R.string.food_breast_right);
                    }

                    recentFood.setSubText(breastTitle + " \u2022 ");
                    recentFood.setTime(activity.mTimestampStop.getTime());
                } else { //  live feeding?
                    recentFood.setSubText(getString(R.string.food_breastfeeding));
                    recentFood.hideChronometer();
                }
            } else {
                // Food other than breastfeeding shows its type name and the start timestamp.
                recentFood.setSubText(getString(activity.mFood.mFoodType.getStringResource()) + " \u2022 ");
                recentFood.setTime(activity.mTimestamp.getTime());
            }
        });
        // Kept separately from the recent-food row, so the breastfeeding dialog can mark the last
        // side even when the newest food entry is a bottle.
        mHomeViewModel.getLastBreastfeed().observe(getViewLifecycleOwner(), (Activity activity) -> {
            if (activity != null)
                mLastBreastUsed = activity.mFood.mLastBreast;
        });

        recentDiaper.setOnClickListener(this);
        mHomeViewModel.getRecentDiaper().observe(getViewLifecycleOwner(), (Activity activity) -> {
            if (activity == null) {
                recentDiaper.setSubText(getString(R.string.no_recent_data));
                recentDiaper.hideChronometer();
            } else {
                String diaperTitle = "";
                // A missing diaper type leaves the title empty; the row still shows, and the gap
                // is logged to Crashlytics.
                if (activity.mDiaper.mDiaperType != null) {
                    diaperTitle = getString(activity.mDiaper.mDiaperType.getStringResource());
                } else {
                    FirebaseCrashlytics.getInstance().log("diaper type is null");
                }

                // The subtitle ends with a bullet separator; the time comes from the entry's start
                // timestamp.
                recentDiaper.setSubText(diaperTitle + " \u2022 ");
                recentDiaper.setTime(activity.mTimestamp.getTime());
            }
        });

        recentGrowth.setOnClickListener(this);
        // The growth row is hidden entirely for a null or invalid subtitle instead of showing
        // no-data text.
        mHomeViewModel.getLatestGrowthSubtitle().observe(getViewLifecycleOwner(), subtitle -> {
            if (subtitle == null || !subtitle.isValid()) {
                recentGrowth.setVisibility(View.GONE);
            } else {
                recentGrowth.setSubText(subtitle.getRecentSubtitle());
                recentGrowth.setVisibility(subtitle.isValid() ? View.VISIBLE : View.GONE);
                recentGrowth.setTime(subtitle.getTimestamp().getTime());
            }
        });

        root.findViewById(R.id.show_all_activities).setOnClickListener(this);
    }

    /**
     * The add button opens the add chooser through onClick. The chooser's result comes back
     * through the shared choice LiveData, and the add drawable is kept so it can be animated.
     */
    private void setupFAB() {
        // setup fab button
        FloatingActionButton fab = root.findViewById(R.id.fab_add);
        fab.setOnClickListener(this);
        // Null choices are skipped, because chooserSelection writes null back after each one it
        // handles.
        mChooserViewModel.getChoice().observe(getViewLifecycleOwner(), choice -> {
            if (choice != null) {
                chooserSelection(choice);
            }
        });
        // The cast requires the add button's drawable to be an AnimatedVectorDrawable.
        animatedAddButton = (AnimatedVectorDrawable) fab.getDrawable();
    }

    /**
     * Connects the banner to two sources. A bitmap from the adjust-image flow is handed to
     * HomeViewModel and marked consumed. HomeViewModel's profile image then decides between the
     * empty and the custom banner, and the current child fills in the name and age.
     */
    private void setupBanner() {
        // bitmapConsumed follows the hand-off so the same image is not applied again.
        mAdjustImageViewModel.getBitmap().observe(getViewLifecycleOwner(), bitmap -> {
            mHomeViewModel.profileImageChanged(bitmap);
            mAdjustImageViewModel.bitmapConsumed();
        });

        // observe profile image
        mHomeViewModel.getProfileImage().observe(getViewLifecycleOwner(), bitmap -> {

            // Each lookup is null-checked because these views may be absent from the hierarchy at
            // this point; a missing one is skipped.
            if (bitmap == null) {
                // show empty profile image
                if (root.findViewById(R.id.stub_empty_banner) != null)
                    root.findViewById(R.id.stub_empty_banner).setVisibility(View.VISIBLE);
                // Hiding the custom image and the overlay here keeps an earlier picture off screen
                // after the image is removed.
                if (root.findViewById(R.id.banner_custom_image) != null) {
                    root.findViewById(R.id.banner_custom_image).setVisibility(View.GONE);
                }
                if (root.findViewById(R.id.black_transition) != null)
                    root.findViewById(R.id.black_transition).setVisibility(View.GONE);
            } else {
                // show profile image
                if (root.findViewById(R.id.stub_custom_banner) != null)
                    root.findViewById(R.id.stub_custom_banner).setVisibility(View.VISIBLE);
                // Unlike the empty branch, banner_custom_image is used without a null check, so it
                // must exist once the custom stub has been made visible.
                final ImageView customImage = root.findViewById(R.id.banner_custom_image);
                customImage.setImageBitmap(bitmap);
            }
            // The banner listener is set again on each image update. Either way, tapping the
            // banner opens the image picker.
            root.findViewById(R.id.banner).setOnClickListener(view -> {
                // change profile image
                selectImage();
            });
        });

        // The age is worked out by DurationLocalized from the child's birthday, whenever the child
        // changes.
        mHomeViewModel.getCurrentChild().observe(getViewLifecycleOwner(), child -> {
            if (child != null) {
                TextView name = root.findViewById(R.id.name);
                name.setText(child.getName());
                TextView age = root.findViewById(R.id.age);
                age.setText(mDuration.getAge(child.getBirthday()));
            }
        });
    }

    /**
     * Handles one chooser result. It clears the shared choice first, and only CANCEL plays the
     * add-button animation.
     */
    private void chooserSelection(SharedAddChooserViewModel.CHOICE choice) {
        // Writing null first keeps a LiveData re-delivery, for example after the view is
        // recreated, from replaying the same choice.
        mChooserViewModel.choiceChanged(null);

        if (choice == SharedAddChooserViewModel.CHOICE.CANCEL) {
            animatedAddButton.start();
        }
    }

    /**
     * ACTION_OPEN_DOCUMENT limited to openable images; the result arrives in onActivityResult
     * under REQUEST_IMAGE_OPEN.
     */
    private void selectImage() {
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);
        intent.setType("image/*");
        intent.addCategory(Intent.CATEGORY_OPENABLE);
        startActivityForResult(intent, REQUEST_IMAGE_OPEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        // Only the picked image's URI is passed on. The adjust-image screen then loads it and
        // later sends the result back through getBitmap.
        if (requestCode == REQUEST_IMAGE_OPEN && resultCode == android.app.Activity.RESULT_OK) {
            try {
                // The document selected by the user won't be returned in the intent.
                // Instead, a URI to that document will be contained in the return intent
                // provided to this method as a parameter.
                Uri uri = intent.getData();
                mAdjustImageViewModel.tempBitmapChanged(uri);

                // display adjust image fragment dialog, where the user can change image size and position
                Navigation.findNavController(root).navigate(R.id.action_navigation_home_to_adjustImageFragment);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if (resultCode != android.app.Activity.RESULT_CANCELED) {
            // Any other result that is not a cancellation, including one for a different request
            // code, shows the image-error toast; a cancelled picker stays silent.
            Toast.makeText(requireContext(), getString(R.string.error_image_not_loaded), Toast.LENGTH_SHORT).show();
        }
    }

    /**
     * Every click routed here shares one debounce. A click less than 1000 ms after the last
     * handled one is dropped and does not move the timestamp. For example, with a handled click at
     * 5000 ms, a click at 5600 is ignored and one at 6100 is handled.
     */
    @Override
    public void onClick(View view) {
        // ignore clicks within one second of the previous handled click
        if (SystemClock.elapsedRealtime() - mLastClickTime < 1000) {
            FirebaseCrashlytics.getInstance().log("HomeFragment on Click: DON'T HANDLE THE CLICK");
            return;
        }
        // The time is stored before the action runs, so a click arriving while an action is slow
        // is still blocked.
        mLastClickTime = SystemClock.elapsedRealtime();

        switch (view.getId()) {
            case R.id.show_all_activities:
                // navigate throws when the current destination has no such action, for example
                // after a fast double navigation. Each navigation case records the exception to
                // Crashlytics instead of crashing.
                try {
                    // show timeline and show all entries
                    HomeFragmentDirections.ActionNavigationHomeToTimelineFragment action = HomeFragmentDirections.actionNavigationHomeToTimelineFragment(TimelineFragment.TIMELINE_FILTER.ALL);
                    Navigation.findNavController(root).navigate(action);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case R.id.recently_sleep:
                try {
                    // show timeline and show only sleep entries
                    HomeFragmentDirections.ActionNavigationHomeToTimelineFragment action = HomeFragmentDirections.actionNavigationHomeToTimelineFragment(TimelineFragment.TIMELINE_FILTER.SLEEP);
                    Navigation.findNavController(root).navigate(action);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case R.id.recently_food:
                try {
                    // show timeline and show only food entries
                    HomeFragmentDirections.ActionNavigationHomeToTimelineFragment action = HomeFragmentDirections.actionNavigationHomeToTimelineFragment(TimelineFragment.TIMELINE_FILTER.FOOD);
                    Navigation.findNavController(root).navigate(action);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case R.id.recently_diaper:
                try {
                    // show timeline and show only diaper entries
                    HomeFragmentDirections.ActionNavigationHomeToTimelineFragment action = HomeFragmentDirections.actionNavigationHomeToTimelineFragment(TimelineFragment.TIMELINE_FILTER.DIAPER);
                    Navigation.findNavController(root).navigate(action);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case R.id.recently_growth:
                try {
                    // show timeline and show only growth entries
                    HomeFragmentDirections.ActionNavigationHomeToTimelineFragment action = HomeFragmentDirections.actionNavigationHomeToTimelineFragment(TimelineFragment.TIMELINE_FILTER.GROWTH);
                    Navigation.findNavController(root).navigate(action);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;

            // The live sleep is started in the view model, and the card is expanded here at once
            // rather than waiting for the isSleeping observer.
            case R.id.add_sleep:
                mSleepViewModel.startLiveSleep();
                ResizeAnimation.show(mSleepNotification, (int) getResources().getDimension(R.dimen.card_notification_height));
                break;
            // Breastfeeding does not start straight away; the dialog chooses the side first.
            case R.id.add_food:
                showStartBreastfeedingDialog();
                break;
            case R.id.add_diaper:
                showAddDiaperDialog();
                break;
            case R.id.add_bottle:
                showAddBottleDialog();
                break;
            case R.id.shortcut_more_button:
                try {
                    // show shortcut settings
                    NavDirections action = HomeFragmentDirections.actionNavigationHomeToShortcutsFragment();
                    Navigation.findNavController(root).navigate(action);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;

            // Opens the add chooser; its answer returns through mChooserViewModel.getChoice.
            case R.id.fab_add:
                try {
                    NavController controller = Navigation.findNavController(root);
                    controller.navigate(R.id.action_navigation_home_to_addChooserFragment);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
        }
    }

    /**
     * A bottle can't be added during live breastfeeding, and the visible feeding card is what
     * decides this.
     */
    private void showAddBottleDialog() {
        if (mBreastfeedNotification.getVisibility() == View.VISIBLE) {
            showSnackbar(getString(R.string.info_breastfeed_active));
        } else {
            // The dialog and its listener are created once and reused for later taps.
            if (mBottleDialog == null) {
                mBottleDialog = new BottleDialog();

                mBottleDialog.setListener(bottle -> {
                    // add bottle to db
                    mFoodViewModel.saveBottleLive(bottle);
                    // log to analytics
                    Bundle bundle = new Bundle();
                    bundle.putString("add_action", "live");
                    bundle.putString("activity_type", "bottle");
                    mFirebaseAnalytics.logEvent("add_activity", bundle);
                    // show snackbar
                    showSnackbar(getString(R.string.info_bottle_saved));
                });
            }

            // isAdded keeps the same dialog instance from being shown twice. show throws
            // IllegalStateException when the fragment manager's state is already saved, and that
            // is recorded.
            if (!mBottleDialog.isAdded()) {
                try {
                    mBottleDialog.show(requireActivity().getSupportFragmentManager(), "bottle_dialog_fragment");
                } catch (IllegalStateException e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }
        }
    }

    /**
     * The dialog is built once. Choosing a side dismisses it, starts the live feeding for that
     * side and then clicks the matching timer button, so the panel reacts as if the user had
     * tapped that side.
     */
    private void showStartBreastfeedingDialog() {
        if (mBreastfeedDialog == null) {
            mBreastfeedDialog = new BreastfeedingDialog();

            mBreastfeedDialog.setSelectionListener(view -> {
                mBreastfeedDialog.dismiss();

                // Any view other than start_left is taken as the right side.
                if (view.getId() == R.id.start_left) {
                    startBreastfeeding(Food.Breast.Left);
                    mLeftRadioButton.callOnClick();
                } else { //  View.getId() == R.id.start_right
                    startBreastfeeding(Food.Breast.Right);
                    mRightRadioButton.callOnClick();
                }
            });
        }

        if (!mBreastfeedDialog.isAdded()) {
            try {
                // The last-used side is refreshed on every show, because mLastBreastUsed may have
                // changed since the dialog was built.
                mBreastfeedDialog.setLastUsed(mLastBreastUsed);
                mBreastfeedDialog.show(requireActivity().getSupportFragmentManager(), "breastfeeding_dialog_fragment");
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Built once and reused; the chosen button's id is mapped to a diaper type in addDiaper.
     */
    private void showAddDiaperDialog() {
        if (mDiaperDialog == null) {
            mDiaperDialog = new DiaperDialog();

            // The dialog is dismissed before saving, so the snackbar shows on the home screen.
            mDiaperDialog.setSelectionListener(button -> {
                mDiaperDialog.dismiss();
                addDiaper(button.getId());
            });
        }

        if (!mDiaperDialog.isAdded()) {
            try {
                mDiaperDialog.show(requireActivity().getSupportFragmentManager(), "diaperDialogFragment");
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    /**
     * Expands the feeding card to its feeding height before telling the view model, so the card is
     * on screen as the session starts.
     */
    private void startBreastfeeding(Food.Breast breast) {
        ResizeAnimation.show(mBreastfeedNotification, (int) getResources().getDimension(R.dimen.card_notification_feeding_height));
        mFoodViewModel.startLiveBreastfeeding(breast);
    }

    /**
     * Maps the chosen dialog button to a diaper type, saves it as a live entry, logs it to
     * analytics and confirms with a snackbar.
     */
    private void addDiaper(int id) {
        Diaper.DiaperType diaperType;
        switch (id) {
            case R.id.wetandstuhl_button:
                diaperType = Diaper.DiaperType.WetAndDirty;
                break;
            case R.id.wet_button:
                diaperType = Diaper.DiaperType.Wet;
                break;
            case R.id.stuhl_button:
                diaperType = Diaper.DiaperType.Dirty;
                break;
            // Any id outside the three cases is saved as Dry.
            default:
                diaperType = Diaper.DiaperType.Dry;
                break;
        }

        mDiaperViewModel.saveLiveDiaper(diaperType);
        // log to analytics
        Bundle bundle = new Bundle();
        bundle.putString("add_action", "live");
        bundle.putString("activity_type", "diaper");
        mFirebaseAnalytics.logEvent("add_activity", bundle);
        // show snackbar
        showSnackbar(getString(R.string.info_diaper_saved));
    }

    /**
     * All confirmations anchor a short snackbar to the fragment's root view.
     */
    private void showSnackbar(String snackbarText) {
        Snackbar.make(root, snackbarText, Snackbar.LENGTH_SHORT).show();
    }

    /**
     * Sums both sides, for example 600 s left plus 300 s right gives 900 s, then formats the total
     * with Duration.getHoursMins.
     */
    private void updateTotalDuration() {
        long totalSeconds = mLeftRadioButton.getElapsedSeconds() + mRightRadioButton.getElapsedSeconds();
        totalDuration.setText(Duration.getHoursMins(totalSeconds));
    }

    /**
     * The left timer is stopped before the right starts, so both never run together. breastChanged
     * records the switch in the food view model.
     */
    private void rightTimerStarted() {
        mLeftRadioButton.stop();
        mRightRadioButton.start();
        mFoodViewModel.breastChanged(Food.Breast.Right);
    }

    private void leftTimerStarted() {
        mRightRadioButton.stop();
        mLeftRadioButton.start();
        mFoodViewModel.breastChanged(Food.Breast.Left);
    }

    /**
     * Both timers stop, but their counts are kept; only resetTimerPanel resets them.
     */
    private void timerStopped() {
        mRightRadioButton.stop();
        mLeftRadioButton.stop();
    }

    /**
     * Releases the owned native ad before the fragment is torn down.
     */
    @Override
    public void onDestroy() {
        if (nativeAd != null) {
            nativeAd.destroy();
        }
        super.onDestroy();
    }
}
