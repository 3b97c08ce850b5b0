/*
 * Binds the two text lines of the list_two_lines_flat layout, which is inflated directly into a
 * caller's parent rather than under its own root. inflate adds the content to that parent and
 * binds the parent itself, so getRoot returns the caller's container. bind finds the subtext and
 * title by ID and throws a NullPointerException naming whichever is absent first.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

import java.util.Objects;

public final class ListTwoLinesFlatBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView listTwoLineSubtext;

  @NonNull
  public final TextView listTwoLineTitle;

  private ListTwoLinesFlatBinding(@NonNull View rootView,
      @NonNull TextView listTwoLineSubtext, @NonNull TextView listTwoLineTitle) {
    this.rootView = rootView;
    this.listTwoLineSubtext = listTwoLineSubtext;
    this.listTwoLineTitle = listTwoLineTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTwoLinesFlatBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // Fails early with the message "parent" on null, because the content has nowhere else to go.
    Objects.requireNonNull(parent, "parent");
    // Attaches the inflated content to parent; bind then finds the two TextViews among parent's
    // descendants.
    inflater.inflate(R.layout.list_two_lines_flat, parent);
    return bind(parent);
  }

  @NonNull
  public static ListTwoLinesFlatBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // A break here skips the return, leaving id on the ID that was not found for the error below.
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

      // The root is kept as an untyped View, so any container holding both IDs can be bound.
      return new ListTwoLinesFlatBinding(rootView, listTwoLineSubtext, listTwoLineTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
