/*
 * Gives typed, non-null access to the views of the shortcuts layout: a CoordinatorLayout root,
 * four ListOneLineSwitch rows and a Toolbar. The inflate overloads build the view tree from
 * R.layout.fragment_shortcuts and pass its root to bind, which can also be called on a tree
 * inflated elsewhere. bind looks up every required view by id and constructs the instance only
 * when all are found, so the final fields are never null. Otherwise it throws a
 * NullPointerException naming the first missing id.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.ListOneLineSwitch;

public final class FragmentShortcutsBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ListOneLineSwitch switchBottle;

  @NonNull
  public final ListOneLineSwitch switchBreastfeed;

  @NonNull
  public final ListOneLineSwitch switchDiaper;

  @NonNull
  public final ListOneLineSwitch switchSleep;

  @NonNull
  public final Toolbar toolbar;

  private FragmentShortcutsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListOneLineSwitch switchBottle, @NonNull ListOneLineSwitch switchBreastfeed,
      @NonNull ListOneLineSwitch switchDiaper, @NonNull ListOneLineSwitch switchSleep,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.switchBottle = switchBottle;
    this.switchBreastfeed = switchBreastfeed;
    this.switchDiaper = switchDiaper;
    this.switchSleep = switchSleep;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentShortcutsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentShortcutsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout's own root rather than the
    // parent, which is the view bind needs; the parent still supplies layout parameters, and the
    // root is attached just below only when asked.
    View root = inflater.inflate(R.layout.fragment_shortcuts, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentShortcutsBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      id = R.id.switch_bottle;
      ListOneLineSwitch switchBottle = rootView.findViewById(id);
      if (switchBottle == null) {
        break missingId;
      }

      id = R.id.switch_breastfeed;
      ListOneLineSwitch switchBreastfeed = rootView.findViewById(id);
      if (switchBreastfeed == null) {
        break missingId;
      }

      id = R.id.switch_diaper;
      ListOneLineSwitch switchDiaper = rootView.findViewById(id);
      if (switchDiaper == null) {
        break missingId;
      }

      id = R.id.switch_sleep;
      ListOneLineSwitch switchSleep = rootView.findViewById(id);
      if (switchSleep == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; another root type fails here with
      // a ClassCastException.
      return new FragmentShortcutsBinding((CoordinatorLayout) rootView, switchBottle,
          switchBreastfeed, switchDiaper, switchSleep, toolbar);
    }
    // Reached only through a break, so id holds the first id not found; if switch_bottle exists
    // but switch_breastfeed does not, the message ends with switch_breastfeed's full name in
    // package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
