/*
 * Binds the small native ad template's views to typed fields. Unlike the other bindings shown,
 * inflate adds the template's views straight into a caller-supplied parent and then binds starting
 * from that parent, so the binding's root is the parent itself. bind looks up eighteen required
 * views by id in a fixed order and throws, naming the first one it cannot find. The binding keeps
 * only these references.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.my.baby.tracker.R;

import java.util.Objects;

public final class AdsSmallTemplateViewBinding implements ViewBinding {
  /**
   * Typed as plain View because the root can be whatever parent the caller passed to inflate, or
   * any view given to bind.
   */
  @NonNull
  private final View rootView;

  /**
   * Every public field is non-null in a built binding, since bind constructs one only after all
   * eighteen lookups succeed.
   */
  @NonNull
  public final LinearLayout adGreenBig;

  @NonNull
  public final ConstraintLayout adViewContent;

  @NonNull
  public final LinearLayout bigView;

  @NonNull
  public final TextView bodyView;

  @NonNull
  public final Button cta;

  @NonNull
  public final ConstraintLayout dummyAd;

  @NonNull
  public final FrameLayout dummyHeading;

  @NonNull
  public final FrameLayout dummyIcon;

  @NonNull
  public final FrameLayout dummyTextLine1;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView icon;

  @NonNull
  public final CardView iconView;

  @NonNull
  public final NativeAdView nativeAdView;

  @NonNull
  public final RatingBar ratingBar;

  @NonNull
  public final LinearLayout ratingLayout;

  @NonNull
  public final TextView ratingStore;

  @NonNull
  public final LinearLayout smallView;

  @NonNull
  public final TextView subtextView;

  private AdsSmallTemplateViewBinding(@NonNull View rootView, @NonNull LinearLayout adGreenBig,
      @NonNull ConstraintLayout adViewContent, @NonNull LinearLayout bigView,
      @NonNull TextView bodyView, @NonNull Button cta, @NonNull ConstraintLayout dummyAd,
      @NonNull FrameLayout dummyHeading, @NonNull FrameLayout dummyIcon,
      @NonNull FrameLayout dummyTextLine1, @NonNull TextView headline, @NonNull ImageView icon,
      @NonNull CardView iconView, @NonNull NativeAdView nativeAdView,
      @NonNull RatingBar ratingBar, @NonNull LinearLayout ratingLayout,
      @NonNull TextView ratingStore, @NonNull LinearLayout smallView,
      @NonNull TextView subtextView) {
    this.rootView = rootView;
    this.adGreenBig = adGreenBig;
    this.adViewContent = adViewContent;
    this.bigView = bigView;
    this.bodyView = bodyView;
    this.cta = cta;
    this.dummyAd = dummyAd;
    this.dummyHeading = dummyHeading;
    this.dummyIcon = dummyIcon;
    this.dummyTextLine1 = dummyTextLine1;
    this.headline = headline;
    this.icon = icon;
    this.iconView = iconView;
    this.nativeAdView = nativeAdView;
    this.ratingBar = ratingBar;
    this.ratingLayout = ratingLayout;
    this.ratingStore = ratingStore;
    this.smallView = smallView;
    this.subtextView = subtextView;
  }

  @Override
  @NonNull
  public View getRoot() {
    // Returns the view bind started from; after inflate, this is the caller's parent, not a view
    // from the template.
    return rootView;
  }

  @NonNull
  public static AdsSmallTemplateViewBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is mandatory because the template's views are attached into it, so a null parent
    // fails here with a message naming it, not deeper in the inflater.
    Objects.requireNonNull(parent, "parent");
    // Two-argument inflate with a non-null root attaches the inflated views to parent, which is
    // why there is no attach flag and nothing is added by hand.
    inflater.inflate(R.layout.ads_small_template_view, parent);
    // The lookups start at parent, so they search everything under it, not just the template's
    // views.
    return bind(parent);
  }

  @NonNull
  public static AdsSmallTemplateViewBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // id is set before each lookup so that after a break it holds the missing view's id. For
      // example, if native_ad_view is absent, the lookups stop there and rating_bar onward are
      // never tried.
      id = R.id.ad_green_big;
      // A view with the right id but a different class throws ClassCastException at this
      // assignment instead of breaking out.
      LinearLayout adGreenBig = rootView.findViewById(id);
      if (adGreenBig == null) {
        break missingId;
      }

      id = R.id.ad_view_content;
      ConstraintLayout adViewContent = rootView.findViewById(id);
      if (adViewContent == null) {
        break missingId;
      }

      id = R.id.big_view;
      LinearLayout bigView = rootView.findViewById(id);
      if (bigView == null) {
        break missingId;
      }

      id = R.id.body_view;
      TextView bodyView = rootView.findViewById(id);
      if (bodyView == null) {
        break missingId;
      }

      id = R.id.cta;
      Button cta = rootView.findViewById(id);
      if (cta == null) {
        break missingId;
      }

      id = R.id.dummy_ad;
      ConstraintLayout dummyAd = rootView.findViewById(id);
      if (dummyAd == null) {
        break missingId;
      }

      id = R.id.dummy_heading;
      FrameLayout dummyHeading = rootView.findViewById(id);
      if (dummyHeading == null) {
        break missingId;
      }

      id = R.id.dummy_icon;
      FrameLayout dummyIcon = rootView.findViewById(id);
      if (dummyIcon == null) {
        break missingId;
      }

      id = R.id.dummy_text_line_1;
      FrameLayout dummyTextLine1 = rootView.findViewById(id);
      if (dummyTextLine1 == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.icon;
      ImageView icon = rootView.findViewById(id);
      if (icon == null) {
        break missingId;
      }

      id = R.id.icon_view;
      CardView iconView = rootView.findViewById(id);
      if (iconView == null) {
        break missingId;
      }

      id = R.id.native_ad_view;
      NativeAdView nativeAdView = rootView.findViewById(id);
      if (nativeAdView == null) {
        break missingId;
      }

      id = R.id.rating_bar;
      RatingBar ratingBar = rootView.findViewById(id);
      if (ratingBar == null) {
        break missingId;
      }

      id = R.id.rating_layout;
      LinearLayout ratingLayout = rootView.findViewById(id);
      if (ratingLayout == null) {
        break missingId;
      }

      id = R.id.rating_store;
      TextView ratingStore = rootView.findViewById(id);
      if (ratingStore == null) {
        break missingId;
      }

      id = R.id.small_view;
      LinearLayout smallView = rootView.findViewById(id);
      if (smallView == null) {
        break missingId;
      }

      id = R.id.subtext_view;
      TextView subtextView = rootView.findViewById(id);
      if (subtextView == null) {
        break missingId;
      }

      // rootView is passed through without a cast, so any View type is accepted as the root.
      return new AdsSmallTemplateViewBinding(rootView, adGreenBig, adViewContent, bigView, bodyView,
          cta, dummyAd, dummyHeading, dummyIcon, dummyTextLine1, headline, icon, iconView,
          nativeAdView, ratingBar, ratingLayout, ratingStore, smallView, subtextView);
    }
    // The full resource name, such as com.my.baby.tracker:id/cta, identifies the missing view in
    // the exception.
    String missingId = rootView.getResources().getResourceName(id);
    // Throws NullPointerException rather than returning a binding with a null field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
