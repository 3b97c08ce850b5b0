/*
 * Shows a feedback dialog with a text field and two buttons, and reports either the entered text
 * or a cancel back to the hosting activity through OnEmailPromptListener. onAttach takes the
 * listener by casting the host Context, and both button handlers dismiss the dialog before calling
 * it.
 */
package com.my.baby.tracker.rating;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.dialog.MaterialAlertDialogBuilder;
import com.google.android.material.textfield.TextInputEditText;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.DismissDialogFragment;

public class EmailPrompt extends DismissDialogFragment {

    /**
     * Assigned in onAttach, and only when the host Context implements the interface; otherwise it
     * stays null.
     */
    private OnEmailPromptListener listener;

    public interface OnEmailPromptListener {
        void onEmailFeedback(String feedback);

        void onEmailCancel();
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {

        MaterialAlertDialogBuilder builder = new MaterialAlertDialogBuilder(requireContext());

        LayoutInflater inflater = requireActivity().getLayoutInflater();
        View view = inflater.inflate(R.layout.dialog_email_prompt, null);
        TextInputEditText text = view.findViewById(R.id.email_feedback);

        // When the text field loses focus, the soft keyboard is hidden. Any exception is
        // swallowed, such as the IllegalStateException that requireActivity throws once the
        // fragment is detached.
        text.setOnFocusChangeListener((v, b) -> {
            if (!b) {
                try {
                    InputMethodManager mgr = (InputMethodManager) requireActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
                    mgr.hideSoftInputFromWindow(view.getWindowToken(), 0);
                } catch (Exception ignore) {
                }
            }
        });

        view.findViewById(R.id.email_button).setOnClickListener(v -> {
            dismiss();
            // The text is read after dismiss, so an empty field is passed on as an empty string.
            listener.onEmailFeedback(text.getText().toString());
        });

        view.findViewById(R.id.cancel_button).setOnClickListener(v -> {
            dismiss();
            listener.onEmailCancel();
        });

        builder.setView(view);

        return builder.create();
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        try {
            // The host activity has to implement OnEmailPromptListener for either button to report
            // anything.
            listener = (OnEmailPromptListener) context;
        } catch (ClassCastException e) {
            //Ignored -> listener not set
        }
    }

}
