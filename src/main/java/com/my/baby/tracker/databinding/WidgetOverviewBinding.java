/*
 * Wraps the overview layout's views in typed final fields so callers reach them without repeated
 * lookups. Both inflate methods end in bind. bind looks up each required child by id, null-checks
 * it and hands all of them to the private constructor, which is the only way an instance is made.
 * The root must be a LinearLayout and is exposed twice, through getRoot() and as
 * overviewWidgetLayout. The first missing child stops the lookups and raises a
 * NullPointerException naming that view's resource.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class WidgetOverviewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout activityDiaper;

  @NonNull
  public final LinearLayout activityFood;

  @NonNull
  public final LinearLayout activitySleep;

  @NonNull
  public final TextView appwidgetName;

  @NonNull
  public final LinearLayout overviewWidgetLayout;

  @NonNull
  public final FrameLayout shortcutCircleBg;

  @NonNull
  public final ImageView shortcutIcon;

  @NonNull
  public final TextView widgetDiaperSubtext;

  @NonNull
  public final TextView widgetFoodSubtext;

  @NonNull
  public final TextView widgetSleepSubtext;

  /**
   * Private, so every instance has passed bind's null checks; each field is set once here and
   * never reassigned.
   */
  private WidgetOverviewBinding(@NonNull LinearLayout rootView,
      @NonNull LinearLayout activityDiaper, @NonNull LinearLayout activityFood,
      @NonNull LinearLayout activitySleep, @NonNull TextView appwidgetName,
      @NonNull LinearLayout overviewWidgetLayout, @NonNull FrameLayout shortcutCircleBg,
      @NonNull ImageView shortcutIcon, @NonNull TextView widgetDiaperSubtext,
      @NonNull TextView widgetFoodSubtext, @NonNull TextView widgetSleepSubtext) {
    this.rootView = rootView;
    this.activityDiaper = activityDiaper;
    this.activityFood = activityFood;
    this.activitySleep = activitySleep;
    this.appwidgetName = appwidgetName;
    this.overviewWidgetLayout = overviewWidgetLayout;
    this.shortcutCircleBg = shortcutCircleBg;
    this.shortcutIcon = shortcutIcon;
    this.widgetDiaperSubtext = widgetDiaperSubtext;
    this.widgetFoodSubtext = widgetFoodSubtext;
    this.widgetSleepSubtext = widgetSleepSubtext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent the inflater has nothing to build layout params from, so the returned root
   * carries none from its XML attributes.
   */
  @NonNull
  public static WidgetOverviewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetOverviewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent only supplies layout params, and the addView
    // below does the attaching, which needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_overview, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if shortcut_icon is absent, the five lookups before it succeed and id is left at
   * R.id.shortcut_icon. The break skips the return, and the exception names the view as
   * package:id/shortcut_icon.
   */
  @NonNull
  public static WidgetOverviewBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      // id is updated before each lookup so that after a break it still holds the id that was not
      // found.
      id = R.id.activity_diaper;
      LinearLayout activityDiaper = rootView.findViewById(id);
      if (activityDiaper == null) {
        break missingId;
      }

      id = R.id.activity_food;
      LinearLayout activityFood = rootView.findViewById(id);
      if (activityFood == null) {
        break missingId;
      }

      id = R.id.activity_sleep;
      LinearLayout activitySleep = rootView.findViewById(id);
      if (activitySleep == null) {
        break missingId;
      }

      id = R.id.appwidget_name;
      TextView appwidgetName = rootView.findViewById(id);
      if (appwidgetName == null) {
        break missingId;
      }

      // Taken from the root by cast, not by lookup, so there is nothing to null-check; a root of
      // another type throws ClassCastException here.
      LinearLayout overviewWidgetLayout = (LinearLayout) rootView;

      id = R.id.shortcut_circle_bg;
      FrameLayout shortcutCircleBg = rootView.findViewById(id);
      if (shortcutCircleBg == null) {
        break missingId;
      }

      id = R.id.shortcut_icon;
      ImageView shortcutIcon = rootView.findViewById(id);
      if (shortcutIcon == null) {
        break missingId;
      }

      id = R.id.widget_diaper_subtext;
      TextView widgetDiaperSubtext = rootView.findViewById(id);
      if (widgetDiaperSubtext == null) {
        break missingId;
      }

      id = R.id.widget_food_subtext;
      TextView widgetFoodSubtext = rootView.findViewById(id);
      if (widgetFoodSubtext == null) {
        break missingId;
      }

      id = R.id.widget_sleep_subtext;
      TextView widgetSleepSubtext = rootView.findViewById(id);
      if (widgetSleepSubtext == null) {
        break missingId;
      }

      return new WidgetOverviewBinding((LinearLayout) rootView, activityDiaper, activityFood,
          activitySleep, appwidgetName, overviewWidgetLayout, shortcutCircleBg, shortcutIcon,
          widgetDiaperSubtext, widgetFoodSubtext, widgetSleepSubtext);
    }
    // Reached only by a break; getResourceName turns the numeric id into a readable name for the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
