/*
 * Wraps the intro_promotion_fragment layout, exposing an image, a title, a subtitle and an
 * optional guideline as fields. inflate builds the tree and delegates to bind, which requires
 * three of the views and accepts the guideline being absent. The constructor is private, so
 * instances come only from bind.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class IntroPromotionFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView appCompatImageView;

  @Nullable
  public final Guideline guideline3;

  @NonNull
  public final TextView introPromoSubtext;

  @NonNull
  public final TextView introPromoTitle;

  private IntroPromotionFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView appCompatImageView, @Nullable Guideline guideline3,
      @NonNull TextView introPromoSubtext, @NonNull TextView introPromoTitle) {
    this.rootView = rootView;
    this.appCompatImageView = appCompatImageView;
    this.guideline3 = guideline3;
    this.introPromoSubtext = introPromoSubtext;
    this.introPromoTitle = introPromoTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroPromotionFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated unattached and added below only when attachToParent is true, which then
    // needs a non-null parent.
    View root = inflater.inflate(R.layout.intro_promotion_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroPromotionFragmentBinding bind(@NonNull View rootView) {
    int id;
    // A failed required lookup breaks out of this block to the shared error path, where id names
    // the resource last assigned.
    missingId: {
      id = R.id.appCompatImageView;
      ImageView appCompatImageView = rootView.findViewById(id);
      if (appCompatImageView == null) {
        break missingId;
      }

      // The guideline is optional and may be absent in some layout variants.
      Guideline guideline3 = rootView.findViewById(R.id.guideline3);

      // The guideline lookup does not assign id, so it can never be the resource reported. A null
      // guideline3 simply flows into the constructor.
      id = R.id.intro_promo_subtext;
      TextView introPromoSubtext = rootView.findViewById(id);
      if (introPromoSubtext == null) {
        break missingId;
      }

      id = R.id.intro_promo_title;
      TextView introPromoTitle = rootView.findViewById(id);
      if (introPromoTitle == null) {
        break missingId;
      }

      return new IntroPromotionFragmentBinding((ConstraintLayout) rootView, appCompatImageView,
          guideline3, introPromoSubtext, introPromoTitle);
    }
    // getResourceName turns the numeric id back into its resource name for the message. Every id
    // reaching here was assigned from R within this method.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
