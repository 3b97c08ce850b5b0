/*
 * Animates a view's layout height by running a ValueAnimator whose every update writes the
 * interpolated int into the view's LayoutParams and asks for a new layout pass. Each helper builds
 * its own animator, wraps it in an AnimatorSet carrying a FastOutSlowIn interpolator, and starts
 * it at once; nothing is shared between calls. show collapses the view to zero and makes it
 * visible before growing it. hide shrinks the view from its current params height and marks it
 * GONE only when the animation ends.
 */
package com.my.baby.tracker.utilities.animations;

import android.animation.Animator;
import android.animation.AnimatorSet;
import android.animation.ValueAnimator;
import android.view.View;

import androidx.interpolator.view.animation.FastOutSlowInInterpolator;

public class ResizeAnimation {

    /**
     * Animate changing height for a view.
     * @param view View to resize.
     * @param height Height before change.
     * @param newHeight Height after change.
     */
    public static void resizeHeight(final View view, int height, int newHeight){
        // ofInt keeps every step a whole pixel count, which is the unit LayoutParams.height takes.
        ValueAnimator animator = ValueAnimator.ofInt(height, newHeight)
                .setDuration(500);

        animator.addUpdateListener(valueAnimator -> {
            Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
            // Writing the params alone does not resize the view on screen; requestLayout makes the
            // parent measure it again with the new height on each frame.
            view.getLayoutParams().height = animatedValue;
            view.requestLayout();
        });

        AnimatorSet animatorSet = new AnimatorSet();
        // The interpolator set on the AnimatorSet is applied to the child animator, so the change
        // starts fast and eases out near the target.
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.play(animator);
        animatorSet.start();
    }

    /**
     * Animate changing height for a view and shows it.
     * @param view View to show.
     * @param height Height in px.
     */
    public static void show(final View view, int height){
        // Height is zeroed before the view becomes visible, so it does not show at its old size
        // for a frame before growing.
        view.getLayoutParams().height = 0;
        view.setVisibility(View.VISIBLE);

        // Shorter than resizeHeight at 250 ms; the target height is in pixels, not dp.
        ValueAnimator animator = ValueAnimator.ofInt(0, height)
                .setDuration(250);

        animator.addUpdateListener(valueAnimator -> {
            Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
            view.getLayoutParams().height = animatedValue;
            view.requestLayout();
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.play(animator);
        animatorSet.start();
    }

    /**
     * Animate changing height for a view and hides it.
     * @param view View to hide.
     */
    public static void hide(final View view){
        // Starts from whatever height the LayoutParams hold now, which is the last value show or
        // resizeHeight wrote.
        ValueAnimator animator = ValueAnimator.ofInt(view.getLayoutParams().height, 0)
                .setDuration(200);
        animator.addUpdateListener(valueAnimator -> {
            Integer animatedValue = (Integer) valueAnimator.getAnimatedValue();
            view.getLayoutParams().height = animatedValue;
            view.requestLayout();
        });

        animator.addListener(new Animator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animator) {

            }

            @Override
            public void onAnimationEnd(Animator animator) {
                // The view stays in the layout while it shrinks and is removed only at the end;
                // its height is left at zero, and show sets the height again before it animates.
                view.setVisibility(View.GONE);
            }

            @Override
            public void onAnimationCancel(Animator animator) {

            }

            @Override
            public void onAnimationRepeat(Animator animator) {

            }
        });

        AnimatorSet animatorSet = new AnimatorSet();
        animatorSet.setInterpolator(new FastOutSlowInInterpolator());
        animatorSet.play(animator);
        animatorSet.start();
    }

}
