/*
 * Inflates or wraps the add-diaper form, whose CoordinatorLayout root holds an action button, a
 * collapsing toolbar and a toolbar. bind resolves the three views by id and the private
 * constructor only stores them, so a binding exists only when all three were found.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.my.baby.tracker.R;

public final class FragmentAddDiaperBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final Toolbar toolbar;

  private FragmentAddDiaperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.collapsingToolbar = collapsingToolbar;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddDiaperBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddDiaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only gives layout params. Attaching is done explicitly and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.fragment_add_diaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddDiaperBinding bind(@NonNull View rootView) {
    int id;
    // The labelled block lets any failed lookup jump past the return to a single error path, with
    // id left at the view that was missing.
    missingId: {
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAddDiaperBinding((CoordinatorLayout) rootView, actionButton,
          collapsingToolbar, toolbar);
    }
    // Example: with action_button present but no collapsing_toolbar, id here is
    // R.id.collapsing_toolbar. The message then ends in its resource name, in
    // package:id/collapsing_toolbar form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
