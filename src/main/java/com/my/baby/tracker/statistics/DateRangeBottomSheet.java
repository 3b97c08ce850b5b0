package com.my.baby.tracker.statistics;

import com.my.baby.tracker.R;
import com.my.baby.tracker.profile.bottomsheets.SelectionBottomSheet;

/**
 * Sheet that chooses the statistics range type. The current type is checked when it opens; a tap
 * on another reports it through the listener and closes the sheet.
 */
public class DateRangeBottomSheet extends SelectionBottomSheet<StatisticsFilter.RangeType> {

    public DateRangeBottomSheet() {
        super(R.layout.bottom_sheet_date_range, new int[]{R.id.day, R.id.week, R.id.last_7_days, R.id.month},
                StatisticsFilter.RangeType.DAY, StatisticsFilter.RangeType.WEEK,
                StatisticsFilter.RangeType.LAST7DAYS, StatisticsFilter.RangeType.MONTH);
    }
}
