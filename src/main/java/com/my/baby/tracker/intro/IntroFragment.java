/*
 * Shows the first intro screen: a three-page ViewPager2 of promotion slides with a tab indicator,
 * plus Next, Back and Skip buttons. Next steps forward a page and, on the last page, navigates to
 * the user-input screen. Skip navigates there from any page. Back steps backward and is hidden on
 * the first page through the page-change callback. Each tap is reported through the host
 * IntroActivity's logging methods, so the host must be IntroActivity or the cast in onViewCreated
 * throws.
 */
package com.my.baby.tracker.intro;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.navigation.NavController;
import androidx.navigation.Navigation;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.google.android.material.tabs.TabLayoutMediator;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.R;

/**
 * The initial home screen when {@link IntroActivity} is first started. (Screen 1 of Intro)
 */

public class IntroFragment extends Fragment {
    /**
     * Kept so the click lambdas can look up the NavController from this fragment's view.
     */
    private View root;
    private IntroActivity activity;
    /**
     * A field rather than a local because updateUI, called from the page callback, changes its
     * visibility.
     */
    private Button backButton;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.intro_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        activity = (IntroActivity) requireActivity();

        // Passing this fragment ties the page fragments to its child fragment manager and its
        // lifecycle.
        IntroViewAdapter introViewAdapter = new IntroViewAdapter(this);

        ViewPager2 viewPager = root.findViewById(R.id.intro_view_pager);
        viewPager.setAdapter(introViewAdapter);

        TabLayout tabLayout = root.findViewById(R.id.intro_tab_dots);
        viewPager.registerOnPageChangeCallback(new ViewPager2.OnPageChangeCallback(){

            @Override
            public void onPageSelected(int position) {
                super.onPageSelected(position);
                updateUI(position);
            }
        });

        // Empty tab text leaves the tabs unlabelled, with one tab per adapter page.
        new TabLayoutMediator(tabLayout, viewPager,(tab, position) -> tab.setText("")).attach();

        final Button nextButton = root.findViewById(R.id.next_button);
        nextButton.setVisibility(View.VISIBLE);
        nextButton.setOnClickListener((v)-> {
            activity.logIntroNavigation("next");
            // Only positions 0 to 2 exist because IntroViewAdapter reports three pages. For
            // example, a tap on page 1 animates to page 2, and a tap on page 2 leaves the pager.
            switch (viewPager.getCurrentItem()) {
                case 0:
                    viewPager.setCurrentItem(1, true);
                    break;
                case 1:
                    viewPager.setCurrentItem(2, true);
                    break;
                case 2:
                    try {
                        // navigate can throw if the current destination has no such action, for
                        // example after a quick second tap once navigation has already happened;
                        // the exception is reported to Crashlytics instead of crashing.
                        NavController navController = Navigation.findNavController(this.root);
                        navController.navigate(R.id.action_introFragment_to_introUserInputFragment);

                        // Reached only after navigate succeeded; INVISIBLE rather than GONE keeps
                        // the button's space in the layout.
                        nextButton.setVisibility(View.INVISIBLE);
                    } catch (Exception ex) {
                        FirebaseCrashlytics.getInstance().recordException(ex);
                    }
                    break;
            }

        });

        backButton = root.findViewById(R.id.back_button);
        backButton.setOnClickListener((v)-> {
            activity.logIntroNavigation("back");
            // Page 0 has no case, so Back does nothing there, which matches updateUI hiding the
            // button.
            switch (viewPager.getCurrentItem()) {
                case 2:
                    viewPager.setCurrentItem(1, true);
                    break;
                case 1:
                    viewPager.setCurrentItem(0, true);
                    break;
            }
        });

        Button skipButton = root.findViewById(R.id.skip_button);
        skipButton.setOnClickListener((v)-> {
            // The log comes first inside the try, so 'skip' is recorded even if navigation then
            // fails.
            try {
                activity.logIntroNavigation("skip");
                NavController navController = Navigation.findNavController(this.root);
                navController.navigate(R.id.action_introFragment_to_introUserInputFragment);
                nextButton.setVisibility(View.INVISIBLE);
            } catch (Exception ex) {
                FirebaseCrashlytics.getInstance().recordException(ex);
            }
        });

        // Reports the screen under the slide fragment's name, not this class's.
        activity.recordScreenView("IntroPromotionFragment");
    }

    /**
     * Updates the how the page is displayed based on the position
     *
     * @param position the position of the current viewpager fragment
     */
    private void updateUI(int position) {
        // Every page but 0 shows Back. For example, position 2 keeps VISIBLE, while position 0
        // switches to GONE so the button takes no space.
        int viewFlag = View.VISIBLE;

        switch (position) {
            case 0:
                viewFlag = View.GONE;
                break;
        }

        backButton.setVisibility(viewFlag);
    }
}
