/*
 * Builds the NavDirections that the home screen passes to navigation, each pairing a fixed action
 * ID with its arguments. Arguments are kept in a private HashMap and copied into a new Bundle on
 * every getArguments call. A key is written to the Bundle only if it was put into the map, so an
 * unset optional flag is simply absent and the destination falls back to the graph. The shortcuts
 * action needs no arguments and uses a plain ActionOnlyNavDirections.
 */
package com.my.baby.tracker.home;

import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.my.baby.tracker.R;
import com.my.baby.tracker.home.timeline.TimelineFragment;

import java.util.HashMap;

/**
 * Navigation actions out of the home screen. The timeline and appointment actions carry a required
 * argument; the sleep and food actions an optional animation flag (the graph's default is false).
 */
public class HomeFragmentDirections {
  /**
   * Private so these directions are only obtained through the static factory methods.
   */
  private HomeFragmentDirections() {
  }

  @NonNull
  public static ActionNavigationHomeToAppointmentFragment actionNavigationHomeToAppointmentFragment(
      int appointmentNum) {
    return new ActionNavigationHomeToAppointmentFragment(appointmentNum);
  }

  @NonNull
  public static ActionNavigationHomeToAddSleepFragment actionNavigationHomeToAddSleepFragment() {
    return new ActionNavigationHomeToAddSleepFragment();
  }

  @NonNull
  public static ActionNavigationHomeToAddFoodFragment actionNavigationHomeToAddFoodFragment() {
    return new ActionNavigationHomeToAddFoodFragment();
  }

  @NonNull
  public static ActionNavigationHomeToTimelineFragment actionNavigationHomeToTimelineFragment(
      @NonNull TimelineFragment.TIMELINE_FILTER timelineFilter) {
    return new ActionNavigationHomeToTimelineFragment(timelineFilter);
  }

  @NonNull
  public static NavDirections actionNavigationHomeToShortcutsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_home_to_shortcutsFragment);
  }

  public static class ActionNavigationHomeToAppointmentFragment implements NavDirections {
    /**
     * A raw map lets values of different types share one store; the casts in getArguments restore
     * each type.
     */
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToAppointmentFragment(int appointmentNum) {
      // The only constructor always stores the number, so the containsKey check below always
      // passes for this action.
      this.arguments.put("appointmentNum", appointmentNum);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("appointmentNum")) {
        // The cast unboxes the stored Integer back to int.
        int appointmentNum = (int) arguments.get("appointmentNum");
        __outBundle.putInt("appointmentNum", appointmentNum);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_appointmentFragment;
    }
  }

  public static class ActionNavigationHomeToAddSleepFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigationHomeToAddSleepFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavigationHomeToAddSleepFragment setAddSleepAnimation(boolean AddSleepAnimation) {
      this.arguments.put("AddSleepAnimation", AddSleepAnimation);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // Without a setter call the key is absent and the Bundle stays empty.
      if (arguments.containsKey("AddSleepAnimation")) {
        boolean AddSleepAnimation = (boolean) arguments.get("AddSleepAnimation");
        __outBundle.putBoolean("AddSleepAnimation", AddSleepAnimation);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_addSleepFragment;
    }
  }

  public static class ActionNavigationHomeToAddFoodFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    private ActionNavigationHomeToAddFoodFragment() {
    }

    @NonNull
    @SuppressWarnings("unchecked")
    public ActionNavigationHomeToAddFoodFragment setAddFoodAnimation(boolean AddFoodAnimation) {
      // Same pattern as the sleep action: the value is stored only when the setter is called, and
      // getArguments copies it only if present.
      this.arguments.put("AddFoodAnimation", AddFoodAnimation);
      return this;
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      if (arguments.containsKey("AddFoodAnimation")) {
        boolean AddFoodAnimation = (boolean) arguments.get("AddFoodAnimation");
        __outBundle.putBoolean("AddFoodAnimation", AddFoodAnimation);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_addFoodFragment;
    }
  }

  public static class ActionNavigationHomeToTimelineFragment implements NavDirections {
    private final HashMap arguments = new HashMap();

    @SuppressWarnings("unchecked")
    private ActionNavigationHomeToTimelineFragment(
        @NonNull TimelineFragment.TIMELINE_FILTER timelineFilter) {
      // Rejects null when the directions are built, not later when the destination reads the
      // argument.
      if (timelineFilter == null) {
        throw new IllegalArgumentException("Argument \"timelineFilter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timelineFilter", timelineFilter);
    }

    @Override
    @NonNull
    public Bundle getArguments() {
      Bundle __outBundle = new Bundle();
      // The enum is Serializable, which TimelineFragmentArgs reads back.
      if (arguments.containsKey("timelineFilter")) {
        TimelineFragment.TIMELINE_FILTER timelineFilter = (TimelineFragment.TIMELINE_FILTER) arguments.get("timelineFilter");
        __outBundle.putSerializable("timelineFilter", timelineFilter);
      }
      return __outBundle;
    }

    @Override
    public int getActionId() {
      return R.id.action_navigation_home_to_timelineFragment;
    }
  }
}
