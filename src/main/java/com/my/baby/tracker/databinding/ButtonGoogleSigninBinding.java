/*
 * Holds the inflated sign-in layout, whose root view is itself the MaterialButton, so callers get
 * it typed through getRoot().
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.button.MaterialButton;
import com.my.baby.tracker.R;

/**
 * Binding for button_google_signin, a single sign-in button with no child views to look up.
 */
public final class ButtonGoogleSigninBinding implements ViewBinding {
  @NonNull
  private final MaterialButton rootView;

  private ButtonGoogleSigninBinding(@NonNull MaterialButton rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public MaterialButton getRoot() {
    return rootView;
  }

  @NonNull
  public static ButtonGoogleSigninBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ButtonGoogleSigninBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates without attaching and adds the view afterwards, so the object passed to bind is
    // always the layout's own root and not the parent.
    View root = inflater.inflate(R.layout.button_google_signin, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ButtonGoogleSigninBinding bind(@NonNull View rootView) {
    // Explicit check so a null from a caller that ignores the annotation fails here with a named
    // message.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The cast fails with ClassCastException if the view is not a MaterialButton.
    return new ButtonGoogleSigninBinding((MaterialButton) rootView);
  }
}
