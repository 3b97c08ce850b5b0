/*
 * Wraps the list_element_add layout and exposes its single required FrameLayout, bgCircle, as a
 * field. inflate creates the tree unattached, adds it to the parent only on request, then calls
 * bind. bind throws a NullPointerException naming bg_circle when that view is absent.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class ListElementAddBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final FrameLayout bgCircle;

  private ListElementAddBinding(@NonNull ConstraintLayout rootView, @NonNull FrameLayout bgCircle) {
    this.rootView = rootView;
    this.bgCircle = bgCircle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementAddBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementAddBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToParent false the parent may be null; with it true, addView below needs a real
    // parent.
    View root = inflater.inflate(R.layout.list_element_add, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementAddBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.bg_circle;
      FrameLayout bgCircle = rootView.findViewById(id);
      if (bgCircle == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast to succeed; a different root type raises
      // ClassCastException.
      return new ListElementAddBinding((ConstraintLayout) rootView, bgCircle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
