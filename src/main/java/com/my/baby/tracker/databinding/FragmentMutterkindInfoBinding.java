/*
 * Binds the fragment_mutterkind_info layout under a CoordinatorLayout root: an AppBarLayout, a
 * MaterialToolbar, and the two TextViews link_gesundheitsportal and link_sozialministerium.
 * inflate produces the tree and bind resolves the four IDs, returning the binding or throwing for
 * the first one absent.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.my.baby.tracker.R;

public final class FragmentMutterkindInfoBinding implements ViewBinding {
  /**
   * The root here is a CoordinatorLayout, not a ConstraintLayout; getRoot and the cast in bind
   * both rely on the layout's top view being of that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarMkSettings;

  @NonNull
  public final TextView linkGesundheitsportal;

  @NonNull
  public final TextView linkSozialministerium;

  @NonNull
  public final MaterialToolbar mkSettingsToolbar;

  private FragmentMutterkindInfoBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarMkSettings, @NonNull TextView linkGesundheitsportal,
      @NonNull TextView linkSozialministerium, @NonNull MaterialToolbar mkSettingsToolbar) {
    this.rootView = rootView;
    this.appBarMkSettings = appBarMkSettings;
    this.linkGesundheitsportal = linkGesundheitsportal;
    this.linkSozialministerium = linkSozialministerium;
    this.mkSettingsToolbar = mkSettingsToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMutterkindInfoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMutterkindInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, is returned and bound.
    // Attaching, when requested, happens through addView before bind runs.
    View root = inflater.inflate(R.layout.fragment_mutterkind_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMutterkindInfoBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets every failed lookup jump to one shared error path below instead of
    // repeating the throw after each check.
    missingId: {
      id = R.id.app_bar_mk_settings;
      AppBarLayout appBarMkSettings = rootView.findViewById(id);
      if (appBarMkSettings == null) {
        break missingId;
      }

      id = R.id.link_gesundheitsportal;
      TextView linkGesundheitsportal = rootView.findViewById(id);
      if (linkGesundheitsportal == null) {
        break missingId;
      }

      id = R.id.link_sozialministerium;
      TextView linkSozialministerium = rootView.findViewById(id);
      if (linkSozialministerium == null) {
        break missingId;
      }

      id = R.id.mk_settings_toolbar;
      MaterialToolbar mkSettingsToolbar = rootView.findViewById(id);
      if (mkSettingsToolbar == null) {
        break missingId;
      }

      return new FragmentMutterkindInfoBinding((CoordinatorLayout) rootView, appBarMkSettings,
          linkGesundheitsportal, linkSozialministerium, mkSettingsToolbar);
    }
    // A missing mk_settings_toolbar, for example, leaves R.id.mk_settings_toolbar in id and yields
    // a message ending in that view's full resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
