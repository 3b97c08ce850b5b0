package com.my.baby.tracker.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.my.baby.tracker.ui.elements.DismissDialogFragment;

/**
 * A confirmation dialog with a title, a message and one or two buttons that report to the
 * listener. It holds its texts and listener from the constructor, so it closes when paused rather
 * than being restored without them.
 */
public class CloseAlertDialog extends DismissDialogFragment {

    public interface OnAlertDialogActionListener {
        void onPositiveButton();

        void onNegativeButton();
    }

    private final String mTitle;
    private final String mMessage;
    private final String mNegativeText;
    private final String mPositiveText;
    private final OnAlertDialogActionListener mListener;

    /**
     * One button, closeText, which reports onPositiveButton.
     */
    public CloseAlertDialog(String title, String message, String closeText, OnAlertDialogActionListener listener) {
        this(title, message, null, closeText, listener);
    }

    public CloseAlertDialog(String title, String message, String negativeText, String positiveText, OnAlertDialogActionListener listener) {
        mTitle = title;
        mMessage = message;
        mNegativeText = negativeText;
        mPositiveText = positiveText;
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext())
                .setTitle(mTitle)
                .setMessage(mMessage)
                .setPositiveButton(mPositiveText, (dialog, which) -> mListener.onPositiveButton());
        if (mNegativeText != null) {
            builder.setNegativeButton(mNegativeText, (dialog, which) -> mListener.onNegativeButton());
        }
        return builder.create();
    }
}
