/*
 * Navigation directions from the chooser to the four add screens. The diaper and growth actions
 * take no arguments and return plain ActionOnlyNavDirections. Sleep and food have their own
 * NavDirections classes that hold one optional boolean animation flag in a map. getArguments
 * writes that flag into a Bundle, using false when it was never set, and equals, hashCode and
 * toString work from the action ID and the flag. AddChooserFragment navigates by raw action ID, so
 * those calls pass no flag.
 */
package com.my.baby.tracker.home.add;

import android.os.Bundle;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.my.baby.tracker.R;

import java.util.HashMap;

public class AddChooserFragmentDirections {
  /**
   * Private, so instances come only from the static factory methods.
   */
  private AddChooserFragmentDirections() {
  }

  public static ActionAddChooserFragmentToAddSleepFragment actionAddChooserFragmentToAddSleepFragment(
      ) {
    return new ActionAddChooserFragmentToAddSleepFragment();
  }

  public static ActionAddChooserFragmentToAddFoodFragment actionAddChooserFragmentToAddFoodFragment(
      ) {
    return new ActionAddChooserFragmentToAddFoodFragment();
  }

  public static NavDirections actionAddChooserFragmentToAddDiaperFragment() {
    return new ActionOnlyNavDirections(R.id.action_addChooserFragment_to_addDiaperFragment);
  }

  public static NavDirections actionAddChooserFragmentToAddGrowthFragment() {
    return new ActionOnlyNavDirections(R.id.action_addChooserFragment_to_addGrowthFragment);
  }

  public static class ActionAddChooserFragmentToAddSleepFragment implements NavDirections {
    /**
     * Contains a key only after the setter runs, so "never set" stays distinct from an explicit
     * false.
     */
    private final HashMap arguments = new HashMap();

    private ActionAddChooserFragmentToAddSleepFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionAddChooserFragmentToAddSleepFragment setAddSleepAnimation(boolean AddSleepAnimation) {
      // Returns this so the setter can be chained onto the factory call.
      this.arguments.put("AddSleepAnimation", AddSleepAnimation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // An unset flag is still written as false, so the receiving screen always finds the key in
      // the Bundle.
      if (arguments.containsKey("AddSleepAnimation")) {
        boolean AddSleepAnimation = (boolean) arguments.get("AddSleepAnimation");
        __outBundle.putBoolean("AddSleepAnimation", AddSleepAnimation);
      } else {
        __outBundle.putBoolean("AddSleepAnimation", false);
      }
      return __outBundle;
    }

    /**
     * Reads the value stored by setAddSleepAnimation, or false if it was never set.
     */
    public boolean getAddSleepAnimation() {
      return arguments.containsKey("AddSleepAnimation") && (boolean) arguments.get("AddSleepAnimation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionAddChooserFragmentToAddSleepFragment that = (ActionAddChooserFragmentToAddSleepFragment) object;
        // Whether the flag was set is compared first: unset and an explicit false read the same
        // through the getter yet are unequal here.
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Uses only the getter, so unset and explicit false hash alike, which keeps equal objects
      // hashing equal; an unset flag gives 31 * 1 + 0 = 31, then 31 * 31 + actionId = 961 +
      // actionId.
      result = 31 * result + (getAddSleepAnimation() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      // Shows the flag through the getter, so an unset flag prints as false.
      return "ActionAddChooserFragmentToAddSleepFragment(actionId=" + getActionId() + "){"
          + "AddSleepAnimation=" + getAddSleepAnimation()
          + "}";
    }

    @Override
    public int getActionId() {
      // Fixed, so the equals check on action IDs only differs for a different action class.
      return R.id.action_addChooserFragment_to_addSleepFragment;
    }
  }

  public static class ActionAddChooserFragmentToAddFoodFragment implements NavDirections {
    /**
     * Same layout as the sleep action, with AddFoodAnimation as the only key.
     */
    private final HashMap arguments = new HashMap();

    private ActionAddChooserFragmentToAddFoodFragment() {
    }

    @SuppressWarnings("unchecked")
    public ActionAddChooserFragmentToAddFoodFragment setAddFoodAnimation(boolean AddFoodAnimation) {
      this.arguments.put("AddFoodAnimation", AddFoodAnimation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // As for sleep, an unset food flag is written to the Bundle as false.
      if (arguments.containsKey("AddFoodAnimation")) {
        boolean AddFoodAnimation = (boolean) arguments.get("AddFoodAnimation");
        __outBundle.putBoolean("AddFoodAnimation", AddFoodAnimation);
      } else {
        __outBundle.putBoolean("AddFoodAnimation", false);
      }
      return __outBundle;
    }

    public boolean getAddFoodAnimation() {
      // Reads the stored flag, or false when setAddFoodAnimation was never called.
      return arguments.containsKey("AddFoodAnimation") && (boolean) arguments.get("AddFoodAnimation");
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object != null && getClass() == object.getClass()) {
        ActionAddChooserFragmentToAddFoodFragment that = (ActionAddChooserFragmentToAddFoodFragment) object;
        // Unset and explicit false compare unequal here even though the getter returns false for
        // both.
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
      return false;
    }

    @Override
    public int hashCode() {
      int result = 1;
      // Same hash as the sleep action: an unset flag gives 961 plus this action's ID.
      result = 31 * result + (getAddFoodAnimation() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionAddChooserFragmentToAddFoodFragment(actionId=" + getActionId() + "){"
          + "AddFoodAnimation=" + getAddFoodAnimation()
          + "}";
    }

    @Override
    public int getActionId() {
      return R.id.action_addChooserFragment_to_addFoodFragment;
    }
  }
}
