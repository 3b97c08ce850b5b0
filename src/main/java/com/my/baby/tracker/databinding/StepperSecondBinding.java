/*
 * Binds the stepper_second layout: a ConstraintLayout with a date text view, done and reset
 * buttons, a step indicator, a line frame and a Group. inflate builds the tree and passes the root
 * to bind. bind checks six ids in turn and throws on the first missing one, naming it by resource
 * name. Only a fully resolved set reaches the private constructor.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.StepperIndicator;

public final class StepperSecondBinding implements ViewBinding {
  /**
   * Exposed through getRoot, typed as ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView appointmentDate;

  @NonNull
  public final Button appointmentDoneButton;

  @NonNull
  public final Button appointmentResetButton;

  @NonNull
  public final StepperIndicator stepperIndicatorSecond;

  @NonNull
  public final FrameLayout stepperLineSecond;

  /**
   * A Group references other views in the same ConstraintLayout, so changing its visibility
   * changes theirs together.
   */
  @NonNull
  public final Group stepperTwoExtension;

  /**
   * Called only by bind, once all six views have been found.
   */
  private StepperSecondBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView appointmentDate, @NonNull Button appointmentDoneButton,
      @NonNull Button appointmentResetButton, @NonNull StepperIndicator stepperIndicatorSecond,
      @NonNull FrameLayout stepperLineSecond, @NonNull Group stepperTwoExtension) {
    this.rootView = rootView;
    this.appointmentDate = appointmentDate;
    this.appointmentDoneButton = appointmentDoneButton;
    this.appointmentResetButton = appointmentResetButton;
    this.stepperIndicatorSecond = stepperIndicatorSecond;
    this.stepperLineSecond = stepperLineSecond;
    this.stepperTwoExtension = stepperTwoExtension;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static StepperSecondBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation; the caller must attach getRoot.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static StepperSecondBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // LayoutInflater never attaches here. The parent only provides layout parameters, and a true
    // attachToParent requires a non-null parent for the addView below.
    View root = inflater.inflate(R.layout.stepper_second, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view throws after the root is already in the
    // parent.
    return bind(root);
  }

  @NonNull
  public static StepperSecondBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Checks run from appointment_date to stepper_two_extension. If, say, both buttons are absent,
    // only appointment_done_button is reported.
    missingId: {
      id = R.id.appointment_date;
      TextView appointmentDate = rootView.findViewById(id);
      if (appointmentDate == null) {
        break missingId;
      }

      id = R.id.appointment_done_button;
      Button appointmentDoneButton = rootView.findViewById(id);
      if (appointmentDoneButton == null) {
        break missingId;
      }

      id = R.id.appointment_reset_button;
      Button appointmentResetButton = rootView.findViewById(id);
      if (appointmentResetButton == null) {
        break missingId;
      }

      id = R.id.stepper_indicator_second;
      // Each findViewById casts to the declared type, so a view with this id of another class
      // throws ClassCastException instead of the missing-view error.
      StepperIndicator stepperIndicatorSecond = rootView.findViewById(id);
      if (stepperIndicatorSecond == null) {
        break missingId;
      }

      id = R.id.stepper_line_second;
      FrameLayout stepperLineSecond = rootView.findViewById(id);
      if (stepperLineSecond == null) {
        break missingId;
      }

      id = R.id.stepper_two_extension;
      Group stepperTwoExtension = rootView.findViewById(id);
      if (stepperTwoExtension == null) {
        break missingId;
      }

      // The cast assumes the bound view is the ConstraintLayout root.
      return new StepperSecondBinding((ConstraintLayout) rootView, appointmentDate,
          appointmentDoneButton, appointmentResetButton, stepperIndicatorSecond, stepperLineSecond,
          stepperTwoExtension);
    }
    // id still holds the failed lookup, and its resource name, such as
    // com.my.baby.tracker:id/appointment_date, forms the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
