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
 * A view binding class for the layout {@code bottom_sheet_theme.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use {@link #inflate(LayoutInflater)},
 * {@link #inflate(LayoutInflater, ViewGroup, boolean)} or {@link #bind(View)}.
 * <p>
 * Layout File:
 * <ul>
 *   <li>{@code res/layout/bottom_sheet_theme.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code radio_group}: {@link android.widget.RadioGroup}
 *   <li>{@code theme_dark}: {@link android.widget.RadioButton}
 *   <li>{@code theme_light}: {@link android.widget.RadioButton}
 *   <li>{@code theme_system}: {@link android.widget.RadioButton}
 * </ul>
 *
 * @see ViewBinding
 */
public final class BottomSheetThemeBinding implements ViewBinding {
  /**
   * bind casts the inflated root to RelativeLayout, so the root of bottom_sheet_theme.xml must
   * remain one or binding fails with ClassCastException.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final RadioGroup radioGroup;

  @NonNull
  public final RadioButton themeDark;

  @NonNull
  public final RadioButton themeLight;

  @NonNull
  public final RadioButton themeSystem;

  private BottomSheetThemeBinding(@NonNull RelativeLayout rootView,
      @NonNull RadioGroup radioGroup, @NonNull RadioButton themeDark,
      @NonNull RadioButton themeLight, @NonNull RadioButton themeSystem) {
    this.rootView = rootView;
    this.radioGroup = radioGroup;
    this.themeDark = themeDark;
    this.themeLight = themeLight;
    this.themeSystem = themeSystem;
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
  public static BottomSheetThemeBinding inflate(@NonNull LayoutInflater inflater) {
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
  public static BottomSheetThemeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the returned view as this layout's root instead of parent; parent only
    // provides layout params.
    View view = inflater.inflate(R.layout.bottom_sheet_theme, parent, false);
    if (attachToParent) {
      // Throws NullPointerException when attachToParent is true but parent is null, after
      // inflation has happened.
      parent.addView(view);
    }
    return bind(view);
  }

  @NonNull
  public static BottomSheetThemeBinding bind(@NonNull View view) {
    // Records the ID being looked up so a break reports exactly which required view is absent.
    int id;
    missingId: {
      // radioGroup is checked first here, so if it and a button are both missing, only radio_group
      // is named.
      id = R.id.radio_group;
      RadioGroup radioGroup = view.findViewById(id);
      if (radioGroup == null) {
        break missingId;
      }

      id = R.id.theme_dark;
      // Buttons are searched from the root, not from radioGroup, so their position in the tree
      // does not affect binding.
      RadioButton themeDark = view.findViewById(id);
      if (themeDark == null) {
        break missingId;
      }

      id = R.id.theme_light;
      RadioButton themeLight = view.findViewById(id);
      if (themeLight == null) {
        break missingId;
      }

      id = R.id.theme_system;
      RadioButton themeSystem = view.findViewById(id);
      if (themeSystem == null) {
        break missingId;
      }

      // Reached only when all four views exist; the cast throws ClassCastException for a root of
      // another type.
      return new BottomSheetThemeBinding((RelativeLayout) view, radioGroup, themeDark, themeLight,
          themeSystem);
    }
    // Converts the numeric ID to its resource name for the message.
    String missingId = view.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
