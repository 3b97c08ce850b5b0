/*
 * Binds the stepper_first layout: a ConstraintLayout holding a date input field, a delete button,
 * a step indicator, a line frame and a Group. inflate builds the tree and passes it to bind. bind
 * resolves the five children by id in a fixed order and constructs the binding only when all are
 * found.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.StepperIndicator;

public final class StepperFirstBinding implements ViewBinding {
  /**
   * Private root, exposed through getRoot typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextInputLayout dateInput;

  @NonNull
  public final Button deleteDate;

  /**
   * A ConstraintLayout Group holds no children of its own. Setting its visibility applies to every
   * view it references in the layout, so those views toggle together.
   */
  @NonNull
  public final Group stepperFirstExtension;

  @NonNull
  public final StepperIndicator stepperIndicatorFirst;

  @NonNull
  public final FrameLayout stepperLineFirst;

  /**
   * Private, and bind is the only caller, passing only non-null views.
   */
  private StepperFirstBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextInputLayout dateInput, @NonNull Button deleteDate,
      @NonNull Group stepperFirstExtension, @NonNull StepperIndicator stepperIndicatorFirst,
      @NonNull FrameLayout stepperLineFirst) {
    this.rootView = rootView;
    this.dateInput = dateInput;
    this.deleteDate = deleteDate;
    this.stepperFirstExtension = stepperFirstExtension;
    this.stepperIndicatorFirst = stepperIndicatorFirst;
    this.stepperLineFirst = stepperLineFirst;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperFirstBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates without a parent, so the result stays detached until the caller adds it.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperFirstBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false. The parent only shapes layout parameters, and addView below
    // attaches on request, which needs a non-null parent.
    View root = inflater.inflate(R.layout.stepper_first, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static StepperFirstBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The order here decides which id is reported: date_input is checked first and
    // stepper_line_first last.
    missingId: {
      id = R.id.date_input;
      TextInputLayout dateInput = rootView.findViewById(id);
      if (dateInput == null) {
        break missingId;
      }

      id = R.id.delete_date;
      Button deleteDate = rootView.findViewById(id);
      if (deleteDate == null) {
        break missingId;
      }

      id = R.id.stepper_first_extension;
      Group stepperFirstExtension = rootView.findViewById(id);
      if (stepperFirstExtension == null) {
        break missingId;
      }

      id = R.id.stepper_indicator_first;
      StepperIndicator stepperIndicatorFirst = rootView.findViewById(id);
      if (stepperIndicatorFirst == null) {
        break missingId;
      }

      id = R.id.stepper_line_first;
      // The generic findViewById casts on assignment. If the view with this id is not a
      // FrameLayout, bind throws ClassCastException rather than the missing-view error.
      FrameLayout stepperLineFirst = rootView.findViewById(id);
      if (stepperLineFirst == null) {
        break missingId;
      }

      // The cast to ConstraintLayout requires the bound view to be that root type.
      return new StepperFirstBinding((ConstraintLayout) rootView, dateInput, deleteDate,
          stepperFirstExtension, stepperIndicatorFirst, stepperLineFirst);
    }
    // Only a break reaches here, so id is the first lookup that returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
