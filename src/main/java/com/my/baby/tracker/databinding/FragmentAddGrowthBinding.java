/*
 * Inflates or wraps the add-growth form and holds its action button, its two toolbars and three
 * TextInputLayouts for head, size and weight. bind finds each view by id and the private
 * constructor stores them, so every field of a built instance is non-null.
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
import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.R;

public final class FragmentAddGrowthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  /**
   * Only TextInputLayouts are bound for the growth inputs. No edit-text fields are held here,
   * unlike the food and sleep forms.
   */
  @NonNull
  public final TextInputLayout growthHead;

  @NonNull
  public final TextInputLayout growthSize;

  @NonNull
  public final TextInputLayout growthWeight;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Three parameters share the TextInputLayout type. Swapping growthHead, growthSize or
   * growthWeight in the call from bind would compile but fill the wrong field.
   */
  private FragmentAddGrowthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Button actionButton, @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull TextInputLayout growthHead, @NonNull TextInputLayout growthSize,
      @NonNull TextInputLayout growthWeight, @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.collapsingToolbar = collapsingToolbar;
    this.growthHead = growthHead;
    this.growthSize = growthSize;
    this.growthWeight = growthWeight;
    this.toolbar = toolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only supplies layout params. If attachToParent is true it must be non-null,
    // because addView is called on it.
    View root = inflater.inflate(R.layout.fragment_add_growth, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddGrowthBinding bind(@NonNull View rootView) {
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

      // The three growth inputs are checked in the order head, size, weight. If both size and
      // weight are missing, the exception names growth_size.
      id = R.id.growth_head;
      TextInputLayout growthHead = rootView.findViewById(id);
      if (growthHead == null) {
        break missingId;
      }

      id = R.id.growth_size;
      TextInputLayout growthSize = rootView.findViewById(id);
      if (growthSize == null) {
        break missingId;
      }

      id = R.id.growth_weight;
      TextInputLayout growthWeight = rootView.findViewById(id);
      if (growthWeight == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a CoordinatorLayout. Otherwise
      // ClassCastException is thrown here, after all lookups have succeeded.
      return new FragmentAddGrowthBinding((CoordinatorLayout) rootView, actionButton,
          collapsingToolbar, growthHead, growthSize, growthWeight, toolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
