/*
 * Shows a dialog with a rate-now and a cancel button and hands each tap to the context it is
 * attached to, which supplies the callbacks by implementing OnRatePromptListener.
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
 * Asks a user who loves the app to rate it in the store.
 */
public class RatePrompt extends DismissDialogFragment {

    /**
     * Filled in onAttach, which runs before onCreateDialog builds the buttons that call it.
     */
    private OnRatePromptListener listener;

    public interface OnRatePromptListener {
        void onRateNow();

        void onRateCancel();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        return new MaterialAlertDialogBuilder(requireContext())
                .setTitle(R.string.rate_prompt_title)
                .setMessage(R.string.rate_prompt_text)
                .setPositiveButton(R.string.rate_now, (dialog, which) -> listener.onRateNow())
                .setNegativeButton(R.string.rating_cancel, (dialog, which) -> listener.onRateCancel())
                .create();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // The cast succeeds only when the attaching context implements the interface; otherwise
        // the field keeps its previous value, null on a fresh instance.
        try {
            listener = (OnRatePromptListener) context;
        } catch (ClassCastException e) {
            //Ignored -> listener not set
        }
    }
}
