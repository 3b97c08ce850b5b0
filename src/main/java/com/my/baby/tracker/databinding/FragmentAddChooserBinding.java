/*
 * Inflates or wraps the add-chooser screen, a ConstraintLayout holding a close FAB and four
 * FabBubble views, and exposes them as final fields. Both inflate overloads end in bind, which
 * checks that each required view is present before the object is built. Every field is therefore
 * non-null once construction succeeds.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.FabBubble;

public final class FragmentAddChooserBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FloatingActionButton closeFab;

  @NonNull
  public final FabBubble diaper;

  @NonNull
  public final FabBubble food;

  @NonNull
  public final FabBubble growth;

  @NonNull
  public final FabBubble sleep;

  private FragmentAddChooserBinding(@NonNull ConstraintLayout rootView,
      @NonNull FloatingActionButton closeFab, @NonNull FabBubble diaper, @NonNull FabBubble food,
      @NonNull FabBubble growth, @NonNull FabBubble sleep) {
    this.rootView = rootView;
    this.closeFab = closeFab;
    this.diaper = diaper;
    this.food = food;
    this.growth = growth;
    this.sleep = sleep;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddChooserBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is not attached and gets no layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddChooserBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. If attachToParent is true the parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_add_chooser, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddChooserBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Views are checked in this order: close_fab, then diaper, food, growth and sleep. The first
      // one missing is the one named in the exception.
      id = R.id.close_fab;
      FloatingActionButton closeFab = rootView.findViewById(id);
      if (closeFab == null) {
        break missingId;
      }

      id = R.id.diaper;
      FabBubble diaper = rootView.findViewById(id);
      if (diaper == null) {
        break missingId;
      }

      id = R.id.food;
      FabBubble food = rootView.findViewById(id);
      if (food == null) {
        break missingId;
      }

      id = R.id.growth;
      FabBubble growth = rootView.findViewById(id);
      if (growth == null) {
        break missingId;
      }

      id = R.id.sleep;
      FabBubble sleep = rootView.findViewById(id);
      if (sleep == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a ConstraintLayout; any other root throws
      // ClassCastException here.
      return new FragmentAddChooserBinding((ConstraintLayout) rootView, closeFab, diaper, food,
          growth, sleep);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
