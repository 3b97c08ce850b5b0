/*
 * Wraps the list_element_avatar layout as fields: an avatar image and its CardView, a name, a
 * second text view, an ImageButton and a FrameLayout named selected. inflate builds the tree and
 * delegates to bind. bind requires all six views and reports the first missing one by resource
 * name in a NullPointerException.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class ListElementAvatarBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyAvatar;

  @NonNull
  public final CardView babyAvatarCard;

  @NonNull
  public final ImageButton babyMore;

  @NonNull
  public final TextView babyName;

  @NonNull
  public final TextView nameActive;

  @NonNull
  public final FrameLayout selected;

  private ListElementAvatarBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyAvatar, @NonNull CardView babyAvatarCard,
      @NonNull ImageButton babyMore, @NonNull TextView babyName, @NonNull TextView nameActive,
      @NonNull FrameLayout selected) {
    this.rootView = rootView;
    this.babyAvatar = babyAvatar;
    this.babyAvatarCard = babyAvatarCard;
    this.babyMore = babyMore;
    this.babyName = babyName;
    this.nameActive = nameActive;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementAvatarBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementAvatarBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation always passes false for attach, and the root is added once below when requested;
    // that branch needs a non-null parent.
    View root = inflater.inflate(R.layout.list_element_avatar, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementAvatarBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in field order, and each sets id first, so a break leaves id on the failing
    // resource. For instance, the message names name_active when the first four views exist but
    // that one does not.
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

      id = R.id.baby_more;
      // babyMore is typed ImageButton, so a view of another type under baby_more throws
      // ClassCastException on this assignment rather than the missing-view error.
      ImageButton babyMore = rootView.findViewById(id);
      if (babyMore == null) {
        break missingId;
      }

      id = R.id.baby_name;
      TextView babyName = rootView.findViewById(id);
      if (babyName == null) {
        break missingId;
      }

      id = R.id.name_active;
      TextView nameActive = rootView.findViewById(id);
      if (nameActive == null) {
        break missingId;
      }

      id = R.id.selected;
      FrameLayout selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      // The cast requires a ConstraintLayout root; the six views are passed in the constructor's
      // parameter order.
      return new ListElementAvatarBinding((ConstraintLayout) rootView, babyAvatar, babyAvatarCard,
          babyMore, babyName, nameActive, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
