package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

/**
 * A view binding class for the layout {@code bottom_sheet_liquid.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}.
 * <p>
 * Layout File:
 * <ul>
 *   <li>{@code res/layout/bottom_sheet_liquid.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code milliliter}: {@link android.widget.RadioButton}
 *   <li>{@code radio_group}: {@link android.widget.RadioGroup}
 *   <li>{@code uk_ounce}: {@link android.widget.RadioButton}
 *   <li>{@code us_ounce}: {@link android.widget.RadioButton}
 * </ul>
 *
 * @see ViewBinding
 */
public final class BottomSheetLiquidBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the root of bottom_sheet_liquid.xml must
   * stay one or binding throws ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton milliliter;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton ukOunce;

  @NonNull
  public final RadioButton usOunce;

  private BottomSheetLiquidBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton milliliter, @NonNull RadioGroup radioGroup,
      @NonNull RadioButton ukOunce, @NonNull RadioButton usOunce) {
    this.rootView = rootView;
    this.milliliter = milliliter;
    this.radioGroup = radioGroup;
    this.ukOunce = ukOunce;
    this.usOunce = usOunce;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates the layout without a parent.
   *
   * @param inflater to use for inflation
   * @return new instance
   */
  @NonNull
  public static BottomSheetLiquidBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and optionally adds it to {@code parent}.
   *
   * @param inflater to use for inflation
   * @param parent the parent used for the layout parameters
   * @param attachToParent whether this view should be attached to the {@code parent}
   * @return new instance
   */
  @NonNull
  public static BottomSheetLiquidBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is this layout's root, which bind needs; parent
    // only provides layout params.
    View view = inflater.inflate(R.layout.bottom_sheet_liquid, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent set to true throws NullPointerException here, after
      // inflation.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BottomSheetLiquidBinding bind(@NonNull View view) {
    // Records the current lookup's ID so the exception after the block names the first missing
    // view.
    int id;
    missingId: {
      id = R.id.milliliter;
      // Each view is searched from the root independently, so the ounce and milliliter buttons
      // need not be children of radioGroup to bind.
      RadioButton milliliter = view.findViewById(id);
      if (milliliter == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = view.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.uk_ounce;
      RadioButton ukOunce = view.findViewById(id);
      if (ukOunce == null) {
        break missingId;
      }

      id = R.id.us_ounce;
      RadioButton usOunce = view.findViewById(id);
      if (usOunce == null) {
        break missingId;
      }

      // Reached only when all four views were found; the cast fails with ClassCastException if the
      // root type changes.
      return new BottomSheetLiquidBinding((RelativeLayout) view, milliliter, radioGroup, ukOunce,
          usOunce);
    }
    // Converts the missing numeric ID into its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
