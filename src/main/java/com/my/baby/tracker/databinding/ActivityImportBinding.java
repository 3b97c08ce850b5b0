/*
 * Binds the import screen's layout to typed view fields. inflate builds the view tree from
 * activity_import and hands its root to bind. bind looks up each required child by id in a fixed
 * order. It either builds the binding with all of them or throws, naming the first id it could not
 * find. The binding holds only view references, set once in the private constructor, so bind is
 * the only way to create one.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.TextListEntryItem;

public final class ActivityImportBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This field and the public fields below are non-null once a binding exists, because bind
   * returns only after finding every one of them.
   */
  @NonNull
  public final TextListEntryItem detailsTime;

  @NonNull
  public final TextView detailsViewTitle;

  @NonNull
  public final TextListEntryItem diaperDetailsType;

  @NonNull
  public final TextListEntryItem foodDetailsAmountBottle;

  @NonNull
  public final TextListEntryItem foodDetailsAmountSolid;

  @NonNull
  public final TextListEntryItem foodDetailsLeft;

  @NonNull
  public final TextListEntryItem foodDetailsName;

  @NonNull
  public final TextListEntryItem foodDetailsRight;

  @NonNull
  public final TextListEntryItem growthDetailsHead;

  @NonNull
  public final TextListEntryItem growthDetailsSize;

  @NonNull
  public final TextListEntryItem growthDetailsWeight;

  @NonNull
  public final Button importButton;

  @NonNull
  public final Toolbar importToolbar;

  @NonNull
  public final TextView sleepDetailsDate;

  @NonNull
  public final TextListEntryItem sleepDetailsDuration;

  @NonNull
  public final TextListEntryItem sleepDetailsFellAsleep;

  @NonNull
  public final TextView sleepDetailsNote;

  @NonNull
  public final TextListEntryItem sleepDetailsWokeUp;

  /**
   * Private so that only bind, after all lookups succeed, can create a binding.
   */
  private ActivityImportBinding(@NonNull CoordinatorLayout rootView,
      @NonNull TextListEntryItem detailsTime, @NonNull TextView detailsViewTitle,
      @NonNull TextListEntryItem diaperDetailsType, @NonNull TextListEntryItem foodDetailsAmountBottle,
      @NonNull TextListEntryItem foodDetailsAmountSolid, @NonNull TextListEntryItem foodDetailsLeft,
      @NonNull TextListEntryItem foodDetailsName, @NonNull TextListEntryItem foodDetailsRight,
      @NonNull TextListEntryItem growthDetailsHead, @NonNull TextListEntryItem growthDetailsSize,
      @NonNull TextListEntryItem growthDetailsWeight, @NonNull Button importButton,
      @NonNull Toolbar importToolbar, @NonNull TextView sleepDetailsDate,
      @NonNull TextListEntryItem sleepDetailsDuration,
      @NonNull TextListEntryItem sleepDetailsFellAsleep, @NonNull TextView sleepDetailsNote,
      @NonNull TextListEntryItem sleepDetailsWokeUp) {
    this.rootView = rootView;
    this.detailsTime = detailsTime;
    this.detailsViewTitle = detailsViewTitle;
    this.diaperDetailsType = diaperDetailsType;
    this.foodDetailsAmountBottle = foodDetailsAmountBottle;
    this.foodDetailsAmountSolid = foodDetailsAmountSolid;
    this.foodDetailsLeft = foodDetailsLeft;
    this.foodDetailsName = foodDetailsName;
    this.foodDetailsRight = foodDetailsRight;
    this.growthDetailsHead = growthDetailsHead;
    this.growthDetailsSize = growthDetailsSize;
    this.growthDetailsWeight = growthDetailsWeight;
    this.importButton = importButton;
    this.importToolbar = importToolbar;
    this.sleepDetailsDate = sleepDetailsDate;
    this.sleepDetailsDuration = sleepDetailsDuration;
    this.sleepDetailsFellAsleep = sleepDetailsFellAsleep;
    this.sleepDetailsNote = sleepDetailsNote;
    this.sleepDetailsWokeUp = sleepDetailsWokeUp;
  }

  /**
   * Returns the view bind received, typed as CoordinatorLayout because ViewBinding allows a
   * narrower return type.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, nothing is attached and the layout root's own layout parameters are not
    // applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityImportBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false still lets the parent supply layout parameters. The attach
    // is done by hand below so that the inflated root itself, not the parent, reaches bind.
    View root = inflater.inflate(R.layout.activity_import, parent, false);
    if (attachToParent) {
      // Reached only when attachToParent is true, which therefore requires a non-null parent.
      parent.addView(root);
    }
    // bind gets the root returned by the inflater, so the lookups search only within this layout's
    // own tree.
    return bind(root);
  }

  @NonNull
  public static ActivityImportBinding bind(@NonNull View rootView) {
    // On the first missing view, break out with its id for the error message.
    int id;
    missingId: {
      // Each lookup first stores its id in id, so after a break, id names the view that was
      // missing. For example, if import_button is absent, the lookups stop there and the later ids
      // are never checked.
      id = R.id.details_time;
      // findViewById casts to the declared type, so a view with this id but another class throws
      // ClassCastException here rather than breaking out.
      TextListEntryItem detailsTime = rootView.findViewById(id);
      if (detailsTime == null) {
        break missingId;
      }

      id = R.id.details_view_title;
      TextView detailsViewTitle = rootView.findViewById(id);
      if (detailsViewTitle == null) {
        break missingId;
      }

      id = R.id.diaper_details_type;
      TextListEntryItem diaperDetailsType = rootView.findViewById(id);
      if (diaperDetailsType == null) {
        break missingId;
      }

      id = R.id.food_details_amount_bottle;
      TextListEntryItem foodDetailsAmountBottle = rootView.findViewById(id);
      if (foodDetailsAmountBottle == null) {
        break missingId;
      }

      id = R.id.food_details_amount_solid;
      TextListEntryItem foodDetailsAmountSolid = rootView.findViewById(id);
      if (foodDetailsAmountSolid == null) {
        break missingId;
      }

      id = R.id.food_details_left;
      TextListEntryItem foodDetailsLeft = rootView.findViewById(id);
      if (foodDetailsLeft == null) {
        break missingId;
      }

      id = R.id.food_details_name;
      TextListEntryItem foodDetailsName = rootView.findViewById(id);
      if (foodDetailsName == null) {
        break missingId;
      }

      id = R.id.food_details_right;
      TextListEntryItem foodDetailsRight = rootView.findViewById(id);
      if (foodDetailsRight == null) {
        break missingId;
      }

      id = R.id.growth_details_head;
      TextListEntryItem growthDetailsHead = rootView.findViewById(id);
      if (growthDetailsHead == null) {
        break missingId;
      }

      id = R.id.growth_details_size;
      TextListEntryItem growthDetailsSize = rootView.findViewById(id);
      if (growthDetailsSize == null) {
        break missingId;
      }

      id = R.id.growth_details_weight;
      TextListEntryItem growthDetailsWeight = rootView.findViewById(id);
      if (growthDetailsWeight == null) {
        break missingId;
      }

      id = R.id.import_button;
      Button importButton = rootView.findViewById(id);
      if (importButton == null) {
        break missingId;
      }

      id = R.id.import_toolbar;
      Toolbar importToolbar = rootView.findViewById(id);
      if (importToolbar == null) {
        break missingId;
      }

      id = R.id.sleep_details_date;
      TextView sleepDetailsDate = rootView.findViewById(id);
      if (sleepDetailsDate == null) {
        break missingId;
      }

      id = R.id.sleep_details_duration;
      TextListEntryItem sleepDetailsDuration = rootView.findViewById(id);
      if (sleepDetailsDuration == null) {
        break missingId;
      }

      id = R.id.sleep_details_fell_asleep;
      TextListEntryItem sleepDetailsFellAsleep = rootView.findViewById(id);
      if (sleepDetailsFellAsleep == null) {
        break missingId;
      }

      id = R.id.sleep_details_note;
      TextView sleepDetailsNote = rootView.findViewById(id);
      if (sleepDetailsNote == null) {
        break missingId;
      }

      id = R.id.sleep_details_woke_up;
      TextListEntryItem sleepDetailsWokeUp = rootView.findViewById(id);
      if (sleepDetailsWokeUp == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout's top view is not a
      // CoordinatorLayout.
      return new ActivityImportBinding((CoordinatorLayout) rootView, detailsTime, detailsViewTitle,
          diaperDetailsType, foodDetailsAmountBottle, foodDetailsAmountSolid, foodDetailsLeft,
          foodDetailsName, foodDetailsRight, growthDetailsHead, growthDetailsSize,
          growthDetailsWeight, importButton, importToolbar, sleepDetailsDate, sleepDetailsDuration,
          sleepDetailsFellAsleep, sleepDetailsNote, sleepDetailsWokeUp);
    }
    // getResourceName gives the full name, such as com.my.baby.tracker:id/import_button, so the
    // message says which view the layout lacks.
    String missingId = rootView.getResources().getResourceName(id);
    // A NullPointerException reports the missing view instead of returning a binding with a null
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
