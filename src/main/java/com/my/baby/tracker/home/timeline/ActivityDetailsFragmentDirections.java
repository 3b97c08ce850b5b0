/*
 * Builds NavDirections for the four edit actions that leave the details screen. Diaper and growth
 * carry no arguments and use ActionOnlyNavDirections. Sleep and food use nested classes that keep
 * an optional boolean animation flag in a map. Their argument Bundle always contains that flag,
 * and it defaults to false when unset. The nested classes base equality on whether the flag was
 * set, its value and the action id.
 */
package com.my.baby.tracker.home.timeline;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.my.baby.tracker.R;

import java.util.HashMap;

public class ActivityDetailsFragmentDirections {
  /**
   * The private constructor leaves the static factories as the only way in.
   */
  private ActivityDetailsFragmentDirections() {
  }

  public static ActionActivityDetailsFragmentToAddSleepFragment actionActivityDetailsFragmentToAddSleepFragment(
      ) {
    return new ActionActivityDetailsFragmentToAddSleepFragment();
  }

  public static NavDirections actionActivityDetailsFragmentToAddDiaperFragment() {
    return new ActionOnlyNavDirections(R.id.action_activityDetailsFragment_to_addDiaperFragment);
  }

  public static NavDirections actionActivityDetailsFragmentToAddGrowthFragment() {
    return new ActionOnlyNavDirections(R.id.action_activityDetailsFragment_to_addGrowthFragment);
  }

  public static ActionActivityDetailsFragmentToAddFoodFragment actionActivityDetailsFragmentToAddFoodFragment(
      ) {
    return new ActionActivityDetailsFragmentToAddFoodFragment();
  }

  public static class ActionActivityDetailsFragmentToAddSleepFragment implements NavDirections {
    /**
     * A map is used so that containsKey can tell an unset flag apart from one set to false.
     */
    private final HashMap arguments = new HashMap();

    private ActionActivityDetailsFragmentToAddSleepFragment() {
    }

    /**
     * Returns this so that calls can be chained after the factory method.
     */
    public ActionActivityDetailsFragmentToAddSleepFragment setAddSleepAnimation(
        boolean AddSleepAnimation) {
      this.arguments.put("AddSleepAnimation", AddSleepAnimation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is written as false, so the destination always finds the key in the Bundle.
      if (arguments.containsKey("AddSleepAnimation")) {
        boolean AddSleepAnimation = (boolean) arguments.get("AddSleepAnimation");
        __result.putBoolean("AddSleepAnimation", AddSleepAnimation);
      } else {
        __result.putBoolean("AddSleepAnimation", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_activityDetailsFragment_to_addSleepFragment;
    }

    /**
     * Reads the value stored by setAddSleepAnimation, or false if it was never set.
     */
    @SuppressWarnings("unchecked")
    public boolean getAddSleepAnimation() {
      // The containsKey check comes first, so a missing key never unboxes a null.
      return arguments.containsKey("AddSleepAnimation") && (boolean) arguments.get("AddSleepAnimation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionActivityDetailsFragmentToAddSleepFragment that = (ActionActivityDetailsFragmentToAddSleepFragment) object;
      // Here one side set to false and the other unset are unequal, even though both getters
      // return false. Their hash codes still match, which is allowed.
      if (arguments.containsKey("AddSleepAnimation") != that.arguments.containsKey("AddSleepAnimation")) {
        return false;
      }
      if (getAddSleepAnimation() != that.getAddSleepAnimation()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // With the flag true, the hash is 31*1+1 = 32, and then 31*32 + actionId = 992 + actionId.
      result = 31 * result + (getAddSleepAnimation() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivityDetailsFragmentToAddSleepFragment(actionId=" + getActionId() + "){"
          + "AddSleepAnimation=" + getAddSleepAnimation()
          + "}";
    }
  }

  public static class ActionActivityDetailsFragmentToAddFoodFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionActivityDetailsFragmentToAddFoodFragment() {
    }

    /**
     * Works like the sleep setter: it records the flag in the map and returns this.
     */
    public ActionActivityDetailsFragmentToAddFoodFragment setAddFoodAnimation(
        boolean AddFoodAnimation) {
      this.arguments.put("AddFoodAnimation", AddFoodAnimation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __result = new Bundle();
      // An unset flag is written as false, the same as in the sleep directions.
      if (arguments.containsKey("AddFoodAnimation")) {
        boolean AddFoodAnimation = (boolean) arguments.get("AddFoodAnimation");
        __result.putBoolean("AddFoodAnimation", AddFoodAnimation);
      } else {
        __result.putBoolean("AddFoodAnimation", false);
      }
      return __result;
    }

    @Override
    public int getActionId() {
      return R.id.action_activityDetailsFragment_to_addFoodFragment;
    }

    /**
     * Reads the value stored by setAddFoodAnimation, or false if it was never set.
     */
    @SuppressWarnings("unchecked")
    public boolean getAddFoodAnimation() {
      return arguments.containsKey("AddFoodAnimation") && (boolean) arguments.get("AddFoodAnimation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionActivityDetailsFragmentToAddFoodFragment that = (ActionActivityDetailsFragmentToAddFoodFragment) object;
      // Set-to-false and unset are told apart, the same as in the sleep directions.
      if (arguments.containsKey("AddFoodAnimation") != that.arguments.containsKey("AddFoodAnimation")) {
        return false;
      }
      if (getAddFoodAnimation() != that.getAddFoodAnimation()) {
        return false;
      }
      if (getActionId() != that.getActionId()) {
        return false;
      }
      return true;
    }

    @Override
    public int hashCode() {
      int result = 1;
      result = 31 * result + (getAddFoodAnimation() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionActivityDetailsFragmentToAddFoodFragment(actionId=" + getActionId() + "){"
          + "AddFoodAnimation=" + getAddFoodAnimation()
          + "}";
    }
  }
}
