package com.my.baby.tracker.ui;

import android.app.DatePickerDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.baby.tracker.ui.elements.DismissDialogFragment;

import java.util.Calendar;
import java.util.Date;

/**
 * Asks for a birthday, starting at the given date or today; no later day than today can be
 * picked. It holds its preset and listener from its caller, so it closes when paused rather than
 * being restored without them; the field's focus opens it again.
 */
public class BirthdayPickerDialog extends DismissDialogFragment implements DatePickerDialog.OnDateSetListener {

    public interface OnDialogActionListener {
        void onCancel();

        void onOK(Date date);
    }

    private final Date mPreset;
    private OnDialogActionListener mListener;

    public BirthdayPickerDialog() {
        this(null);
    }

    public BirthdayPickerDialog(Date preset) {
        mPreset = preset;
    }

    public void setOnDialogActionListener(OnDialogActionListener listener) {
        mListener = listener;
    }

    @NonNull
    @Override
    public Dialog onCreateDialog(@Nullable Bundle savedInstanceState) {
        Calendar calendar = Calendar.getInstance();
        if (mPreset != null) {
            calendar.setTime(mPreset);
        }
        DatePickerDialog dialog = new DatePickerDialog(requireContext(), this,
                calendar.get(Calendar.YEAR), calendar.get(Calendar.MONTH), calendar.get(Calendar.DAY_OF_MONTH));
        dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        return dialog;
    }

    @Override
    public void onDateSet(android.widget.DatePicker view, int year, int month, int dayOfMonth) {
        Calendar calendar = Calendar.getInstance();
        calendar.clear();
        calendar.set(year, month, dayOfMonth);
        if (mListener != null) {
            mListener.onOK(calendar.getTime());
        }
    }

    @Override
    public void onCancel(@NonNull DialogInterface dialog) {
        super.onCancel(dialog);
        if (mListener != null) {
            mListener.onCancel();
        }
    }
}
