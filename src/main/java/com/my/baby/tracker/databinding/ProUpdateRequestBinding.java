/*
 * Binds the pro_update_request layout, a ConstraintLayout with a title text view and an upgrade
 * button, into typed fields. inflate builds the tree, and bind resolves both children by id,
 * failing with the name of the first missing id.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

public final class ProUpdateRequestBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final Button profileUpgradeButton;

  /**
   * Only bind constructs this, after both lookups have returned non-null views.
   */
  private ProUpdateRequestBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView notificationTitle, @NonNull Button profileUpgradeButton) {
    this.rootView = rootView;
    this.notificationTitle = notificationTitle;
    this.profileUpgradeButton = profileUpgradeButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ProUpdateRequestBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached with no parent, leaving attachment to the caller.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ProUpdateRequestBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. The parent supplies layout parameters and the addView
    // below does the attaching, so passing true with a null parent fails there.
    View root = inflater.inflate(R.layout.pro_update_request, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ProUpdateRequestBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // notification_title is checked before profile_upgrade_button, so if both are absent the
    // message names the title.
    missingId: {
      id = R.id.notification_title;
      TextView notificationTitle = rootView.findViewById(id);
      if (notificationTitle == null) {
        break missingId;
      }

      id = R.id.profile_upgrade_button;
      Button profileUpgradeButton = rootView.findViewById(id);
      if (profileUpgradeButton == null) {
        break missingId;
      }

      // The cast requires the bound view to be a ConstraintLayout. Any other type throws after
      // both lookups succeed.
      return new ProUpdateRequestBinding((ConstraintLayout) rootView, notificationTitle,
          profileUpgradeButton);
    }
    // getResourceName turns the failed id into its full resource name, such as
    // com.my.baby.tracker:id/notification_title.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
