/*
 * Shows diaper statistics for the selected week, last seven days or month. When new activities
 * arrive, getCombinedEntries counts wet, dirty and total diapers per day into three arrays.
 * updateCombinedChartData turns the wet and dirty counts into bars and the totals into line points
 * for CustomCombinedChart, and updateCards writes rounded per-day averages into two text views.
 * mCombinedChart is created in setupCharts, and rangeTypeChanged, newData and deselectHighlight
 * all dereference it.
 */
package com.my.baby.tracker.statistics.diaper;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.statistics.BaseStatisticsFragment;
import com.my.baby.tracker.statistics.BaseStatisticsViewModel;
import com.my.baby.tracker.statistics.StatisticsFilter;
import com.my.baby.tracker.statistics.chartUtils.CustomCombinedChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;

public class DiaperStatisticsFragment extends BaseStatisticsFragment {
    private CustomCombinedChart mCombinedChart;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity) requireActivity()).recordScreenView("DiaperStatisticsFragment");
    }

    @Override
    protected void rangeTypeChanged() {
        super.rangeTypeChanged();
        // Hands the changed filter to the chart so it matches the new range type.
        mCombinedChart.setFilter(mStatisticsFilter);
    }

    @Override
    protected void setupCharts() {
        mCombinedChart = new CustomCombinedChart(requireContext(), (CombinedChart) root.findViewById(R.id.combined_chart));
        // The share button exports the combined chart as a bitmap through the base class's
        // shareImage.
        root.findViewById(R.id.share_diaper_chart).setOnClickListener(v -> shareImage(mCombinedChart.getCombinedChart().getChartBitmap()));
    }

    @Override
    protected void newData() {
        updateCombinedChartData();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.diaper);
    }

    @Override
    protected BaseStatisticsViewModel getViewModel() {
        // The ViewModel is scoped to the hosting activity, so every request for this class from
        // that activity returns the same instance, and it outlives recreation of this fragment.
        return new ViewModelProvider(requireActivity()).get(DiaperStatisticsViewModel.class);
    }

    private void updateCombinedChartData() {
        final ArrayList<float[]> entries = getCombinedEntries();

        final ArrayList<BarEntry> wetEntries = new ArrayList<>();
        final ArrayList<BarEntry> dirtyEntries = new ArrayList<>();
        final ArrayList<Entry> wetAndDirtyEntries = new ArrayList<>();

        boolean has_data = false;
        // The day count comes from the wet array: seven for week-style ranges and DAYS_PER_MONTH
        // otherwise; all three arrays share that length.
        for (int i = 0; i < entries.get(0).length; i++) {
            // Wet and dirty bars are added for every day, zeros included, and each entry carries
            // marker data for the popup.
            wetEntries.add(new BarEntry(i, entries.get(0)[i], getMarkerData(entries.get(0)[i], i)));
            dirtyEntries.add(new BarEntry(i, entries.get(1)[i], getMarkerData(entries.get(1)[i], i)));
            // Only days with a nonzero total get a line point, placed at x = i + 0.5, so days
            // without diapers have no point on the line.
            if (entries.get(2)[i] != 0) {
                wetAndDirtyEntries.add(new BarEntry(i + 0.5f, entries.get(2)[i], getMarkerData(entries.get(2)[i], i)));
                has_data = true;
            }
        }

        // has_data becomes true once any day has a nonzero total; otherwise the empty view
        // replaces the charts, and the cards keep their previous text.
        if (has_data) {
            mEmptyView.setVisibility(View.GONE);
            mChartsView.setVisibility(View.VISIBLE);

            mCombinedChart.updateData(wetEntries, R.string.diaper_wet, dirtyEntries, R.string.diaper_dirty, wetAndDirtyEntries);
            updateCards(entries.get(0), entries.get(1), entries.get(2));
        } else {
            mEmptyView.setVisibility(View.VISIBLE);
            mChartsView.setVisibility(View.GONE);
        }


    }

    private ArrayList<float[]> getCombinedEntries() {
        final float[] yValsPee;
        final float[] yValsPoo;
        final float[] yValsPooPee;
        // Week-style ranges use seven slots and other ranges use DAYS_PER_MONTH slots; Java
        // already zero-fills new float arrays, so the loop below only restates that.
        if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK || mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS) {
            yValsPee = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f};
            yValsPoo = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f};
            yValsPooPee = new float[]{0f, 0f, 0f, 0f, 0f, 0f, 0f};
        } else {
            yValsPee = new float[DAYS_PER_MONTH];
            yValsPoo = new float[DAYS_PER_MONTH];
            yValsPooPee = new float[DAYS_PER_MONTH];

            for (int i = 0; i < DAYS_PER_MONTH; i++) {
                yValsPee[i] = 0f;
                yValsPoo[i] = 0f;
                yValsPooPee[i] = 0f;
            }
        }

        final Calendar c = Calendar.getInstance();

        for (Activity a : mActivities) {
            c.setTime(a.mTimestamp);
            // Week-style ranges index by weekday through getIndexForDay; other ranges use the day
            // of the month minus one, so an activity on the 15th lands in slot 14.
            final int index = ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK || mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS) ? getIndexForDay(c.get(Calendar.DAY_OF_WEEK)) : c.get(Calendar.DAY_OF_MONTH) - 1);

            // A WetAndDirty diaper counts in both the wet and the dirty array but only once in the
            // total, so one Wet and one WetAndDirty on the same day give wet 2, dirty 1 and total
            // 2; activities of any other type are not counted.
            if (a.mDiaper.mDiaperType == Diaper.DiaperType.Wet) {
                yValsPee[index]++;
                yValsPooPee[index]++;
            } else if (a.mDiaper.mDiaperType == Diaper.DiaperType.Dirty) {
                yValsPoo[index]++;
                yValsPooPee[index]++;
            } else if (a.mDiaper.mDiaperType == Diaper.DiaperType.WetAndDirty) {
                yValsPee[index]++;
                yValsPoo[index]++;
                yValsPooPee[index]++;
            }
        }

        // The list order is fixed as wet at index 0, dirty at 1 and total at 2, which is how
        // updateCombinedChartData reads it.
        final ArrayList<float[]> result = new ArrayList<>();
        result.add(yValsPee);
        result.add(yValsPoo);
        result.add(yValsPooPee);

        return result;
    }

    private int getIndexForLast7Ddays(Date actDate) {
        return (int) (actDate.getTime() - mFilterFrom.getTime()) / (1000 * 60 * 60 * 24);
    }

    /**
     * Averages cover only days with a nonzero count, so wet counts of 3, 0, 5, 0, 0, 0, 0 give 8 /
     * 2 = 4 rather than 8 / 7; the results are rounded to whole numbers for display.
     */
    private void updateCards(float[] yValsPee, float[] yValsPoo, float[] yValsSum) {
        float sumPee = 0f;
        int nrPee = 0;
        for (float wet : yValsPee) {
            sumPee += wet;
            if (wet != 0) {
                nrPee++;
            }
        }
        final float avgPee = sumPee / nrPee;
        int nrPoo = 0;
        float sumPoo = 0f;
        for (float dirty : yValsPoo) {
            sumPoo += dirty;
            if (dirty != 0) {
                nrPoo++;
            }
        }
        final float avgPoo = sumPoo / nrPoo;

        ((TextView) root.findViewById(R.id.diaper_avg_wet)).setText(Math.round(avgPee) + " " + getString(R.string.diaper_wet));
        ((TextView) root.findViewById(R.id.diaper_avg_dirty)).setText(Math.round(avgPoo) + " " + getString(R.string.diaper_dirty));
    }

    @Override
    protected String getMarkerValue(float value) {
        // Marker values are whole counts, so the float is truncated; for example, 3.0 becomes "3".
        return Integer.toString((int) value);
    }

    @Override
    protected void deselectHighlight() {
        // Also clearing the touch listener's last highlight means the next tap on the same entry
        // highlights it again instead of being treated as a repeat.
        mCombinedChart.getCombinedChart().getOnTouchListener().setLastHighlighted(null);
        mCombinedChart.getCombinedChart().highlightValues(null);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_statistics_diaper;
    }
}
