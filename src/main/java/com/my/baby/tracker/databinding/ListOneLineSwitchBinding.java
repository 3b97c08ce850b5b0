/*
 * Inflates list_one_line_switch directly into a required parent and exposes its title TextView and
 * SwitchCompat. Unlike the unattached inflation used elsewhere, the binding's root is the parent
 * itself, so getRoot returns the parent passed to inflate, not a separate layout root.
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

public final class ListOneLineSwitchBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView listSwitcherTitle;

  @NonNull
  public final SwitchCompat switcher;

  private ListOneLineSwitchBinding(@NonNull View rootView, @NonNull TextView listSwitcherTitle,
      @NonNull SwitchCompat switcher) {
    this.rootView = rootView;
    this.listSwitcherTitle = listSwitcherTitle;
    this.switcher = switcher;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListOneLineSwitchBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A null parent fails here with a NullPointerException whose message is parent, before any
    // inflation happens.
    Objects.requireNonNull(parent, "parent");
    // The two-argument inflate with a non-null parent attaches the new views, so bind searches the
    // whole parent subtree for them.
    inflater.inflate(R.layout.list_one_line_switch, parent);
    return bind(parent);
  }

  @NonNull
  public static ListOneLineSwitchBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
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

      // No cast is needed because the root is kept as a plain View.
      return new ListOneLineSwitchBinding(rootView, listSwitcherTitle, switcher);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
