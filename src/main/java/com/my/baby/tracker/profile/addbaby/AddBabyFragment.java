/*
 * Provides the form used both to add a new child and to edit an existing one, covering name,
 * birthday and profile picture, plus a delete action. All state lives in AddBabyViewModel, which
 * is shared at activity scope, so whoever opens this screen primes it with editChild or addChild
 * first. Picture selection uses the system document picker. The chosen URI goes to
 * AdjustProfileImageViewModel, and this screen navigates to the adjust screen. The adjusted bitmap
 * comes back through that view model's selected image, and this screen forwards it to
 * AddBabyViewModel. Birthday editing is a loop through the view model: focus sets a BirthdayInput,
 * the observer opens BirthdayPickerDialog, and its callbacks report the result back.
 */
package com.my.baby.tracker.profile.addbaby;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.textfield.TextInputLayout;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.BirthdayPickerDialog;
import com.my.baby.tracker.ui.CloseAlertDialog;

import java.text.DateFormat;
import java.util.Date;

public class AddBabyFragment extends Fragment implements BirthdayPickerDialog.OnDialogActionListener, CloseAlertDialog.OnAlertDialogActionListener {

    private AddBabyViewModel mViewModel;
    private AdjustProfileImageViewModel mAdjustImageViewModel;

    private TextInputLayout mBirthday;
    private EditText mName;

    /**
     * Ties the picker launch in selectImage to the check in onActivityResult.
     */
    private static final int REQUEST_IMAGE_OPEN = 1;

    private View root;
    private FirebaseAnalytics mFirebaseAnalytics;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_profile_add_baby, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        mFirebaseAnalytics = FirebaseAnalytics.getInstance(requireContext());
        // Both view models are scoped to the activity rather than this fragment, which lets the
        // edited values and the adjusted image survive the trip to the adjust screen and back.
        mViewModel = new ViewModelProvider(requireActivity()).get(AddBabyViewModel.class);
        mAdjustImageViewModel = new ViewModelProvider(requireActivity()).get(AdjustProfileImageViewModel.class);

        root.findViewById(R.id.close_button).setOnClickListener(view1 -> requireActivity().onBackPressed());

        setupProfileImage();

        setupNameInput();

        setupBirthdayInput();

        setupSaveButton();

        setupDeleteButton();

        // Logs the analytics event only on a true value and then resets the flag to false, so a
        // recreated view that observes again does not log the same addition twice.
        mViewModel.getNewChildAdded().observe(getViewLifecycleOwner(), newAdded -> {
            if (newAdded) {
                logAddEvent();
                mViewModel.newChildLogged();
            }
        });

        ((MainActivity) requireActivity()).recordScreenView("AddBabyFragment");
    }

    private void logAddEvent() {
        mFirebaseAnalytics.logEvent("add_child", null);
    }

    private void setupProfileImage() {
        root.findViewById(R.id.change_profile_image).setOnClickListener(view -> selectImage());

        // A null bitmap from the adjust screen is ignored by bitmapChanged, so the previous
        // picture stays.
        mAdjustImageViewModel.getSelectedImage().observe(getViewLifecycleOwner(), bitmap -> mViewModel.bitmapChanged(bitmap));

        mViewModel.getCurrentImage().observe(getViewLifecycleOwner(), bitmap -> {
            // With no bitmap set, the layout's default avatar is left as it is.
            if(bitmap != null) {
                ((ImageView)root.findViewById(R.id.baby_avatar)).setImageBitmap(bitmap);
            }
        });
    }

    private void selectImage() {
        // ACTION_OPEN_DOCUMENT is the intent to choose a file via the system's file
        // browser.
        Intent intent = new Intent(Intent.ACTION_OPEN_DOCUMENT);

        // Filter to only show results that can be "opened", such as a
        // file (as opposed to a list of contacts or timezones)
        intent.addCategory(Intent.CATEGORY_OPENABLE);

        // Filter to show only images, using the image MIME data type.
        intent.setType("image/*");
        startActivityForResult(intent, REQUEST_IMAGE_OPEN);
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent resultData) {
        // On success, the URI is handed over before navigating so that the adjust screen finds it
        // waiting. Any exception is recorded to Crashlytics instead of crashing the screen.
        if (requestCode == REQUEST_IMAGE_OPEN && resultCode == Activity.RESULT_OK) {
            try {
                mAdjustImageViewModel.tempBitmapChanged(resultData.getData());
                Navigation.findNavController(root).navigate(R.id.action_addBaby_to_adjustProfileImageFragment);
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
            }
        } else if(resultCode != Activity.RESULT_CANCELED) {
            Toast.makeText(requireContext(), getString(R.string.error_image_not_loaded), Toast.LENGTH_SHORT).show();
        }
    }

    private void setupDeleteButton() {
        // Visibility follows the child count: the button shows when there are at least two
        // children and is hidden otherwise.
        mViewModel.showDeleteButton().observe(getViewLifecycleOwner(), show -> {
            root.findViewById(R.id.delete_button).setVisibility(show ? View.VISIBLE : View.GONE);
            if(show) {
                root.findViewById(R.id.delete_button).setOnClickListener(view -> showAlertDialog());
            }
        });
    }

    private void showAlertDialog() {
        CloseAlertDialog dialog = new CloseAlertDialog(getString(R.string.alert_delete_baby), getString(R.string.alert_delete_baby_info)
                , getString(R.string.action_cancel) , getString(R.string.action_delete), this);
        dialog.show(getParentFragmentManager(), "delete_alert_dialog_fragment");
    }

    @Override
    public void onPositiveButton() {
        // Leaves the screen first, then deletes the child and logs the removal.
        requireActivity().onBackPressed();

        mViewModel.deleteChild();

        logDeleteEvent();
    }

    private void logDeleteEvent() {
        mFirebaseAnalytics.logEvent("remove_child", null);
    }

    private void setupSaveButton() {
        Button saveButton = root.findViewById(R.id.save_button);
        saveButton.setOnClickListener(view -> {
            // Saving does not wait for the repository, and the screen closes straight away.
            mViewModel.saveChild();
            requireActivity().onBackPressed();
        });

        // The button is enabled only while the view model reports a non-empty name and a set
        // birthday.
        mViewModel.isCorrectInput().observe(getViewLifecycleOwner(), saveButton::setEnabled);
    }

    private void setupNameInput() {
        TextInputLayout mNameInput = root.findViewById(R.id.name_input);
        mName = mNameInput.getEditText();
        mName.setOnEditorActionListener((textView, actionID, keyEvent) -> {
            ((MainActivity)requireActivity()).hideKeyboard();
            // Returning false leaves the editor action unconsumed, so its default handling still
            // runs after the keyboard is hidden.
            return false;
        });
        // The name reaches the view model only when the field loses focus, so isCorrectInput
        // updates at that moment, not on every keystroke.
        mName.setOnFocusChangeListener((view, hasFocus) -> {
            if (!hasFocus) {
                mViewModel.nameChanged(mName.getText().toString());
            }
        });

        // Fills the field when an existing child is loaded for editing.
        mViewModel.getName().observe(getViewLifecycleOwner(), name -> mName.setText(name));
    }

    private void setupBirthdayInput() {
        mBirthday = root.findViewById(R.id.birthday_input);
        EditText birthdayInput = root.findViewById(R.id.birthday_click);
        // The birthday field opens a dialog rather than taking typing. Gaining focus asks the view
        // model to show input, and the observer below then opens the picker.
        birthdayInput.setOnFocusChangeListener((view, hasFocus) -> {
            if (hasFocus) {
                mViewModel.birthdayInputClicked();
            }
        });

        mViewModel.getBirthday().observe(getViewLifecycleOwner(), date -> mBirthday.getEditText().setText(getBirthday(date)));

        mViewModel.getBirthdayInput().observe(getViewLifecycleOwner(), input -> {
            // A BirthdayInput with showInput false is emitted after the dialog closes and is
            // ignored here.
            if (input.showInput()) {
                showBirthdayDialog(input.getBirthday());
            }
        });
    }

    private void showBirthdayDialog(Date birthday) {
        BirthdayPickerDialog datePickerFragment = new BirthdayPickerDialog(birthday);
        datePickerFragment.setOnDialogActionListener(this);
        datePickerFragment.show(requireActivity().getSupportFragmentManager(), "datePicker");
    }

    private String getBirthday(Date birthday) {
        // Uses the default locale's medium date style.
        DateFormat format = DateFormat.getDateInstance();
        return format.format(birthday);
    }

    @Override
    public void onCancel() {
        // Clearing focus lets the next tap on the field gain focus again and reopen the picker.
        // Passing null closes the input state while keeping any earlier date.
        mBirthday.clearFocus();
        mViewModel.birthdayChanged(null);
    }

    @Override
    public void onOK(Date date) {
        mViewModel.birthdayChanged(date);
        // Here the date is stored first and focus cleared afterwards, so the observer shows the
        // new date.
        mBirthday.clearFocus();
    }

    @Override
    public void onNegativeButton() {
        // Nothing to do when the deletion is cancelled
    }
}
