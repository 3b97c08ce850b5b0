package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

/**
 * A view binding class for the layout {@code banner_empty.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}.
 * <p>
 * Layout File:
 * <ul>
 *   <li>{@code res/layout/banner_empty.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code banner_add_image}: {@link android.widget.TextView}
 *   <li>{@code empty_banner_image}: {@link android.widget.ImageView}
 * </ul>
 *
 * @see ViewBinding
 */
public final class BannerEmptyBinding implements ViewBinding {
  /**
   * bind casts the inflated root to this type, so the root of banner_empty.xml must stay a
   * ConstraintLayout or binding fails with ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView bannerAddImage;

  @NonNull
  public final ImageView emptyBannerImage;

  private BannerEmptyBinding(@NonNull ConstraintLayout rootView, @NonNull TextView bannerAddImage,
      @NonNull ImageView emptyBannerImage) {
    this.rootView = rootView;
    this.bannerAddImage = bannerAddImage;
    this.emptyBannerImage = emptyBannerImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   *
   * @param inflater to use for inflation
   * @return new instance
   */
  @NonNull
  public static BannerEmptyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to {@code parent}.
   *
   * @param inflater to use for inflation
   * @param parent the parent used for the layout parameters
   * @param attachToParent whether this view should be attached to the {@code parent}
   * @return new instance
   */
  @NonNull
  public static BannerEmptyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here so parent only supplies layout params, and inflate returns the
    // layout's own root rather than parent, which is what bind expects.
    View view = inflater.inflate(R.layout.banner_empty, parent, false);
    if (attachToParent) {
      // If attachToParent is true while parent is null, this throws NullPointerException after the
      // layout has already been inflated.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BannerEmptyBinding bind(@NonNull View view) {
    // Holds the ID of the latest lookup, so after a break it names the first required view that
    // was not found.
    int id;
    missingId: {
      id = R.id.banner_add_image;
      TextView bannerAddImage = view.findViewById(id);
      if (bannerAddImage == null) {
        break missingId;
      }

      id = R.id.empty_banner_image;
      ImageView emptyBannerImage = view.findViewById(id);
      if (emptyBannerImage == null) {
        break missingId;
      }

      // Only reached when every lookup succeeded; the cast throws ClassCastException if the root
      // is not a ConstraintLayout.
      return new BannerEmptyBinding((ConstraintLayout) view, bannerAddImage, emptyBannerImage);
    }
    // Turns the numeric ID into its resource name so the exception message is readable.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
