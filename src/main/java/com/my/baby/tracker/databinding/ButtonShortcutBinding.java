package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

import java.util.Objects;

/**
 * A view binding class for the layout {@code button_shortcut.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use the {@link #inflate(LayoutInflater, ViewGroup)} method or
 * {@link #bind(View)} (if the layout was inflated without using a binding class).
 * <p>
 * Merge Layout File:
 * <ul>
 *   <li>{@code res/layout/button_shortcut.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code shortcut_circle_bg}: {@link android.widget.FrameLayout}
 *   <li>{@code shortcut_icon}: {@link android.widget.ImageView}
 *   <li>{@code shortcut_text}: {@link android.widget.TextView}
 * </ul>
 *
 * @see ViewBinding
 */
public final class ButtonShortcutBinding implements ViewBinding {
  /**
   * For a merge layout the root is the parent it was merged into, so it is stored as a plain View
   * and never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final FrameLayout shortcutCircleBg;

  @NonNull
  public final ImageView shortcutIcon;

  @NonNull
  public final TextView shortcutText;

  private ButtonShortcutBinding(@NonNull View rootView,
      @NonNull FrameLayout shortcutCircleBg, @NonNull ImageView shortcutIcon,
      @NonNull TextView shortcutText) {
    this.rootView = rootView;
    this.shortcutCircleBg = shortcutCircleBg;
    this.shortcutIcon = shortcutIcon;
    this.shortcutText = shortcutText;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate {@code R.layout.button_shortcut} as a merge and attach it to the
   * given {@link ViewGroup} parent.
   *
   * @param inflater The LayoutInflater used to inflate the merge layout into the given parent.
   * @param parent The view group we want to attach the inflated merge layout to.
   *
   * @return Inflated binding object.
   * @throws NullPointerException when {@code parent == null}
   */
  @NonNull
  public static ButtonShortcutBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout cannot be inflated without a parent, so a null parent fails here with the
    // message "parent".
    Objects.requireNonNull(parent, "parent");
    // With a non-null root this inflate attaches the merged children directly to parent.
    inflater.inflate(R.layout.button_shortcut, parent);
    // Binds against parent, so lookups cover all of its descendants; if parent already holds a
    // view with one of these IDs, that view may be returned.
    return bind(parent);
  }

  @NonNull
  public static ButtonShortcutBinding bind(@NonNull View rootView) {
    // Tracks the ID being looked up so a break reports the first missing view.
    int id;
    missingId: {
      id = R.id.shortcut_circle_bg;
      FrameLayout shortcutCircleBg = rootView.findViewById(id);
      if (shortcutCircleBg == null) {
        break missingId;
      }

      id = R.id.shortcut_icon;
      ImageView shortcutIcon = rootView.findViewById(id);
      if (shortcutIcon == null) {
        break missingId;
      }

      id = R.id.shortcut_text;
      TextView shortcutText = rootView.findViewById(id);
      if (shortcutText == null) {
        break missingId;
      }

      return new ButtonShortcutBinding(rootView, shortcutCircleBg, shortcutIcon, shortcutText);
    }
    // Converts the missing ID to its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
