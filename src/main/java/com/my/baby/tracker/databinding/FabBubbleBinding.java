/*
 * Attaches the fab_bubble layout to a caller-supplied parent and keeps typed references to its
 * mini FAB and its text view. Unlike the fragment bindings beside it, the root it holds is that
 * parent, not a newly inflated view, so inflate must be given a real container.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.my.baby.tracker.R;

import java.util.Objects;

public final class FabBubbleBinding implements ViewBinding {
  @NonNull
  private final View rootView;

  @NonNull
  public final FloatingActionButton miniFab;

  @NonNull
  public final TextView text;

  private FabBubbleBinding(@NonNull View rootView,
      @NonNull FloatingActionButton miniFab, @NonNull TextView text) {
    this.rootView = rootView;
    this.miniFab = miniFab;
    this.text = text;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static FabBubbleBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The parent is required because the layout is inflated straight into it, and that parent then
    // becomes the root the lookups run against.
    Objects.requireNonNull(parent, "parent");
    inflater.inflate(R.layout.fab_bubble, parent);
    return FabBubbleBinding.bind(parent);
  }

  @NonNull
  public static FabBubbleBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.mini_fab;
      FloatingActionButton miniFab = rootView.findViewById(id);
      if (miniFab == null) {
        break missingId;
      }

      id = R.id.text;
      TextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      return new FabBubbleBinding(rootView, miniFab, text);
    }
    // At this point id still holds the lookup that failed. For example, if text is absent, the
    // message ends with the resource name of R.id.text.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
