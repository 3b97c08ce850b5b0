/*
 * Builds navigation directions from the timeline screen to its add-sleep, add-food, add-growth,
 * add-diaper and activity-details destinations. The growth, diaper and details actions carry no
 * arguments, so they are plain ActionOnlyNavDirections wrapping a fixed action id. The sleep and
 * food actions return small builder objects that keep one optional boolean flag in a map.
 * getArguments turns that map into a Bundle and writes false when the flag was never set. A caller
 * takes an instance from a static factory, may call the setter, and then hands it to navigation,
 * which reads getActionId and getArguments.
 */
package com.my.baby.tracker.home.timeline;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.my.baby.tracker.R;

import java.util.HashMap;

public class TimelineFragmentDirections {
  /**
   * The private constructor leaves the static factory methods as the only entry points.
   */
  private TimelineFragmentDirections() {
  }

  /**
   * Returns a new builder on each call, so a flag set on one direction never carries over to the
   * next navigation.
   */
  @NonNull
  public static ActionTimelineFragmentToAddSleepFragment actionTimelineFragmentToAddSleepFragment(
      ) {
    return new ActionTimelineFragmentToAddSleepFragment();
  }

  @NonNull
  public static NavDirections actionTimelineFragmentToAddGrowthFragment() {
    return new ActionOnlyNavDirections(R.id.action_timelineFragment_to_addGrowthFragment);
  }

  @NonNull
  public static ActionTimelineFragmentToAddFoodFragment actionTimelineFragmentToAddFoodFragment() {
    return new ActionTimelineFragmentToAddFoodFragment();
  }

  @NonNull
  public static NavDirections actionTimelineFragmentToAddDiaperFragment() {
    return new ActionOnlyNavDirections(R.id.action_timelineFragment_to_addDiaperFragment);
  }

  @NonNull
  public static NavDirections actionTimelineFragmentToActivityDetailsFragment() {
    return new ActionOnlyNavDirections(R.id.action_timelineFragment_to_activityDetailsFragment);
  }

  /**
   * The flag is stored in a map rather than a boolean field, so "never set" can be told apart from
   * "set to false".
   */
  public static class ActionTimelineFragmentToAddSleepFragment implements NavDirections {
    /**
     * A missing key means the setter was never called; getArguments and the getter both treat that
     * as false.
     */
    private final HashMap arguments = new HashMap();

    private ActionTimelineFragmentToAddSleepFragment() {
    }

    @NonNull
    public ActionTimelineFragmentToAddSleepFragment setAddSleepAnimation(boolean AddSleepAnimation) {
      this.arguments.put("AddSleepAnimation", AddSleepAnimation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      // A fresh Bundle is built on every call, so callers never share or mutate each other's
      // arguments.
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("AddSleepAnimation")) {
        boolean AddSleepAnimation = (boolean) arguments.get("AddSleepAnimation");
        __outBundle.putBoolean("AddSleepAnimation", AddSleepAnimation);
      } else {
        // The key is always written, so the receiving screen finds the boolean even when the
        // setter was skipped.
        __outBundle.putBoolean("AddSleepAnimation", false);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getAddSleepAnimation() {
      // Returns the stored value, or false if setAddSleepAnimation was never called.
      return arguments.containsKey("AddSleepAnimation") && (boolean) arguments.get("AddSleepAnimation");
    }

    @Override
    public int getActionId() {
      return R.id.action_timelineFragment_to_addSleepFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTimelineFragmentToAddSleepFragment that = (ActionTimelineFragmentToAddSleepFragment) object;
      // Presence is compared before value, so an unset instance and one explicitly set to false
      // are not equal, even though both getters return false.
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
      // Example: flag true gives 31*1+1 = 32, then 31*32 + actionId = 992 + actionId; flag false
      // gives 961 + actionId.
      result = 31 * result + (getAddSleepAnimation() ? 1 : 0);
      result = 31 * result + getActionId();
      return result;
    }

    @Override
    public String toString() {
      return "ActionTimelineFragmentToAddSleepFragment(actionId=" + getActionId() + "){"
          + "AddSleepAnimation=" + getAddSleepAnimation()
          + "}";
    }
  }

  /**
   * Mirrors the sleep action with the "AddFoodAnimation" key and its own action id; the same rules
   * for defaults, equality and hashing apply.
   */
  public static class ActionTimelineFragmentToAddFoodFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionTimelineFragmentToAddFoodFragment() {
    }

    @NonNull
    public ActionTimelineFragmentToAddFoodFragment setAddFoodAnimation(boolean AddFoodAnimation) {
      this.arguments.put("AddFoodAnimation", AddFoodAnimation);
      return this;
    }

    @Override
    @SuppressWarnings("unchecked")
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("AddFoodAnimation")) {
        boolean AddFoodAnimation = (boolean) arguments.get("AddFoodAnimation");
        __outBundle.putBoolean("AddFoodAnimation", AddFoodAnimation);
      } else {
        __outBundle.putBoolean("AddFoodAnimation", false);
      }
      return __outBundle;
    }

    @SuppressWarnings("unchecked")
    public boolean getAddFoodAnimation() {
      // Returns the stored value, or false if setAddFoodAnimation was never called.
      return arguments.containsKey("AddFoodAnimation") && (boolean) arguments.get("AddFoodAnimation");
    }

    @Override
    public int getActionId() {
      return R.id.action_timelineFragment_to_addFoodFragment;
    }

    @Override
    public boolean equals(Object object) {
      if (this == object) {
          return true;
      }
      if (object == null || getClass() != object.getClass()) {
          return false;
      }
      ActionTimelineFragmentToAddFoodFragment that = (ActionTimelineFragmentToAddFoodFragment) object;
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
      return "ActionTimelineFragmentToAddFoodFragment(actionId=" + getActionId() + "){"
          + "AddFoodAnimation=" + getAddFoodAnimation()
          + "}";
    }
  }
}
