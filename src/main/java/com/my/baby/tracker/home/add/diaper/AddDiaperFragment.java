/*
 * Lets the user enter or edit a diaper entry: a type chooser, a date and time field and a note
 * field are bound to a view model shared across the activity. Each field observes the view model's
 * LiveData to show its state and pushes user changes back into it. The save button follows the
 * view model's validity flag, and on click it saves, logs an analytics event and navigates back.
 * The time field opens a bottom-sheet picker on focus, shows a scrim while the picker is attached,
 * and passes the chosen date back through onDateSelected.
 */
package com.my.baby.tracker.home.add.diaper;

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
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.home.add.AddMode;
import com.my.baby.tracker.ui.radioImageButton.RadioImageButtonGroup;
import com.my.baby.tracker.utilities.DateFormatter;

import java.util.Date;

public class AddDiaperFragment extends Fragment implements SingleDateAndTimePickerDialog.Listener {

    /**
     * Scoped to the activity, so this fragment shares its state with anything else in the same
     * activity that requests this view model class.
     */
    private AddDiaperViewModel mViewModel;
    private View root;
    private Button mSaveButton;
    private EditText mTime;
    private EditText mNote;
    private View mScrim;
    /**
     * Last date picked in this fragment instance; it stays null until the picker returns, so the
     * future-date check does nothing before a pick.
     */
    private Date mDiaperDate;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        return inflater.inflate(R.layout.fragment_add_diaper, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        root = view;
        mViewModel = new ViewModelProvider(requireActivity()).get(AddDiaperViewModel.class);

        // The setup methods read root and mViewModel, so both must be assigned before these calls.
        setupToolbar();
        setupTypeChooser();
        setupTimeInput();
        setupNoteInput();

        MainActivity mainActivity = (MainActivity) requireActivity();
        mainActivity.recordScreenView("AddDiaperFragment");
    }

    /**
     * Creates the logic for the notes input
     */
    private void setupNoteInput() {
        TextInputLayout noteLayout = root.findViewById(R.id.note_input);
        mNote = noteLayout.getEditText();

        // The equality check skips setText when the value only echoes what is already typed, so
        // the cursor and the text being edited are left alone.
        mViewModel.getNote().observe(getViewLifecycleOwner(), note -> {
            if (!note.equals(mNote.getText().toString())) {
                mNote.setText(note);
            }
        });

        // The view model gets the note only when focus leaves the field, not on every keystroke.
        mNote.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) // Write to viewModel when this input lost its focus
                mViewModel.noteChanged(mNote.getText().toString());
        });

        mNote.setOnEditorActionListener((textView, i, keyEvent) -> {  // Hide the keyboard on a keyboard action
            ((MainActivity) requireActivity()).hideKeyboard();
            // Returning false lets the default handling of the editor action still run after the
            // keyboard is hidden.
            return false;
        });
    }

    /**
     * Creates the logic for the date & time input
     */
    private void setupTimeInput() {
        mScrim = root.findViewById(R.id.scrim);
        TextInputLayout layout = root.findViewById(R.id.date_input);
        mTime = layout.getEditText();

        // Gaining focus opens the picker; losing focus, which dateTimeDialogClosed causes by
        // focusing root, checks the picked date.
        mTime.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                showDateTimePicker();
            } else {
                if (mDiaperDate != null) {
                    Date now = new Date();
                    // For example, a date one hour ahead of now shows the error text; this only
                    // marks the field and does not change the view model's validity, so saving is
                    // not blocked here.
                    if (mDiaperDate.after(now)) {
                        mTime.setError(getString(R.string.error_date_in_future));
                    } else {
                        mTime.setError(null);
                    }
                }
            }
        });

        // Each emitted date is formatted for display; the text is always replaced, unlike the note
        // field.
        mViewModel.getTime().observe(getViewLifecycleOwner(), date -> {
            DateFormatter dateFormatter = new DateFormatter(requireContext());
            mTime.setText(dateFormatter.getDateAndTime(date));
        });

        // A new entry defaults to the current time, while a time the view model already holds,
        // such as one from edit mode, is kept.
        if (mViewModel.getTime().getValue() == null) {
            mViewModel.timeChanged(new Date());
        }
    }

    private void setupTypeChooser() {
        RadioImageButtonGroup radioImageButtonGroup = root.findViewById(R.id.diaper_image_group);
        // The group reports the selected button, whose view id is turned into a diaper type.
        radioImageButtonGroup.setOnSelectionChangedListener(radioImageButton -> setDiaperTypeChanged(radioImageButton.getId()));

        // Observing the type selects the matching button when the view model's value changes, for
        // example when an existing entry is loaded.
        mViewModel.getType().observe(getViewLifecycleOwner(), this::onDiaperTypeChanged);
    }

    private void onDiaperTypeChanged(Diaper.DiaperType type) {

        // The type is null until the user chooses one or an entry is loaded.
        if (type == null) return;

        switch (type) {
            case Dirty:
                root.findViewById(R.id.stuhl_button).setSelected(true);
                break;
            case Wet:
                root.findViewById(R.id.wet_button).setSelected(true);
                break;
            case Dry:
                root.findViewById(R.id.dry_button).setSelected(true);
                break;
            case WetAndDirty:
                root.findViewById(R.id.wetandstuhl_button).setSelected(true);
                break;
        }
    }

    private void setDiaperTypeChanged(int id) {
        // Ids outside these four cases leave the view model unchanged.
        switch (id) {
            case R.id.stuhl_button:
                mViewModel.typeChanged(Diaper.DiaperType.Dirty);
                break;
            case R.id.wet_button:
                mViewModel.typeChanged(Diaper.DiaperType.Wet);
                break;
            case R.id.dry_button:
                mViewModel.typeChanged(Diaper.DiaperType.Dry);
                break;
            case R.id.wetandstuhl_button:
                mViewModel.typeChanged(Diaper.DiaperType.WetAndDirty);
                break;
        }
    }

    private void setupToolbar() {
        mSaveButton = root.findViewById(R.id.action_button);
        // The button is enabled only while the view model reports the input as complete.
        mViewModel.getIsCorrectInput().observe(getViewLifecycleOwner(), correctInput -> mSaveButton.setEnabled(correctInput));
        mSaveButton.setOnClickListener(view -> {
            // The entry is saved before the analytics event is logged and the screen is closed.
            mViewModel.saveActivity();

            Bundle bundle = new Bundle();
            bundle.putString("add_action", "manual");
            bundle.putString("activity_type", "diaper");
            FirebaseAnalytics.getInstance(requireContext()).logEvent("add_activity", bundle);

            close();
        });

        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(view -> close());

        CollapsingToolbarLayout toolbarLayout = root.findViewById(R.id.collapsing_toolbar);
        mViewModel.getAddMode().observe(getViewLifecycleOwner(), addMode -> {
            FirebaseCrashlytics.getInstance().log("AddDiaperFragment, addMode: " + addMode);
            // The title shows the edit text in edit mode and the add text in every other mode.
            toolbarLayout.setTitle(getString(addMode == AddMode.EDIT_MODE ? R.string.edit_diaper : R.string.add_diaper));
        });
    }

    private void showDateTimePicker() {

        int surfaceColor;
        TypedValue typedValue = new TypedValue();
        try {
            // The picker background comes from the theme's surface attribute so that it matches
            // the current theme.
            requireContext().getTheme().resolveAttribute(R.attr.colorSurface, typedValue, true);
            surfaceColor = ContextCompat.getColor(requireContext(), typedValue.resourceId);
        } catch (IllegalStateException e) {  // If the fragment is not attached at the moment
            FirebaseCrashlytics.getInstance().recordException(e);
            // Fallback color when the theme lookup throws.
            surfaceColor = getResources().getColor(R.color.white);
        }


        SingleDateAndTimePickerDialog.Builder builder = new SingleDateAndTimePickerDialog.Builder(requireContext())
                .bottomSheet()
                .mainColor(getResources().getColor(R.color.text_primary_black))
                .backgroundColor(surfaceColor)
                .minutesStep(1)
                .curved()
                .displayAmPm(!DateFormat.is24HourFormat(requireContext()))
                .listener(AddDiaperFragment.this)
                .displayListener(picker -> {
                    // The scrim appears when the picker is displayed, and the detach listener
                    // below hides it again.
                    showScrim(true);

                    // Hide the scrim again once the picker is gone
                    picker.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                            dateTimeDialogClosed();
                        }
                    });
                });

        // The picker opens on the view model's current time when one is set, and otherwise on the
        // picker's own default.
        Date date = mViewModel.getTime().getValue();
        if (date != null) {
            builder.defaultDate(date);
        }

        builder.display();
    }

    final void dateTimeDialogClosed() {
        showScrim(false);
        // Moving focus to root takes it off the time field, which runs the future-date check and
        // lets a later tap focus the field again and reopen the picker.
        root.requestFocus();
    }

    private void showScrim(boolean show) {
        mScrim.setVisibility(show ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onDateSelected(Date date) {
        // The date goes to the view model for display and saving, and is also kept locally for the
        // future-date check.
        mViewModel.timeChanged(date);
        mDiaperDate = date;
    }

    private void close() {
        // Closing uses the activity's back handling, so the previous screen is shown again.
        requireActivity().onBackPressed();
    }
}
