/*
 * Builds the profile screen. onCreateView inflates the layout, then onViewCreated stores the root
 * view and fetches activity-scoped view models before each setup method wires one section through
 * root.findViewById. LiveData from the view models drives the children list, the unit and theme
 * labels, the pro card and the MKP switches. Clicks go back to the view models, or open bottom
 * sheets and navigation actions. Export is event-driven: a click calls onExport, the export event
 * delivers the child list, and exportData writes activity_table to a cached CSV file and offers it
 * to a viewer app through a FileProvider URI.
 */
package com.my.baby.tracker.profile;

import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.content.res.Resources;
import android.database.Cursor;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.appcompat.widget.SwitchCompat;
import androidx.core.content.FileProvider;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.billing.ProActivity;
import com.my.baby.tracker.database.Converters;
import com.my.baby.tracker.database.RoomDatabase;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.database.child.Child;
import com.my.baby.tracker.database.user.UserViewModel;
import com.my.baby.tracker.profile.addbaby.AddBabyViewModel;
import com.my.baby.tracker.profile.addbaby.AdjustProfileImageViewModel;
import com.my.baby.tracker.profile.bottomsheets.LiquidBottomSheet;
import com.my.baby.tracker.profile.bottomsheets.SizeBottomSheet;
import com.my.baby.tracker.profile.bottomsheets.ThemeBottomSheet;
import com.my.baby.tracker.profile.bottomsheets.WeightBottomSheet;
import com.my.baby.tracker.ui.elements.ListTwoLineFlat;
import com.my.baby.tracker.ui.elements.ListTwoLineSwitch;
import com.my.baby.tracker.utilities.events.EventObserver;
import com.my.baby.tracker.utilities.units.CSVWriter;
import com.my.baby.tracker.utilities.units.LiquidUnit;
import com.my.baby.tracker.utilities.units.SizeUnit;
import com.my.baby.tracker.utilities.units.UnitViewModel;
import com.my.baby.tracker.utilities.units.WeightUnit;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import java.io.File;
import java.io.FileWriter;
import java.util.Date;
import java.util.List;

/**
 * The fragment is itself the adapter's ChildSelectionListener, so row taps and edit taps from the
 * children list arrive in onChildSelected and onChildEdit.
 */
public class ProfileFragment extends Fragment implements BabyRecyclerViewAdapter.ChildSelectionListener {

    // Analytics
    private FirebaseAnalytics mFirebaseAnalytics;
    // Listener - activity result
    private final ActivityResultLauncher<Intent> openBillingActivity = registerForActivityResult(
            new ActivityResultContracts.StartActivityForResult(),
            result -> {
            });
    /**
     * Taken from getResources in onViewCreated and used by the unit observers to build subtitle
     * strings.
     */
    private Resources mResources;
    /**
     * Set first in onViewCreated; every setup method and click handler finds views and the nav
     * controller through it.
     */
    private View root;
    private AddBabyViewModel mAddBabyViewModel;
    private UnitViewModel mUnitViewModel;
    /**
     * Latest weight unit from the view model, cached by the observer so the weight sheet opens
     * with the current choice.
     */
    private WeightUnit curWeightSelection;
    private ListTwoLineFlat mWeightDropdown;
    /**
     * Filled as a side effect of getSelectedMode rather than by an observer, then handed to the
     * theme sheet when it is shown.
     */
    private int curThemeSelection;
    private ListTwoLineFlat mThemeDropdown;
    private ListTwoLineFlat mHeightDropdown;
    private ThemeBottomSheet mThemeBottomSheet;
    private WeightBottomSheet mWeightBottomSheet;
    private SizeBottomSheet mSizeBottomSheet;
    /**
     * Latest size unit, cached by the observer and passed to the size sheet on show.
     */
    private SizeUnit curSizeSelection;
    private ProfileViewModel mProfileViewModel;
    /**
     * Replaced with a new instance on every emission of the children list rather than updated in
     * place.
     */
    private BabyRecyclerViewAdapter adapter;
    private RecyclerView recyclerView;
    private UserViewModel mUserViewModel;
    // Liquid drop down
    private LiquidUnit mCurLiquidSelection;
    private LiquidBottomSheet mLiquidBottomSheet;
    private ListTwoLineFlat mLiquidDropdown;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.nav_fragment_profile, container, false);
    }

    // On View created
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        root = view;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());

        mResources = getResources();
        // All view models come from the activity's ViewModelProvider. State set here, such as by
        // addChild or editChild before navigating, is therefore shared with other fragments hosted
        // by the same activity.
        mAddBabyViewModel = (new ViewModelProvider(requireActivity())).get(AddBabyViewModel.class);
        mUnitViewModel = (new ViewModelProvider(requireActivity())).get(UnitViewModel.class);
        mUserViewModel = (new ViewModelProvider(requireActivity())).get(UserViewModel.class);
        // Profile view model
        mProfileViewModel = (new ViewModelProvider(requireActivity())).get(ProfileViewModel.class);
        AdjustProfileImageViewModel adjustViewModel = (new ViewModelProvider(requireActivity())).get(AdjustProfileImageViewModel.class);
        // Called on each view creation; the instance itself is not kept in a field.
        adjustViewModel.init();


        // Subscribe for baby updates
        mProfileViewModel.getCurrentActiveChild().observe(getViewLifecycleOwner(), new Observer<Child>() {
            @Override
            public void onChanged(Child child) {
                // Only logs the active child's ID. A null child is skipped, and an exception while
                // logging is dropped.
                if (child != null) {
                    try {
                        Log.d("test", "child: " + child.getID());
                    } catch (Exception e) {
                    }
                }
            }
        });

        // MKP
        mProfileViewModel.showMutterKindPass().observe(getViewLifecycleOwner(), this::enableMKP);

        // Show pro activity, if it is needed
        mProfileViewModel.isProViewNeeded().observe(getViewLifecycleOwner(), new EventObserver<>(o -> launchProActivity()));

        ((CollapsingToolbarLayout) root.findViewById(R.id.toolbar_title)).setTitle(getString(R.string.navigation_profile));

        // Setup data
        this.setupChilds();
        // The setup calls must run after root and the view models are assigned above, since each
        // one dereferences them immediately.
        this.setupAddChild();

        this.setupWeightDropDown();
        this.setupHeightDropDown();
        this.setupLiquidDropDown();
        this.setupThemeDropdown();
        this.setupPrivacy();
        this.setupTerms();
        this.setupProView();
        this.setupVersionName();
        this.setupBackup();
        this.setupExportToCSV();

        ((MainActivity) requireActivity()).recordScreenView("ProfileFragment");
    }

    /**
     * Backup is two-step: the click only notifies the view model, and navigation waits until
     * backupDataEvent fires.
     */
    private void setupBackup() {
        root.findViewById(R.id.backup).setOnClickListener(v -> {
            mProfileViewModel.onBackup();
        });

        // Observe
        mProfileViewModel.backupDataEvent().observe(getViewLifecycleOwner(), new EventObserver<>(o -> startBackupChain()));
    }

    private void startBackupChain() {
        try {
            // Navigation failures, such as the current destination lacking this action, are
            // reported to Crashlytics instead of crashing.
            Navigation.findNavController(root).navigate(R.id.action_navigation_profile_to_backupFragment);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * Same two-step pattern as backup: the click calls onExport, and the export event supplies the
     * children list that exportData needs to resolve names.
     */
    private void setupExportToCSV() {
        root.findViewById(R.id.export_csv).setOnClickListener(v -> {
            mProfileViewModel.onExport();
        });

        mProfileViewModel.exportDataEvent().observe(getViewLifecycleOwner(), new EventObserver<>(o -> {
                    exportData(o);
                })
        );
    }

    /**
     * Writes every row of activity_table to activities_csv_files/BabyTracker.csv in the cache
     * directory, then tries to open it. It runs inside a LiveData observer callback, so the query
     * and the file writing happen on the main thread.
     */
    private void exportData(List<Child> childs) {
        // Create dir
        File directory = new File(requireActivity().getCacheDir(), "activities_csv_files");

        // Check if directory exists
        if (!directory.exists()) {
            // The result of mkdirs is not checked. If the directory is missing, the later
            // createNewFile throws and ends up in the catch below.
            directory.mkdirs();
        }
        File file = new File(directory, "BabyTracker.csv");

        try {

            // Get factories
            WeightFactory weightFactory = new WeightFactory(requireContext());
            LiquidFactory liquidFactory = new LiquidFactory(requireContext());
            SizeFactory sizeFactory = new SizeFactory(requireContext());

            // Header unit for the combined amount column. Solid amounts go through loadSmall, so a
            // kilogram setting labels them in grams and any other weight unit in pounds; bottle
            // amounts use the liquid unit's abbreviation.
            String abbrWeight = getString(weightFactory.getUnit() == WeightUnit.Kilogram ? R.string.abbr_gramm : R.string.abbr_pounds);
            // weightAbbr labels the growth weight column, which uses loadBig, while abbrWeight
            // above labels small food amounts.
            String weightAbbr = getString(weightFactory.getUnit().getAbbrStringResource());
            String liquidAbbr = getString(liquidFactory.getUnit().getAbbrStringResource());
            String sizeAbbr = getString(sizeFactory.getUnit().getAbbrStringResource());

            // Define header
            String headerStrings[] = new String[]{
                    "ID",
                    getString(R.string.export_csv_babyname),
                    getString(R.string.export_csv_start),
                    getString(R.string.export_csv_stop),
                    getString(R.string.note),
                    getString(R.string.export_csv_activity),
                    getString(R.string.food),
                    getString(R.string.export_csv_solid_name),
                    getString(R.string.amount_liquide) + " (" + abbrWeight + ", " + liquidAbbr + ")",
                    getString(R.string.export_csv_duration),
                    getString(R.string.export_csv_duration_left),
                    getString(R.string.export_csv_duration_right),
                    getString(R.string.export_csv_last_breast),
                    getString(R.string.diaper),
                    getString(R.string.growth_height) + " (" + sizeAbbr + ")",
                    getString(R.string.growth_weight) + " (" + weightAbbr + ")",
                    getString(R.string.growth_head) + " (" + sizeAbbr + ")"
            };

            // The header has 17 entries, and the loop below fills cells by cursor column index, so
            // both the header and the switch cases depend on activity_table's columns being in
            // this order.
            RoomDatabase db = RoomDatabase.getDatabase(requireContext());

            // Create file
            file.createNewFile();
            // FileWriter truncates any earlier BabyTracker.csv, so each export replaces the
            // previous file.
            CSVWriter csvWriter = new CSVWriter(new FileWriter(file));

            // Get entries
            Cursor curCSV = db.query("SELECT * from activity_table", null);

            // Write header
            csvWriter.writeNext(headerStrings);

            // Current food type; decides whether the amount is a liquid or a weight
            Food.FoodType food = null;

            // Each row becomes an array sized by the cursor's column count. Columns without a
            // special case are copied as raw strings via getString.
            while (curCSV.moveToNext()) {

                String strObj[] = new String[curCSV.getColumnCount()];
                for (int i = 0; i < curCSV.getColumnCount(); i++) {
                    // Case 6 comes before case 8 in index order, so food holds the current row's
                    // food type when the amount is formatted. Although food is declared outside
                    // the loop, each row overwrites it at column 6.
                    switch (i) {
                        case 1: // Child name
                            strObj[i] = getChildName(curCSV.getInt(i), childs);
                            break;
                        case 2:
                        case 3: // Time
                            // SQL NULL timestamps are passed on as null rather than 0. A null
                            // result becomes an empty cell; otherwise Date.toString's default
                            // format is written.
                            Date date = Converters.fromTimestamp(curCSV.isNull(i) ? null : curCSV.getLong(i));
                            if (date != null) {
                                strObj[i] = date.toString();
                            } else {
                                strObj[i] = "";
                            }
                            break;
                        case 5: // Activity type
                            // Enum columns (activity, food, breast, diaper) are stored as ints and
                            // mapped back through Converters. A null mapping gives an empty cell
                            // instead of a string resource lookup.
                            Activity.ActivityType actType = Converters.typeFromInt(curCSV.getInt(i));
                            if (actType != null) {
                                strObj[i] = getString(actType.getStringResource());
                            } else {
                                strObj[i] = "";
                            }
                            break;
                        case 6: // Food type
                            food = Converters.intToFoodType(curCSV.getInt(i));
                            if (food != null) {
                                strObj[i] = getString(food.getStringResource());
                            } else {
                                strObj[i] = "";
                            }
                            break;
                        case 8: // Amount
                            float amount = curCSV.getFloat(i);
                            // Example: a Bottle row with 120 writes liquidFactory.load(120), and a
                            // row of another food type writes weightFactory.loadSmall(amount). An
                            // amount of 0, or a row whose food type maps to null, writes an empty
                            // cell.
                            if (amount > 0 && food != null) {
                                if (food.equals(Food.FoodType.Bottle)) {
                                    strObj[i] = liquidFactory.load(amount) + "";
                                } else {
                                    strObj[i] = weightFactory.loadSmall(amount) + "";
                                }
                            } else {
                                strObj[i] = "";
                            }
                            break;
                        case 12: // Breast
                            Food.Breast bFood = Converters.intToBreast(curCSV.getInt(i));
                            if (bFood != null) {
                                strObj[i] = getString(bFood.getStringResourceID());
                            } else {
                                strObj[i] = "";
                            }
                            break;
                        case 13: // Diaper type
                            Diaper.DiaperType dType = Converters.intToDiaperType(curCSV.getInt(i));
                            if (dType != null) {
                                strObj[i] = getString(dType.getStringResource());
                            } else {
                                strObj[i] = "";
                            }
                            break;
                        // The weight column uses loadBig, matching the header label taken from the
                        // weight unit's own abbreviation. A value of 0 or below stays empty.
                        case 15:
                            float weight = curCSV.getFloat(i);
                            if (weight > 0) {
                                strObj[i] = weightFactory.loadBig(weight) + "";
                            } else {
                                strObj[i] = "";
                            }
                            break;
                        // Height and head circumference share the size factory and the size
                        // abbreviation in the header; values of 0 or below stay empty.
                        case 14:
                        case 16:
                            float size = curCSV.getFloat(i);
                            if (size > 0) {
                                strObj[i] = sizeFactory.load(size) + "";
                            } else {
                                strObj[i] = "";
                            }
                            break;
                        default:
                            strObj[i] = curCSV.getString(i);
                            break;
                    }
                }
                csvWriter.writeNext(strObj);
            }
            csvWriter.close();
            curCSV.close();

            // The analytics share event is logged only after every row has been written and the
            // writer closed.
            logEvent();

        } catch (Exception sqlEx) {
            // Any failure while building the file is reported and shown as a generic error. The
            // early return keeps the viewer intent from being started.
            FirebaseCrashlytics.getInstance().recordException(sqlEx);
            Toast.makeText(this.requireContext(), R.string.error_unexpected_info, Toast.LENGTH_SHORT).show();
            return;
        }

        // Opening is kept separate from writing. A device with no app for the file's type gets a
        // specific no-app message, and other failures, including an exception from getFileIntent,
        // get the generic one.
        try {
            startActivity(getFileIntent(file));
        } catch (Exception ex) {
            FirebaseCrashlytics.getInstance().recordException(ex);

            if (ex instanceof ActivityNotFoundException) {
                Toast.makeText(this.requireContext(), R.string.error_intent_no_app, Toast.LENGTH_SHORT).show();
            } else {
                Toast.makeText(this.requireContext(), R.string.error_unexpected_info, Toast.LENGTH_SHORT).show();
            }
        }
    }

    /**
     * Logs the standard SHARE event with content type "activities" after a successful export.
     */
    private void logEvent() {
        // Log event
        Bundle bundle = new Bundle();
        bundle.putString(FirebaseAnalytics.Param.CONTENT_TYPE, "activities");
        mFirebaseAnalytics.logEvent(FirebaseAnalytics.Event.SHARE, bundle);
    }

    /**
     * Linear search of the supplied children by ID. An activity whose child is not in the list, or
     * an empty list, gets an empty name.
     */
    private String getChildName(int id, List<Child> childs) {
        for (Child c : childs) {
            if (c.getID() == id) {
                return c.getName();
            }
        }
        return "";
    }


    private Intent getFileIntent(File file) {
        Intent intent = new Intent(Intent.ACTION_VIEW);
        // The authority must match a FileProvider declared for the app, and the cache subdirectory
        // must be among its shared paths; otherwise getUriForFile throws IllegalArgumentException,
        // which exportData's second try catches.
        Uri uri = FileProvider.getUriForFile(this.requireContext(), "com.my.baby.tracker", file);

        // Grant temporary read permission to the content URI
        String mime = requireContext().getContentResolver().getType(uri);
        // For a FileProvider URI the resolver derives the MIME type from the file extension, here
        // .csv.
        intent.setDataAndType(uri, mime);
        intent.setFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION);
        return intent;
    }

    private void enableMKP(Boolean isShow) {
        // Only reveals and wires the MKP rows when the flag is true. A false value leaves their
        // visibility as the layout defines it.
        if (isShow) {
            TextView caption = root.findViewById(R.id.mkp_caption);
            ListTwoLineSwitch appointment = root.findViewById(R.id.appointment_switcher);
            ListTwoLineSwitch makeAppointment = root.findViewById(R.id.make_appointment_switcher);
            caption.setVisibility(View.VISIBLE);
            appointment.setVisibility(View.VISIBLE);
            makeAppointment.setVisibility(View.VISIBLE);

            mProfileViewModel.isAppointmentNotificationEnabled().observe(getViewLifecycleOwner(), enabled -> {
                // Comparing first means setSwitchEnabled is called only when the stored state
                // differs from what the row shows.
                if (enabled != appointment.isSwitchEnabled()) {
                    appointment.setSwitchEnabled(enabled);
                }
            });

            mProfileViewModel.isMakeAppointmentEnabled().observe(getViewLifecycleOwner(), enabled -> {
                if (enabled != makeAppointment.isSwitchEnabled()) {
                    makeAppointment.setSwitchEnabled(enabled);
                }
            });

            // Each row's inner switch has the id switcher. Its listener logs an analytics event
            // with the notification name and new state, then passes the new state to the view
            // model.
            SwitchCompat switchCompatAppointment = appointment.findViewById(R.id.switcher);
            switchCompatAppointment.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Bundle bundle = new Bundle();
                bundle.putString("notification", "Doctor visit");
                bundle.putString("notification_state", isChecked ? "enabled" : "disabled");
                mFirebaseAnalytics.logEvent("mutter_kind_pass", bundle);
                mProfileViewModel.appointmentNotificationChanged(isChecked);
            });


            SwitchCompat switchCompatMakeAppointment = makeAppointment.findViewById(R.id.switcher);
            switchCompatMakeAppointment.setOnCheckedChangeListener((buttonView, isChecked) -> {
                Bundle bundle = new Bundle();
                bundle.putString("notification", "Make appointment");
                bundle.putString("notification_state", isChecked ? "enabled" : "disabled");
                mFirebaseAnalytics.logEvent("mutter_kind_pass", bundle);
                mProfileViewModel.makeAppointmentChanged(isChecked);
            });
        }
    }

    private void setupAddChild() {
        View btn = root.findViewById(R.id.add_baby);
        btn.setOnClickListener(v -> {
            try {
                // The view model call runs before navigation, and the same destination also serves
                // editing via onChildEdit. An exception in either step is reported to Crashlytics.
                mAddBabyViewModel.addChild();
                Navigation.findNavController(root).navigate(R.id.action_navigation_profile_to_addBaby);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    private void setupChilds() {
        recyclerView = root.findViewById(R.id.baby_recycler_view);
        // On each emission the adapter is rebuilt with the new list and registered with this
        // fragment as its listener.
        mProfileViewModel.getChilds().observe(getViewLifecycleOwner(), childs -> {
            adapter = new BabyRecyclerViewAdapter(childs);
            adapter.setListener(this);
            recyclerView.setAdapter(adapter);
        });
    }

    // Set the version/build name for the app
    private void setupVersionName() {
        TextView versionName = root.findViewById(R.id.version_name);
        versionName.setText(new StringBuilder().append("Version ").append("1.0.101").toString());
    }

    private void setupProView() {
        // Pro users get the pro card and privacy consent row hidden. Non-pro users get the consent
        // row set by MainActivity's availability, the upgrade stub shown and the upgrade button
        // wired to the billing screen. The null checks guard views that may be absent from the
        // current hierarchy.
        mUserViewModel.isPro().observe(getViewLifecycleOwner(), isPro -> {
            // pro
            if (isPro) {
                if (root.findViewById(R.id.pro_card) != null) {
                    root.findViewById(R.id.pro_card).setVisibility(View.GONE);
                }

                if (root.findViewById(R.id.privacy_consent) != null) {
                    root.findViewById(R.id.privacy_consent).setVisibility(View.GONE);
                }
            } else {

                this.showConsent();

                // no pro
                if (root.findViewById(R.id.stub_pro_update) != null) {
                    root.findViewById(R.id.stub_pro_update).setVisibility(View.VISIBLE);
                }
                root.findViewById(R.id.profile_upgrade_button).setOnClickListener(view -> launchProActivity());
            }
        });
    }

    // Launch the pro activity
    private void launchProActivity() {
        // The same launcher serves the upgrade button and the view model's pro-view event.
        openBillingActivity.launch(new Intent(requireActivity(), ProActivity.class));
    }

    // Setup the terms
    private void setupTerms() {
        root.findViewById(R.id.privacy_terms).setOnClickListener(view -> {
            try {
                Navigation.findNavController(root).navigate(R.id.action_navigation_profile_to_privacyTermsFragment);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    // Show consent item, if it is available
    private void showConsent() {
        View view = root.findViewById(R.id.privacy_consent);
        MainActivity mainActivity = (MainActivity) requireActivity();

        // Visibility follows MainActivity.isConsentAvailable at the time of the pro emission, and
        // a click delegates to MainActivity.consentRequired.
        view.setVisibility(mainActivity.isConsentAvailable() ? View.VISIBLE : View.GONE);
        view.setOnClickListener(onClickedItem -> {
            mainActivity.consentRequired();
        });
    }

    private void setupPrivacy() {
        root.findViewById(R.id.privacy_policy).setOnClickListener(view -> {
            try {
                Navigation.findNavController(root).navigate(R.id.action_navigation_profile_to_privacyPolicyFragment);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        });
    }

    private void setupHeightDropDown() {
        mHeightDropdown = root.findViewById(R.id.height_dropdown);
        // The observer keeps curSizeSelection and the row subtitle in step with the stored unit.
        // The sheet's choice only goes to the view model, so the label updates when that LiveData
        // emits, and null choices are ignored.
        mUnitViewModel.getSizeUnit().observe(getViewLifecycleOwner(), sizeUnit -> {
            curSizeSelection = sizeUnit;
            mHeightDropdown.setSubText(mResources.getString(sizeUnit.getStringResource()));
        });
        mSizeBottomSheet = new SizeBottomSheet();
        mSizeBottomSheet.setListener(unit -> {
            if (unit != null) {
                mUnitViewModel.sizeUnitChanged(unit);
            }
        });
        mHeightDropdown.setOnClickListener(view -> showSizeBottomSheet());
    }

    private void showSizeBottomSheet() {
        // isAdded keeps a second tap from showing the same sheet instance twice. An
        // IllegalStateException from show, as when state is already saved, is reported instead of
        // crashing.
        if (!mSizeBottomSheet.isAdded()) {
            try {
                mSizeBottomSheet.show(requireActivity().getSupportFragmentManager(), "size_bottom_sheet", curSizeSelection);
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void setupWeightDropDown() {
        mWeightDropdown = root.findViewById(R.id.weight_dropdown);
        // Same pattern as the size dropdown, with curWeightSelection feeding the weight sheet.
        mUnitViewModel.getWeightUnit().observe(getViewLifecycleOwner(), weightUnit -> {
            curWeightSelection = weightUnit;
            mWeightDropdown.setSubText(mResources.getString(weightUnit.getStringResource()));
        });
        mWeightBottomSheet = new WeightBottomSheet();
        mWeightBottomSheet.setListener(unit -> {
            if (unit != null) {
                mUnitViewModel.weightUnitChanged(unit);
            }
        });
        mWeightDropdown.setOnClickListener(view -> showWeightBottomSheet());
    }

    private void showWeightBottomSheet() {
        if (!mWeightBottomSheet.isAdded()) {
            try {
                mWeightBottomSheet.show(requireActivity().getSupportFragmentManager(), "weight_bottom_sheet", curWeightSelection);
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    private void setupLiquidDropDown() {
        mLiquidDropdown = root.findViewById(R.id.liquid_dropdown);
        // Same pattern for liquid units, with mCurLiquidSelection feeding the liquid sheet.
        mUnitViewModel.getLiquidUnit().observe(getViewLifecycleOwner(), liquidUnit -> {
            mCurLiquidSelection = liquidUnit;
            mLiquidDropdown.setSubText(mResources.getString(liquidUnit.getStringResource()));
        });

        mLiquidBottomSheet = new LiquidBottomSheet();
        mLiquidBottomSheet.setListener(unit -> {
            if (unit != null) {
                mUnitViewModel.liquidUnitChanged(unit);
            }
        });
        mLiquidDropdown.setOnClickListener(view -> showLiquidBottomSheet());
    }

    private void showLiquidBottomSheet() {
        // Besides isAdded, this also checks the fragment manager for the tag, so any fragment
        // already registered under that tag, not only this instance, blocks a second sheet.
        if (!mLiquidBottomSheet.isAdded() && requireActivity().getSupportFragmentManager().findFragmentByTag("liquide_bottom_sheet") == null) {
            try {
                mLiquidBottomSheet.show(requireActivity().getSupportFragmentManager(), "liquide_bottom_sheet", mCurLiquidSelection);
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    // Setup theme dropdown
    private void setupThemeDropdown() {
        mThemeDropdown = root.findViewById(R.id.theme_dropdown);
        // Show the currently applied theme
        mThemeDropdown.setSubText(getSelectedMode());

        mThemeBottomSheet = new ThemeBottomSheet();
        mThemeBottomSheet.setListener(integer -> {
            if (integer != null) {
                setDarkModeConfig(integer);
                // when the theme was selected
                mThemeDropdown.setSubText(getSelectedMode());
            }
        });
        mThemeDropdown.setOnClickListener(view -> showThemeBottomSheet());
    }

    // Gets the current selected mode and returns the string corresponding to it
    private String getSelectedMode() {
        int mode = AppCompatDelegate.getDefaultNightMode();
        // Besides returning the label, this stores the mode in curThemeSelection for the sheet.
        // Example: MODE_NIGHT_YES gives theme_dark, MODE_NIGHT_NO gives theme_light, and
        // MODE_NIGHT_FOLLOW_SYSTEM or any other value gives theme_system.
        curThemeSelection = mode;

        switch (mode) {
            case AppCompatDelegate.MODE_NIGHT_YES:
                return getResources().getString(R.string.theme_dark);
            case AppCompatDelegate.MODE_NIGHT_NO:
                return getResources().getString(R.string.theme_light);
            default:
                return getResources().getString(R.string.theme_system);
        }
    }

    // Applies the selected dark mode
    private void setDarkModeConfig(int mode) {
        // Focus is cleared from the row before the view model receives the new mode.
        mThemeDropdown.clearFocus();
        mProfileViewModel.themeChanged(mode);
    }

    // Show theme bottom sheet
    private void showThemeBottomSheet() {
        if (!mThemeBottomSheet.isAdded()) {
            try {
                mThemeBottomSheet.show(requireActivity().getSupportFragmentManager(), "theme_bottom_sheet", curThemeSelection);
            } catch (IllegalStateException e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        }
    }

    @Override
    public void onChildSelected(Child selectedChild) {
        // Only the child's ID is passed on to the view model.
        mProfileViewModel.selectedChildChanged(selectedChild.getID());
    }

    @Override
    public void onChildEdit(Child selectedChild) {
        try {
            // Mirrors the add button: the view model receives the child to edit before navigating
            // to the shared add-baby destination, and any failure is reported instead of crashing.
            mAddBabyViewModel.editChild(selectedChild);
            Navigation.findNavController(root)
                    .navigate(R.id.action_navigation_profile_to_addBaby);
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
