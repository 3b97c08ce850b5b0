/*
 * Binds the sleep widget configuration screen's views to typed final fields under a
 * ConstraintLayout root. Both inflate methods funnel into bind, which resolves eleven child ids in
 * a fixed order and throws a NullPointerException naming the first one it cannot find. The root is
 * cast only after every lookup succeeds. It is then passed with the children to the private
 * constructor, the sole place fields are set.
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

public final class WidgetSleepConfigureBinding implements ViewBinding {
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

  @NonNull
  public final Group panelProOnly;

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

  /**
   * Private, so every instance has come through bind with all eleven views non-null; fields are
   * final and never change.
   */
  private WidgetSleepConfigureBinding(@NonNull ConstraintLayout rootView,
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

  /**
   * No parent is given, so the inflated root carries no layout params from its XML and is left
   * unattached.
   */
  @NonNull
  public static WidgetSleepConfigureBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static WidgetSleepConfigureBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always done by the explicit addView, never by the inflater; attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.widget_sleep_configure, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Example: if headline is absent, caption_babies and close_button are found and the third lookup
   * returns null. id stays at R.id.headline, and the exception message ends with
   * package:id/headline; the remaining eight ids are not checked.
   */
  @NonNull
  public static WidgetSleepConfigureBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block with its id for the error message.
    int id;
    missingId: {
      id = R.id.caption_babies;
      // A view found under this id but of another class throws ClassCastException on this
      // assignment; the null check below catches only absence.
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

      // A root that is not a ConstraintLayout throws ClassCastException here, and only once all
      // children have been found.
      return new WidgetSleepConfigureBinding((ConstraintLayout) rootView, captionBabies, closeButton,
          headline, image, listChildsRecyclerView, panelProOnly, panelWidgetSetting, proLogo,
          saveButton, subtext, titleUpgrade);
    }
    // getResourceName turns the stored id into readable text for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
