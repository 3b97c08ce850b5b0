/*
 * Carries TimelineFragment's single required navigation argument, timelineFilter, between a Bundle
 * and a typed object. fromBundle is the path TimelineFragment uses and rejects a missing or null
 * value. Builder creates or copies instances, also refusing null, and toBundle writes the value
 * back. equals, hashCode and toString are all based on that one value.
 */
package com.my.baby.tracker.home.timeline;

import android.os.Bundle;
import android.os.Parcelable;

import androidx.navigation.NavArgs;

import java.io.Serializable;
import java.util.HashMap;

public class TimelineFragmentArgs implements NavArgs {
  /**
   * A raw map keyed by argument name. The only key ever stored is "timelineFilter".
   */
  private final HashMap arguments = new HashMap();
  /**
   * Private, so instances come only from fromBundle or Builder. Both always store a non-null
   * filter or throw, so getTimelineFilter never returns null on a built instance.
   */
  private TimelineFragmentArgs() {
  }

  private TimelineFragmentArgs(HashMap argumentsMap) {
    // putAll copies the entries, so changing the Builder after build() does not alter an instance
    // already built.
    this.arguments.putAll(argumentsMap);
  }

  public static TimelineFragmentArgs fromBundle(Bundle bundle) {
    TimelineFragmentArgs __result = new TimelineFragmentArgs();
    // Sets the class loader so bundle.get can deserialize the enum value.
    bundle.setClassLoader(TimelineFragmentArgs.class.getClassLoader());
    if (bundle.containsKey("timelineFilter")) {
      // Java enums are implicitly Serializable, so for TIMELINE_FILTER this check always passes.
      if (!Parcelable.class.isAssignableFrom(TimelineFragment.TIMELINE_FILTER.class) && !Serializable.class.isAssignableFrom(TimelineFragment.TIMELINE_FILTER.class)) {
        throw new UnsupportedOperationException(TimelineFragment.TIMELINE_FILTER.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
      TimelineFragment.TIMELINE_FILTER timelineFilter = (TimelineFragment.TIMELINE_FILTER) bundle.get("timelineFilter");
      if (timelineFilter == null) {
        throw new IllegalArgumentException("Argument \"timelineFilter\" is marked as non-null but was passed a null value.");
      }
      __result.arguments.put("timelineFilter", timelineFilter);
    } else {
      // The argument has no default value, so an absent key is an error rather than a fallback.
      throw new IllegalArgumentException("Required argument \"timelineFilter\" is missing and does not have an android:defaultValue");
    }
    return __result;
  }

  public TimelineFragment.TIMELINE_FILTER getTimelineFilter() {
    return (TimelineFragment.TIMELINE_FILTER) arguments.get("timelineFilter");
  }

  @SuppressWarnings("unchecked")
  public Bundle toBundle() {
    Bundle __result = new Bundle();
    if (arguments.containsKey("timelineFilter")) {
      TimelineFragment.TIMELINE_FILTER timelineFilter = (TimelineFragment.TIMELINE_FILTER) arguments.get("timelineFilter");
      // The enum is not Parcelable, so only a null value would take this branch. A real filter is
      // written by putSerializable below, which is the form fromBundle reads back with bundle.get.
      if (Parcelable.class.isAssignableFrom(TimelineFragment.TIMELINE_FILTER.class) || timelineFilter == null) {
        __result.putParcelable("timelineFilter", Parcelable.class.cast(timelineFilter));
      } else if (Serializable.class.isAssignableFrom(TimelineFragment.TIMELINE_FILTER.class)) {
        __result.putSerializable("timelineFilter", Serializable.class.cast(timelineFilter));
      } else {
        throw new UnsupportedOperationException(TimelineFragment.TIMELINE_FILTER.class.getName() + " must implement Parcelable or Serializable or must be an Enum.");
      }
    }
    return __result;
  }

  @Override
  public boolean equals(Object object) {
    if (this == object) {
        return true;
    }
    if (object == null || getClass() != object.getClass()) {
        return false;
    }
    TimelineFragmentArgs that = (TimelineFragmentArgs) object;
    // Compares key presence first, then the values. For enums, equals is identity.
    if (arguments.containsKey("timelineFilter") != that.arguments.containsKey("timelineFilter")) {
      return false;
    }
    if (getTimelineFilter() != null ? !getTimelineFilter().equals(that.getTimelineFilter()) : that.getTimelineFilter() != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example: the result is 31 * 1 + filter.hashCode(), or 31 when the filter is null.
    int result = 1;
    result = 31 * result + (getTimelineFilter() != null ? getTimelineFilter().hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TimelineFragmentArgs{"
        + "timelineFilter=" + getTimelineFilter()
        + "}";
  }

  /**
   * setTimelineFilter returns this for chaining. The copy constructor lets an existing instance be
   * changed without modifying it.
   */
  public static class Builder {
    private final HashMap arguments = new HashMap();

    public Builder(TimelineFragmentArgs original) {
      this.arguments.putAll(original.arguments);
    }

    public Builder(TimelineFragment.TIMELINE_FILTER timelineFilter) {
      if (timelineFilter == null) {
        throw new IllegalArgumentException("Argument \"timelineFilter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timelineFilter", timelineFilter);
    }

    public TimelineFragmentArgs build() {
      TimelineFragmentArgs result = new TimelineFragmentArgs(arguments);
      return result;
    }

    public Builder setTimelineFilter(TimelineFragment.TIMELINE_FILTER timelineFilter) {
      if (timelineFilter == null) {
        throw new IllegalArgumentException("Argument \"timelineFilter\" is marked as non-null but was passed a null value.");
      }
      this.arguments.put("timelineFilter", timelineFilter);
      return this;
    }

    public TimelineFragment.TIMELINE_FILTER getTimelineFilter() {
      return (TimelineFragment.TIMELINE_FILTER) arguments.get("timelineFilter");
    }
  }
}
