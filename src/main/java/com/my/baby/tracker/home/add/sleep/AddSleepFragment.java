/*
 * Shows a form for a sleep entry's fell-asleep time, woke-up time and note, backed by an
 * AddSleepViewModel scoped to the activity. onViewCreated gets the view model and formatter first,
 * then wires the date fields, note and toolbar, all of which read views from root, inflated
 * earlier in onCreateView. Focusing a date field opens a bottom-sheet picker. Each picked date
 * goes to the view model and is also kept in a field here for checkErrorStates, which runs when
 * the field loses focus. View model observers write values back into the fields, drive the save
 * button, and react to the overlap and saved flags.
 */
package com.my.baby.tracker.home.add.sleep;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.transition.MaterialContainerTransform;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.home.add.AddMode;
import com.my.baby.tracker.ui.InfoDialogFragment;
import com.my.baby.tracker.utilities.DateFormatter;

import java.util.Date;

public class AddSleepFragment extends Fragment {

    /**
     * Taken from the activity's ViewModelProvider, so other fragments of the same activity share
     * this instance and its values outlive this fragment's view.
     */
    private AddSleepViewModel mViewModel;
    private EditText mFellAsleep;
    private EditText mWokeUp;
    private EditText mNote;
    private DateFormatter mFormatter;
    private View mScrim;
    /**
     * Set only by the picker listeners and null until a date is picked on this screen. This lets
     * checkErrorStates prefer locally picked dates over values loaded into the view model.
     */
    private Date mFellAsleepDate;
    private Date mWokeUpDate;
    /**
     * Assigned in onCreateView; every setup method looks up its views through it.
     */
    private View root;

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Missing arguments count as false, and fromBundle also yields false when the key is
        // absent.
        boolean overrideAnimation = getArguments() != null &&
                AddSleepFragmentArgs.fromBundle(getArguments()).getAddSleepAnimation();
        if (overrideAnimation) {
            setSharedElementEnterTransition(new MaterialContainerTransform());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        root = inflater.inflate(R.layout.fragment_add_sleep, container, false);
        return root;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Must come before the setup calls below, which all read mViewModel.
        mViewModel = new ViewModelProvider(requireActivity()).get(AddSleepViewModel.class);
        mFormatter = new DateFormatter(requireContext());
        setupDateInput();
        setupNoteInput();
        setupToolbar();
        // Only a true value opens the dialog; the false values set by initFields and
        // setupEditValues are ignored.
        mViewModel.isOverlappingTime().observe(getViewLifecycleOwner(), isOverlapping -> {
            if (isOverlapping) {
                showOverlappingDialog();
            }
        });
        // A true value means saveActivity passed the overlap check, so activitySaved logs the
        // event and leaves the screen.
        mViewModel.activitySaved().observe(getViewLifecycleOwner(), activitySaved -> {
            if (activitySaved) {
                activitySaved();
            }
        });
        ((MainActivity) requireActivity()).recordScreenView("AddSleepFragment");
    }

    private void showOverlappingDialog() {
        InfoDialogFragment dialogFragment = new InfoDialogFragment();
        dialogFragment.show(getParentFragmentManager(), "sleep_alert_dialog_fragment");
    }

    private void setupDateInput() {
        mScrim = root.findViewById(R.id.scrim);
        TextInputLayout fellAsleepInput = root.findViewById(R.id.fell_asleep_input);
        mFellAsleep = fellAsleepInput.getEditText();
        // Gaining focus opens the picker. Losing focus runs validation, for example when
        // dateTimeDialogClosed moves focus to root.
        mFellAsleep.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showFellAsleepPicker();
            } else {
                checkErrorStates();
            }
        });
        // getTime holds the fell-asleep time, which the view model also exposes as getFellAsleep.
        mViewModel.getTime().observe(getViewLifecycleOwner(), date ->
                mFellAsleep.setText(mFormatter.getDateAndTime(date)));


        TextInputLayout wokeUpInput = root.findViewById(R.id.woke_up_input);
        mWokeUp = wokeUpInput.getEditText();
        mWokeUp.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showWokeUpPicker();
            } else {
                checkErrorStates();
            }
        });
        // A null wake-up is shown with the not_yet string instead of a formatted date.
        mViewModel.getWokeUp().observe(getViewLifecycleOwner(), wokeUp ->
                mWokeUp.setText(wokeUp == null ? getString(R.string.not_yet) : mFormatter.getDateAndTime(wokeUp)));

    }

    private void showWokeUpPicker() {
        int surfaceColor;
        TypedValue typedValue = new TypedValue();
        // Resolves the theme's colorSurface for the sheet background. If that throws
        // IllegalStateException, the exception is sent to Crashlytics and white is used instead.
        try {
            requireContext().getTheme().resolveAttribute(R.attr.colorSurface, typedValue, true);
            surfaceColor = ContextCompat.getColor(requireContext(), typedValue.resourceId);
        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            surfaceColor = getResources().getColor(R.color.white);
        }

        SingleDateAndTimePickerDialog.Builder builder = new SingleDateAndTimePickerDialog.Builder(requireContext())
                .bottomSheet()
                .mainColor(getResources().getColor(R.color.text_primary_black))
                .backgroundColor(surfaceColor)
                .minutesStep(1)
                .curved()
                .displayAmPm(!DateFormat.is24HourFormat(requireContext()))
                .listener(date -> {
                    // Stored here before the view model is told, so checkErrorStates sees the
                    // picked date when focus leaves the field.
                    mWokeUpDate = date;
                    mViewModel.wokeUpChanged(date);
                })
                .displayListener(picker -> {
                    // The scrim is shown when the picker appears and hidden by the detach callback
                    // below.
                    showScrim(true);
                    picker.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                            // Runs when the picker view leaves the window, that is, whenever the
                            // sheet is dismissed.
                            dateTimeDialogClosed();
                        }
                    });
                })
                ;


        // Preselects the current wake-up in the picker; when it is null, no default date is set.
        Date date = mViewModel.getWokeUp().getValue();
        if (date != null) {
            builder.defaultDate(date);
        }
        builder.display();
    }

    private void showFellAsleepPicker() {
        int surfaceColor;
        TypedValue typedValue = new TypedValue();
        try {
            requireContext().getTheme().resolveAttribute(R.attr.colorSurface, typedValue, true);
            surfaceColor = ContextCompat.getColor(requireContext(), typedValue.resourceId);
        } catch (IllegalStateException e) {
            FirebaseCrashlytics.getInstance().recordException(e);
            surfaceColor = getResources().getColor(R.color.white);
        }

        SingleDateAndTimePickerDialog.Builder builder = new SingleDateAndTimePickerDialog.Builder(requireContext())
                .bottomSheet()
                .mainColor(getResources().getColor(R.color.text_primary_black))
                .backgroundColor(surfaceColor)
                .minutesStep(1)
                .curved()
                .displayAmPm(!DateFormat.is24HourFormat(requireContext()))
                .listener(date -> {
                    // Stored locally as well, so checkErrorStates can check it against the current
                    // time.
                    mViewModel.timeChanged(date);
                    mFellAsleepDate = date;
                })
                .displayListener(picker -> {
                    showScrim(true);
                    picker.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                            dateTimeDialogClosed();
                        }
                    });
                })
                ;


        // Preselects the current fell-asleep time, if any.
        Date date = mViewModel.getTime().getValue();
        if (date != null) {
            builder.defaultDate(date);
        }
        builder.display();
    }

    private void showScrim(boolean show) {
        mScrim.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    /**
     * Hides the scrim and asks focus for root. Taking focus off the date field fires its focus
     * listener, which runs checkErrorStates, and a later tap can focus the field again to reopen
     * the picker.
     */
    final void dateTimeDialogClosed() {
        showScrim(false);
        root.requestFocus();
    }

    private void setupToolbar() {
        Button actionButton = root.findViewById(R.id.action_button);
        actionButton.setOnClickListener(view -> save());
        // Save is enabled only while the view model accepts the times.
        mViewModel.getIsCorrectInput().observe(getViewLifecycleOwner(), actionButton::setEnabled);
        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> close());
        CollapsingToolbarLayout toolbarLayout = root.findViewById(R.id.collapsing_toolbar);

        // Titles the screen as edit or add, and logs the mode to Crashlytics.
        mViewModel.getAddMode().observe(getViewLifecycleOwner(), addMode -> {
            FirebaseCrashlytics.getInstance().log("AddSleepFragment, addMode: " + addMode);
            toolbarLayout.setTitle(getString(addMode == AddMode.EDIT_MODE ? R.string.edit_sleep : R.string.add_sleep));
        });

    }

    private void save() {
        // There is no return value; the outcome reaches the UI through the isOverlappingTime and
        // activitySaved observers.
        mViewModel.saveActivity();
    }

    private void activitySaved() {
        Bundle bundle = new Bundle();
        // Event parameters that mark this as a manually added sleep.
        bundle.putString("add_action", "manual");
        bundle.putString("activity_type", "sleep");
        FirebaseAnalytics.getInstance(requireContext()).logEvent("add_activity", bundle);
        // Pops back to the previous screen once the save is confirmed.
        requireActivity().onBackPressed();
    }

    private void setupNoteInput() {
        TextInputLayout noteInput = root.findViewById(R.id.note_input);
        mNote = noteInput.getEditText();
        // Assumes the view model's note is non-null. Text is replaced only when it differs, so
        // echoing the user's own note back does not reset the field.
        mViewModel.getNote().observe(getViewLifecycleOwner(), note -> {
            if (!note.equals(mNote.getText().toString())) {
                mNote.setText(note);
            }
        });

        // The note is pushed to the view model only when the field loses focus, not on every
        // keystroke.
        mNote.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                mViewModel.noteChanged(mNote.getText().toString());
            }
        });

        // Returning false lets the default editor action still run after the keyboard is hidden.
        mNote.setOnEditorActionListener((v, actionId, event) -> {
            ((MainActivity) requireActivity()).hideKeyboard();
            return false;
        });
    }

    private void close() {
        requireActivity().onBackPressed();
    }

    /**
     * Dates picked on this screen take precedence. If no wake-up was picked here, the view model
     * values are compared instead, and the error is cleared once they are in order. Equal
     * times pass.
     */
    private void checkErrorStates() {
        // Example: fell asleep 08:00 and wake-up picked at 07:00 today gives the
        // woke-up-after-fell-asleep error. A wake-up picked at a time later than now gets the
        // future-date error first.
        if (mWokeUpDate != null) {
            Date currentDate = new Date();
            if (mWokeUpDate.after(currentDate)) {
                mWokeUp.setError(getString(R.string.error_date_in_future));
            } else if (mViewModel.getFellAsleep().getValue() != null &&
                    mViewModel.getFellAsleep().getValue().after(mWokeUpDate)) {
                mWokeUp.setError(getString(R.string.error_wokeup_after_fellasleep));
            } else {
                mWokeUp.setError(null);
            }
        } else if (mViewModel.getWokeUp().getValue() != null && mViewModel.getFellAsleep().getValue() != null &&
                mViewModel.getFellAsleep().getValue().after(mViewModel.getWokeUp().getValue())) {
            mWokeUp.setError(getString(R.string.error_wokeup_after_fellasleep));
        } else {
            mWokeUp.setError(null);
        }

        // The fell-asleep field is checked only against the current time, and only if it was
        // picked here; otherwise its error is left unchanged.
        if (mFellAsleepDate != null) {
            Date currentDate = new Date();
            if (mFellAsleepDate.after(currentDate)) {
                mFellAsleep.setError(getString(R.string.error_date_in_future));
            } else {
                mFellAsleep.setError(null);
            }
        }

    }
}
