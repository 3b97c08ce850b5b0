package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.bottomSheet.BottomSheetEntry;

/**
 * A view binding class for the layout {@code bottom_sheet_statistics_detail_more.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}.
 * <p>
 * Layout File:
 * <ul>
 *   <li>{@code res/layout/bottom_sheet_statistics_detail_more.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code edit}: {@link com.my.baby.tracker.ui.bottomSheet.BottomSheetEntry}
 *   <li>{@code remove}: {@link com.my.baby.tracker.ui.bottomSheet.BottomSheetEntry}
 * </ul>
 *
 * @see ViewBinding
 */
public final class BottomSheetStatisticsDetailMoreBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the root of
   * bottom_sheet_statistics_detail_more.xml must stay one or binding fails.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final BottomSheetEntry edit;

  @NonNull
  public final BottomSheetEntry remove;

  private BottomSheetStatisticsDetailMoreBinding(@NonNull RelativeLayout rootView,
      @NonNull BottomSheetEntry edit, @NonNull BottomSheetEntry remove) {
    this.rootView = rootView;
    this.edit = edit;
    this.remove = remove;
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
  public static BottomSheetStatisticsDetailMoreBinding inflate(
      @NonNull LayoutInflater inflater) {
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
  public static BottomSheetStatisticsDetailMoreBinding inflate(
      @NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the returned view is the layout root that bind needs, with parent
    // used only for layout params.
    View view = inflater.inflate(R.layout.bottom_sheet_statistics_detail_more, parent, false);
    if (attachToParent) {
      // A null parent with attachToParent true throws NullPointerException here.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BottomSheetStatisticsDetailMoreBinding bind(@NonNull View view) {
    // Holds the ID of the current lookup so the exception after the block names the first view not
    // found.
    int id;
    missingId: {
      id = R.id.edit;
      // The generic findViewById casts on assignment, so a view with this ID that is not a
      // BottomSheetEntry throws ClassCastException rather than counting as missing.
      BottomSheetEntry edit = view.findViewById(id);
      if (edit == null) {
        break missingId;
      }

      id = R.id.remove;
      BottomSheetEntry remove = view.findViewById(id);
      if (remove == null) {
        break missingId;
      }

      // Both entries were found; the root cast throws ClassCastException if its type changes.
      return new BottomSheetStatisticsDetailMoreBinding((RelativeLayout) view, edit, remove);
    }
    // Resolves the missing ID to its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
