/*
 * Finds the toolbar and collapsing title inside an inflated AppBarLayout once and keeps them as
 * final fields, so screens reach them without repeated lookups. Both inflate overloads end in
 * bind, the only place where the lookups and the required-view check happen.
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

/**
 * Typed references to the views of extendable_toolbar, whose root is an AppBarLayout holding a
 * collapsing title over a toolbar.
 */
public final class ExtendableToolbarBinding implements ViewBinding {
  @NonNull
  private final AppBarLayout rootView;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final CollapsingToolbarLayout toolbarTitle;

  private ExtendableToolbarBinding(@NonNull AppBarLayout rootView, @NonNull Toolbar toolbar,
      @NonNull CollapsingToolbarLayout toolbarTitle) {
    this.rootView = rootView;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public AppBarLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExtendableToolbarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExtendableToolbarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated unattached and then added by hand, so bind always receives the AppBarLayout root
    // and not the parent.
    View root = inflater.inflate(R.layout.extendable_toolbar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExtendableToolbarBinding bind(@NonNull View rootView) {
    // Keeps the last ID tried, so the error below names the view that was not found.
    int id;
    // Any missing view breaks out of this labeled block to the throw; reaching the return means
    // both views were found.
    missingId: {
      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      CollapsingToolbarLayout toolbarTitle = rootView.findViewById(id);
      if (toolbarTitle == null) {
        break missingId;
      }

      // The root is cast to AppBarLayout; another root type fails with ClassCastException.
      return new ExtendableToolbarBinding((AppBarLayout) rootView, toolbar, toolbarTitle);
    }
    // For example, if toolbar_title is absent the message ends with its resource name, such as
    // "com.my.baby.tracker:id/toolbar_title".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
