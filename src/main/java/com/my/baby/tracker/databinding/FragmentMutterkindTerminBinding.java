/*
 * Binds the fragment_mutterkind_termin layout: an app bar with its MaterialToolbar, an ImageView
 * icon and two TextViews for caption and timeframe, all under a CoordinatorLayout root. Callers
 * get a binding either from inflate, which creates the views, or from bind on a view tree they
 * already hold; both paths run the same five lookups. All fields are final and set once, so a
 * binding never changes which views it refers to.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.my.baby.tracker.R;

public final class FragmentMutterkindTerminBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final AppBarLayout appBarAppointment;

  @NonNull
  public final TextView appointmentCaption;

  @NonNull
  public final ImageView appointmentIcon;

  @NonNull
  public final TextView appointmentTimeframe;

  @NonNull
  public final MaterialToolbar appointmentToolbar;

  private FragmentMutterkindTerminBinding(@NonNull CoordinatorLayout rootView,
      @NonNull AppBarLayout appBarAppointment, @NonNull TextView appointmentCaption,
      @NonNull ImageView appointmentIcon, @NonNull TextView appointmentTimeframe,
      @NonNull MaterialToolbar appointmentToolbar) {
    this.rootView = rootView;
    this.appBarAppointment = appBarAppointment;
    this.appointmentCaption = appointmentCaption;
    this.appointmentIcon = appointmentIcon;
    this.appointmentTimeframe = appointmentTimeframe;
    this.appointmentToolbar = appointmentToolbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentMutterkindTerminBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflating with a null parent and no attaching, so the root's layout params come from
    // the layout alone.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentMutterkindTerminBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_mutterkind_termin, parent, false);
    // Attaching after inflation, rather than through the inflater, keeps root pointing at the
    // inflated view; parent must be non-null on this branch.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentMutterkindTerminBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // Each check breaks out on null, so a layout missing several views reports only the first in
      // this sequence: app_bar_appointment before appointment_caption, and so on.
      id = R.id.app_bar_appointment;
      AppBarLayout appBarAppointment = rootView.findViewById(id);
      if (appBarAppointment == null) {
        break missingId;
      }

      id = R.id.appointment_caption;
      TextView appointmentCaption = rootView.findViewById(id);
      if (appointmentCaption == null) {
        break missingId;
      }

      id = R.id.appointment_icon;
      ImageView appointmentIcon = rootView.findViewById(id);
      if (appointmentIcon == null) {
        break missingId;
      }

      id = R.id.appointment_timeframe;
      TextView appointmentTimeframe = rootView.findViewById(id);
      if (appointmentTimeframe == null) {
        break missingId;
      }

      id = R.id.appointment_toolbar;
      MaterialToolbar appointmentToolbar = rootView.findViewById(id);
      if (appointmentToolbar == null) {
        break missingId;
      }

      // rootView becomes the binding's root without being looked up again, so a view of another
      // type passed to bind fails here with ClassCastException.
      return new FragmentMutterkindTerminBinding((CoordinatorLayout) rootView, appBarAppointment,
          appointmentCaption, appointmentIcon, appointmentTimeframe, appointmentToolbar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
