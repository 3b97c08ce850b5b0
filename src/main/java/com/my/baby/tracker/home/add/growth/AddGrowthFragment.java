/*
 * Shows the growth form and keeps it in step with an AddGrowthViewModel that is shared across the
 * activity, so values survive this view being rebuilt. Each text field sends its text to the view
 * model only when it loses focus, and it refills itself from the view model's value. The time
 * field opens a date and time picker instead of taking typed input. Saving hands the entry to the
 * view model, logs an analytics event and goes back.
 */
package com.my.baby.tracker.home.add.growth;

import android.os.Bundle;
import android.text.format.DateFormat;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModelProvider;

import com.github.florent37.singledateandtimepicker.dialog.SingleDateAndTimePickerDialog;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.home.add.AddMode;
import com.my.baby.tracker.utilities.DateFormatter;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import java.util.Date;
import java.util.function.Consumer;

/**
 * Form for adding or editing a growth entry (size, weight, head) in the user's units. Its state
 * lives in the activity-scoped AddGrowthViewModel.
 */
public class AddGrowthFragment extends Fragment {

    private AddGrowthViewModel mViewModel;
    private View root;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_growth, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        // Scoped to the activity, so this is the same instance that anything else in the activity
        // gets for AddGrowthViewModel.
        mViewModel = new ViewModelProvider(requireActivity()).get(AddGrowthViewModel.class);

        // Size and head share the size unit; only weight uses the weight unit.
        SizeFactory sizeFactory = new SizeFactory(requireContext());
        String sizeUnit = getString(sizeFactory.getUnit().getAbbrStringResource());
        String weightUnit = getString(new WeightFactory(requireContext()).getUnit().getAbbrStringResource());
        setupValueInput(R.id.growth_size, sizeUnit, mViewModel.getSize(), mViewModel::sizeChanged);
        setupValueInput(R.id.growth_weight, weightUnit, mViewModel.getWeight(), mViewModel::weightChanged);
        setupValueInput(R.id.growth_head, sizeUnit, mViewModel.getHead(), mViewModel::headChanged);
        setupTimeInput();
        setupNoteInput();
        setupToolbar();

        ((MainActivity) requireActivity()).recordScreenView("AddGrowthFragment");
    }

    /**
     * A value reaches the view model when its field loses focus; zero shows an empty field.
     */
    private void setupValueInput(int layoutId, String unit, MutableLiveData<Float> value, Consumer<String> changed) {
        TextInputLayout layout = root.findViewById(layoutId);
        layout.setSuffixText(unit);
        EditText input = layout.getEditText();
        // Zero shows an empty field; otherwise the text is replaced only when its number differs,
        // so typed "3.50" stays as typed instead of being rewritten to "3.5".
        value.observe(getViewLifecycleOwner(), amount -> {
            String current = input.getText().toString();
            if (amount == 0)
                input.setText("");
            else if (current.isEmpty() || amount != Float.parseFloat(current))
                input.setText(String.valueOf(amount));
        });
        // The view model parses the text; anything unparseable becomes 0 there and then shows as
        // an empty field.
        input.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                changed.accept(input.getText().toString());
        });
        hideKeyboardOnDone(input);
    }

    /**
     * The keyboard's Done clears the focus, as on the other add screens, so the value is taken.
     */
    private void hideKeyboardOnDone(EditText input) {
        // Returning false leaves the action unconsumed, so the editor's default handling still
        // runs after the keyboard is hidden.
        input.setOnEditorActionListener((v, actionId, event) -> {
            ((MainActivity) requireActivity()).hideKeyboard();
            return false;
        });
    }

    private void setupTimeInput() {
        EditText time = ((TextInputLayout) root.findViewById(R.id.date_input)).getEditText();
        DateFormatter dateFormatter = new DateFormatter(requireContext());
        // Every change of the time, including one chosen in the picker, rewrites the field in the
        // user's date format.
        mViewModel.getTime().observe(getViewLifecycleOwner(), date -> time.setText(dateFormatter.getDateAndTime(date)));
        // The picker opens when the field gains focus; losing focus does nothing.
        time.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                return;
            SingleDateAndTimePickerDialog.Builder builder = new SingleDateAndTimePickerDialog.Builder(requireContext())
                    .bottomSheet()
                    .minutesStep(1)
                    .displayAmPm(!DateFormat.is24HourFormat(requireContext()))
                    .listener(mViewModel::timeChanged)
                    .displayListener(picker -> picker.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                        @Override
                        public void onViewAttachedToWindow(View view) {
                        }

                        @Override
                        public void onViewDetachedFromWindow(View view) {
                            // lets a later tap on the field open the picker again
                            root.requestFocus();
                        }
                    }));
            // The picker starts at the current time value when one is set; otherwise it keeps its
            // own default.
            Date date = mViewModel.getTime().getValue();
            if (date != null)
                builder.defaultDate(date);
            builder.display();
        });
    }

    private void setupNoteInput() {
        EditText note = ((TextInputLayout) root.findViewById(R.id.note_input)).getEditText();
        mViewModel.getNote().observe(getViewLifecycleOwner(), s -> {
            // Sets the text only when it differs, so an echo of the user's own note does not
            // overwrite the field while they edit.
            if (s != null && !s.equals(note.getText().toString()))
                note.setText(s);
        });
        note.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus)
                mViewModel.noteChanged(note.getText().toString());
        });
        hideKeyboardOnDone(note);
    }

    private void setupToolbar() {
        Button saveButton = root.findViewById(R.id.action_button);
        // The save button's enabled state follows the view model's validity check.
        mViewModel.getIsCorrectInput().observe(getViewLifecycleOwner(), saveButton::setEnabled);
        saveButton.setOnClickListener(v -> {
            // Saves first, then logs and leaves the screen, so the save request is made before the
            // fragment goes away.
            mViewModel.saveActivity();

            Bundle bundle = new Bundle();
            bundle.putString("add_action", "manual");
            bundle.putString("activity_type", "growth");
            FirebaseAnalytics.getInstance(requireContext()).logEvent("add_activity", bundle);

            requireActivity().onBackPressed();
        });

        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        CollapsingToolbarLayout toolbarLayout = root.findViewById(R.id.collapsing_toolbar);
        // EDIT_MODE gets the edit title; ADD_MODE and LIVE_MODE both get the add title.
        mViewModel.getAddMode().observe(getViewLifecycleOwner(), addMode ->
                toolbarLayout.setTitle(getString(addMode == AddMode.EDIT_MODE ? R.string.edit_growth : R.string.add_growth)));
    }
}
