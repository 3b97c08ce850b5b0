package com.my.baby.tracker.utilities.animations;

import android.view.View;

public class FadeAnimation {

    private static final int DURATION = 300;

    /**
     * Shows the view and fades it in from transparent.
     */
    public static void fadeIn(final View view) {
        view.setAlpha(0f);
        view.setVisibility(View.VISIBLE);
        view.animate()
                .alpha(1f)
                .setDuration(DURATION)
                .setListener(null);
    }
}
