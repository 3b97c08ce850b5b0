/*
 * Binds the pro_restricted_timeline layout, a ConstraintLayout holding an image, two text views
 * and a button, into typed fields. inflate creates the tree and hands it to bind. bind resolves
 * the four children by id in order and throws on the first one absent, so a returned instance has
 * every field set.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class ProRestrictedTimelineBinding implements ViewBinding {
  /**
   * Exposed only through getRoot, which returns it typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView emptyScreenImage;

  @NonNull
  public final TextView emptyScreenSubtext;

  @NonNull
  public final TextView proEmptyScreenTitle;

  @NonNull
  public final Button upgradeButton;

  /**
   * Private, so instances come only from bind, which has already verified every argument is
   * non-null.
   */
  private ProRestrictedTimelineBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView emptyScreenImage, @NonNull TextView emptyScreenSubtext,
      @NonNull TextView proEmptyScreenTitle, @NonNull Button upgradeButton) {
    this.rootView = rootView;
    this.emptyScreenImage = emptyScreenImage;
    this.emptyScreenSubtext = emptyScreenSubtext;
    this.proEmptyScreenTitle = proEmptyScreenTitle;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProRestrictedTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // Builds a standalone tree with no parent. The caller must attach getRoot wherever it is
    // needed.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProRestrictedTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Never attached during inflation. The parent only supplies layout parameters, and the addView
    // below attaches when asked, which needs a non-null parent.
    View root = inflater.inflate(R.layout.pro_restricted_timeline, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProRestrictedTimelineBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks stop at the first absent id, so a layout lacking both the title and the button
    // reports only pro_empty_screen_title.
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

      id = R.id.pro_empty_screen_title;
      TextView proEmptyScreenTitle = rootView.findViewById(id);
      if (proEmptyScreenTitle == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      Button upgradeButton = rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws even after all four lookups
      // succeed.
      return new ProRestrictedTimelineBinding((ConstraintLayout) rootView, emptyScreenImage,
          emptyScreenSubtext, proEmptyScreenTitle, upgradeButton);
    }
    // Reached only after a break, with id naming the lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
