/*
 * Holds typed references to the views of the list_timeline layout, so callers reach them without
 * repeated lookups. Either inflate method builds the view tree and hands its root to bind. bind
 * can also wrap a tree inflated elsewhere. It finds every required child by ID and passes them to
 * the private constructor, or throws a NullPointerException naming the first ID it could not find,
 * so no instance exists with a null field.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class ListTimelineBinding implements ViewBinding {
  /**
   * Kept with its LinearLayout type because bind casts the given root to it, which lets getRoot
   * return the narrower type.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView hasNote;

  @NonNull
  public final TextView itemCaption;

  @NonNull
  public final TextView itemOverline;

  @NonNull
  public final TextView itemSubtext;

  @NonNull
  public final ImageButton listDateMoreButton;

  @NonNull
  public final TextView proInfoText;

  @NonNull
  public final ConstraintLayout proRestricted;

  @NonNull
  public final ImageView star1;

  @NonNull
  public final ImageView star2;

  @NonNull
  public final ImageView star3;

  @NonNull
  public final ImageView timelineImage;

  @NonNull
  public final Button upgradeButton;

  private ListTimelineBinding(@NonNull LinearLayout rootView, @NonNull ImageView hasNote,
      @NonNull TextView itemCaption, @NonNull TextView itemOverline,
      @NonNull TextView itemSubtext, @NonNull ImageButton listDateMoreButton,
      @NonNull TextView proInfoText, @NonNull ConstraintLayout proRestricted,
      @NonNull ImageView star1, @NonNull ImageView star2, @NonNull ImageView star3,
      @NonNull ImageView timelineImage, @NonNull Button upgradeButton) {
    this.rootView = rootView;
    this.hasNote = hasNote;
    this.itemCaption = itemCaption;
    this.itemOverline = itemOverline;
    this.itemSubtext = itemSubtext;
    this.listDateMoreButton = listDateMoreButton;
    this.proInfoText = proInfoText;
    this.proRestricted = proRestricted;
    this.star1 = star1;
    this.star2 = star2;
    this.star3 = star3;
    this.timelineImage = timelineImage;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ListTimelineBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the root gets no container layout params and stays detached until the caller
    // adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ListTimelineBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with false lets the inflater create layout params suited to that parent
    // without attaching, so the root is added at most once, by the step below.
    View root = inflater.inflate(R.layout.list_timeline, parent, false);
    // parent must be non-null whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ListTimelineBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out of this block with id still holding the missing view's ID, which
    // the code after the block reports; reaching the return means none was missing.
    missingId: {
      id = R.id.has_note;
      ImageView hasNote = rootView.findViewById(id);
      if (hasNote == null) {
        break missingId;
      }

      id = R.id.item_caption;
      TextView itemCaption = rootView.findViewById(id);
      if (itemCaption == null) {
        break missingId;
      }

      id = R.id.item_overline;
      TextView itemOverline = rootView.findViewById(id);
      if (itemOverline == null) {
        break missingId;
      }

      id = R.id.item_subtext;
      TextView itemSubtext = rootView.findViewById(id);
      if (itemSubtext == null) {
        break missingId;
      }

      id = R.id.list_date__more_button;
      ImageButton listDateMoreButton = rootView.findViewById(id);
      if (listDateMoreButton == null) {
        break missingId;
      }

      id = R.id.pro_info_text;
      TextView proInfoText = rootView.findViewById(id);
      if (proInfoText == null) {
        break missingId;
      }

      id = R.id.pro_restricted;
      ConstraintLayout proRestricted = rootView.findViewById(id);
      if (proRestricted == null) {
        break missingId;
      }

      id = R.id.star_1;
      ImageView star1 = rootView.findViewById(id);
      if (star1 == null) {
        break missingId;
      }

      id = R.id.star_2;
      ImageView star2 = rootView.findViewById(id);
      if (star2 == null) {
        break missingId;
      }

      id = R.id.star_3;
      ImageView star3 = rootView.findViewById(id);
      if (star3 == null) {
        break missingId;
      }

      id = R.id.timeline_image;
      ImageView timelineImage = rootView.findViewById(id);
      if (timelineImage == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      Button upgradeButton = rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      // findViewById searches the whole subtree, so each child may sit at any depth; the cast
      // throws ClassCastException if the root itself is not a LinearLayout.
      return new ListTimelineBinding((LinearLayout) rootView, hasNote, itemCaption, itemOverline,
          itemSubtext, listDateMoreButton, proInfoText, proRestricted, star1, star2, star3,
          timelineImage, upgradeButton);
    }
    // getResourceName turns the numeric ID into a name of the form package:id/entry, so a message
    // reads like Missing required view with ID: <package>:id/star_2 instead of a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
