/*
 * Supplies the intro pager with three IntroPromotionFragment slides, each given the title, text
 * and image resource ids for its position through the fragment's argument keys.
 */
package com.my.baby.tracker.intro;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.viewpager2.adapter.FragmentStateAdapter;

import com.my.baby.tracker.R;

/**
 * FragmentStateAdapter creates pages on demand and may destroy and recreate them, so each page's
 * content lives in its arguments.
 */
public class IntroViewAdapter extends FragmentStateAdapter {

    public IntroViewAdapter(Fragment fragment) {
        super(fragment);
    }

    @NonNull
    @Override
    public Fragment createFragment(int position) {
        IntroPromotionFragment introPromotionFragment = new IntroPromotionFragment();
        Bundle bundle = new Bundle();

        // Position 0 reuses the app name as its title; position 2, for example, gets the stats
        // title, the stats subtext and the third image.
        switch (position) {
            case 0:
                bundle.putInt(IntroPromotionFragment.ARG_TITLE, R.string.app_name);
                bundle.putInt(IntroPromotionFragment.ARG_TEXT, R.string.intro_promo_overview_sub);
                bundle.putInt(IntroPromotionFragment.ARG_IMAGE, R.drawable.promo_intro_1);
                break;
            case 1:
                bundle.putInt(IntroPromotionFragment.ARG_TITLE, R.string.intro_promo_tracker);
                bundle.putInt(IntroPromotionFragment.ARG_TEXT, R.string.intro_promo_tracker_sub);
                bundle.putInt(IntroPromotionFragment.ARG_IMAGE, R.drawable.promo_intro_2);
                break;
            case 2:
                bundle.putInt(IntroPromotionFragment.ARG_TITLE, R.string.intro_promo_stats);
                bundle.putInt(IntroPromotionFragment.ARG_TEXT, R.string.intro_promo_stats_sub);
                bundle.putInt(IntroPromotionFragment.ARG_IMAGE, R.drawable.promo_intro_3);
                break;
            // Not reached while getItemCount returns 3; such a page would get no arguments and
            // show its layout defaults.
            default:
                return introPromotionFragment;
        }

        introPromotionFragment.setArguments(bundle);

        return introPromotionFragment;
    }

    @Override
    public int getItemCount() {
        // Must stay in step with the switch above and with the page cases handled by
        // IntroFragment's Next and Back buttons.
        return 3;
    }
}
