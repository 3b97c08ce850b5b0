package com.my.baby.tracker.ui;

import android.app.Dialog;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.DialogFragment;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.my.baby.tracker.R;

/**
 * Tells the user that the sleep being saved overlaps the sleep that is still running, so it was
 * not saved.
 */
public class InfoDialogFragment extends DialogFragment {

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.info_sleep_overlap_title)
                .setMessage(R.string.info_sleep_overlap)
                .setPositiveButton(android.R.string.ok, null)
                .create();
    }
}
