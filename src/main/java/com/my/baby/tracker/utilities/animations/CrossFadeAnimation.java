/*
 * Cross-fades two views over 300 ms using their view property animators.
 */
package com.my.baby.tracker.utilities.animations;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

public class CrossFadeAnimation {

    private static final int DURATION = 300;

    /**
     * Fades toShow in while toHide fades out; toHide is GONE at the end.
     */
    public static void fade(final View toShow, final View toHide) {
        toShow.setAlpha(0f);
        toShow.setVisibility(View.VISIBLE);
        // Clearing the listener drops an end listener left from a fade in which this view was
        // toHide, so it is not set to GONE when this fade-in ends.
        toShow.animate()
                .alpha(1f)
                .setDuration(DURATION)
                .setListener(null);

        toHide.animate()
                .alpha(0f)
                .setDuration(DURATION)
                .setListener(new AnimatorListenerAdapter() {
                    @Override
                    public void onAnimationEnd(Animator animation) {
                        toHide.setVisibility(View.GONE);
                    }
                });
    }
}
