/*
 * Hosts the bottom navigation and wires app-wide services around it. onCreate runs preference
 * migration and A/B enrollment, inflates the layout and gets the view models. It then sets up
 * navigation, remote config, pro-dependent consent and ads, widget refresh and the power-user
 * rating flow. Observers on those view models drive later work: pro status starts consent and ads,
 * data changes broadcast update intents to home-screen widgets, and becoming a power user opens a
 * rating dialog. That dialog's callbacks lead to an in-app review or a feedback email. The bottom
 * bar slides in or out on each destination change, using one animation duration shared by both
 * directions.
 */
package com.my.baby.tracker;

import android.app.Activity;
import android.appwidget.AppWidgetManager;
import android.content.ActivityNotFoundException;
import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.MotionEvent;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.NavController;
import androidx.navigation.NavDestination;
import androidx.navigation.Navigation;
import androidx.navigation.ui.NavigationUI;

import com.google.ads.consent.ConsentForm;
import com.google.ads.consent.ConsentFormListener;
import com.google.ads.consent.ConsentInfoUpdateListener;
import com.google.ads.consent.ConsentInformation;
import com.google.ads.consent.ConsentStatus;
import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.tasks.Task;
import com.google.android.material.bottomnavigation.BottomNavigationView;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.google.firebase.remoteconfig.FirebaseRemoteConfigSettings;
import com.my.baby.tracker.database.PowerUserViewModel;
import com.my.baby.tracker.database.user.UserViewModel;
import com.my.baby.tracker.rating.EmailPrompt;
import com.my.baby.tracker.rating.RatePrompt;
import com.my.baby.tracker.rating.RatingDialog;
import com.my.baby.tracker.utilities.ImageStorage;
import com.my.baby.tracker.utilities.SharedPrefHelper;
import com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidget;
import com.my.baby.tracker.widgets.diaper.DiaperWidget;
import com.my.baby.tracker.widgets.overview.OverviewWidget;
import com.my.baby.tracker.widgets.overview.OverviewWidgetViewModel;
import com.my.baby.tracker.widgets.sleep.SleepWidget;

import java.net.MalformedURLException;
import java.net.URL;
import java.util.Arrays;
import java.util.List;

public class MainActivity extends AppCompatActivity implements NavController.OnDestinationChangedListener,
        EmailPrompt.OnEmailPromptListener, RatePrompt.OnRatePromptListener, RatingDialog.OnRatingActionListener {

    private UserViewModel mUserViewModel;
    private PowerUserViewModel mPowerUserViewModel;
    private FirebaseAnalytics mFirebaseAnalytics;
    private NavController navController;
    private BottomNavigationView navView;
    private int shortAnimationDuration;
    /**
     * Destinations where the bottom bar stays visible; any other destination ID makes
     * onDestinationChanged slide it out.
     */
    private static final List<Integer> MAIN_VIEWS = Arrays.asList(R.id.navigation_home,
            R.id.navigation_statistics, R.id.navigation_profile, R.id.navigation_mutterkind);
    private FirebaseRemoteConfig mFirebaseRemoteConfig;
    private SharedPrefHelper mSharedPrefHelper;
    /**
     * Non-null only after showConsentForm has built a form; pro users get null here, which is what
     * isConsentAvailable reports.
     */
    private ConsentForm consentForm;
    private ConsentInformation consentInformation;
    /**
     * Both review fields are set by initRateFlow; reviewInfo stays null until the asynchronous
     * request succeeds, and while it is null launchInAppRating opens the store page instead.
     */
    private ReviewManager manager;
    private ReviewInfo reviewInfo;
    /**
     * Rating label set by onOkay or onNot and placed in the feedback email subject; it stays empty
     * when only onLoveIt has run.
     */
    String ratingString = "";

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Obtain the FirebaseAnalytics instance.
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(this);

        mSharedPrefHelper = new SharedPrefHelper(getApplication());
        // check if migration is needed
        if (mSharedPrefHelper.needsMigration()) {
            // Runs only when the helper reports a pending migration, and the existing profile
            // image file is renamed in the same step.
            mSharedPrefHelper.migrateFrom14();
            ImageStorage.renameExistingProfileImage(this);
        }

        // An empty stored price value marks a user not yet assigned; the helper stores false and
        // analytics gets the not_enrolled property.
        if (mSharedPrefHelper.getABTestPrice().equals("")) {
            Log.d("test", "abTestEnrolled - false");
            mSharedPrefHelper.setABTestPrice(false);
            mFirebaseAnalytics.setUserProperty("ab_test_price", "not_enrolled");
        }

        // The layout must be inflated before setupBottomBar, because that method looks up the
        // navigation view and the nav host by ID.
        setContentView(R.layout.activity_main);
        mUserViewModel = new ViewModelProvider(this).get(UserViewModel.class);
        mPowerUserViewModel = new ViewModelProvider(this).get(PowerUserViewModel.class);

        // Must run before the destination listener is added, since it is what assigns
        // navController.
        setupBottomBar();

        initRemoteConfig();

        setupPro();

        setupWidgets();

        navController.addOnDestinationChangedListener(this);

        // Read once here; slideIn and slideOut both use it.
        shortAnimationDuration = getResources().getInteger(android.R.integer.config_shortAnimTime);

        setupPowerUser();

    }

    private void showMutterKind(boolean show) {
        // Only the item's visibility changes; its ID stays in MAIN_VIEWS, so the bar still shows
        // on that destination.
        navView.getMenu().findItem(R.id.navigation_mutterkind).setVisible(show);
    }

    /**
     * The fetch is asynchronous, so the listener runs later, after onCreate has returned.
     */
    private void initRemoteConfig() {
        // Get Remote Config instance.
        mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();

        FirebaseRemoteConfigSettings configSettings = new FirebaseRemoteConfigSettings.Builder()
                .build();
        mFirebaseRemoteConfig.setConfigSettingsAsync(configSettings);
        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    // If preferences already enable the pass, the item is shown right away and the
                    // fetch result is not read. Otherwise a successful fetch may store the flag
                    // and reports iap_price as a user property, but this branch does not change
                    // the item's visibility.
                    if (!mSharedPrefHelper.hasMutterKind()) { // Mutterkind not enabled yet
                        if (task.isSuccessful()) {
                            boolean isMutterKindEnabled = mFirebaseRemoteConfig.getBoolean("mutter_kind_pass_enabled");
                            if (isMutterKindEnabled) {
                                mSharedPrefHelper.enableMutterKind();
                            }
                            String iapPrice = mFirebaseRemoteConfig.getString("iap_price");
                            mFirebaseAnalytics.setUserProperty("ab_test_price_group", iapPrice);
                        }
                    } else { // Mutterkind already enabled
                        showMutterKind(true);
                    }
                });
    }

    /**
     * Unlike initRemoteConfig, this path always ends by setting the item's visibility. It is
     * hidden when getInstance throws, and otherwise shown only when the fetch succeeds and the
     * flag is true, so a failed fetch hides it whatever the preferences say.
     */
    private void checkRemoteConfig() {
        try {
            mFirebaseRemoteConfig = FirebaseRemoteConfig.getInstance();
        } catch (Exception e) {
            // The nested catch keeps an IllegalStateException from the reporting call from
            // escaping, so the item is still hidden.
            try {
                FirebaseCrashlytics.getInstance().recordException(e);
            } catch (IllegalStateException ise) {
                // ignore
            }
            showMutterKind(false);
            return;
        }

        mFirebaseRemoteConfig.setDefaultsAsync(R.xml.remote_config_defaults);

        mFirebaseRemoteConfig.fetchAndActivate()
                .addOnCompleteListener(task -> {
                    Log.d("test", "fetch " + task.isSuccessful());
                    boolean isMutterKindEnabled = false;
                    if (task.isSuccessful()) {
                        isMutterKindEnabled = mFirebaseRemoteConfig.getBoolean("mutter_kind_pass_enabled");
                        Log.d("test", "Mutterkind " + isMutterKindEnabled);
                        if (isMutterKindEnabled) {
                            mSharedPrefHelper.enableMutterKind();
                        }
                    }
                    showMutterKind(isMutterKindEnabled);
                });
    }


    private void setupPowerUser() {
        mSharedPrefHelper = new SharedPrefHelper(getApplication());
        // The observer is attached only while the helper says the user has not been marked yet, so
        // the dialog appears at most once per stored state.
        if (!mSharedPrefHelper.isPowerUser()) { // only ask for power user if not asked already
            mPowerUserViewModel.isPowerUser().observe(this, isPowerUser -> {
                if (isPowerUser) {
                    // Removing the observer on the first true value stops a later emission from
                    // repeating the flag, event and dialog.
                    mPowerUserViewModel.isPowerUser().removeObservers(this);
                    mSharedPrefHelper.setPowerUser();
                    // Review info is requested before the dialog opens, which gives the
                    // asynchronous request time to finish before the user can choose to rate.
                    initRateFlow();
                    mFirebaseAnalytics.logEvent("power_user", null);
                    showPreRateDialog();
                }
            });
        }
    }

    private void showPreRateDialog() {
        RatingDialog ratingDialog = new RatingDialog();
        ratingDialog.show(getSupportFragmentManager(), "rating_dialog");
    }

    private void initRateFlow() {
        manager = ReviewManagerFactory.create(this);
        Task<ReviewInfo> request = manager.requestReviewFlow();
        // A failed request leaves reviewInfo null, which sends launchInAppRating to the store-page
        // fallback.
        request.addOnCompleteListener(task -> {
            if (task.isSuccessful()) {
                // We got the ReviewInfo object
                reviewInfo = task.getResult();
            }
        });
    }

    private void launchInAppRating() {
        // The review flow's completion reports nothing about what the user did, so the listener is
        // empty.
        if (reviewInfo != null) {
            Task<Void> flow = manager.launchReviewFlow(this, reviewInfo);
            flow.addOnCompleteListener(task -> {
                // The flow has finished. The API does not indicate whether the user
                // reviewed or not, or even whether the review dialog was shown. Thus, no
                // matter the result, we continue our app flow.
            });
        } else {
            Intent intent = new Intent(Intent.ACTION_VIEW);
            intent.setData(Uri.parse("https://play.google.com/store/apps/details?id=com.my.baby.tracker"));
            // Limiting the intent to the Play Store package means a device without it throws
            // ActivityNotFoundException; that is recorded, and nothing opens.
            intent.setPackage("com.android.vending");
            try {
                 startActivity(intent);
            } catch (ActivityNotFoundException anfe) {
                FirebaseCrashlytics.getInstance().recordException(anfe);
                Log.e("test", "No activity found for play store listing");
            }
        }
    }

    private void setupPro() {
        // Each emission reruns both steps, so a non-pro user gets a consent request and an ads SDK
        // initialization every time the value is delivered.
        mUserViewModel.isPro().observe(this, isPro -> {
            setupConsent(isPro);
            setupAd(isPro);
        });
    }

    private void setupWidgets() {
        OverviewWidgetViewModel widgetViewModel = new ViewModelProvider(this).get(OverviewWidgetViewModel.class);

        // A change to either the activity list or the child list triggers a refresh of every
        // widget type, not just the affected one.
        widgetViewModel.getAllActivities().observe(this, activities -> {
            callWidgetUpdates();
        });

        widgetViewModel.getChilds().observe(this, childs -> {
            callWidgetUpdates();
        });
    }

    /**
     * For each of four widget providers, this gets the IDs of placed instances and sends an
     * explicit broadcast to that provider class with an action string and the IDs. The diaper
     * widget receives its INIT action, while the other three receive update actions.
     */
    private void callWidgetUpdates() {
        Log.d("test", "start intent to update activities");
        // Overview Widget
        ComponentName overviewWidgetComponent = new ComponentName(getApplication(), OverviewWidget.class);
        AppWidgetManager overviewWidgetManager = AppWidgetManager.getInstance(getApplication());
        int[] overviewWidgetIds = overviewWidgetManager.getAppWidgetIds(overviewWidgetComponent);

        // With no placed instances the ID array is empty, and no broadcast is sent for that
        // widget.
        if (overviewWidgetIds.length > 0) {
            Intent updateIntent = new Intent(getApplicationContext(), OverviewWidget.class);
            updateIntent.setAction("com.my.baby.tracker.widgets.overview.OverviewWidget.UPDATE_ACTIVITIES");
            Log.d("test", "start intent overview: " + overviewWidgetIds.length);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, overviewWidgetIds);
            sendBroadcast(updateIntent);
        }

        // Breastfeeding Widget
        ComponentName breastfeedingWidgetComponent = new ComponentName(getApplication(), BreastfeedingWidget.class);
        AppWidgetManager breastfeedingWidgetManager = AppWidgetManager.getInstance(getApplication());
        int[] breastfeedingWidgetIds = breastfeedingWidgetManager.getAppWidgetIds(breastfeedingWidgetComponent);

        if (breastfeedingWidgetIds.length > 0) {
            Intent updateIntent = new Intent(getApplicationContext(), BreastfeedingWidget.class);
            updateIntent.setAction("com.my.baby.tracker.widgets.breastfeeding.BreastfeedingWidgetService.ACTION_UPDATE");
            Log.d("test", "start intent breastfeeding: " + breastfeedingWidgetIds.length);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, breastfeedingWidgetIds);
            sendBroadcast(updateIntent);
        }

        // Sleep Widget
        ComponentName sleepWidgetComponent = new ComponentName(getApplication(), SleepWidget.class);
        AppWidgetManager sleepWidgetManager = AppWidgetManager.getInstance(getApplication());
        int[] sleepWidgetIds = sleepWidgetManager.getAppWidgetIds(sleepWidgetComponent);

        if (sleepWidgetIds.length > 0) {
            Intent updateIntent = new Intent(getApplicationContext(), SleepWidget.class);
            updateIntent.setAction("com.my.baby.tracker.widgets.sleep.SleepWidgetService.ACTION_UPDATE");
            Log.d("test", "start intent sleep: " + sleepWidgetIds.length);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, sleepWidgetIds);
            sendBroadcast(updateIntent);
        }

        // Diaper Widget
        ComponentName diaperWidgetComponent = new ComponentName(getApplication(), DiaperWidget.class);
        AppWidgetManager diaperWidgetManager = AppWidgetManager.getInstance(getApplication());
        int[] diaperWidgetIds = diaperWidgetManager.getAppWidgetIds(diaperWidgetComponent);

        if (diaperWidgetIds.length > 0) {
            Intent updateIntent = new Intent(getApplicationContext(), DiaperWidget.class);
            updateIntent.setAction("com.my.baby.tracker.widgets.diaper.DiaperWidgetService.ACTION_INIT");
            Log.d("test", "start intent diaper: " + diaperWidgetIds.length);
            updateIntent.putExtra(AppWidgetManager.EXTRA_APPWIDGET_IDS, diaperWidgetIds);
            sendBroadcast(updateIntent);
        }
    }

    private void setupConsent(boolean isPro) {
        if (isPro) {
            // Clearing the form makes isConsentAvailable return false for pro users.
            consentForm = null;
        } else {
            requestConsent();
        }
    }

    private void setupAd(boolean isPro) {
        // Only non-pro users initialize the ads SDK; app volume is set to 0 and muted so ads play
        // without sound.
        if (!isPro) {
            // Initialize the Mobile Ads SDK.
            MobileAds.initialize(this, initializationStatus -> {
            });

            MobileAds.setAppVolume(0);
            MobileAds.setAppMuted(true);
        }
    }

    /**
     * Checks if the user is in the EEA. If the consent status is unknown, it will asked for consent
     */
    private void requestConsent() {
        ConsentInformation consentInformation = ConsentInformation.getInstance(this);
        String[] publisherIds = {"pub-0000000000000000"};
        // The update is asynchronous. The form is shown only when the request location is in the
        // EEA or unknown and the status is UNKNOWN; a failed update shows nothing.
        consentInformation.requestConsentInfoUpdate(publisherIds, new ConsentInfoUpdateListener() {
            @Override
            public void onConsentInfoUpdated(ConsentStatus consentStatus) {
                // User's consent status successfully updated.
                if (ConsentInformation.getInstance(MainActivity.this).isRequestLocationInEeaOrUnknown() &&
                        consentStatus == ConsentStatus.UNKNOWN) {
                    showConsentForm();
                }
            }

            @Override
            public void onFailedToUpdateConsentInfo(String errorDescription) {
                // User's consent status failed to update.
            }
        });
    }

    /**
     * If the URL is malformed, privacyUrl stays null and is still passed to the builder.
     */
    private void showConsentForm() {
        URL privacyUrl = null;
        try {
            privacyUrl = new URL("https://privacy.example/privacy_policy.html");
        } catch (MalformedURLException e) {
            e.printStackTrace();
        }
        consentForm = new ConsentForm.Builder(MainActivity.this, privacyUrl)
                .withListener(new ConsentFormListener() {
                    @Override
                    public void onConsentFormLoaded() {
                        // Consent form loaded successfully.
                        consentForm.show();
                    }

                    @Override
                    public void onConsentFormOpened() {
                        // Consent form was displayed.
                    }

                    @Override
                    public void onConsentFormClosed(
                            ConsentStatus consentStatus, Boolean userPrefersAdFree) {
                        // Consent form was closed.
                        if (!userPrefersAdFree) {
                            initAds(consentStatus == ConsentStatus.PERSONALIZED);
                        }
                    }

                    @Override
                    public void onConsentFormError(String errorDescription) {
                        // Consent form error.
                    }
                })
                .withPersonalizedAdsOption()
                .withNonPersonalizedAdsOption()
                .withAdFreeOption()
                .build();
        consentForm.load();
    }

    private void initAds(boolean personalizedAd  ) {
        // For non-personalized ads, the npa extra set to "1" is attached through the AdMob
        // adapter's network extras.
        if (!personalizedAd) {
            Bundle extras = new Bundle();
            extras.putString("npa", "1");

            AdRequest adRequest = new AdRequest.Builder()
                    .addNetworkExtrasBundle(AdMobAdapter.class, extras)
                    .build();
        }
    }

    private void setupBottomBar() {
        // Bottom navigation
        navView = findViewById(R.id.nav_view);
        navController = Navigation.findNavController(this, R.id.nav_host_fragment);
        NavigationUI.setupWithNavController(navView, navController);

        // Setting a reselect listener turns reselecting the current tab into a no-op, instead of
        // the item being handled as a new selection.
        navView.setOnNavigationItemReselectedListener(item -> {
            // nothing to do at the moment
        });
    }

    @Override
    public void onDestinationChanged(@NonNull NavController controller, @NonNull NavDestination destination, @Nullable Bundle arguments) {
        // For example, reaching navigation_home slides the bar in, and any destination not in
        // MAIN_VIEWS slides it out.
        showBottomBar(MAIN_VIEWS.contains(destination.getId()));
    }

    private void showBottomBar(boolean show) {
        if (show) {
            slideIn();
        } else {
            slideOut();
        }
    }

    private void slideIn() {
        navView.animate()
                .translationY(0)
                .setDuration(shortAnimationDuration)
                .setListener(null);
    }

    private void slideOut() {
        // Moving the bar down by its own height puts it just below the screen edge;
        // setListener(null) clears any listener left on the shared animator.
        navView.animate()
                .translationY(getResources().getDimensionPixelSize(R.dimen.bottom_bar_height))
                .setDuration(shortAnimationDuration)
                .setListener(null);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Every touch while a view has focus hides the keyboard and clears focus, and the event is
        // still dispatched normally afterwards.
        if (getCurrentFocus() != null) {
            hideKeyboard();
        }
        return super.dispatchTouchEvent(ev);
    }

    // Hide the keyboard and clear the focus of the currently focused view
    public void hideKeyboard() {
        try {
            InputMethodManager imm = (InputMethodManager) getSystemService(Activity.INPUT_METHOD_SERVICE);
            imm.hideSoftInputFromWindow(getCurrentFocus().getWindowToken(), 0);
            getCurrentFocus().clearFocus();
        } catch (Exception e) {
            // ignore
        }
    }

    /**
     * Public entry points for other screens: consentRequired shows the form again, and
     * isConsentAvailable tells them whether a form exists.
     */
    public void consentRequired() {
        showConsentForm();
    }

    public boolean isConsentAvailable() {
        return consentForm != null;
    }

    public void recordScreenView(String fragment) {
        recordScreenView(fragment, null);
    }

    /**
     * Logs a screen_view event with the given name and a fixed class; the test parameter is added
     * only when it is non-null.
     */
    public void recordScreenView(String fragment, String test) {
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.SCREEN_NAME, fragment);
        bundle.putString(FirebaseAnalytics.Param.SCREEN_CLASS, "MainActivity");
        if (test != null) {
            bundle.putString("test", test);
        }
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundle);
    }

    @Override
    public void onLoveIt() {
        // A Love rating goes straight to the rate prompt and leaves ratingString as it was.
        fireRatingEvent("Love");
        showRatePrompt();
    }

    @Override
    public void onOkay() {
        fireRatingEvent("Okay");
        // Okay and Not store a localized label for the email subject before the email prompt
        // opens.
        ratingString = getString(R.string.rating_okay);
        showEmailPrompt();

    }

    @Override
    public void onNot() {
        fireRatingEvent("Not");
        ratingString = getString(R.string.rating_not);
        showEmailPrompt();
    }

    private void showRatePrompt() {
        RatePrompt ratePrompt = new RatePrompt();
        ratePrompt.show(getSupportFragmentManager(), "rate_prompt_dialog");
    }

    private void showEmailPrompt() {
        EmailPrompt emailPrompt = new EmailPrompt();
        emailPrompt.show(getSupportFragmentManager(), "email_prompt_dialog");
    }

    @Override
    public void onRateNow() {
        fireFeedbackPromptEvent("inapprating", "rate");
        // The choice is logged before the review launches, so it is recorded even when the review
        // falls back to the store page.
        launchInAppRating();
    }

    @Override
    public void onRateCancel() {
        fireFeedbackPromptEvent("inapprating", "cancel");
    }

    @Override
    public void onEmailFeedback(String feedbackMessage) {
        fireFeedbackPromptEvent("email", "done");
        Intent intent = new Intent(Intent.ACTION_SENDTO);
        // The mailto data limits matching apps to email clients, and resolveActivity keeps
        // startActivity from running when none is installed; the done event is logged either way.
        intent.setData(Uri.parse("mailto:")); // only email apps should handle this
        intent.putExtra(Intent.EXTRA_EMAIL, new String[]{"feedback@mail.example"});
        // The subject carries the label from onOkay or onNot, or stays without one if neither ran.
        intent.putExtra(Intent.EXTRA_SUBJECT, "Baby Tracker App Feedback: " + ratingString);
        intent.putExtra(Intent.EXTRA_TEXT, feedbackMessage);
        if (intent.resolveActivity(getPackageManager()) != null) {
            startActivity(intent);
        }
    }

    @Override
    public void onEmailCancel() {
        fireFeedbackPromptEvent("email", "cancel");
    }

    /**
     * Logs in_app_rating with the chosen score; called before each rating branch opens its next
     * prompt.
     */
    private void fireRatingEvent(String rating) {
        Bundle bundle = new Bundle();
        bundle.putString("rating_score", rating);
        mFirebaseAnalytics.logEvent("in_app_rating", bundle);
    }

    /**
     * Logs rating_feedback with the prompt type (inapprating or email) and its outcome (rate, done
     * or cancel).
     */
    private void fireFeedbackPromptEvent(String type, String state) {
        Bundle bundle = new Bundle();
        bundle.putString("prompt_type", type);
        bundle.putString("prompt_state", state);
        mFirebaseAnalytics.logEvent("rating_feedback", bundle);
    }

    private void setupDeepLink() {
    }

}
