/*
 * Wraps the input_date layout in an object whose dateInput field holds its TextInputLayout, so
 * callers look the view up once. Both inflate overloads create the view tree and hand it to bind,
 * which can also wrap a tree inflated elsewhere. bind throws a NullPointerException naming the
 * resource when the view is absent.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.R;

public final class InputDateBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout dateInput;

  private InputDateBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout dateInput) {
    this.rootView = rootView;
    this.dateInput = dateInput;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputDateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputDateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attach set to false and adds the root by hand below, so a null parent works
    // when attachToParent is false; passing true with a null parent fails on addView.
    View root = inflater.inflate(R.layout.input_date, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputDateBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.date_input;
      TextInputLayout dateInput = rootView.findViewById(id);
      if (dateInput == null) {
        break missingId;
      }

      return new InputDateBinding((LinearLayout) rootView, dateInput);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
