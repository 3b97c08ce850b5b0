/*
 * Static-only factory, closed by its private constructor, producing argument-free NavDirections
 * for the navigation action leading from the user-input screen to the image-input screen.
 */
package com.my.baby.tracker.intro;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.my.baby.tracker.R;

public class IntroUserInputFragmentDirections {
  private IntroUserInputFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionIntroUserInputFragmentToIntroImageInputFragment() {
    return new ActionOnlyNavDirections(R.id.action_introUserInputFragment_to_introImageInputFragment);
  }
}
