/*
 * Inflates or wraps the add-sleep form and holds its action button, its two toolbars and two time
 * inputs, fell-asleep and woke-up. Each time input is held as a TextInputLayout and a
 * TextInputEditText with separate ids. Both inflate overloads funnel into bind, which checks all
 * seven views and reports the first missing one by resource name.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.R;

public final class FragmentAddSleepBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * The edit text and the input layout are separate lookups, so a layout that provides one without
   * the other fails bind.
   */
  @NonNull
  public final TextInputEditText fellAsleepEditText;

  @NonNull
  public final TextInputLayout fellAsleepInput;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextInputEditText wokeUpEditText;

  @NonNull
  public final TextInputLayout wokeUpInput;

  /**
   * Parameter order mixes types: text field, layout, toolbar, text field, layout. bind must pass
   * them in this order, since the two TextInputEditText and the two TextInputLayout parameters
   * could be swapped without a compile error.
   */
  private FragmentAddSleepBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextInputEditText fellAsleepEditText, @NonNull TextInputLayout fellAsleepInput,
      @NonNull Toolbar toolbar, @NonNull TextInputEditText wokeUpEditText,
      @NonNull TextInputLayout wokeUpInput) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.collapsingToolbar = collapsingToolbar;
    this.fellAsleepEditText = fellAsleepEditText;
    this.fellAsleepInput = fellAsleepInput;
    this.toolbar = toolbar;
    this.wokeUpEditText = wokeUpEditText;
    this.wokeUpInput = wokeUpInput;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddSleepBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the root is detached and gets no container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddSleepBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // If attachToParent is true, the parent must be non-null because addView is called on it. If
    // it is false, attaching is left to the caller.
    View root = inflater.inflate(R.layout.fragment_add_sleep, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddSleepBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      // fell_asleep_edit_text is looked up before fell_asleep_input, so when both are missing the
      // message names the edit text.
      id = R.id.fell_asleep_edit_text;
      TextInputEditText fellAsleepEditText = rootView.findViewById(id);
      if (fellAsleepEditText == null) {
        break missingId;
      }

      id = R.id.fell_asleep_input;
      TextInputLayout fellAsleepInput = rootView.findViewById(id);
      if (fellAsleepInput == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Example: with everything present except woke_up_input, all earlier lookups pass and id
      // ends as R.id.woke_up_input on the error path.
      id = R.id.woke_up_edit_text;
      TextInputEditText wokeUpEditText = rootView.findViewById(id);
      if (wokeUpEditText == null) {
        break missingId;
      }

      id = R.id.woke_up_input;
      TextInputLayout wokeUpInput = rootView.findViewById(id);
      if (wokeUpInput == null) {
        break missingId;
      }

      return new FragmentAddSleepBinding((CoordinatorLayout) rootView, actionButton,
          collapsingToolbar, fellAsleepEditText, fellAsleepInput, toolbar, wokeUpEditText,
          wokeUpInput);
    }
    // getResourceName turns the numeric id into its package:id/name form so the message is
    // readable.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
