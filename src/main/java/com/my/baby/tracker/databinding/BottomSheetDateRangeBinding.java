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
 * A view binding class for the layout {@code bottom_sheet_date_range.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}.
 * <p>
 * Layout File:
 * <ul>
 *   <li>{@code res/layout/bottom_sheet_date_range.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code all}: {@link android.widget.RadioButton}
 *   <li>{@code day}: {@link android.widget.RadioButton}
 *   <li>{@code last_7_days}: {@link android.widget.RadioButton}
 *   <li>{@code month}: {@link android.widget.RadioButton}
 *   <li>{@code radio_group}: {@link android.widget.RadioGroup}
 *   <li>{@code week}: {@link android.widget.RadioButton}
 * </ul>
 *
 * @see ViewBinding
 */
public final class BottomSheetDateRangeBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the root of bottom_sheet_date_range.xml
   * must remain one or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton all;

  @NonNull
  public final RadioButton day;

  @NonNull
  public final RadioButton last7Days;

  @NonNull
  public final RadioButton month;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton week;

  private BottomSheetDateRangeBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton all,
      @NonNull RadioButton day, @NonNull RadioButton last7Days, @NonNull RadioButton month,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton week) {
    this.rootView = rootView;
    this.all = all;
    this.day = day;
    this.last7Days = last7Days;
    this.month = month;
    this.radioGroup = radioGroup;
    this.week = week;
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
  public static BottomSheetDateRangeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BottomSheetDateRangeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as the layout root instead of parent; parent is used
    // only for layout params.
    View view = inflater.inflate(R.layout.bottom_sheet_date_range, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BottomSheetDateRangeBinding bind(@NonNull View view) {
    // Tracks the ID being looked up, so a break reports exactly the view that was missing.
    int id;
    missingId: {
      // Lookups run in this fixed order, so when several views are missing only the first of them
      // is named.
      id = R.id.all;
      // The buttons are searched from the root, not from radioGroup, so they are found wherever
      // they sit under the root.
      RadioButton all = view.findViewById(id);
      if (all == null) {
        break missingId;
      }

      id = R.id.day;
      RadioButton day = view.findViewById(id);
      if (day == null) {
        break missingId;
      }

      id = R.id.last_7_days;
      RadioButton last7Days = view.findViewById(id);
      if (last7Days == null) {
        break missingId;
      }

      id = R.id.month;
      RadioButton month = view.findViewById(id);
      if (month == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = view.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.week;
      RadioButton week = view.findViewById(id);
      if (week == null) {
        break missingId;
      }

      // Every field is non-null at this point; the cast throws ClassCastException if the root is
      // not a RelativeLayout.
      return new BottomSheetDateRangeBinding((RelativeLayout) view, all, day, last7Days, month,
          radioGroup, week);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
