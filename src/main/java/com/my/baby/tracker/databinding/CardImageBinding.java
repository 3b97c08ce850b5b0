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
 * A view binding class for the layout {@code card_image.xml}. This class implements
 * {@link ViewBinding} and is used to reference the views in the associated layout with
 * easy accessors and type safety.
 * <p>
 * To get an instance of this class, use the {@link #inflate(LayoutInflater, ViewGroup)} method or
 * {@link #bind(View)} (if the layout was inflated without using a binding class).
 * <p>
 * Merge Layout File:
 * <ul>
 *   <li>{@code res/layout/card_image.xml}</li>
 * </ul>
 *
 * Views:
 * <ul>
 *   <li>{@code image}: {@link android.widget.ImageView}
 *   <li>{@code title}: {@link android.widget.TextView}
 * </ul>
 *
 * @see ViewBinding
 */
public final class CardImageBinding implements ViewBinding {
  /**
   * For a merge layout the root is the parent passed to inflate, so it is typed as plain View and
   * never cast.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final ImageView image;

  @NonNull
  public final TextView title;

  private CardImageBinding(@NonNull View rootView, @NonNull ImageView image,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.image = image;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  /**
   * Inflate {@code R.layout.card_image} as a merge and attach it to the
   * given {@link ViewGroup} parent.
   *
   * @param inflater The LayoutInflater used to inflate the merge layout into the given parent.
   * @param parent The view group we want to attach the inflated merge layout to.
   *
   * @return Inflated binding object.
   * @throws NullPointerException when {@code parent == null}
   */
  @NonNull
  public static CardImageBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A merge layout needs an existing parent to inflate into, so a null parent fails early with
    // the message "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.card_image, parent);
    // Lookups run over the whole parent, so image or title IDs already present elsewhere in parent
    // may resolve to those views instead.
    return bind(parent);
  }

  @NonNull
  public static CardImageBinding bind(@NonNull View rootView) {
    // Holds the current lookup's ID so a break names the first view not found.
    int id;
    missingId: {
      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new CardImageBinding(rootView, image, title);
    }
    // Resolves the missing ID to its resource name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
