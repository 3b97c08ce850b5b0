/*
 * Binds the fragment_billing_pro_first layout: a close ImageButton, six ImageViews, two TextViews
 * and two Buttons under a ConstraintLayout root. inflate builds the tree from the layout, then
 * bind resolves each ID against it and constructs the binding, throwing on the first absent ID.
 * The binding holds the views found at that moment and keeps no other state.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class FragmentBillingProFirstBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageButton closeButton;

  @NonNull
  public final ImageView fifthImage;

  @NonNull
  public final ImageView firstImage;

  @NonNull
  public final ImageView forthImage;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView proLogo;

  @NonNull
  public final Button proRestore;

  @NonNull
  public final ImageView secondImage;

  @NonNull
  public final ImageView thirdImage;

  @NonNull
  public final TextView titleUpgrade;

  @NonNull
  public final Button upgradeButton;

  private FragmentBillingProFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageButton closeButton, @NonNull ImageView fifthImage,
      @NonNull ImageView firstImage, @NonNull ImageView forthImage, @NonNull ImageView image,
      @NonNull TextView proLogo, @NonNull Button proRestore, @NonNull ImageView secondImage,
      @NonNull ImageView thirdImage, @NonNull TextView titleUpgrade, @NonNull Button upgradeButton) {
    this.rootView = rootView;
    this.closeButton = closeButton;
    this.fifthImage = fifthImage;
    this.firstImage = firstImage;
    this.forthImage = forthImage;
    this.image = image;
    this.proLogo = proLogo;
    this.proRestore = proRestore;
    this.secondImage = secondImage;
    this.thirdImage = thirdImage;
    this.titleUpgrade = titleUpgrade;
    this.upgradeButton = upgradeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBillingProFirstBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBillingProFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The root is inflated with parent for layout params but left unattached, then added by hand
    // if asked, so root is the layout's own top view when bind receives it.
    View root = inflater.inflate(R.layout.fragment_billing_pro_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBillingProFirstBinding bind(@NonNull View rootView) {
    int id;
    // Lookups run in the alphabetical order of the ID names, not screen order. Because the first
    // null ends the block, this order decides which missing view gets reported.
    missingId: {
      id = R.id.close_button;
      ImageButton closeButton = rootView.findViewById(id);
      if (closeButton == null) {
        break missingId;
      }

      id = R.id.fifth_image;
      ImageView fifthImage = rootView.findViewById(id);
      if (fifthImage == null) {
        break missingId;
      }

      id = R.id.first_image;
      ImageView firstImage = rootView.findViewById(id);
      if (firstImage == null) {
        break missingId;
      }

      id = R.id.forth_image;
      ImageView forthImage = rootView.findViewById(id);
      if (forthImage == null) {
        break missingId;
      }

      // findViewById returns the first match in the tree, so the view found for this generic ID
      // depends on no other view under rootView sharing it.
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.pro_logo;
      TextView proLogo = rootView.findViewById(id);
      if (proLogo == null) {
        break missingId;
      }

      id = R.id.pro_restore;
      Button proRestore = rootView.findViewById(id);
      if (proRestore == null) {
        break missingId;
      }

      id = R.id.second_image;
      ImageView secondImage = rootView.findViewById(id);
      if (secondImage == null) {
        break missingId;
      }

      id = R.id.third_image;
      ImageView thirdImage = rootView.findViewById(id);
      if (thirdImage == null) {
        break missingId;
      }

      id = R.id.title_upgrade;
      TextView titleUpgrade = rootView.findViewById(id);
      if (titleUpgrade == null) {
        break missingId;
      }

      id = R.id.upgrade_button;
      Button upgradeButton = rootView.findViewById(id);
      if (upgradeButton == null) {
        break missingId;
      }

      // Reaching this return means all eleven lookups succeeded. The cast requires the layout's
      // root to be a ConstraintLayout; otherwise it throws ClassCastException instead of the
      // missing-ID exception.
      return new FragmentBillingProFirstBinding((ConstraintLayout) rootView, closeButton, fifthImage,
          firstImage, forthImage, image, proLogo, proRestore, secondImage, thirdImage, titleUpgrade,
          upgradeButton);
    }
    // id still holds the value set just before the failing lookup. For a missing upgrade_button,
    // the message is the fixed prefix followed by the resource name of R.id.upgrade_button.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
