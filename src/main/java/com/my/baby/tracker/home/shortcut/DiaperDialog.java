/*
 * Inflates the diaper sheet and forwards selection changes in its image group to the listener
 * stored through setSelectionListener.
 */
package com.my.baby.tracker.home.shortcut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.bottomSheet.ExpandedBottomSheetFragment;
import com.my.baby.tracker.ui.radioImageButton.OnSelectionChangedListener;
import com.my.baby.tracker.ui.radioImageButton.RadioImageButtonGroup;

/**
 * Bottom sheet offering the four diaper types; the chosen type's button goes to the selection
 * listener.
 */
public class DiaperDialog extends ExpandedBottomSheetFragment {

    /**
     * Read only in onViewCreated, so it must be set before the view is created; a later call never
     * reaches the group.
     */
    private OnSelectionChangedListener mListener;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_diaper, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        RadioImageButtonGroup group = view.findViewById(R.id.diaper_image_group);
        // Passes whatever listener is stored at this moment, which may be null.
        group.setOnSelectionChangedListener(mListener);
    }

    public void setSelectionListener(OnSelectionChangedListener listener) {
        mListener = listener;
    }
}
