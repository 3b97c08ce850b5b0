package com.my.baby.tracker.intro;

import android.app.Activity;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;
import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.button.MaterialButton;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.BirthdayPickerDialog;

import java.text.DateFormat;
import java.util.Date;

/**
 * A view the allows the user to input their name and birthday.
 */
public class IntroUserInputFragment extends Fragment
        implements BirthdayPickerDialog.OnDialogActionListener {

    private View root;
    private EditText nameInput;
    private EditText birthdayInput;
    private MaterialButton startButton;
    private IntroViewModel introViewModel;
    private IntroActivity activity;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.intro_user_input_fragment, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        // Scoped to the activity, so IntroActivity observes this same view model and receives the
        // inserted child id.
        introViewModel = new ViewModelProvider(requireActivity()).get(IntroViewModel.class);

        // The setup order matters. The observers write to nameInput, birthdayInput and
        // startButton, so those must be found first.
        setupInputForms();
        setupRegisterButton();
        setupObservers();

        final ImageView imageView = root.findViewById(R.id.intro_input_image);
        imageView.setImageResource(R.drawable.promo_intro_4);

        // register() uses this field. It is set before onViewCreated returns, so before any click
        // can arrive.
        activity = (IntroActivity) requireActivity();
        activity.recordScreenView("IntroUserInputFragment");
    }

    /**
     * Sets up the register button functionality
     */
    private void setupRegisterButton() {
        startButton = root.findViewById(R.id.get_started_button);
        startButton.setOnClickListener((View view) -> register());
    }

    /**
     * sets up the observers for name, birthday and is correct input
     */
    private void setupObservers() {
        introViewModel.getName().observe(getViewLifecycleOwner(), name -> nameInput.setText(name));
        // The start button is enabled only while the view model holds a birthday and a non-empty
        // name.
        introViewModel.getIsCorrectInput().observe(getViewLifecycleOwner(), isCorrectInput -> startButton.setEnabled(isCorrectInput));
        // The birthday is shown in the device's default date format.
        final Observer<Date> birthdayObserver = date -> birthdayInput.setText(getBirthday(date));
        introViewModel.getBirthday().observe(getViewLifecycleOwner(), birthdayObserver);
    }

    private String getBirthday(Date date) {
        return DateFormat.getDateInstance().format(date);
    }

    /**
     * puts the name and birthday view focus listeners
     */
    private void setupInputForms() {
        setUpNameInput();
        setUpBirthdayInput();        
    }

    /**
     * sets up the name input on focus loss to pass the name to the
     * view model and hide the keyboard.
     */
    private void setUpNameInput() {
        nameInput = root.findViewById(R.id.name_input);
        // The name reaches the view model only on focus loss. IntroActivity clears focus on every
        // touch, so a tap anywhere, including on the start button, sends the name first.
        nameInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                introViewModel.nameChanged(nameInput.getText().toString());
                hideKeyboard(view);
            }
        });
    }

    /**
     * sets up the birthday input on focus to call the birthday picker dialog
     */
    private void setUpBirthdayInput() {
        birthdayInput = root.findViewById(R.id.birthday_input);
        // The picker opens on focus, not on click. Both dialog callbacks clear focus, so the next
        // focus opens it again.
        birthdayInput.setOnFocusChangeListener((view, focused) -> {
            if (focused) {
                BirthdayPickerDialog picker = new BirthdayPickerDialog();
                picker.setOnDialogActionListener(this);
                picker.show(requireActivity().getSupportFragmentManager(), "datePicker");
            }
        });
    }

    /**
     * hides the keyboard
     *
     * @param view the view you are hiding the keyboard from
     */
    private void hideKeyboard(View view) {
        InputMethodManager imm = (InputMethodManager) view.getContext().getSystemService(Activity.INPUT_METHOD_SERVICE);
        imm.hideSoftInputFromWindow(view.getWindowToken(), 0);
    }

    /**
     * registers the new child
     */
    private void register() {
        // The button is disabled before the insert so that a second tap cannot request another
        // child.
        enableLoading();
        introViewModel.insertChild();
        activity.logRegister();
    }

    /**
     * Disables the button and set the text to be loading
     */
    private void enableLoading() {
        startButton.setText(R.string.loading);
        startButton.setEnabled(false);
    }

    /**
     * If BirthdayPickerDialog is canceled this will be called
     */
    @Override
    public void onCancel() {
        // Clearing focus lets the next focus on the field reopen the picker.
        birthdayInput.clearFocus();
    }

    /**
     * If BirthdayPickerDialog is approved this will be called
     *
     * @param date the date to on the dialog picker selected
     */
    @Override
    public void onOK(Date date) {
        introViewModel.birthdayChanged(date);
        birthdayInput.clearFocus();
    }
}
