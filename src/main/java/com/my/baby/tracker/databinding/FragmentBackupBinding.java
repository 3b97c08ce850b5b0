/*
 * Binds the fragment_backup layout: a MaterialToolbar, two constraint Groups, three action
 * buttons, an included sign-in button layout and several TextViews under a ConstraintLayout root.
 * inflate creates the view tree and hands it to bind, which checks eleven IDs in a fixed order and
 * builds the binding only if all are found. The sign-in button is held not as a View but as a
 * nested ButtonGoogleSigninBinding built from the view found at sign_in_button. A single missing
 * ID ends binding with a NullPointerException naming that ID.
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
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.MaterialToolbar;
import com.my.baby.tracker.R;

public final class FragmentBackupBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final MaterialToolbar backupToolbar;

  /**
   * backupView and signInPrompt are ConstraintLayout Groups, so setting the visibility of one
   * applies it to every view the layout lists in that group.
   */
  @NonNull
  public final Group backupView;

  @NonNull
  public final Button buttonCreateBackup;

  @NonNull
  public final Button buttonRestoreBackup;

  @NonNull
  public final Button buttonSignOut;

  /**
   * Holds the nested binding of the included layout, so its inner views are reached through this
   * object rather than by further ID lookups on the root.
   */
  @NonNull
  public final ButtonGoogleSigninBinding signInButton;

  @NonNull
  public final Group signInPrompt;

  @NonNull
  public final TextView signInSubtext;

  @NonNull
  public final TextView signInTitle;

  @NonNull
  public final TextView signedInAs;

  @NonNull
  public final TextView userName;

  private FragmentBackupBinding(@NonNull ConstraintLayout rootView,
      @NonNull MaterialToolbar backupToolbar, @NonNull Group backupView,
      @NonNull Button buttonCreateBackup, @NonNull Button buttonRestoreBackup,
      @NonNull Button buttonSignOut, @NonNull ButtonGoogleSigninBinding signInButton,
      @NonNull Group signInPrompt, @NonNull TextView signInSubtext, @NonNull TextView signInTitle,
      @NonNull TextView signedInAs, @NonNull TextView userName) {
    this.rootView = rootView;
    this.backupToolbar = backupToolbar;
    this.backupView = backupView;
    this.buttonCreateBackup = buttonCreateBackup;
    this.buttonRestoreBackup = buttonRestoreBackup;
    this.buttonSignOut = buttonSignOut;
    this.signInButton = signInButton;
    this.signInPrompt = signInPrompt;
    this.signInSubtext = signInSubtext;
    this.signInTitle = signInTitle;
    this.signedInAs = signedInAs;
    this.userName = userName;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for inflating without a parent: the root is created with no container layout params
    // and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBackupBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_backup, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBackupBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.backup_toolbar;
      MaterialToolbar backupToolbar = rootView.findViewById(id);
      if (backupToolbar == null) {
        break missingId;
      }

      id = R.id.backup_view;
      Group backupView = rootView.findViewById(id);
      if (backupView == null) {
        break missingId;
      }

      id = R.id.button_create_backup;
      Button buttonCreateBackup = rootView.findViewById(id);
      if (buttonCreateBackup == null) {
        break missingId;
      }

      id = R.id.button_restore_backup;
      Button buttonRestoreBackup = rootView.findViewById(id);
      if (buttonRestoreBackup == null) {
        break missingId;
      }

      id = R.id.button_sign_out;
      Button buttonSignOut = rootView.findViewById(id);
      if (buttonSignOut == null) {
        break missingId;
      }

      id = R.id.sign_in_button;
      // Typed as a plain View because only the included layout's root is needed here; it is handed
      // to ButtonGoogleSigninBinding.bind below once it is known to be non-null.
      View signInButton = rootView.findViewById(id);
      if (signInButton == null) {
        break missingId;
      }
      // This nested bind runs in the middle of the sequence, so the lookups for the IDs after
      // sign_in_button happen only once it has returned.
      ButtonGoogleSigninBinding binding_signInButton = ButtonGoogleSigninBinding.bind(signInButton);

      id = R.id.sign_in_prompt;
      Group signInPrompt = rootView.findViewById(id);
      if (signInPrompt == null) {
        break missingId;
      }

      id = R.id.sign_in_subtext;
      TextView signInSubtext = rootView.findViewById(id);
      if (signInSubtext == null) {
        break missingId;
      }

      id = R.id.sign_in_title;
      TextView signInTitle = rootView.findViewById(id);
      if (signInTitle == null) {
        break missingId;
      }

      id = R.id.signed_in_as;
      TextView signedInAs = rootView.findViewById(id);
      if (signedInAs == null) {
        break missingId;
      }

      id = R.id.user_name;
      TextView userName = rootView.findViewById(id);
      if (userName == null) {
        break missingId;
      }

      return new FragmentBackupBinding((ConstraintLayout) rootView, backupToolbar, backupView,
          buttonCreateBackup, buttonRestoreBackup, buttonSignOut, binding_signInButton, signInPrompt,
          signInSubtext, signInTitle, signedInAs, userName);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/entry name, so the message names the view; for example, it gives the
    // backup_view ID when that Group is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
