/*
 * Shows an amount field labelled with the user's liquid unit, next to a save button. A text
 * watcher keeps save disabled until the text parses to a positive number. A click parses the text
 * again, passes the number to the listener set through setListener, and then dismisses the sheet.
 */
package com.my.baby.tracker.home.shortcut;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.textfield.TextInputLayout;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.bottomSheet.ExpandedBottomSheetFragment;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;

/**
 * Bottom sheet for logging a bottle now. The amount is typed in the user's liquid unit and handed
 * to the listener as typed; the sheet then closes itself.
 */
public class BottleDialog extends ExpandedBottomSheetFragment {

    /**
     * May be null; a save click then only dismisses the sheet.
     */
    private OnBottleListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_bottle, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        TextInputLayout amountLayout = view.findViewById(R.id.bottle_amount);
        amountLayout.setSuffixText(getString(new LiquidFactory(requireContext()).getUnit().getAbbrStringResource()));
        EditText amount = amountLayout.getEditText();
        Button save = view.findViewById(R.id.bottle_save);
        // Starts disabled because the field opens empty and the watcher only runs once the text
        // changes.
        save.setEnabled(false);
        // Save is enabled only while the text is an amount above zero.
        amount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // For example, "0" or "abc" parse to 0 and keep save disabled, while "120" enables
                // it.
                save.setEnabled(parse(s.toString()) > 0);
            }
        });
        save.setOnClickListener(v -> {
            if (mListener != null)
                mListener.onBottle(parse(amount.getText().toString()));
            dismiss();
        });
    }

    /**
     * Unparseable or empty text counts as 0.
     */
    private static float parse(String amount) {
        try {
            return Float.parseFloat(amount);
        } catch (NumberFormatException nfe) {
            return 0.f;
        }
    }

    /**
     * Read only when save is clicked, so it can be set at any time before that click.
     */
    public void setListener(OnBottleListener listener) {
        mListener = listener;
    }

    public interface OnBottleListener {
        void onBottle(float amount);
    }
}
