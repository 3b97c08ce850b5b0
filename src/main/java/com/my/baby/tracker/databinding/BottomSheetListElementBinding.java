package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@code bottom_sheet_list_element.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use the {@link #inflate(LayoutInflater, ViewGroup)} method or
 * {@link #bind(View)} (if the layout was inflated without using a binding class).
 * <p>
 * Merge Layout File:
 * <ul>
 *   <li>{@code res/layout/bottom_sheet_list_element.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code bottom_sheet_icon}: {@link android.widget.ImageView}
 *   <li>{@code bottom_sheet_text}: {@link android.widget.TextView}
 * </ul>
 *
 * @see ViewBinding
 */
public final class BottomSheetListElementBinding implements ViewBinding {
  /**
   * For a merge layout the root is the parent it was inflated into, not a view from this layout,
   * so it is kept as a plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView bottomSheetIcon;

  @NonNull
  public final TextView bottomSheetText;

  private BottomSheetListElementBinding(@NonNull View rootView,
      @NonNull ImageView bottomSheetIcon, @NonNull TextView bottomSheetText) {
    this.rootView = rootView;
    this.bottomSheetIcon = bottomSheetIcon;
    this.bottomSheetText = bottomSheetText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate {@code R.layout.bottom_sheet_list_element} as a merge and attach it to the
   * given {@link ViewGroup} parent.
   *
   * @param inflater The LayoutInflater used to inflate the merge layout into the given parent.
   * @param parent The view group we want to attach the inflated merge layout to.
   *
   * @return Inflated binding object.
   * @throws NullPointerException when {@code parent == null}
   */
  @NonNull
  public static BottomSheetListElementBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout can only be inflated into an existing parent, so a null parent fails early
    // with the message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this inflate attaches the merged children straight to parent.
    inflater.inflate(R.layout.bottom_sheet_list_element, parent);
    // Binds against parent, so lookups search all of its descendants; an ID that already occurs
    // elsewhere in parent may resolve to that view instead.
    return bind(parent);
  }

  @NonNull
  public static BottomSheetListElementBinding bind(@NonNull View rootView) {
    // Holds the ID of the current lookup so a break reports the missing view.
    int id;
    missingId: {
      id = R.id.bottom_sheet_icon;
      ImageView bottomSheetIcon = rootView.findViewById(id);
      if (bottomSheetIcon == null) {
        break missingId;
      }

      id = R.id.bottom_sheet_text;
      TextView bottomSheetText = rootView.findViewById(id);
      if (bottomSheetText == null) {
        break missingId;
      }

      return new BottomSheetListElementBinding(rootView, bottomSheetIcon, bottomSheetText);
    }
    // Resolves the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
