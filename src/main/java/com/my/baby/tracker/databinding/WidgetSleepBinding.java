/*
 * Binds the sleep widget layout's four child views and its LinearLayout root to typed final
 * fields. The inflate methods inflate the layout and call bind. bind looks up each child in order
 * and throws a NullPointerException naming the first one absent, so a finished instance holds no
 * null views.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class WidgetSleepBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appwidgetName;

  @NonNull
  public final TextView sleepWidgetButton;

  @NonNull
  public final TextView sleepWidgetCaption;

  @NonNull
  public final LinearLayout sleepWidgetLayout;

  @NonNull
  public final TextView sleepWidgetMain;

  private WidgetSleepBinding(@NonNull LinearLayout rootView, @NonNull TextView appwidgetName,
      @NonNull TextView sleepWidgetButton, @NonNull TextView sleepWidgetCaption,
      @NonNull LinearLayout sleepWidgetLayout, @NonNull TextView sleepWidgetMain) {
    this.rootView = rootView;
    this.appwidgetName = appwidgetName;
    this.sleepWidgetButton = sleepWidgetButton;
    this.sleepWidgetCaption = sleepWidgetCaption;
    this.sleepWidgetLayout = sleepWidgetLayout;
    this.sleepWidgetMain = sleepWidgetMain;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetSleepBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if any, only supplies layout params; attaching is left to addView, which
    // requires a non-null parent when attachToParent is true.
    View root = inflater.inflate(R.layout.widget_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: with sleep_widget_caption missing, two lookups succeed and the third breaks with id
   * still at R.id.sleep_widget_caption, so sleep_widget_main is never looked up.
   */
  @NonNull
  public static WidgetSleepBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.appwidget_name;
      TextView appwidgetName = rootView.findViewById(id);
      if (appwidgetName == null) {
        break missingId;
      }

      id = R.id.sleep_widget_button;
      TextView sleepWidgetButton = rootView.findViewById(id);
      if (sleepWidgetButton == null) {
        break missingId;
      }

      id = R.id.sleep_widget_caption;
      TextView sleepWidgetCaption = rootView.findViewById(id);
      if (sleepWidgetCaption == null) {
        break missingId;
      }

      // The root itself, cast rather than looked up, so sleepWidgetLayout and rootView are the
      // same object. A root that is not a LinearLayout throws ClassCastException here, before
      // sleep_widget_main is checked.
      LinearLayout sleepWidgetLayout = (LinearLayout) rootView;

      id = R.id.sleep_widget_main;
      TextView sleepWidgetMain = rootView.findViewById(id);
      if (sleepWidgetMain == null) {
        break missingId;
      }

      return new WidgetSleepBinding((LinearLayout) rootView, appwidgetName, sleepWidgetButton,
          sleepWidgetCaption, sleepWidgetLayout, sleepWidgetMain);
    }
    // Converts the failing id to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
