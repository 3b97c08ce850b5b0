/*
 * Builds a three-button dialog whose positive, neutral and negative buttons call onLoveIt, onOkay
 * and onNot on the host context.
 */
package com.my.baby.tracker.rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.DismissDialogFragment;

/**
 * Asks how the user likes the app. Each answer closes the dialog and goes to the host.
 */
public class RatingDialog extends DismissDialogFragment {

    /**
     * Taken from the context in onAttach, so it is in place before onCreateDialog wires the three
     * buttons to it.
     */
    private OnRatingActionListener listener;

    public interface OnRatingActionListener {
        void onLoveIt();

        void onOkay();

        void onNot();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.rating_title)
                .setPositiveButton(R.string.rating_love, (dialog, which) -> listener.onLoveIt())
                .setNeutralButton(R.string.rating_okay, (dialog, which) -> listener.onOkay())
                .setNegativeButton(R.string.rating_not, (dialog, which) -> listener.onNot())
                .create();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // Only a context that implements OnRatingActionListener is kept; for any other the
            // exception is swallowed and the field stays as it was.
            listener = (OnRatingActionListener) context;
        } catch (ClassCastException e) {
            //Ignored -> listener not set
        }
    }
}
