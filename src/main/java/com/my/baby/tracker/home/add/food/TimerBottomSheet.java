/*
 * Bottom sheet that lets the user choose timer or manual entry for a feeding. show() takes the
 * current choice, which is kept in useTimer across recreation under KEY_USE_TIMER and preselects
 * the matching radio button. Picking a button passes true for timer or false for manual to the
 * listener, then dismisses the sheet. With no listener set, a pick leaves the sheet open.
 */
package com.my.baby.tracker.home.add.food;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentManager;

import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.bottomSheet.ExpandedBottomSheetFragment;

public class TimerBottomSheet extends ExpandedBottomSheetFragment {

    private OnBottomSheetClickListener mListener;
    private View mView;

    /**
     * Null until show() supplies a value or saved state restores one.
     */
    private Boolean useTimer;

    private static final String KEY_USE_TIMER = "use_timer";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState != null && savedInstanceState.containsKey(KEY_USE_TIMER)) {
            useTimer = savedInstanceState.getBoolean(KEY_USE_TIMER);
        }
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        super.onSaveInstanceState(outState);
        // Written only when set, so the restore in onCreate sees the key only if a value existed.
        if (useTimer != null) {
            outState.putBoolean(KEY_USE_TIMER, useTimer);
        }
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_timer, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        mView = view;
        // The inflated layout's parent is the sheet container, whose background is made
        // transparent.
        View bottom_sheet = (View) view.getParent();
        bottom_sheet.setBackgroundColor(getResources().getColor(android.R.color.transparent));

        RadioGroup mRadioGroup = view.findViewById(R.id.radio_group);
        // Preselecting before the listener is attached keeps the initial check from firing
        // onSelection and dismissing at once.
        setupButtonSelection();
        mRadioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (mListener != null) {
                mListener.onSelection(checkedId == R.id.timer);
                dismiss();
            }
        });
    }

    private void setupButtonSelection() {
        // useTimer is set via show(..., value) or restored from the saved state. A null value
        // throws when unboxed here.
        if (useTimer) {
            ((RadioButton) mView.findViewById(R.id.timer)).setChecked(true);
        } else {
            ((RadioButton) mView.findViewById(R.id.manual)).setChecked(true);
        }
    }

    public void setListener(OnBottomSheetClickListener listener) {
        this.mListener = listener;
    }


    /**
     * The value is stored before super.show so it is present when onViewCreated reads it.
     */
    public void show(FragmentManager supportFragmentManager, String tag, Boolean value) {
        useTimer = value;
        super.show(supportFragmentManager, tag);
    }

    public interface OnBottomSheetClickListener {
        void onSelection(boolean value);
    }
}
