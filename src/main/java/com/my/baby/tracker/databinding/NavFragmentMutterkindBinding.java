/*
 * Binds the toolbar, list and collapsing title container of the nav_fragment_mutterkind layout.
 * Either inflate method builds the tree and passes its root to bind, which can also wrap a tree
 * inflated elsewhere. bind finds each of the three views by ID, throwing a NullPointerException
 * that names the first one it cannot find, so every field of a built instance is non-null.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.my.baby.tracker.R;

public final class NavFragmentMutterkindBinding implements ViewBinding {
  /**
   * bind casts the supplied root to CoordinatorLayout, so getRoot can return that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar mkToolbar;

  @NonNull
  public final RecyclerView recyclerView;

  /**
   * Despite the field name, this holds the CollapsingToolbarLayout found under R.id.toolbar_title,
   * not a text view.
   */
  @NonNull
  public final CollapsingToolbarLayout toolbarTitle;

  private NavFragmentMutterkindBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar mkToolbar, @NonNull RecyclerView recyclerView,
      @NonNull CollapsingToolbarLayout toolbarTitle) {
    this.rootView = rootView;
    this.mkToolbar = mkToolbar;
    this.recyclerView = recyclerView;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFragmentMutterkindBinding inflate(@NonNull LayoutInflater inflater) {
    // The root comes back detached and without container layout params; the caller must attach it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFragmentMutterkindBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only informs the root's layout params; attachment is done below so the view is
    // never added twice.
    View root = inflater.inflate(R.layout.nav_fragment_mutterkind, parent, false);
    // parent has to be non-null here, as addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFragmentMutterkindBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // Each break leaves id on the ID just searched for, which the code after the block reports.
    missingId: {
      id = R.id.mk_toolbar;
      Toolbar mkToolbar = rootView.findViewById(id);
      if (mkToolbar == null) {
        break missingId;
      }

      id = R.id.recycler_view;
      RecyclerView recyclerView = rootView.findViewById(id);
      if (recyclerView == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CollapsingToolbarLayout toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // Reaching this point means all three views exist; the cast throws ClassCastException if the
      // root is not a CoordinatorLayout.
      return new NavFragmentMutterkindBinding((CoordinatorLayout) rootView, mkToolbar, recyclerView,
          toolbarTitle);
    }
    // getResourceName gives the package:id/entry form, so the exception names the missing element
    // rather than an integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
