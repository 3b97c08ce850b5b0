/*
 * Shows the statistics menu screen: it inflates the layout, titles the collapsing toolbar, and
 * wires five cards (sleep, diaper, food, growth, all) so a tap navigates to that card's detail
 * statistics screen. Each card is passed as a shared element under its own transition name so it
 * can animate into the destination, while the rest of this screen fades out through the exit
 * transition. Navigation errors are caught per tap and reported to Crashlytics instead of
 * crashing. The screen view is logged through the host activity cast to MainActivity, so this
 * fragment must be hosted by MainActivity.
 */
package com.my.baby.tracker.statistics;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.navigation.fragment.FragmentNavigator;
import androidx.transition.Fade;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;

public class StatisticsFragment extends Fragment{

    /**
     * Card views are kept as fields so each click lambda can pass the same view as the shared
     * element; they are reassigned every time onViewCreated runs, so they refer to the cards of
     * the current view hierarchy.
     */
    private View mAllCard;
    private View mSleepCard;
    private View mDiaperCard;
    private View mFoodCard;
    private View mGrowthCard;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // attachToRoot is false because the fragment framework adds the returned view to the
        // container itself; attaching it here as well would fail.
        return inflater.inflate(R.layout.nav_fragment_statistics, container, false);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        final CollapsingToolbarLayout toolbarLayout = view.findViewById(R.id.toolbar_title);
        toolbarLayout.setTitle(getString(R.string.navigation_statistics));

        mSleepCard = view.findViewById(R.id.sleep_statistics_card);
        mSleepCard.setOnClickListener(v -> {
            try {
                // The transition name given here is the name the matching view in the destination
                // layout must carry for the card to animate between the two screens.
                final FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                        .addSharedElement(mSleepCard, "card_sleep_stats")
                        .build();
                // Arguments and NavOptions are null, so only the action id and the shared-element
                // extras drive the transition. navigate throws if the action is not valid from the
                // current destination, for example on a quick second tap after navigation has
                // started, which is why the call sits in a try block.
                Navigation.findNavController(view).navigate(
                        R.id.action_navigation_statistics_to_sleepStatisticsFragment,
                        null, null, extras);
            } catch (Exception e){
                // The exception is logged as non-fatal and the tap has no effect.
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        mDiaperCard = view.findViewById(R.id.diaper_statistics_card);
        mDiaperCard.setOnClickListener(v -> {
            try {
                final FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                        .addSharedElement(mDiaperCard, "card_diaper_stats")
                        .build();
                Navigation.findNavController(view).navigate(
                        R.id.action_navigation_statistics_to_diaperStatisticsFragment,
                        null, null, extras);
            } catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        mFoodCard = view.findViewById(R.id.food_statistics_card);
        mFoodCard.setOnClickListener(v -> {
            try {
                final FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                        .addSharedElement(mFoodCard, "card_food_stats")
                        .build();
                Navigation.findNavController(view).navigate(
                        R.id.action_navigation_statistics_to_foodStatisticsFragment,
                        null, null, extras);
            } catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        mGrowthCard = view.findViewById(R.id.growth_statistics_card);
        mGrowthCard.setOnClickListener(v -> {
            try {
                final FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                        .addSharedElement(mGrowthCard, "card_growth_stats")
                        .build();
                Navigation.findNavController(view).navigate(
                        R.id.action_navigation_statistics_to_growthStatisticsFragment,
                        null, null, extras);
            } catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
        mAllCard = view.findViewById(R.id.all_statistics_card);
        mAllCard.setOnClickListener(v -> {
            try {
                final FragmentNavigator.Extras extras = new FragmentNavigator.Extras.Builder()
                        .addSharedElement(mAllCard, "card_all_stats")
                        .build();
                Navigation.findNavController(view).navigate(
                        R.id.action_navigation_statistics_to_allStatisticsFragment,
                        null, null, extras);
            } catch (Exception e){
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });

        // Fade runs when this fragment is replaced, so the other cards fade while the tapped card
        // moves as a shared element.
        setExitTransition(new Fade());

        ((MainActivity)requireActivity()).recordScreenView("StatisticsFragment");
    }
}
