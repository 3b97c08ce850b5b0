/*
 * Binds the nav_fragment_profile layout to typed fields. The inflate methods build the view tree
 * and pass its root to bind. bind looks up each required child by id and hands them all to the
 * private constructor. Two children, add_baby and included_toolbar, are kept as nested binding
 * objects rather than plain views. Apart from these references, which are fixed once at
 * construction, the object holds nothing.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewStub;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.ListTwoLineFlat;
import com.my.baby.tracker.ui.elements.ListTwoLineSwitch;

public final class NavFragmentProfileBinding implements ViewBinding {
  /**
   * Kept private and reached only through getRoot. bind casts the passed view to
   * CoordinatorLayout, so binding any other root type fails before an instance exists.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * This is the nested binding built by ListElementAddBinding.bind, not the element's view itself,
   * so the element's own children are reached through this object.
   */
  @NonNull
  public final ListElementAddBinding addBaby;

  @NonNull
  public final ListTwoLineSwitch appointmentSwitcher;

  @NonNull
  public final RecyclerView babyRecyclerView;

  @NonNull
  public final TextView backup;

  @NonNull
  public final TextView exportCsv;

  @NonNull
  public final ListTwoLineFlat heightDropdown;

  /**
   * Nested binding for the included toolbar. Any exception from ExtendableToolbarBinding.bind
   * propagates out of this class's bind before the remaining lookups run.
   */
  @NonNull
  public final ExtendableToolbarBinding includedToolbar;

  @NonNull
  public final ListTwoLineFlat liquidDropdown;

  @NonNull
  public final ListTwoLineSwitch makeAppointmentSwitcher;

  @NonNull
  public final TextView mkpCaption;

  @NonNull
  public final TextView privacyConsent;

  @NonNull
  public final TextView privacyPolicy;

  @NonNull
  public final TextView privacyTerms;

  /**
   * Holds the stub itself. An inflated ViewStub is replaced in the hierarchy, so inflated content
   * must be taken from what its inflate call returns, not from this field.
   */
  @NonNull
  public final ViewStub stubProUpdate;

  @NonNull
  public final ListTwoLineFlat themeDropdown;

  @NonNull
  public final TextView versionName;

  @NonNull
  public final ListTwoLineFlat weightDropdown;

  /**
   * Private, so an instance can only be obtained through bind or the inflate methods that call it.
   * bind has already checked every argument for null.
   */
  private NavFragmentProfileBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ListElementAddBinding addBaby, @NonNull ListTwoLineSwitch appointmentSwitcher,
      @NonNull RecyclerView babyRecyclerView, @NonNull TextView backup, @NonNull TextView exportCsv,
      @NonNull ListTwoLineFlat heightDropdown, @NonNull ExtendableToolbarBinding includedToolbar,
      @NonNull ListTwoLineFlat liquidDropdown, @NonNull ListTwoLineSwitch makeAppointmentSwitcher,
      @NonNull TextView mkpCaption, @NonNull TextView privacyConsent,
      @NonNull TextView privacyPolicy, @NonNull TextView privacyTerms,
      @NonNull ViewStub stubProUpdate, @NonNull ListTwoLineFlat themeDropdown,
      @NonNull TextView versionName, @NonNull ListTwoLineFlat weightDropdown) {
    this.rootView = rootView;
    this.addBaby = addBaby;
    this.appointmentSwitcher = appointmentSwitcher;
    this.babyRecyclerView = babyRecyclerView;
    this.backup = backup;
    this.exportCsv = exportCsv;
    this.heightDropdown = heightDropdown;
    this.includedToolbar = includedToolbar;
    this.liquidDropdown = liquidDropdown;
    this.makeAppointmentSwitcher = makeAppointmentSwitcher;
    this.mkpCaption = mkpCaption;
    this.privacyConsent = privacyConsent;
    this.privacyPolicy = privacyPolicy;
    this.privacyTerms = privacyTerms;
    this.stubProUpdate = stubProUpdate;
    this.themeDropdown = themeDropdown;
    this.versionName = versionName;
    this.weightDropdown = weightDropdown;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout parameters from a container and is
   * attached nowhere. The caller must add getRoot to a hierarchy itself.
   */
  @NonNull
  public static NavFragmentProfileBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFragmentProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation itself never attaches. The parent is passed only so the root's layout parameters
    // are generated for it.
    View root = inflater.inflate(R.layout.nav_fragment_profile, parent, false);
    // Attaching is done explicitly here, so passing true requires a non-null parent or addView
    // fails.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so a missing view throws only after the root has already been
    // added to the parent.
    return bind(root);
  }

  @NonNull
  public static NavFragmentProfileBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // Lookups run in a fixed order and stop at the first missing id, so only that one id is
    // reported even when several are absent.
    missingId: {
      id = R.id.add_baby;
      View addBaby = rootView.findViewById(id);
      if (addBaby == null) {
        break missingId;
      }
      // The nested binding is built right after its lookup. If it throws, no later id in this
      // block is checked.
      ListElementAddBinding binding_addBaby = ListElementAddBinding.bind(addBaby);

      id = R.id.appointment_switcher;
      ListTwoLineSwitch appointmentSwitcher = rootView.findViewById(id);
      if (appointmentSwitcher == null) {
        break missingId;
      }

      id = R.id.baby_recycler_view;
      RecyclerView babyRecyclerView = rootView.findViewById(id);
      if (babyRecyclerView == null) {
        break missingId;
      }

      id = R.id.backup;
      TextView backup = rootView.findViewById(id);
      if (backup == null) {
        break missingId;
      }

      id = R.id.export_csv;
      TextView exportCsv = rootView.findViewById(id);
      if (exportCsv == null) {
        break missingId;
      }

      id = R.id.height_dropdown;
      ListTwoLineFlat heightDropdown = rootView.findViewById(id);
      if (heightDropdown == null) {
        break missingId;
      }

      id = R.id.included_toolbar;
      View includedToolbar = rootView.findViewById(id);
      if (includedToolbar == null) {
        break missingId;
      }
      ExtendableToolbarBinding binding_includedToolbar = ExtendableToolbarBinding.bind(includedToolbar);

      id = R.id.liquid_dropdown;
      ListTwoLineFlat liquidDropdown = rootView.findViewById(id);
      if (liquidDropdown == null) {
        break missingId;
      }

      id = R.id.make_appointment_switcher;
      ListTwoLineSwitch makeAppointmentSwitcher = rootView.findViewById(id);
      if (makeAppointmentSwitcher == null) {
        break missingId;
      }

      id = R.id.mkp_caption;
      TextView mkpCaption = rootView.findViewById(id);
      if (mkpCaption == null) {
        break missingId;
      }

      id = R.id.privacy_consent;
      TextView privacyConsent = rootView.findViewById(id);
      if (privacyConsent == null) {
        break missingId;
      }

      id = R.id.privacy_policy;
      TextView privacyPolicy = rootView.findViewById(id);
      if (privacyPolicy == null) {
        break missingId;
      }

      id = R.id.privacy_terms;
      TextView privacyTerms = rootView.findViewById(id);
      if (privacyTerms == null) {
        break missingId;
      }

      id = R.id.stub_pro_update;
      ViewStub stubProUpdate = rootView.findViewById(id);
      if (stubProUpdate == null) {
        break missingId;
      }

      id = R.id.theme_dropdown;
      ListTwoLineFlat themeDropdown = rootView.findViewById(id);
      if (themeDropdown == null) {
        break missingId;
      }

      id = R.id.version_name;
      TextView versionName = rootView.findViewById(id);
      if (versionName == null) {
        break missingId;
      }

      id = R.id.weight_dropdown;
      ListTwoLineFlat weightDropdown = rootView.findViewById(id);
      if (weightDropdown == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout. Passing any other view type that
      // still contains all these ids ends in a ClassCastException here.
      return new NavFragmentProfileBinding((CoordinatorLayout) rootView, binding_addBaby,
          appointmentSwitcher, babyRecyclerView, backup, exportCsv, heightDropdown,
          binding_includedToolbar, liquidDropdown, makeAppointmentSwitcher, mkpCaption,
          privacyConsent, privacyPolicy, privacyTerms, stubProUpdate, themeDropdown, versionName,
          weightDropdown);
    }
    // Reached only via a break, with id still holding the failing lookup. For example, if the
    // backup TextView were absent, the message would end in a name like
    // com.my.baby.tracker:id/backup.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so a successful bind guarantees every @NonNull field is
    // set.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
