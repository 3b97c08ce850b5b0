/*
 * Holds typed references to the views of the nav_fragment_home layout, built either by inflating
 * that layout or by wrapping an existing tree through bind. bind resolves each ID in a fixed
 * order, and for the four included cards it wraps the found view in that card's own binding class,
 * so those fields hold bindings rather than views. A missing ID stops construction with a
 * NullPointerException naming it. Because the two ViewStubs are looked up as stubs, bind has to
 * run before either one is inflated.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.Button;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ads.AdView;
import com.my.baby.tracker.ui.ButtonShortcut;
import com.my.baby.tracker.ui.elements.ListTwoLineText;

public final class NavFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ButtonShortcut addBottle;

  @NonNull
  public final ButtonShortcut addDiaper;

  @NonNull
  public final ButtonShortcut addFood;

  @NonNull
  public final ButtonShortcut addSleep;

  @NonNull
  public final TextView age;

  /**
   * A nested binding of an included card; its own fields reach the card's children.
   */
  @NonNull
  public final CardNotificationFeedingBinding cardFeeding;

  @NonNull
  public final CollapsingToolbarLayout collapsingToolbar;

  @NonNull
  public final FloatingActionButton fabAdd;

  @NonNull
  public final CardNotificationAppointmentBinding mkAppointment;

  @NonNull
  public final CardNotificationMakeAppointmentBinding mkMakeAppointment;

  @NonNull
  public final AdView myTemplate;

  @NonNull
  public final TextView name;

  @NonNull
  public final ListTwoLineText recentlyDiaper;

  @NonNull
  public final ListTwoLineText recentlyFood;

  @NonNull
  public final ListTwoLineText recentlyGrowth;

  @NonNull
  public final ListTwoLineText recentlySleep;

  @NonNull
  public final ImageButton shortcutMoreButton;

  @NonNull
  public final LinearLayout shortcuts;

  @NonNull
  public final Button showAllActivities;

  @NonNull
  public final CardNotificationSleepBinding sleepNotification;

  /**
   * Keeps the stub itself, and inflating a ViewStub replaces it in its parent, so after inflation
   * this reference no longer points into the displayed tree.
   */
  @NonNull
  public final ViewStub stubCustomBanner;

  @NonNull
  public final ViewStub stubEmptyBanner;

  /**
   * Called only from bind once all 22 lookups and the four nested binds have succeeded.
   */
  private NavFragmentHomeBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ButtonShortcut addBottle, @NonNull ButtonShortcut addDiaper,
      @NonNull ButtonShortcut addFood, @NonNull ButtonShortcut addSleep, @NonNull TextView age,
      @NonNull CardNotificationFeedingBinding cardFeeding,
      @NonNull CollapsingToolbarLayout collapsingToolbar,
      @NonNull FloatingActionButton fabAdd, @NonNull CardNotificationAppointmentBinding mkAppointment,
      @NonNull CardNotificationMakeAppointmentBinding mkMakeAppointment,
      @NonNull AdView myTemplate, @NonNull TextView name,
      @NonNull ListTwoLineText recentlyDiaper, @NonNull ListTwoLineText recentlyFood,
      @NonNull ListTwoLineText recentlyGrowth, @NonNull ListTwoLineText recentlySleep,
      @NonNull ImageButton shortcutMoreButton, @NonNull LinearLayout shortcuts,
      @NonNull Button showAllActivities, @NonNull CardNotificationSleepBinding sleepNotification,
      @NonNull ViewStub stubCustomBanner, @NonNull ViewStub stubEmptyBanner) {
    this.rootView = rootView;
    this.addBottle = addBottle;
    this.addDiaper = addDiaper;
    this.addFood = addFood;
    this.addSleep = addSleep;
    this.age = age;
    this.cardFeeding = cardFeeding;
    this.collapsingToolbar = collapsingToolbar;
    this.fabAdd = fabAdd;
    this.mkAppointment = mkAppointment;
    this.mkMakeAppointment = mkMakeAppointment;
    this.myTemplate = myTemplate;
    this.name = name;
    this.recentlyDiaper = recentlyDiaper;
    this.recentlyFood = recentlyFood;
    this.recentlyGrowth = recentlyGrowth;
    this.recentlySleep = recentlySleep;
    this.shortcutMoreButton = shortcutMoreButton;
    this.shortcuts = shortcuts;
    this.showAllActivities = showAllActivities;
    this.sleepNotification = sleepNotification;
    this.stubCustomBanner = stubCustomBanner;
    this.stubEmptyBanner = stubEmptyBanner;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFragmentHomeBinding inflate(@NonNull LayoutInflater inflater) {
    // Without a parent the root is created detached and without container layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFragmentHomeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent, when given, only shapes the root's layout params here; attaching happens
    // separately so it occurs at most once.
    View root = inflater.inflate(R.layout.nav_fragment_home, parent, false);
    // A true attachToParent needs a non-null parent because addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFragmentHomeBinding bind(@NonNull View rootView) {
    // Looks up each required view in order; the first missing one is reported.
    int id;
    // A failed lookup breaks out with id still set to that view's ID for the error after the
    // block; lookups and nested binds run in this order, so the first failure ends the search.
    missingId: {
      id = R.id.add_bottle;
      ButtonShortcut addBottle = rootView.findViewById(id);
      if (addBottle == null) {
        break missingId;
      }

      id = R.id.add_diaper;
      ButtonShortcut addDiaper = rootView.findViewById(id);
      if (addDiaper == null) {
        break missingId;
      }

      id = R.id.add_food;
      ButtonShortcut addFood = rootView.findViewById(id);
      if (addFood == null) {
        break missingId;
      }

      id = R.id.add_sleep;
      ButtonShortcut addSleep = rootView.findViewById(id);
      if (addSleep == null) {
        break missingId;
      }

      id = R.id.age;
      TextView age = rootView.findViewById(id);
      if (age == null) {
        break missingId;
      }

      id = R.id.card_feeding;
      // Looked up as a plain View because only the card binding built from it is stored.
      View cardFeeding = rootView.findViewById(id);
      if (cardFeeding == null) {
        break missingId;
      }
      // The card's bind runs at once, before the later IDs are searched, so the whole home binding
      // is built in one pass.
      CardNotificationFeedingBinding binding_cardFeeding = CardNotificationFeedingBinding.bind(cardFeeding);

      id = R.id.collapsing_toolbar;
      CollapsingToolbarLayout collapsingToolbar = rootView.findViewById(id);
      if (collapsingToolbar == null) {
        break missingId;
      }

      id = R.id.fab_add;
      FloatingActionButton fabAdd = rootView.findViewById(id);
      if (fabAdd == null) {
        break missingId;
      }

      id = R.id.mk_appointment;
      View mkAppointment = rootView.findViewById(id);
      if (mkAppointment == null) {
        break missingId;
      }
      CardNotificationAppointmentBinding binding_mkAppointment = CardNotificationAppointmentBinding.bind(mkAppointment);

      id = R.id.mk_make_appointment;
      View mkMakeAppointment = rootView.findViewById(id);
      if (mkMakeAppointment == null) {
        break missingId;
      }
      CardNotificationMakeAppointmentBinding binding_mkMakeAppointment = CardNotificationMakeAppointmentBinding.bind(mkMakeAppointment);

      id = R.id.my_template;
      // AdView is the app's own class from its ads package and is found like any other view.
      AdView myTemplate = rootView.findViewById(id);
      if (myTemplate == null) {
        break missingId;
      }

      id = R.id.name;
      TextView name = rootView.findViewById(id);
      if (name == null) {
        break missingId;
      }

      id = R.id.recently_diaper;
      ListTwoLineText recentlyDiaper = rootView.findViewById(id);
      if (recentlyDiaper == null) {
        break missingId;
      }

      id = R.id.recently_food;
      ListTwoLineText recentlyFood = rootView.findViewById(id);
      if (recentlyFood == null) {
        break missingId;
      }

      id = R.id.recently_growth;
      ListTwoLineText recentlyGrowth = rootView.findViewById(id);
      if (recentlyGrowth == null) {
        break missingId;
      }

      id = R.id.recently_sleep;
      ListTwoLineText recentlySleep = rootView.findViewById(id);
      if (recentlySleep == null) {
        break missingId;
      }

      id = R.id.shortcut_more_button;
      ImageButton shortcutMoreButton = rootView.findViewById(id);
      if (shortcutMoreButton == null) {
        break missingId;
      }

      id = R.id.shortcuts;
      LinearLayout shortcuts = rootView.findViewById(id);
      if (shortcuts == null) {
        break missingId;
      }

      id = R.id.show_all_activities;
      Button showAllActivities = rootView.findViewById(id);
      if (showAllActivities == null) {
        break missingId;
      }

      id = R.id.sleep_notification;
      View sleepNotification = rootView.findViewById(id);
      if (sleepNotification == null) {
        break missingId;
      }
      CardNotificationSleepBinding binding_sleepNotification = CardNotificationSleepBinding.bind(sleepNotification);

      id = R.id.stub_custom_banner;
      // Found as a ViewStub, so this lookup depends on the stub not having been inflated yet.
      ViewStub stubCustomBanner = rootView.findViewById(id);
      if (stubCustomBanner == null) {
        break missingId;
      }

      id = R.id.stub_empty_banner;
      ViewStub stubEmptyBanner = rootView.findViewById(id);
      if (stubEmptyBanner == null) {
        break missingId;
      }

      // Twenty-three arguments in constructor order: the root, then the 22 fields alphabetically
      // by ID, with the four card bindings passed in place of their views; the cast fails with
      // ClassCastException if the root is not a CoordinatorLayout.
      return new NavFragmentHomeBinding((CoordinatorLayout) rootView, addBottle, addDiaper,
          addFood, addSleep, age, binding_cardFeeding, collapsingToolbar, fabAdd,
          binding_mkAppointment, binding_mkMakeAppointment, myTemplate, name, recentlyDiaper,
          recentlyFood, recentlyGrowth, recentlySleep, shortcutMoreButton, shortcuts,
          showAllActivities, binding_sleepNotification, stubCustomBanner, stubEmptyBanner);
    }
    // Converts the numeric ID into its package:id/entry resource name so the exception names the
    // layout element.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
