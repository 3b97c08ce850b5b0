package com.my.baby.tracker.statistics;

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
 * Sheet that chooses the statistics range type. The current type is checked when it opens; a tap
 * on another reports it through the listener and closes the sheet.
 */
public class DateRangeBottomSheet extends ExpandedBottomSheetFragment {

    private OnRangeSelectedListener mListener;
    private StatisticsFilter.RangeType mCurrentType;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.bottom_sheet_date_range, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RadioGroup radioGroup = view.findViewById(R.id.radio_group);
        // Checked before the listener is attached, so the preset is not reported.
        if (mCurrentType != null) {
            radioGroup.check(getButtonId(mCurrentType));
        }
        radioGroup.setOnCheckedChangeListener((group, checkedId) -> {
            if (mListener != null) {
                for (StatisticsFilter.RangeType type : StatisticsFilter.RangeType.values()) {
                    if (getButtonId(type) == checkedId) {
                        mListener.onRangeSelected(type);
                    }
                }
                dismiss();
            }
        });
    }

    private int getButtonId(StatisticsFilter.RangeType type) {
        switch (type) {
            case DAY:
                return R.id.day;
            case LAST7DAYS:
                return R.id.last_7_days;
            case MONTH:
                return R.id.month;
            default:
                return R.id.week;
        }
    }

    public void setListener(OnRangeSelectedListener listener) {
        mListener = listener;
    }

    public void show(FragmentManager manager, String tag, StatisticsFilter.RangeType currentType) {
        // Stored before showing because onViewCreated reads it.
        mCurrentType = currentType;
        super.show(manager, tag);
    }

    public interface OnRangeSelectedListener {
        void onRangeSelected(StatisticsFilter.RangeType rangeType);
    }
}
