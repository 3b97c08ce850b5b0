/*
 * Gives typed access to the text_detail and title views of the text_list_entry_item layout, which
 * is inflated straight into a caller's parent. inflate adds the layout's views to the parent and
 * then calls bind on the parent, so the binding's root is the parent itself, not a new view.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;

import java.util.Objects;

public final class TextListEntryItemBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final TextView textDetail;

  @NonNull
  public final TextView title;

  private TextListEntryItemBinding(@NonNull View rootView, @NonNull TextView textDetail,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.textDetail = textDetail;
    this.title = title;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static TextListEntryItemBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // A parent is required because the layout's views are attached directly to it; a null parent
    // fails here with a NullPointerException whose message is "parent".
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.text_list_entry_item, parent);
    return bind(parent);
  }

  @NonNull
  public static TextListEntryItemBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each lookup, so a break leaves it holding the first id that was not found.
    // For example, if text_detail exists but title does not, the exception names title.
    missingId: {
      id = R.id.text_detail;
      TextView textDetail = rootView.findViewById(id);
      if (textDetail == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      return new TextListEntryItemBinding(rootView, textDetail, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
