/*
 * Binds the custom banner layout, banner_custom, to typed fields for its image and a frame layout.
 * inflate builds the tree from the layout and passes its root to bind, which finds both views by
 * id and throws, naming the first missing one.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class BannerCustomBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bannerCustomImage;

  @NonNull
  public final FrameLayout blackTransition;

  private BannerCustomBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bannerCustomImage, @NonNull FrameLayout blackTransition) {
    this.rootView = rootView;
    this.bannerCustomImage = bannerCustomImage;
    this.blackTransition = blackTransition;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BannerCustomBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the layout root's own layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BannerCustomBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the inflated root as the result handed to bind; attaching, if asked for,
    // happens on the next lines.
    View root = inflater.inflate(R.layout.banner_custom, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BannerCustomBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      id = R.id.banner_custom_image;
      ImageView bannerCustomImage = rootView.findViewById(id);
      if (bannerCustomImage == null) {
        break missingId;
      }

      id = R.id.black_transition;
      FrameLayout blackTransition = rootView.findViewById(id);
      if (blackTransition == null) {
        break missingId;
      }

      // Both views were found; the root must be a ConstraintLayout, or this cast throws
      // ClassCastException.
      return new BannerCustomBinding((ConstraintLayout) rootView, bannerCustomImage,
          blackTransition);
    }
    // The id left from the last lookup is the one that failed, and it is turned into its full
    // resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
