package com.my.baby.tracker.billing;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.DismissDialogFragment;

/**
 * Shows a billing error with a button that closes it. The message may be set before or after the
 * dialog is shown. It holds the message only in a field, so it closes when paused; a recreated
 * screen shows the error anew from the view model.
 */
public class ErrorDialogFragment extends DismissDialogFragment {

    private String mErrorMessage;

    public void setErrorMessage(String errorMessage) {
        mErrorMessage = errorMessage;
        AlertDialog dialog = (AlertDialog) getDialog();
        if (dialog != null) {
            dialog.setMessage(errorMessage);
        }
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.billing_error_title)
                .setMessage(mErrorMessage)
                .setPositiveButton(R.string.action_ok, (dialog, which) -> dismiss())
                .create();
    }
}
