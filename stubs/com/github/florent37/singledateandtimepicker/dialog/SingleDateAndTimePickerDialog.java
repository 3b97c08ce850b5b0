// Stand-in for singledateandtimepicker (com.github.florent37.singledateandtimepicker), not served:
// a small picker built from the platform date and time pickers that holds the chosen date.
package com.github.florent37.singledateandtimepicker.dialog;

import android.app.AlertDialog;
import android.content.Context;

import com.github.florent37.singledateandtimepicker.SingleDateAndTimePicker;

import java.util.Date;

/**
 * A dialog holding a SingleDateAndTimePicker; its OK button reports the picked date to the
 * listener.
 */
public class SingleDateAndTimePickerDialog {

    public interface Listener {
        void onDateSelected(Date date);
    }

    public interface DisplayListener {
        void onDisplayed(SingleDateAndTimePicker picker);
    }

    public static class Builder {
        private final Context mContext;
        private Listener mListener;
        private DisplayListener mDisplayListener;
        private Date mDefaultDate;
        private Integer mBackgroundColor;
        private boolean mDisplayAmPm;

        public Builder(Context context) {
            mContext = context;
        }

        /** The stand-in always shows a plain dialog. */
        public Builder bottomSheet() {
            return this;
        }

        /** The stand-in keeps the platform pickers' colours. */
        public Builder mainColor(int color) {
            return this;
        }

        public Builder backgroundColor(int color) {
            mBackgroundColor = color;
            return this;
        }

        /** The time picker steps by single minutes. */
        public Builder minutesStep(int minutesStep) {
            return this;
        }

        /** The stand-in's pickers are flat. */
        public Builder curved() {
            return this;
        }

        public Builder displayAmPm(boolean displayAmPm) {
            mDisplayAmPm = displayAmPm;
            return this;
        }

        public Builder listener(Listener listener) {
            mListener = listener;
            return this;
        }

        public Builder displayListener(DisplayListener displayListener) {
            mDisplayListener = displayListener;
            return this;
        }

        public Builder defaultDate(Date date) {
            mDefaultDate = date;
            return this;
        }

        public void display() {
            SingleDateAndTimePicker picker = new SingleDateAndTimePicker(mContext);
            picker.setIsAmPm(mDisplayAmPm);
            if (mDefaultDate != null) {
                picker.setDefaultDate(mDefaultDate);
            }
            if (mBackgroundColor != null) {
                picker.setBackgroundColor(mBackgroundColor);
            }
            new AlertDialog.Builder(mContext)
                    .setView(picker)
                    .setPositiveButton(android.R.string.ok, (dialog, which) -> {
                        if (mListener != null) {
                            mListener.onDateSelected(picker.getDate());
                        }
                    })
                    .setNegativeButton(android.R.string.cancel, null)
                    .show();
            if (mDisplayListener != null) {
                mDisplayListener.onDisplayed(picker);
            }
        }
    }
}
