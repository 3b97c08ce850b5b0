/*
 * Binds the views of the widget_breastfeeding layout: the widget name, recent time and description
 * texts, the finish button, and the left and right breast panels with their background frames and
 * images. inflate builds the layout detached and optionally attaches it, then bind looks up each
 * id in a fixed order. The first missing id ends the search and is reported by its resource name.
 * The root doubles as breastfeedWidgetLayout, so that field and getRoot return the same
 * LinearLayout.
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

public final class WidgetBreastfeedingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appwidgetName;

  /**
   * Not looked up by id: bind assigns the root view itself here, so it is the same object that
   * getRoot returns.
   */
  @NonNull
  public final LinearLayout breastfeedWidgetLayout;

  @NonNull
  public final TextView finishButton;

  @NonNull
  public final TextView recentDescription;

  @NonNull
  public final TextView recentTime;

  @NonNull
  public final ImageView widgetImgLeft;

  @NonNull
  public final ImageView widgetImgRight;

  /**
   * The left and right panels each come as three separate fields: a FrameLayout background, a
   * LinearLayout container and an ImageView. Each is found by its own id, with no check that one
   * is nested inside another.
   */
  @NonNull
  public final FrameLayout widgetLeftBg;

  @NonNull
  public final LinearLayout widgetLeftBreast;

  @NonNull
  public final FrameLayout widgetRightBg;

  @NonNull
  public final LinearLayout widgetRightBreast;

  private WidgetBreastfeedingBinding(@NonNull LinearLayout rootView,
      @NonNull TextView appwidgetName, @NonNull LinearLayout breastfeedWidgetLayout,
      @NonNull TextView finishButton, @NonNull TextView recentDescription,
      @NonNull TextView recentTime, @NonNull ImageView widgetImgLeft,
      @NonNull ImageView widgetImgRight, @NonNull FrameLayout widgetLeftBg,
      @NonNull LinearLayout widgetLeftBreast, @NonNull FrameLayout widgetRightBg,
      @NonNull LinearLayout widgetRightBreast) {
    this.rootView = rootView;
    this.appwidgetName = appwidgetName;
    this.breastfeedWidgetLayout = breastfeedWidgetLayout;
    this.finishButton = finishButton;
    this.recentDescription = recentDescription;
    this.recentTime = recentTime;
    this.widgetImgLeft = widgetImgLeft;
    this.widgetImgRight = widgetImgRight;
    this.widgetLeftBg = widgetLeftBg;
    this.widgetLeftBreast = widgetLeftBreast;
    this.widgetRightBg = widgetRightBg;
    this.widgetRightBreast = widgetRightBreast;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBreastfeedingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBreastfeedingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated detached, so the returned view is the layout's own LinearLayout root,
    // not the parent, whatever attachToParent is.
    View root = inflater.inflate(R.layout.widget_breastfeeding, parent, false);
    if (attachToParent) {
      // Attaching is done here, after inflation. A true flag with a null parent throws a
      // NullPointerException from addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBreastfeedingBinding bind(@NonNull View rootView) {
    int id;
    // Ten ids are looked up in the order appwidget_name, finish_button, recent_description,
    // recent_time, widget_img_left, widget_img_right, widget_left_bg, widget_left_breast,
    // widget_right_bg, widget_right_breast. For example, if recent_time and widget_img_left are
    // both missing, the exception names recent_time because it is checked first.
    missingId: {
      id = R.id.appwidget_name;
      TextView appwidgetName = rootView.findViewById(id);
      if (appwidgetName == null) {
        break missingId;
      }

      // The layout's root stands in for this field instead of a lookup. There is no null check,
      // but the cast throws ClassCastException if the root is not a LinearLayout, before the
      // remaining ids are checked.
      LinearLayout breastfeedWidgetLayout = (LinearLayout) rootView;

      id = R.id.finish_button;
      TextView finishButton = rootView.findViewById(id);
      if (finishButton == null) {
        break missingId;
      }

      id = R.id.recent_description;
      TextView recentDescription = rootView.findViewById(id);
      if (recentDescription == null) {
        break missingId;
      }

      id = R.id.recent_time;
      TextView recentTime = rootView.findViewById(id);
      if (recentTime == null) {
        break missingId;
      }

      id = R.id.widget_img_left;
      ImageView widgetImgLeft = rootView.findViewById(id);
      if (widgetImgLeft == null) {
        break missingId;
      }

      id = R.id.widget_img_right;
      ImageView widgetImgRight = rootView.findViewById(id);
      if (widgetImgRight == null) {
        break missingId;
      }

      id = R.id.widget_left_bg;
      FrameLayout widgetLeftBg = rootView.findViewById(id);
      if (widgetLeftBg == null) {
        break missingId;
      }

      id = R.id.widget_left_breast;
      LinearLayout widgetLeftBreast = rootView.findViewById(id);
      if (widgetLeftBreast == null) {
        break missingId;
      }

      id = R.id.widget_right_bg;
      FrameLayout widgetRightBg = rootView.findViewById(id);
      if (widgetRightBg == null) {
        break missingId;
      }

      id = R.id.widget_right_breast;
      LinearLayout widgetRightBreast = rootView.findViewById(id);
      if (widgetRightBreast == null) {
        break missingId;
      }

      // rootView and breastfeedWidgetLayout are passed as the same object, so changes made through
      // either field affect the same view.
      return new WidgetBreastfeedingBinding((LinearLayout) rootView, appwidgetName,
          breastfeedWidgetLayout, finishButton, recentDescription, recentTime, widgetImgLeft,
          widgetImgRight, widgetLeftBg, widgetLeftBreast, widgetRightBg, widgetRightBreast);
    }
    // Reached only by a break, with id holding the last id tried, which is the one findViewById
    // could not find.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
