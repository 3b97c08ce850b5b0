/*
 * Shows the logged baby-care activities of one type, picked by the TIMELINE_FILTER navigation
 * argument, and routes taps to the detail, edit and delete flows. onCreateView reads the filter
 * first, because onViewCreated then calls setupToolbar and setupContent, and both switch on
 * mFilter. The view models are scoped to the activity, so the add screens and the detail screen
 * share their state with this list. The Pro flag from UserViewModel decides whether interstitial
 * ads load and whether an empty list shows the empty screen or an upgrade prompt. Deleting goes
 * through a confirm dialog, a temporary removal in ActivityDetailViewModel and an undo snackbar.
 */
package com.my.baby.tracker.home.timeline;

import android.content.Intent;
import android.os.Bundle;
import android.os.SystemClock;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.material.snackbar.BaseTransientBottomBar;
import com.google.android.material.snackbar.Snackbar;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.billing.ProActivity;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.user.UserViewModel;
import com.my.baby.tracker.home.add.diaper.AddDiaperViewModel;
import com.my.baby.tracker.home.add.food.AddFoodViewModel;
import com.my.baby.tracker.home.add.growth.AddGrowthViewModel;
import com.my.baby.tracker.home.add.sleep.AddSleepViewModel;
import com.my.baby.tracker.ui.CloseAlertDialog;
import com.my.baby.tracker.utilities.events.EventObserver;

import java.util.List;

/**
 * Receives row callbacks from TimelineRecyclerViewAdapter and button callbacks from
 * CloseAlertDialog, passing itself as the listener to both.
 */
public class TimelineFragment extends Fragment implements TimelineRecyclerViewAdapter.ListFragmentInteractionListener, CloseAlertDialog.OnAlertDialogActionListener {

    private View root;
    private RecyclerView mRecyclerView;
    private View mEmptyView;
    private TimelineViewModel mTimelineViewModel;
    private ActivityDetailViewModel mActivityDetailViewModel;
    private AddDiaperViewModel mAddDiaperViewModel;
    private AddSleepViewModel mAddSleepViewModel;
    private AddFoodViewModel mAddFoodViewModel;
    private AddGrowthViewModel mAddGrowthViewModel;
    private Snackbar mSnackbar;
    private SwipeRefreshLayout mSwipeRefreshLayout;
    private ActivityDetailBottomSheet mBottomSheet;
    /**
     * Holds the SystemClock.elapsedRealtime() in ms of the last accepted more-button tap. Because
     * it starts at 0, the first tap always passes the 1000 ms check unless the device booted less
     * than a second ago.
     */
    private long mLastMoreButtonClickTime = 0;
    /**
     * Set in onCreateView from a required argument, and never null, because fromBundle throws when
     * the value is missing or null.
     */
    private TIMELINE_FILTER mFilter;
    /**
     * Starts as true until UserViewModel emits. Until then, an empty list shows the plain empty
     * view and the adapter is built as Pro.
     */
    private boolean isPro = true;
    /**
     * Null until a load succeeds, and set back to null once an ad has been shown or the user turns
     * Pro.
     */
    private InterstitialAd mInterstitialAd;
    /**
     * Selects which activity type the screen lists; ALL shows every type. It arrives through
     * TimelineFragmentArgs.
     */
    public enum TIMELINE_FILTER {
        FOOD,
        DIAPER,
        SLEEP,
        GROWTH,
        ALL
    }
    public TimelineFragment() {
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        root = inflater.inflate(R.layout.fragment_timeline, container, false);

        // fromBundle dereferences the bundle and throws IllegalArgumentException when
        // timelineFilter is absent or null, so this fragment must always be opened with that
        // argument.
        TimelineFragmentArgs args = TimelineFragmentArgs.fromBundle(getArguments());
        mFilter = args.getTimelineFilter();
        return root;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // requireActivity() scoping makes every view model here the same instance that other
        // fragments of this activity get. For example, selectedActivityChanged below hands data to
        // the add screens.
        mTimelineViewModel = new ViewModelProvider(requireActivity()).get(TimelineViewModel.class);
        mActivityDetailViewModel = new ViewModelProvider(requireActivity()).get(ActivityDetailViewModel.class);
        mAddDiaperViewModel = new ViewModelProvider(requireActivity()).get(AddDiaperViewModel.class);
        mAddSleepViewModel = new ViewModelProvider(requireActivity()).get(AddSleepViewModel.class);
        mAddFoodViewModel = new ViewModelProvider(requireActivity()).get(AddFoodViewModel.class);
        mAddGrowthViewModel = new ViewModelProvider(requireActivity()).get(AddGrowthViewModel.class);
        // Each emission stores the flag and re-runs setupAd. The list already on screen is not
        // redrawn here; isPro is read the next time the list LiveData emits.
        new ViewModelProvider(requireActivity()).get(UserViewModel.class).isPro().observe(getViewLifecycleOwner(), pro ->
        {
            isPro = pro;
            setupAd(pro);
        });
        setupToolbar();
        setupContent();
        setupSnackbar();
        // Observe the UpgradePrompt state
        mTimelineViewModel.getUpgradePrompt().observe(getViewLifecycleOwner(), showPrompt -> {
            if (showPrompt) {
                // The launch goes through openBillingActivity, whose result callback reloads the
                // list on success and resets the prompt state either way.
                openBillingActivity.launch(new Intent(requireActivity(), ProActivity.class));
            }
        });
        // Observe the currentActivity for this Activity
        mActivityDetailViewModel.getCurrentActivity().observe(getViewLifecycleOwner(),
                new Observer<Activity>() {
                    @Override
                    public void onChanged(Activity myActivity) {
                        Log.d("test", "try to add a code of line to avoid IllegalArgumentException");
                        if (myActivity != null) {
                            try {
                                Log.d("test", "try something else than just log message: " + myActivity.mTimestamp);
                            } catch (Exception e) {
                            }
                        }

                    }
                });

        // A confirmed delete sets this flag. The item is then removed only temporarily, and the
        // snackbar offers undo; its dismiss callback calls resetTempRemoved.
        mActivityDetailViewModel.getItemWasRemoved()
                .observe(getViewLifecycleOwner(),
                        new Observer<Boolean>() {
                            @Override
                            public void onChanged(Boolean removed) {
                                if (removed) {
                                    mActivityDetailViewModel.removeTemporary();
                                    mSnackbar.show();
                                }
                            }
                        });
        // Pull-to-refresh only asks the view model to refresh. The spinner is stopped in
        // setAdapter when the next list arrives.
        mSwipeRefreshLayout = root.findViewById(R.id.swiperefresh);
        mSwipeRefreshLayout.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
                                                     @Override
                                                     public void onRefresh() {
                                                         Log.d("test", "onRefresh called from SwipeRefreshLayout");
                                                         mTimelineViewModel.onRefresh();
                                                     }
                                                 }
        );
        ((MainActivity) requireActivity()).recordScreenView("TimelineFragment");
    }

    /**
     * A null or false flag counts as non-Pro: load an interstitial and show it on each showAd
     * event. For Pro, stop observing those events and drop any loaded ad, so showAd has nothing to
     * display.
     */
    private void setupAd(Boolean isPro) {
        if (isPro == null || !isPro) {
            requestAd();
            mTimelineViewModel.showAd().observe(getViewLifecycleOwner(), new EventObserver<>(showAd -> showAd()));
        } else {
            mTimelineViewModel.showAd().removeObservers(getViewLifecycleOwner());
            mInterstitialAd = null;
        }

    }

    /**
     * Loads asynchronously. On success it stores the ad, attaches the full-screen callbacks and
     * then calls mTimelineViewModel.onViewCreated(). On failure the reference stays null, so
     * showAd only logs.
     */
    private void requestAd() {
        // Request AdMob ad
        AdRequest adRequest = new AdRequest.Builder().build();


        InterstitialAd.load(getContext(), "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX", adRequest,
                new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until
                        // an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        setInterstitialAdCallback();
                        mTimelineViewModel.onViewCreated();
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        mInterstitialAd = null;
                    }
                });
    }

    /**
     * Dereferences mInterstitialAd, so it is called only from onAdLoaded, where the field has just
     * been set.
     */
    private void setInterstitialAdCallback() {
        mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
            @Override
            public void onAdDismissedFullScreenContent() {
                // Called when fullscreen content is dismissed.
                Log.d("test", "The ad was dismissed.");
            }

            @Override
            public void onAdFailedToShowFullScreenContent(AdError adError) {
                // Called when fullscreen content failed to show.
                Log.d("test", "The ad failed to show.");
            }

            @Override
            public void onAdShowedFullScreenContent() {
                // Called when fullscreen content is shown.
                // Make sure to set your reference to null so you don't
                // show it a second time.
                mInterstitialAd = null;
                requestAd();
                Log.d("test", "The ad was shown.");
            }
        });
    }

    /**
     * Shows the ad only if one has loaded; otherwise the event is dropped with a log line.
     */
    private void showAd() {
        if (mInterstitialAd != null) {
            mInterstitialAd.show(getActivity());
        } else {
            Log.d("test", "The interstitial ad wasn't ready yet.");
        }
    }

    /**
     * Built once and reused for every removal. Undo restores the item through undoRemoveTemporary.
     * Every dismissal, whether by timeout, swipe or the Undo action itself, ends in
     * resetTempRemoved.
     */
    private void setupSnackbar() {
        // Set up snackbar that gives user the option of undoing the deletion
        mSnackbar = Snackbar.make(root, R.string.item_removed_message, Snackbar.LENGTH_LONG)
                .setAction(R.string.action_undo, view -> mActivityDetailViewModel.undoRemoveTemporary());
        mSnackbar.addCallback(new BaseTransientBottomBar.BaseCallback<Snackbar>() {
            @Override
            public void onDismissed(Snackbar transientBottomBar, int event) {
                super.onDismissed(transientBottomBar, event);
                mActivityDetailViewModel.resetTempRemoved();
            }
        });
    }

    private void setupToolbar() {
        final Toolbar toolbar = root.findViewById(R.id.toolbar);
        // The title follows the filter. All five enum values have a case, so there is no default
        // branch.
        switch (mFilter) {
            case FOOD:
                toolbar.setTitle(getResources().getString(R.string.food));
                break;
            case SLEEP:
                toolbar.setTitle(getResources().getString(R.string.sleep));
                break;
            case DIAPER:
                toolbar.setTitle(getResources().getString(R.string.diaper));
                break;
            case GROWTH:
                toolbar.setTitle(getString(R.string.growth));
                break;
            case ALL:
                toolbar.setTitle(getString(R.string.food_all));
        }
        // The bottom sheet is shown on the activity's fragment manager, so it is dismissed here
        // first; otherwise it would stay up after this screen is popped.
        toolbar.setNavigationOnClickListener(view -> {
            if (mBottomSheet != null && mBottomSheet.isAdded()) {
                mBottomSheet.dismiss();
            }
            requireActivity().onBackPressed();
        });
    }

    private void setupContent() {
        mEmptyView = root.findViewById(R.id.timeline_empty_screen);
        mRecyclerView = root.findViewById(R.id.recycler_view);
        // Exactly one list LiveData is observed, chosen by mFilter, and each emission rebuilds the
        // adapter in setAdapter.
        switch (mFilter) {
            case FOOD:
                mTimelineViewModel.getAllFoodActivities().observe(getViewLifecycleOwner(), activities -> {
                    setAdapter(activities);
                });
                break;
            case SLEEP:
                mTimelineViewModel.getAllSleepActivities().observe(getViewLifecycleOwner(), activities -> {
                    setAdapter(activities);
                });
                break;
            case DIAPER:
                mTimelineViewModel.getAllDiaperActivities().observe(getViewLifecycleOwner(), activities -> {
                    setAdapter(activities);
                });
                break;
            case GROWTH:
                mTimelineViewModel.getAllGrowthActivities().observe(getViewLifecycleOwner(), activities -> {
                    setAdapter(activities);
                });
                break;
            case ALL:
                mTimelineViewModel.getAllActivities().observe(getViewLifecycleOwner(), activities -> {
                    setAdapter(activities);
                });
                break;
        }
        mRecyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
    }

    /**
     * Picks one of three states. With an empty list and Pro, show the empty view. With an empty
     * list and no Pro, show the upgrade prompt. With a non-empty list, show the rows. Example: a
     * non-Pro user with 0 sleep entries gets the recycler hidden, the empty view hidden and the
     * prompt visible.
     */
    private void setAdapter(List<Activity> activities) {
        if (mSwipeRefreshLayout.isRefreshing()) {
            mSwipeRefreshLayout.setRefreshing(false);
        }
        if (activities.size() == 0 && isPro) {
            mEmptyView.setVisibility(View.VISIBLE);
            mRecyclerView.setVisibility(View.GONE);
            if (root.findViewById(R.id.timeline_upgrade) != null)
                root.findViewById(R.id.timeline_upgrade).setVisibility(View.GONE);
        } else if (activities.size() == 0) {
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.GONE);
            // stub_upgrade_pro is found only until the stub is made visible, because that inflates
            // it and the stub leaves the hierarchy. Later empty lists fall through to the else
            // branch and show timeline_upgrade instead.
            if (root.findViewById(R.id.stub_upgrade_pro) != null) {
                root.findViewById(R.id.stub_upgrade_pro).setVisibility(View.VISIBLE);
                root.findViewById(R.id.upgrade_button).setOnClickListener((v) -> {
                    onProRequested();
                });
            } else
                root.findViewById(R.id.timeline_upgrade).setVisibility(View.VISIBLE);
        } else {
            if (root.findViewById(R.id.timeline_upgrade) != null)
                root.findViewById(R.id.timeline_upgrade).setVisibility(View.GONE);
            mEmptyView.setVisibility(View.GONE);
            mRecyclerView.setVisibility(View.VISIBLE);
            // A new adapter is created on every emission and carries the filter and the Pro flag,
            // so the rows always match the current state.
            TimelineRecyclerViewAdapter adapter = new TimelineRecyclerViewAdapter(activities, mFilter, isPro);
            adapter.setListener(this);
            mRecyclerView.setAdapter(adapter);
        }
    }

    @Override
    public void onListFragmentInteraction(final Activity activity) {
        // View activity details
        mActivityDetailViewModel.selectionChanged(activity.mActivityID);
        try {
            Navigation.findNavController(root).navigate(R.id.action_timelineFragment_to_activityDetailsFragment);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    @Override
    public void onListFragmentMoreButton(final Activity activity) {
        // Prevent multiple clicks by putting a threshold of 1 sec
        if (SystemClock.elapsedRealtime() - mLastMoreButtonClickTime < 1000) {
            FirebaseCrashlytics.getInstance().log("HomeFragment on Click: DON'T HANDLE THE CLICK");
            return;
        }
        mLastMoreButtonClickTime = SystemClock.elapsedRealtime();
        // Show edit and remove options
        if (mBottomSheet == null)
            mBottomSheet = new ActivityDetailBottomSheet();
        // Set the selected activity in viewModel
        mActivityDetailViewModel.selectionChanged(activity.mActivityID);
        //Set listener if edit or remove was clicked
        mBottomSheet.setOnBottomSheetActionListener(new ActivityDetailBottomSheet.OnBottomSheetActionListener() {
            @Override
            public void onEdit() {
                try {
                // Puts the activity into the matching add-screen view model before navigating, so
                // that screen already holds it when it opens. Navigation exceptions are recorded,
                // not thrown.
                switch (activity.mActivityType) {
                    case Food:
                        mAddFoodViewModel.selectedActivityChanged(activity);
                        Navigation.findNavController(root).navigate(R.id.action_timelineFragment_to_addFoodFragment);
                        break;
                    case Sleep:
                        mAddSleepViewModel.selectedActivityChanged(activity);
                        Navigation.findNavController(root).navigate(R.id.action_timelineFragment_to_addSleepFragment);
                        break;
                    case Diaper:
                        mAddDiaperViewModel.selectedActivityChanged(activity);
                        Navigation.findNavController(root).navigate(R.id.action_timelineFragment_to_addDiaperFragment);
                        break;
                    case Growth:
                        mAddGrowthViewModel.selectedActivityChanged(activity);
                        Navigation.findNavController(root).navigate(R.id.action_timelineFragment_to_addGrowthFragment);
                        break;
                    }
                }catch(Exception e){
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
            }

            @Override
            public void onRemove() {
                showAlertDialog();
            }
        });
        // Show dialog
        if (!mBottomSheet.isAdded())
            try {
                mBottomSheet.show(requireActivity().getSupportFragmentManager(), "activity_detail_dialog_fragment");
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
    }

    @Override
    public void onProRequested() {
        mTimelineViewModel.upgradePromptRequested();
    }

    /**
     * Asks for confirmation first. Only the positive button reaches onPositiveButton, which starts
     * the temporary removal.
     */
    private void showAlertDialog() {
        DialogFragment deleteAlertDialog = new CloseAlertDialog(getString(R.string.alert_delete_title),
                getString(R.string.alert_delete_info),
                getString(R.string.action_cancel),
                getString(R.string.action_delete),
                this);
        try {
        deleteAlertDialog.show(requireActivity().getSupportFragmentManager(), "delete_alert_dialog_fragment");
        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    // Set up observer for when Pro is purchased
    private final ActivityResultLauncher<Intent> openBillingActivity =
            registerForActivityResult(
                    new ActivityResultContracts.StartActivityForResult(),
                    new ActivityResultCallback<ActivityResult>() {
                        // The launcher is registered at construction, because the Activity Result
                        // API requires registration before the fragment is started. RESULT_OK
                        // re-runs setupContent so the list is drawn with Pro. The prompt is reset
                        // in every case so it can be requested again.
                        @Override
                        public void onActivityResult(ActivityResult result) {
                            // Reload the content if Pro was acquired
                            if (result.getResultCode() == android.app.Activity.RESULT_OK) {
                                setupContent();
                            }
                            // reset has requested prompt
                            mTimelineViewModel.upgradePromptCanceled();
                        }
                    });
    /**
     * CloseAlertDialog listener methods
     */
    @Override
    public void onPositiveButton() {
        // Deletion confirmed
        mActivityDetailViewModel.itemRemoved(true);
    }

    /**
     * Cancelling leaves the item untouched, so there is nothing to do.
     */
    @Override
    public void onNegativeButton() {
    }
}
