/*
 * Binds the views of the list_two_line_switch layout, whose content is inflated straight into a
 * supplied parent instead of under a root of its own. inflate adds the layout's children to that
 * parent and then binds the parent itself, so getRoot returns the caller's container. bind looks
 * up the subtext, title and switch by ID and throws a NullPointerException naming the first one
 * absent.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.SwitchCompat;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

import java.util.Objects;

public final class ListTwoLineSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView listSwitcherSubtext;

  @NonNull
  public final TextView listSwitcherTitle;

  @NonNull
  public final SwitchCompat switcher;

  private ListTwoLineSwitchBinding(@NonNull View rootView,
      @NonNull TextView listSwitcherSubtext, @NonNull TextView listSwitcherTitle,
      @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.listSwitcherSubtext = listSwitcherSubtext;
    this.listSwitcherTitle = listSwitcherTitle;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTwoLineSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the inflated views go into it; a null parent fails here with
    // the message "parent" instead of deeper inside the inflater.
    Objects.requireNonNull(parent, "parent");
    // The two-argument form attaches the inflated content to parent; its return value is not
    // needed because bind searches parent for the views.
    inflater.inflate(R.layout.list_two_line_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ListTwoLineSwitchBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // Each break leaves id set to the ID just searched for, so the code after the block names
    // exactly that view.
    missingId: {
      id = R.id.list_switcher_subtext;
      TextView listSwitcherSubtext = rootView.findViewById(id);
      if (listSwitcherSubtext == null) {
        break missingId;
      }

      id = R.id.list_switcher_title;
      TextView listSwitcherTitle = rootView.findViewById(id);
      if (listSwitcherTitle == null) {
        break missingId;
      }

      id = R.id.switcher;
      SwitchCompat switcher = rootView.findViewById(id);
      if (switcher == null) {
        break missingId;
      }

      // rootView is stored without a cast, so any view containing these three IDs can act as the
      // root.
      return new ListTwoLineSwitchBinding(rootView, listSwitcherSubtext, listSwitcherTitle,
          switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
