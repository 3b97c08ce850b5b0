/*
 * Binds the views of the list_two_lines_text layout: the same title and subtext IDs as the flat
 * two-line layout plus a RealtimeChronometer. inflate adds the content straight into the caller's
 * parent and then binds that parent, so getRoot returns the container passed in. bind finds all
 * three views by ID or throws a NullPointerException naming the first one missing.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;
import com.my.baby.tracker.utilities.RealtimeChronometer;

import java.util.Objects;

public final class ListTwoLinesTextBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView listTwoLineSubtext;

  @NonNull
  public final TextView listTwoLineTitle;

  @NonNull
  public final RealtimeChronometer recentSleepChronometer;

  private ListTwoLinesTextBinding(@NonNull View rootView,
      @NonNull TextView listTwoLineSubtext, @NonNull TextView listTwoLineTitle,
      @NonNull RealtimeChronometer recentSleepChronometer) {
    this.rootView = rootView;
    this.listTwoLineSubtext = listTwoLineSubtext;
    this.listTwoLineTitle = listTwoLineTitle;
    this.recentSleepChronometer = recentSleepChronometer;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTwoLinesTextBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent is rejected here with the message "parent", since the content is added to it.
    Objects.requireNonNull(parent, "parent");
    // The inflated views are attached to parent; the returned view is unused because bind searches
    // parent directly.
    inflater.inflate(R.layout.list_two_lines_text, parent);
    return bind(parent);
  }

  @NonNull
  public static ListTwoLinesTextBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // Each break exits with id set to the unresolved ID so the message after the block can name
    // it.
    missingId: {
      id = R.id.list_two_line_subtext;
      TextView listTwoLineSubtext = rootView.findViewById(id);
      if (listTwoLineSubtext == null) {
        break missingId;
      }

      id = R.id.list_two_line_title;
      TextView listTwoLineTitle = rootView.findViewById(id);
      if (listTwoLineTitle == null) {
        break missingId;
      }

      id = R.id.recent_sleep_chronometer;
      // findViewById casts to the assigned type, so a view with this ID that is not a
      // RealtimeChronometer throws ClassCastException instead of being reported as missing.
      RealtimeChronometer recentSleepChronometer = rootView.findViewById(id);
      if (recentSleepChronometer == null) {
        break missingId;
      }

      return new ListTwoLinesTextBinding(rootView, listTwoLineSubtext, listTwoLineTitle,
          recentSleepChronometer);
    }
    // The resource name, in package:id/entry form, makes the failing view identifiable in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
