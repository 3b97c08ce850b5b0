/*
 * Binds the views of the fragment_adjust_image layout to typed fields: a preview ImageView, a
 * rotate-right ImageButton and a FullscreenToolbar under a ConstraintLayout root. Both inflate
 * overloads end in bind. bind looks each view up by ID and either builds the binding or throws for
 * the first ID it cannot find.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.FullscreenToolbar;

public final class FragmentAdjustImageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView previewImage;

  @NonNull
  public final ImageButton rotateRightButton;

  @NonNull
  public final FullscreenToolbar toolbar;

  private FragmentAdjustImageBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView previewImage, @NonNull ImageButton rotateRightButton,
      @NonNull FullscreenToolbar toolbar) {
    this.rootView = rootView;
    this.previewImage = previewImage;
    this.rotateRightButton = rotateRightButton;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdjustImageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdjustImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is always told not to attach. With attachToRoot true it would return the parent
    // instead of the inflated root, and bind would then search the wrong view. parent is still
    // passed so the root gets layout params from it, and it must be non-null when attachToParent
    // is true because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_adjust_image, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdjustImageBinding bind(@NonNull View rootView) {
    int id;
    // Setting id before each lookup means a break leaves id naming the view just missed; for
    // example, an absent rotate_right_button leaves R.id.rotate_right_button in id.
    missingId: {
      id = R.id.preview_image;
      ImageView previewImage = rootView.findViewById(id);
      if (previewImage == null) {
        break missingId;
      }

      id = R.id.rotate_right_button;
      ImageButton rotateRightButton = rootView.findViewById(id);
      if (rotateRightButton == null) {
        break missingId;
      }

      id = R.id.toolbar;
      FullscreenToolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      return new FragmentAdjustImageBinding((ConstraintLayout) rootView, previewImage,
          rotateRightButton, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
