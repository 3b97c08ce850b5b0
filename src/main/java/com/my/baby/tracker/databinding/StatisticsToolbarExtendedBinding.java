/*
 * Binds the statistics_toolbar_extended layout, whose root is an AppBarLayout containing a
 * CollapsingToolbarLayout and a Toolbar. inflate builds the tree, and bind finds both children by
 * id, throwing with the name of the first one missing.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.my.baby.tracker.R;

public final class StatisticsToolbarExtendedBinding implements ViewBinding {
  /**
   * Returned by getRoot typed as AppBarLayout, so callers can use app bar methods without casting.
   */
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarExtended;

  private StatisticsToolbarExtendedBinding(@NonNull AppBarLayout rootView,
      @NonNull Toolbar toolbar, @NonNull CollapsingToolbarLayout toolbarExtended) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarExtended = toolbarExtended;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StatisticsToolbarExtendedBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation with a null parent. The caller places getRoot into its own hierarchy.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StatisticsToolbarExtendedBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches. The parent is used only for layout parameters, and a true flag
    // needs a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.statistics_toolbar_extended, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StatisticsToolbarExtendedBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // toolbar is checked before toolbar_extended, so toolbar is the id reported when both are
    // absent.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_extended;
      CollapsingToolbarLayout toolbarExtended = rootView.findViewById(id);
      if (toolbarExtended == null) {
        break missingId;
      }

      // Succeeds only if the bound view is an AppBarLayout; otherwise this cast throws.
      return new StatisticsToolbarExtendedBinding((AppBarLayout) rootView, toolbar,
          toolbarExtended);
    }
    // id still holds the lookup that came back null when this runs.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
