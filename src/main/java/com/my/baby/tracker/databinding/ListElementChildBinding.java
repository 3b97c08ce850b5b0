/*
 * Wraps the list_element_child layout as fields: an avatar image, its CardView, a name, a
 * check-mark ImageButton and a FrameLayout named selected. inflate creates the tree and hands it
 * to bind. bind requires all five views and throws a NullPointerException naming the first absent
 * one, checking them in the order avatar, card, name, check mark, selected.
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

public final class ListElementChildBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView babyAvatar;

  @NonNull
  public final CardView babyAvatarCard;

  @NonNull
  public final TextView babyName;

  @NonNull
  public final ImageButton checkMark;

  @NonNull
  public final FrameLayout selected;

  private ListElementChildBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView babyAvatar, @NonNull CardView babyAvatarCard, @NonNull TextView babyName,
      @NonNull ImageButton checkMark, @NonNull FrameLayout selected) {
    this.rootView = rootView;
    this.babyAvatar = babyAvatar;
    this.babyAvatarCard = babyAvatarCard;
    this.babyName = babyName;
    this.checkMark = checkMark;
    this.selected = selected;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListElementChildBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListElementChildBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The view is inflated unattached; when attachToParent is true it is added with addView below,
    // which fails on a null parent.
    View root = inflater.inflate(R.layout.list_element_child, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListElementChildBinding bind(@NonNull View rootView) {
    int id;
    // Every null lookup breaks to the single error path after this block, and id always holds the
    // resource just searched. If check_mark is absent, the message names it and selected is never
    // looked up.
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

      id = R.id.baby_name;
      TextView babyName = rootView.findViewById(id);
      if (babyName == null) {
        break missingId;
      }

      // check_mark must resolve to an ImageButton or a subclass; a view of another type under that
      // id throws ClassCastException on assignment rather than the missing-view error.
      id = R.id.check_mark;
      ImageButton checkMark = rootView.findViewById(id);
      if (checkMark == null) {
        break missingId;
      }

      id = R.id.selected;
      FrameLayout selected = rootView.findViewById(id);
      if (selected == null) {
        break missingId;
      }

      return new ListElementChildBinding((ConstraintLayout) rootView, babyAvatar, babyAvatarCard,
          babyName, checkMark, selected);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
