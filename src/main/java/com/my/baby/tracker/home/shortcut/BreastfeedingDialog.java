package com.my.baby.tracker.home.shortcut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.ui.bottomSheet.ExpandedBottomSheetFragment;

/**
 * Bottom sheet that starts a live breastfeeding on the left or right side; the side used last is
 * marked. The clicked button (start_left or start_right) goes to the selection listener.
 */
public class BreastfeedingDialog extends ExpandedBottomSheetFragment {

    private View.OnClickListener mListener;
    private Food.Breast mLastUsed;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.dialog_breastfeeding, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        Button left = view.findViewById(R.id.start_left);
        Button right = view.findViewById(R.id.start_right);
        left.setOnClickListener(mListener);
        right.setOnClickListener(mListener);

        // e.g. "Right (last)" when the right side was used last
        Button last = mLastUsed == Food.Breast.Left ? left : mLastUsed == Food.Breast.Right ? right : null;
        if (last != null)
            last.setText(last.getText() + " (" + getString(R.string.food_last_breast) + ")");
    }

    public void setSelectionListener(View.OnClickListener listener) {
        mListener = listener;
    }

    /**
     * @param lastBreast the side used last, or null when unknown
     */
    public void setLastUsed(Food.Breast lastBreast) {
        mLastUsed = lastBreast;
    }
}
