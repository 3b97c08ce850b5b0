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
 * A view binding class for the layout {@code bottom_sheet_size.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}.
 * <p>
 * Layout File:
 * <ul>
 *   <li>{@code res/layout/bottom_sheet_size.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code centimeters}: {@link android.widget.RadioButton}
 *   <li>{@code inch}: {@link android.widget.RadioButton}
 *   <li>{@code radio_group}: {@link android.widget.RadioGroup}
 * </ul>
 *
 * @see ViewBinding
 */
public final class BottomSheetSizeBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the root of bottom_sheet_size.xml must stay
   * one or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton centimeters;

  @NonNull
  public final RadioButton inch;

  @NonNull
  public final RadioGroup radioGroup;

  private BottomSheetSizeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioButton centimeters, @NonNull RadioButton inch,
      @NonNull RadioGroup radioGroup) {
    this.rootView = rootView;
    this.centimeters = centimeters;
    this.inch = inch;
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
  public static BottomSheetSizeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BottomSheetSizeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false keeps the returned view as this layout's root rather than parent; parent only supplies
    // layout params.
    View view = inflater.inflate(R.layout.bottom_sheet_size, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true and parent is null, after the view
      // is already inflated.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BottomSheetSizeBinding bind(@NonNull View view) {
    // Tracks the ID under lookup, so after a break it identifies the first missing view in lookup
    // order.
    int id;
    missingId: {
      // Views are searched from the root, not from radioGroup, so the unit buttons are found
      // wherever they sit in the layout.
      id = R.id.centimeters;
      RadioButton centimeters = view.findViewById(id);
      if (centimeters == null) {
        break missingId;
      }

      id = R.id.inch;
      RadioButton inch = view.findViewById(id);
      if (inch == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = view.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      // All lookups succeeded; the cast throws ClassCastException if the layout root is no longer
      // a RelativeLayout.
      return new BottomSheetSizeBinding((RelativeLayout) view, centimeters, inch, radioGroup);
    }
    // Turns the failing ID into its resource name so the message names the view.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
