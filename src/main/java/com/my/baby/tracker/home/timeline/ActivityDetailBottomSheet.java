/*
 * Inflates a sheet with an edit button and a remove button. Each tap dismisses the sheet and then
 * forwards to the listener set through setOnBottomSheetActionListener, if there is one. The
 * listener is held in a plain field, so a sheet re-created by the system starts without one until
 * the host sets it again.
 */
package com.my.baby.tracker.home.timeline;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.baby.tracker.databinding.BottomSheetStatisticsDetailMoreBinding;
import com.my.baby.tracker.ui.bottomSheet.ExpandedBottomSheetFragment;

/**
 * The "more" sheet of a timeline row: Edit or Remove. Each choice closes the sheet and is passed
 * to the listener.
 */
public class ActivityDetailBottomSheet extends ExpandedBottomSheetFragment {

    public interface OnBottomSheetActionListener {
        void onEdit();

        void onRemove();
    }

    /**
     * Null until set; a tap then only closes the sheet.
     */
    private OnBottomSheetActionListener mListener;

    public void setOnBottomSheetActionListener(OnBottomSheetActionListener listener) {
        mListener = listener;
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        BottomSheetStatisticsDetailMoreBinding binding =
                BottomSheetStatisticsDetailMoreBinding.inflate(inflater, container, false);
        binding.edit.setOnClickListener(v -> {
            // The sheet is asked to close before the callback runs, so the host's reaction to the
            // choice follows the close.
            dismiss();
            if (mListener != null) {
                mListener.onEdit();
            }
        });
        binding.remove.setOnClickListener(v -> {
            dismiss();
            if (mListener != null) {
                mListener.onRemove();
            }
        });
        return binding.getRoot();
    }
}
