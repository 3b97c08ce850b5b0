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
 * A view binding class for the layout {@code bottom_sheet_timer.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}.
 * <p>
 * Layout File:
 * <ul>
 *   <li>{@code res/layout/bottom_sheet_timer.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code manual}: {@link android.widget.RadioButton}
 *   <li>{@code radio_group}: {@link android.widget.RadioGroup}
 *   <li>{@code timer}: {@link android.widget.RadioButton}
 * </ul>
 *
 * @see ViewBinding
 */
public final class BottomSheetTimerBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the root of bottom_sheet_timer.xml must
   * stay one or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioButton manual;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton timer;

  private BottomSheetTimerBinding(@NonNull RelativeLayout rootView, @NonNull RadioButton manual,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton timer) {
    this.rootView = rootView;
    this.manual = manual;
    this.radioGroup = radioGroup;
    this.timer = timer;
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
  public static BottomSheetTimerBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BottomSheetTimerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so inflate returns this layout's root, which bind expects, rather than
    // parent.
    View view = inflater.inflate(R.layout.bottom_sheet_timer, parent, false);
    if (attachToParent) {
      // If attachToParent is true and parent is null, this throws NullPointerException after the
      // view is inflated.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BottomSheetTimerBinding bind(@NonNull View view) {
    // Tracks the ID under lookup, so after a break the message names the first missing view in
    // this order.
    int id;
    missingId: {
      id = R.id.manual;
      // Each view is found from the root independently, so manual and timer need not be direct
      // children of radioGroup.
      RadioButton manual = view.findViewById(id);
      if (manual == null) {
        break missingId;
      }

      id = R.id.radio_group;
      RadioGroup radioGroup = view.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.timer;
      RadioButton timer = view.findViewById(id);
      if (timer == null) {
        break missingId;
      }

      // All three lookups succeeded; the cast throws ClassCastException if the root is not a
      // RelativeLayout.
      return new BottomSheetTimerBinding((RelativeLayout) view, manual, radioGroup, timer);
    }
    // Resolves the failing ID to its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
