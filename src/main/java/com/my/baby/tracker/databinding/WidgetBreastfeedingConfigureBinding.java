/*
 * Binds the views of the widget_breastfeeding_configure layout, whose root is a ConstraintLayout:
 * headline and subtext, an image, a list of children in a RecyclerView, save and close buttons,
 * upgrade texts and two view groups. inflate creates the layout detached, attaches it only on
 * request, and passes the root to bind. bind requires all eleven ids before building a binding and
 * reports the first one it cannot find.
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
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class WidgetBreastfeedingConfigureBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView captionBabies;

  @NonNull
  public final Button closeButton;

  @NonNull
  public final TextView headline;

  @NonNull
  public final ImageView image;

  @NonNull
  public final RecyclerView listChildsRecyclerView;

  /**
   * A ConstraintLayout Group, which references other views by id so that its visibility can be
   * applied to all of them at once. It is not a container that holds children.
   */
  @NonNull
  public final Group panelProOnly;

  /**
   * A second Group, found by its own id. Which views it covers is set in the layout, not here.
   */
  @NonNull
  public final Group panelWidgetSetting;

  @NonNull
  public final TextView proLogo;

  @NonNull
  public final Button saveButton;

  @NonNull
  public final TextView subtext;

  @NonNull
  public final TextView titleUpgrade;

  private WidgetBreastfeedingConfigureBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView captionBabies, @NonNull Button closeButton, @NonNull TextView headline,
      @NonNull ImageView image, @NonNull RecyclerView listChildsRecyclerView,
      @NonNull Group panelProOnly, @NonNull Group panelWidgetSetting, @NonNull TextView proLogo,
      @NonNull Button saveButton, @NonNull TextView subtext, @NonNull TextView titleUpgrade) {
    this.rootView = rootView;
    this.captionBabies = captionBabies;
    this.closeButton = closeButton;
    this.headline = headline;
    this.image = image;
    this.listChildsRecyclerView = listChildsRecyclerView;
    this.panelProOnly = panelProOnly;
    this.panelWidgetSetting = panelWidgetSetting;
    this.proLogo = proLogo;
    this.saveButton = saveButton;
    this.subtext = subtext;
    this.titleUpgrade = titleUpgrade;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static WidgetBreastfeedingConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    // Used when there is no parent: the root is inflated with no layout parameters from a parent
    // and is not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetBreastfeedingConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, the inflater returns this layout's ConstraintLayout root. The cast
    // in bind depends on that.
    View root = inflater.inflate(R.layout.widget_breastfeeding_configure, parent, false);
    if (attachToParent) {
      // parent may be null only when attachToParent is false; otherwise addView is called on null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static WidgetBreastfeedingConfigureBinding bind(@NonNull View rootView) {
    int id;
    // Checks run in the order caption_babies, close_button, headline, image,
    // list_childs_recycler_view, panel_pro_only, panel_widget_setting, pro_logo, save_button,
    // subtext, title_upgrade, stopping at the first id whose lookup returns null. For example, a
    // layout lacking only pro_logo passes seven checks and then throws naming pro_logo.
    missingId: {
      id = R.id.caption_babies;
      TextView captionBabies = rootView.findViewById(id);
      if (captionBabies == null) {
        break missingId;
      }

      id = R.id.close_button;
      Button closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.headline;
      TextView headline = rootView.findViewById(id);
      if (headline == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.list_childs_recycler_view;
      RecyclerView listChildsRecyclerView = rootView.findViewById(id);
      if (listChildsRecyclerView == null) {
        break missingId;
      }

      // Group lookups go through findViewById like any other view. A Group that is missing from
      // the layout yields null here and is reported like a missing visible view.
      id = R.id.panel_pro_only;
      Group panelProOnly = rootView.findViewById(id);
      if (panelProOnly == null) {
        break missingId;
      }

      id = R.id.panel_widget_setting;
      Group panelWidgetSetting = rootView.findViewById(id);
      if (panelWidgetSetting == null) {
        break missingId;
      }

      id = R.id.pro_logo;
      TextView proLogo = rootView.findViewById(id);
      if (proLogo == null) {
        break missingId;
      }

      id = R.id.save_button;
      Button saveButton = rootView.findViewById(id);
      if (saveButton == null) {
        break missingId;
      }

      id = R.id.subtext;
      TextView subtext = rootView.findViewById(id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.title_upgrade;
      TextView titleUpgrade = rootView.findViewById(id);
      if (titleUpgrade == null) {
        break missingId;
      }

      // The root is cast only after every lookup succeeded; a non-ConstraintLayout root then
      // throws ClassCastException instead of the missing-view exception.
      return new WidgetBreastfeedingConfigureBinding((ConstraintLayout) rootView, captionBabies,
          closeButton, headline, image, listChildsRecyclerView, panelProOnly, panelWidgetSetting,
          proLogo, saveButton, subtext, titleUpgrade);
    }
    // The resource name replaces the bare integer id in the message, so the failing view can be
    // identified from the exception text alone.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
