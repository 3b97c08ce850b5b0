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
 * A view binding class for the layout {@code bottom_sheet_weight.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}.
 * <p>
 * Layout File:
 * <ul>
 *   <li>{@code res/layout/bottom_sheet_weight.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code kilogram}: {@link android.widget.RadioButton}
 *   <li>{@code pounds}: {@link android.widget.RadioButton}
 *   <li>{@code radio_group}: {@link android.widget.RadioGroup}
 * </ul>
 *
 * @see ViewBinding
 */
public final class BottomSheetWeightBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the root of bottom_sheet_weight.xml must
   * remain one or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton kilogram;

  @NonNull
  public final RadioButton pounds;

  @NonNull
  public final RadioGroup radioGroup;

  private BottomSheetWeightBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton kilogram, @NonNull RadioButton pounds,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.kilogram = kilogram;
    this.pounds = pounds;
    this.radioGroup = radioGroup;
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
  public static BottomSheetWeightBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BottomSheetWeightBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as the layout root instead of parent; parent supplies layout
    // params only.
    View view = inflater.inflate(R.layout.bottom_sheet_weight, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true with a null parent, after inflation.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BottomSheetWeightBinding bind(@NonNull View view) {
    // Holds the ID of the current lookup so the exception after the block names the missing view.
    int id;
    missingId: {
      // Lookups run in this fixed order, so with several views missing only the first is reported.
      id = R.id.kilogram;
      // Searched from the root, not from radioGroup, so the unit buttons are found wherever they
      // sit in the layout.
      RadioButton kilogram = view.findViewById(id);
      if (kilogram == null) {
        break missingId;
      }

      id = R.id.pounds;
      RadioButton pounds = view.findViewById(id);
      if (pounds == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = view.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // All views were found; the root cast throws ClassCastException if the layout root type
      // changes.
      return new BottomSheetWeightBinding((RelativeLayout) view, kilogram, pounds, radioGroup);
    }
    // Turns the missing ID into its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
