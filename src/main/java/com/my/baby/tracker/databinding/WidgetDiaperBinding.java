/*
 * Binds the views of the widget_diaper layout: the widget name, a caption, and four LinearLayout
 * choices for dry, wet, dirty, and wet-and-dirty. inflate creates the layout detached, attaches it
 * to a parent only when asked, and passes its root to bind. bind looks up six ids in a fixed order
 * and throws on the first one missing. The root itself also fills diaperWidgetLayout, so that
 * field and getRoot return the same view.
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

public final class WidgetDiaperBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView appwidgetName;

  @NonNull
  public final TextView diaperCaption;

  /**
   * Holds the root LinearLayout itself rather than a child found by id.
   */
  @NonNull
  public final LinearLayout diaperWidgetLayout;

  /**
   * The four choice panels are separate fields, each found by its own id. bind checks each one,
   * but no code here relates them to one another.
   */
  @NonNull
  public final LinearLayout widgetDirty;

  @NonNull
  public final LinearLayout widgetDry;

  @NonNull
  public final LinearLayout widgetWet;

  @NonNull
  public final LinearLayout widgetWetDirty;

  private WidgetDiaperBinding(@NonNull LinearLayout rootView, @NonNull TextView appwidgetName,
      @NonNull TextView diaperCaption, @NonNull LinearLayout diaperWidgetLayout,
      @NonNull LinearLayout widgetDirty, @NonNull LinearLayout widgetDry,
      @NonNull LinearLayout widgetWet, @NonNull LinearLayout widgetWetDirty) {
    this.rootView = rootView;
    this.appwidgetName = appwidgetName;
    this.diaperCaption = diaperCaption;
    this.diaperWidgetLayout = diaperWidgetLayout;
    this.widgetDirty = widgetDirty;
    this.widgetDry = widgetDry;
    this.widgetWet = widgetWet;
    this.widgetWetDirty = widgetWetDirty;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetDiaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the caller must add getRoot() to a view
    // hierarchy itself if it is to be shown.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetDiaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false here whatever the flag is, so root is the layout's own LinearLayout
    // and can be cast in bind.
    View root = inflater.inflate(R.layout.widget_diaper, parent, false);
    if (attachToParent) {
      // Attaching is done by hand after inflation. Passing true together with a null parent throws
      // a NullPointerException at addView.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetDiaperBinding bind(@NonNull View rootView) {
    int id;
    // Order of checks: appwidget_name, diaper_caption, then widget_dirty, widget_dry, widget_wet,
    // widget_wet_dirty. If diaper_caption and widget_wet are both absent, only diaper_caption is
    // reported, because the block exits at the first null.
    missingId: {
      id = R.id.appwidget_name;
      TextView appwidgetName = rootView.findViewById(id);
      if (appwidgetName == null) {
        break missingId;
      }

      id = R.id.diaper_caption;
      TextView diaperCaption = rootView.findViewById(id);
      if (diaperCaption == null) {
        break missingId;
      }

      // Assigned between the caption and panel lookups without a null check. If the root is not a
      // LinearLayout, the cast throws ClassCastException and the four panel ids are never checked.
      LinearLayout diaperWidgetLayout = (LinearLayout) rootView;

      id = R.id.widget_dirty;
      LinearLayout widgetDirty = rootView.findViewById(id);
      if (widgetDirty == null) {
        break missingId;
      }

      id = R.id.widget_dry;
      LinearLayout widgetDry = rootView.findViewById(id);
      if (widgetDry == null) {
        break missingId;
      }

      id = R.id.widget_wet;
      LinearLayout widgetWet = rootView.findViewById(id);
      if (widgetWet == null) {
        break missingId;
      }

      id = R.id.widget_wet_dirty;
      LinearLayout widgetWetDirty = rootView.findViewById(id);
      if (widgetWetDirty == null) {
        break missingId;
      }

      // The same root object is passed twice, once as rootView and once as diaperWidgetLayout.
      return new WidgetDiaperBinding((LinearLayout) rootView, appwidgetName, diaperCaption,
          diaperWidgetLayout, widgetDirty, widgetDry, widgetWet, widgetWetDirty);
    }
    // id still holds the id whose lookup returned null, because each id is assigned just before
    // its own lookup.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
