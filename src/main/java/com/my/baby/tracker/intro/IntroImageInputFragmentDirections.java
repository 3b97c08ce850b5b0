/*
 * Static-only factory, closed by its private constructor, producing argument-free NavDirections
 * for the action from the image input screen to the sign-in prompt.
 */
package com.my.baby.tracker.intro;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.my.baby.tracker.R;

public class IntroImageInputFragmentDirections {
  private IntroImageInputFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionIntroImageInputFragmentToIntroSignInPrompt() {
    return new ActionOnlyNavDirections(R.id.action_introImageInputFragment_to_introSignInPrompt);
  }
}
