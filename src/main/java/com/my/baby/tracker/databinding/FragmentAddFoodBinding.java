/*
 * Inflates or wraps the add-food form and gathers its widgets. These are three RadioImageButtons
 * and a RadioImageButtonGroup; TextInputLayouts, edit texts and LinearLayouts for left and right
 * breastfeed duration, amount and composition; and a heading, an intro frame, a timer switcher,
 * two toolbars and an action button. The timer panel is the one view not stored directly: bind
 * wraps it in a CmpTimerBreastfeedingBinding. All twenty-three lookups run in bind before the
 * private constructor is called, so no field is null on a built instance.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.radioImageButton.RadioImageButton;
import com.my.baby.tracker.ui.radioImageButton.RadioImageButtonGroup;

public final class FragmentAddFoodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Button actionButton;

  /**
   * Left and right duration each have a TextInputLayout, an edit text and a LinearLayout. All are
   * looked up by separate ids, so they are independent references.
   */
  @NonNull
  public final TextInputLayout breastfeedDurationLeft;

  @NonNull
  public final LinearLayout breastfeedDurationLeftLayout;

  @NonNull
  public final TextInputLayout breastfeedDurationRight;

  @NonNull
  public final LinearLayout breastfeedDurationRightLayout;

  /**
   * The three food-type buttons are stored separately from foodTypeChooser, the
   * RadioImageButtonGroup found under food_type_chooser, so both the buttons and the group are
   * reachable.
   */
  @NonNull
  public final RadioImageButton buttonBottle;

  @NonNull
  public final RadioImageButton buttonBreastfeeding;

  @NonNull
  public final RadioImageButton buttonSolid;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FrameLayout dummyIntro;

  @NonNull
  public final TextInputEditText durationLeftEditText;

  @NonNull
  public final TextInputEditText durationRightEditText;

  /**
   * As with the durations, the amount and composition inputs are each held as a layout, an edit
   * text and a LinearLayout.
   */
  @NonNull
  public final TextInputLayout foodAmount;

  @NonNull
  public final TextInputEditText foodAmountEdittext;

  @NonNull
  public final LinearLayout foodAmountLayout;

  @NonNull
  public final TextInputLayout foodComp;

  @NonNull
  public final TextInputEditText foodCompEdittext;

  @NonNull
  public final LinearLayout foodCompLayout;

  @NonNull
  public final TextView foodHeading;

  @NonNull
  public final RadioImageButtonGroup foodTypeChooser;

  /**
   * Holds the nested binding built from the view with id timer_panel, not that view itself.
   */
  @NonNull
  public final CmpTimerBreastfeedingBinding timerPanel;

  @NonNull
  public final TextView timerSwitcher;

  @NonNull
  public final Toolbar toolbar;

  /**
   * Parameters arrive in the same order as the fields, which is alphabetical by id. bind must pass
   * them in exactly this order, because several share a type, such as the three RadioImageButtons,
   * and a swap would still compile.
   */
  private FragmentAddFoodBinding(@NonNull CoordinatorLayout rootView, @NonNull Button actionButton,
      @NonNull TextInputLayout breastfeedDurationLeft,
      @NonNull LinearLayout breastfeedDurationLeftLayout,
      @NonNull TextInputLayout breastfeedDurationRight,
      @NonNull LinearLayout breastfeedDurationRightLayout,
      @NonNull RadioImageButton buttonBottle,
      @NonNull RadioImageButton buttonBreastfeeding, @NonNull RadioImageButton buttonSolid,
      @NonNull CollapsingToolbarLayout collapsingToolbar, @NonNull FrameLayout dummyIntro,
      @NonNull TextInputEditText durationLeftEditText,
      @NonNull TextInputEditText durationRightEditText, @NonNull TextInputLayout foodAmount,
      @NonNull TextInputEditText foodAmountEdittext, @NonNull LinearLayout foodAmountLayout,
      @NonNull TextInputLayout foodComp, @NonNull TextInputEditText foodCompEdittext,
      @NonNull LinearLayout foodCompLayout, @NonNull TextView foodHeading,
      @NonNull RadioImageButtonGroup foodTypeChooser,
      @NonNull CmpTimerBreastfeedingBinding timerPanel, @NonNull TextView timerSwitcher,
      @NonNull Toolbar toolbar) {
    this.rootView = rootView;
    this.actionButton = actionButton;
    this.breastfeedDurationLeft = breastfeedDurationLeft;
    this.breastfeedDurationLeftLayout = breastfeedDurationLeftLayout;
    this.breastfeedDurationRight = breastfeedDurationRight;
    this.breastfeedDurationRightLayout = breastfeedDurationRightLayout;
    this.buttonBottle = buttonBottle;
    this.buttonBreastfeeding = buttonBreastfeeding;
    this.buttonSolid = buttonSolid;
    this.collapsingToolbar = collapsingToolbar;
    this.dummyIntro = dummyIntro;
    this.durationLeftEditText = durationLeftEditText;
    this.durationRightEditText = durationRightEditText;
    this.foodAmount = foodAmount;
    this.foodAmountEdittext = foodAmountEdittext;
    this.foodAmountLayout = foodAmountLayout;
    this.foodComp = foodComp;
    this.foodCompEdittext = foodCompEdittext;
    this.foodCompLayout = foodCompLayout;
    this.foodHeading = foodHeading;
    this.foodTypeChooser = foodTypeChooser;
    this.timerPanel = timerPanel;
    this.timerSwitcher = timerSwitcher;
    this.toolbar = toolbar;
  }

  /**
   * Narrows the ViewBinding return type to CoordinatorLayout, so callers get the typed root
   * without a cast.
   */
  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAddFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent is passed, so the root gets no container layout params and is not attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAddFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, if given, only supplies layout params here. If attachToParent is true the parent
    // must be non-null, because addView is then called on it.
    View root = inflater.inflate(R.layout.fragment_add_food, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAddFoodBinding bind(@NonNull View rootView) {
    // id is reassigned before each lookup so that, when the block is left early, it names exactly
    // the view that was missing.
    int id;
    missingId: {
      // Lookups follow the constructor's parameter order. The first absent id stops the walk, and
      // later views are not checked.
      id = R.id.action_button;
      Button actionButton = rootView.findViewById(id);
      if (actionButton == null) {
        break missingId;
      }

      id = R.id.breastfeed_duration_left;
      TextInputLayout breastfeedDurationLeft = rootView.findViewById(id);
      if (breastfeedDurationLeft == null) {
        break missingId;
      }

      id = R.id.breastfeed_duration_left_layout;
      LinearLayout breastfeedDurationLeftLayout = rootView.findViewById(id);
      if (breastfeedDurationLeftLayout == null) {
        break missingId;
      }

      id = R.id.breastfeed_duration_right;
      TextInputLayout breastfeedDurationRight = rootView.findViewById(id);
      if (breastfeedDurationRight == null) {
        break missingId;
      }

      id = R.id.breastfeed_duration_right_layout;
      LinearLayout breastfeedDurationRightLayout = rootView.findViewById(id);
      if (breastfeedDurationRightLayout == null) {
        break missingId;
      }

      id = R.id.button_bottle;
      RadioImageButton buttonBottle = rootView.findViewById(id);
      if (buttonBottle == null) {
        break missingId;
      }

      id = R.id.button_breastfeeding;
      RadioImageButton buttonBreastfeeding = rootView.findViewById(id);
      if (buttonBreastfeeding == null) {
        break missingId;
      }

      id = R.id.button_solid;
      RadioImageButton buttonSolid = rootView.findViewById(id);
      if (buttonSolid == null) {
        break missingId;
      }

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.dummy_intro;
      FrameLayout dummyIntro = rootView.findViewById(id);
      if (dummyIntro == null) {
        break missingId;
      }

      id = R.id.duration_left_edit_text;
      TextInputEditText durationLeftEditText = rootView.findViewById(id);
      if (durationLeftEditText == null) {
        break missingId;
      }

      id = R.id.duration_right_edit_text;
      TextInputEditText durationRightEditText = rootView.findViewById(id);
      if (durationRightEditText == null) {
        break missingId;
      }

      id = R.id.food_amount;
      TextInputLayout foodAmount = rootView.findViewById(id);
      if (foodAmount == null) {
        break missingId;
      }

      id = R.id.food_amount_edittext;
      TextInputEditText foodAmountEdittext = rootView.findViewById(id);
      if (foodAmountEdittext == null) {
        break missingId;
      }

      id = R.id.food_amount_layout;
      LinearLayout foodAmountLayout = rootView.findViewById(id);
      if (foodAmountLayout == null) {
        break missingId;
      }

      id = R.id.food_comp;
      TextInputLayout foodComp = rootView.findViewById(id);
      if (foodComp == null) {
        break missingId;
      }

      id = R.id.food_comp_edittext;
      TextInputEditText foodCompEdittext = rootView.findViewById(id);
      if (foodCompEdittext == null) {
        break missingId;
      }

      id = R.id.food_comp_layout;
      LinearLayout foodCompLayout = rootView.findViewById(id);
      if (foodCompLayout == null) {
        break missingId;
      }

      id = R.id.food_heading;
      TextView foodHeading = rootView.findViewById(id);
      if (foodHeading == null) {
        break missingId;
      }

      id = R.id.food_type_chooser;
      RadioImageButtonGroup foodTypeChooser = rootView.findViewById(id);
      if (foodTypeChooser == null) {
        break missingId;
      }

      id = R.id.timer_panel;
      // Found as a plain View because only the nested binding needs it. A null here still reports
      // timer_panel as missing.
      View timerPanel = rootView.findViewById(id);
      if (timerPanel == null) {
        break missingId;
      }
      // The nested bind runs before timer_switcher and toolbar are looked up. If it throws, that
      // exception leaves this method instead of the missing-view message below.
      CmpTimerBreastfeedingBinding binding_timerPanel = CmpTimerBreastfeedingBinding.bind(timerPanel);

      id = R.id.timer_switcher;
      TextView timerSwitcher = rootView.findViewById(id);
      if (timerSwitcher == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      // Passes the nested binding, not the raw timerPanel view, in the timerPanel slot. The cast
      // requires the layout's root to be a CoordinatorLayout.
      return new FragmentAddFoodBinding((CoordinatorLayout) rootView, actionButton,
          breastfeedDurationLeft, breastfeedDurationLeftLayout, breastfeedDurationRight,
          breastfeedDurationRightLayout, buttonBottle, buttonBreastfeeding, buttonSolid,
          collapsingToolbar, dummyIntro, durationLeftEditText, durationRightEditText, foodAmount,
          foodAmountEdittext, foodAmountLayout, foodComp, foodCompEdittext, foodCompLayout,
          foodHeading, foodTypeChooser, binding_timerPanel, timerSwitcher, toolbar);
    }
    // Example: if every view up to food_heading is found but food_type_chooser is absent, id is
    // R.id.food_type_chooser and the message ends with its resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
