/*
 * Holds no state: the private constructor blocks instances, and the static factory wraps the
 * navigation action id into argument-free NavDirections.
 */
package com.my.baby.tracker.intro;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.my.baby.tracker.R;

public class IntroFragmentDirections {
  private IntroFragmentDirections() {
  }

  @NonNull
  public static NavDirections actionIntroFragmentToIntroUserInputFragment() {
    return new ActionOnlyNavDirections(R.id.action_introFragment_to_introUserInputFragment);
  }
}
