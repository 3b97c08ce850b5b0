/*
 * Wraps the intro_sign_in_prompt layout, exposing a title, a subtitle, a not-now button and a
 * Google Play services SignInButton as fields. inflate creates the view tree and passes it to
 * bind. bind finds all four views or throws a NullPointerException naming the first one it could
 * not find, checking them in the order subtext, title, not-now, sign-in.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.gms.common.SignInButton;
import com.my.baby.tracker.R;

public final class IntroSignInPromptBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView introPromoSubtext;

  @NonNull
  public final TextView introPromoTitle;

  @NonNull
  public final Button notNowButton;

  @NonNull
  public final SignInButton signInButton;

  private IntroSignInPromptBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView introPromoSubtext, @NonNull TextView introPromoTitle,
      @NonNull Button notNowButton, @NonNull SignInButton signInButton) {
    this.rootView = rootView;
    this.introPromoSubtext = introPromoSubtext;
    this.introPromoTitle = introPromoTitle;
    this.notNowButton = notNowButton;
    this.signInButton = signInButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroSignInPromptBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroSignInPromptBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false here, and the root is added below instead, so a null parent is
    // allowed when attachToParent is false.
    View root = inflater.inflate(R.layout.intro_sign_in_prompt, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroSignInPromptBinding bind(@NonNull View rootView) {
    int id;
    // id is updated before each lookup, so after a break it holds the missing view's resource. If
    // only sign_in_button is absent, the three earlier lookups succeed and the message names
    // sign_in_button.
    missingId: {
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

      id = R.id.not_now_button;
      Button notNowButton = rootView.findViewById(id);
      if (notNowButton == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      SignInButton signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }

      // The cast means the layout root must be a ConstraintLayout, else a ClassCastException is
      // thrown.
      return new IntroSignInPromptBinding((ConstraintLayout) rootView, introPromoSubtext,
          introPromoTitle, notNowButton, signInButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
