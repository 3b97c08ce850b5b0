/*
 * Gives typed access to the image, subtext and title views of the view_empty_screen layout.
 * inflate puts the layout's views directly into the given parent and binds that parent as the
 * root. bind checks for all three views and throws if any is absent, so every field of a returned
 * binding refers to a found view.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

import java.util.Objects;

public final class ViewEmptyScreenBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView emptyScreenImage;

  @NonNull
  public final TextView emptyScreenSubtext;

  @NonNull
  public final TextView emptyScreenTitle;

  private ViewEmptyScreenBinding(@NonNull View rootView, @NonNull ImageView emptyScreenImage,
      @NonNull TextView emptyScreenSubtext, @NonNull TextView emptyScreenTitle) {
    this.rootView = rootView;
    this.emptyScreenImage = emptyScreenImage;
    this.emptyScreenSubtext = emptyScreenSubtext;
    this.emptyScreenTitle = emptyScreenTitle;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static ViewEmptyScreenBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The layout's views have no root of their own and are added to the parent, so inflating
    // without a parent is rejected before the inflater is called.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.view_empty_screen, parent);
    // Binding the parent means findViewById searches the parent's whole subtree, including any
    // views it held before this inflate.
    return bind(parent);
  }

  @NonNull
  public static ViewEmptyScreenBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the order image, subtext, title, and the first missing one ends the block
    // with id left pointing at it. For example, if only empty_screen_title is absent, the first
    // two succeed and the exception names empty_screen_title.
    missingId: {
      id = R.id.empty_screen_image;
      ImageView emptyScreenImage = rootView.findViewById(id);
      if (emptyScreenImage == null) {
        break missingId;
      }

      id = R.id.empty_screen_subtext;
      TextView emptyScreenSubtext = rootView.findViewById(id);
      if (emptyScreenSubtext == null) {
        break missingId;
      }

      id = R.id.empty_screen_title;
      TextView emptyScreenTitle = rootView.findViewById(id);
      if (emptyScreenTitle == null) {
        break missingId;
      }

      return new ViewEmptyScreenBinding(rootView, emptyScreenImage, emptyScreenSubtext,
          emptyScreenTitle);
    }
    // getResourceName turns the numeric id into its package:type/entry name, so the message names
    // the missing view rather than a number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
