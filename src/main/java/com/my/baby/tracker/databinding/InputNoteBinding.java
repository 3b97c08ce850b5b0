/*
 * Wraps the input_note layout, exposing the outer TextInputLayout and its TextInputEditText as
 * fields. inflate builds the tree and passes it to bind. bind looks up each view in turn and
 * throws a NullPointerException naming the first missing one.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.R;

public final class InputNoteBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextInputLayout noteInput;

  @NonNull
  public final TextInputEditText noteInputEdittext;

  private InputNoteBinding(@NonNull LinearLayout rootView, @NonNull TextInputLayout noteInput,
      @NonNull TextInputEditText noteInputEdittext) {
    this.rootView = rootView;
    this.noteInput = noteInput;
    this.noteInputEdittext = noteInputEdittext;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static InputNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InputNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The third argument stays false so the root is added only once, through addView below when
    // attachToParent is true; that path needs a non-null parent.
    View root = inflater.inflate(R.layout.input_note, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InputNoteBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block gives every failed lookup one exit, and id holds the resource that was
    // searched last. If both views are missing, the message names note_input, which is checked
    // first.
    missingId: {
      id = R.id.note_input;
      TextInputLayout noteInput = rootView.findViewById(id);
      if (noteInput == null) {
        break missingId;
      }

      id = R.id.note_input_edittext;
      TextInputEditText noteInputEdittext = rootView.findViewById(id);
      if (noteInputEdittext == null) {
        break missingId;
      }

      return new InputNoteBinding((LinearLayout) rootView, noteInput, noteInputEdittext);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
