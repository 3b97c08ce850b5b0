/*
 * Wraps the intro_user_input_fragment layout as fields: name and birthday text fields with their
 * TextInputLayouts, a title, an info text, an image, a start button and an optional guideline.
 * inflate builds the tree and calls bind. bind searches eight required views in a fixed order and
 * fails on the first absent one with a NullPointerException carrying its resource name. The
 * guideline is the only field allowed to be null, so callers must check guideline4 before use and
 * may rely on every other field.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.R;

public final class IntroUserInputFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * birthdayInput and birthdayInputLayout are distinct views found by separate ids; the first is
   * the TextInputEditText, the second the TextInputLayout.
   */
  @NonNull
  public final TextInputEditText birthdayInput;

  @NonNull
  public final TextInputLayout birthdayInputLayout;

  @NonNull
  public final Button getStartedButton;

  @Nullable
  public final Guideline guideline4;

  @NonNull
  public final ImageView introInputImage;

  @NonNull
  public final TextView introInputInfotext;

  @NonNull
  public final TextView introInputTitle;

  @NonNull
  public final TextInputEditText nameInput;

  @NonNull
  public final TextInputLayout nameInputLayout;

  private IntroUserInputFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputEditText birthdayInput, @NonNull TextInputLayout birthdayInputLayout,
      @NonNull Button getStartedButton, @Nullable Guideline guideline4,
      @NonNull ImageView introInputImage, @NonNull TextView introInputInfotext,
      @NonNull TextView introInputTitle, @NonNull TextInputEditText nameInput,
      @NonNull TextInputLayout nameInputLayout) {
    this.rootView = rootView;
    this.birthdayInput = birthdayInput;
    this.birthdayInputLayout = birthdayInputLayout;
    this.getStartedButton = getStartedButton;
    this.guideline4 = guideline4;
    this.introInputImage = introInputImage;
    this.introInputInfotext = introInputInfotext;
    this.introInputTitle = introInputTitle;
    this.nameInput = nameInput;
    this.nameInputLayout = nameInputLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroUserInputFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroUserInputFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches. The optional addView below adds the root once and needs a non-null
    // parent when attachToParent is true.
    View root = inflater.inflate(R.layout.intro_user_input_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroUserInputFragmentBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block routes every failed lookup to one exit. Since id is set just before each
    // search, the message names the view that broke the chain, for example name_input_layout when
    // it is the only view absent.
    missingId: {
      id = R.id.birthday_input;
      TextInputEditText birthdayInput = rootView.findViewById(id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.birthday_input_layout;
      TextInputLayout birthdayInputLayout = rootView.findViewById(id);
      if (birthdayInputLayout == null) {
        break missingId;
      }

      id = R.id.get_started_button;
      Button getStartedButton = rootView.findViewById(id);
      if (getStartedButton == null) {
        break missingId;
      }

      // The guideline is optional and may be absent in some layout variants.
      Guideline guideline4 = rootView.findViewById(R.id.guideline4);

      // id still holds get_started_button at this point, because the guideline lookup above passes
      // its resource directly; this causes no mix-up, since the next line overwrites id before
      // searching.
      id = R.id.intro_input_image;
      ImageView introInputImage = rootView.findViewById(id);
      if (introInputImage == null) {
        break missingId;
      }

      id = R.id.intro_input_infotext;
      TextView introInputInfotext = rootView.findViewById(id);
      if (introInputInfotext == null) {
        break missingId;
      }

      id = R.id.intro_input_title;
      TextView introInputTitle = rootView.findViewById(id);
      if (introInputTitle == null) {
        break missingId;
      }

      id = R.id.name_input;
      TextInputEditText nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.name_input_layout;
      TextInputLayout nameInputLayout = rootView.findViewById(id);
      if (nameInputLayout == null) {
        break missingId;
      }

      // The argument order must match the constructor. Both TextInputEditText fields share a type,
      // as do both TextInputLayout fields, so swapping nameInput and birthdayInput here would
      // still compile.
      return new IntroUserInputFragmentBinding((ConstraintLayout) rootView, birthdayInput,
          birthdayInputLayout, getStartedButton, guideline4, introInputImage, introInputInfotext,
          introInputTitle, nameInput, nameInputLayout);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
