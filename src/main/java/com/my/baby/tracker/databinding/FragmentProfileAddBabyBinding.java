/*
 * Binds the fragment_profile_add_baby layout under a ConstraintLayout root: an avatar image and
 * card, a name field, a birthday field and its edit text, and image-change, close, delete and save
 * buttons. inflate feeds bind, which resolves nine required IDs in order and throws on the first
 * absent one. guideline5 is the only optional view: it is looked up without a check and may be
 * null, so callers must test it before use.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.R;

public final class FragmentProfileAddBabyBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyAvatar;

  @NonNull
  public final CardView babyAvatarCard;

  @NonNull
  public final TextInputEditText birthdayClick;

  @NonNull
  public final TextInputLayout birthdayInput;

  @NonNull
  public final Button changeProfileImage;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageButton deleteButton;

  /**
   * Nullable unlike the other fields, because bind stores whatever findViewById returns for
   * R.id.guideline5, including null.
   */
  @Nullable
  public final Guideline guideline5;

  /**
   * Only the TextInputLayout is held for the name, whereas the birthday has both a TextInputLayout
   * and a TextInputEditText field.
   */
  @NonNull
  public final TextInputLayout nameInput;

  @NonNull
  public final Button saveButton;

  private FragmentProfileAddBabyBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyAvatar, @NonNull CardView babyAvatarCard,
      @NonNull TextInputEditText birthdayClick, @NonNull TextInputLayout birthdayInput,
      @NonNull Button changeProfileImage, @NonNull ImageButton closeButton,
      @NonNull ImageButton deleteButton, @Nullable Guideline guideline5,
      @NonNull TextInputLayout nameInput, @NonNull Button saveButton) {
    this.rootView = rootView;
    this.babyAvatar = babyAvatar;
    this.babyAvatarCard = babyAvatarCard;
    this.birthdayClick = birthdayClick;
    this.birthdayInput = birthdayInput;
    this.changeProfileImage = changeProfileImage;
    this.closeButton = closeButton;
    this.deleteButton = deleteButton;
    this.guideline5 = guideline5;
    this.nameInput = nameInput;
    this.saveButton = saveButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentProfileAddBabyBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentProfileAddBabyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation never attaches through the inflater, so bind receives the layout's own root and
    // not parent.
    View root = inflater.inflate(R.layout.fragment_profile_add_baby, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentProfileAddBabyBinding bind(@NonNull View rootView) {
    int id;
    // id is assigned only for required views, so the error path can never report guideline5.
    missingId: {
      id = R.id.baby_avatar;
      ImageView babyAvatar = rootView.findViewById(id);
      if (babyAvatar == null) {
        break missingId;
      }

      id = R.id.baby_avatar_card;
      CardView babyAvatarCard = rootView.findViewById(id);
      if (babyAvatarCard == null) {
        break missingId;
      }

      id = R.id.birthday_click;
      TextInputEditText birthdayClick = rootView.findViewById(id);
      if (birthdayClick == null) {
        break missingId;
      }

      id = R.id.birthday_input;
      TextInputLayout birthdayInput = rootView.findViewById(id);
      if (birthdayInput == null) {
        break missingId;
      }

      id = R.id.change_profile_image;
      Button changeProfileImage = rootView.findViewById(id);
      if (changeProfileImage == null) {
        break missingId;
      }

      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageButton deleteButton = rootView.findViewById(id);
      if (deleteButton == null) {
        break missingId;
      }

      // Optional view: not present in every layout variant
      Guideline guideline5 = rootView.findViewById(R.id.guideline5);

      // After the optional lookup, id still holds R.id.delete_button, but it is reassigned here
      // before the next check, so a missing name_input is reported under its own ID.
      id = R.id.name_input;
      TextInputLayout nameInput = rootView.findViewById(id);
      if (nameInput == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      // guideline5 is passed as found, possibly null, while each other found view has passed a
      // null check above.
      return new FragmentProfileAddBabyBinding((ConstraintLayout) rootView, babyAvatar,
          babyAvatarCard, birthdayClick, birthdayInput, changeProfileImage, closeButton,
          deleteButton, guideline5, nameInput, saveButton);
    }
    // Example: with save_button absent, all earlier lookups succeed, id is R.id.save_button, and
    // the exception message ends with that ID's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
