/*
 * Subclasses pass a layout holding a RadioGroup with id radio_group, plus button ids and values
 * that pair by index. show(manager, tag, current) records the value to preselect; onViewCreated
 * checks its button and then listens for checks. A check maps the button id back to its value,
 * closes the sheet and hands the value to the listener, if one is set.
 */
package com.my.baby.tracker.profile.bottomsheets;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.bottomSheet.ExpandedBottomSheetFragment;

/**
 * A sheet of radio buttons, one per value. It opens with the current value checked, reports the
 * value picked through the listener and then closes.
 */
public abstract class SelectionBottomSheet<T> extends ExpandedBottomSheetFragment {

    public interface OnSelectionListener<T> {
        void onSelection(T value);
    }

    private final int mLayout;
    /**
     * Must have an entry for each value: onViewCreated indexes it by the position in mValues.
     */
    private final int[] mButtonIds;
    private final Object[] mValues;
    private OnSelectionListener<T> mListener;
    private T mCurrentSelection;

    protected SelectionBottomSheet(int layout, int[] buttonIds, Object... values) {
        mLayout = layout;
        mButtonIds = buttonIds;
        mValues = values;
    }

    public void setListener(OnSelectionListener<T> listener) {
        mListener = listener;
    }

    /**
     * Stored before the sheet is shown, since onViewCreated reads it later.
     */
    public void show(FragmentManager manager, String tag, T currentSelection) {
        mCurrentSelection = currentSelection;
        super.show(manager, tag);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(mLayout, container, false);
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        for (int i = 0; i < mValues.length; i++) {
            // A null current selection matches no value, so nothing is checked.
            if (mValues[i].equals(mCurrentSelection)) {
                radioGroup.check(mButtonIds[i]);
            }
        }
        // Attached after the preselection, so that does not count as a pick.
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            // Stays null when the id matches no button, e.g. -1 after a cleared check, and the
            // listener then receives null.
            T value = null;
            for (int i = 0; i < mButtonIds.length; i++) {
                if (mButtonIds[i] == checkedId) {
                    value = (T) mValues[i];
                }
            }
            // Closed first: a new theme recreates the activity.
            dismiss();
            if (mListener != null) {
                mListener.onSelection(value);
            }
        });
    }
}
