/*
 * Builds the combined daily timeline chart of sleep, diaper and food activities for the selected
 * week, last-7-days or month range. The overrides fill hooks of BaseStatisticsFragment:
 * setupCharts creates the chart wrapper and share button, and newData rebuilds every bar from
 * mActivities. Each day becomes one stacked bar per activity type, whose entries alternate between
 * the gap since that type's previous activity ended and the activity's own length, on a 0..2400
 * time-of-day scale. Range changes are forwarded to the chart in rangeTypeChanged.
 */
package com.my.baby.tracker.statistics.all;

import android.os.Bundle;
import android.view.View;

import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.BarEntry;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.statistics.BaseStatisticsFragment;
import com.my.baby.tracker.statistics.BaseStatisticsViewModel;
import com.my.baby.tracker.statistics.StatisticsFilter;
import com.my.baby.tracker.statistics.chartUtils.CustomHorizontalBarChart;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.Map;

public class AllStatisticsFragment extends BaseStatisticsFragment {

    /**
     * Created in setupCharts; rangeTypeChanged, newData and deselectHighlight dereference it, so
     * setupCharts must have run first.
     */
    private CustomHorizontalBarChart mCombinedChart;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        ((MainActivity)requireActivity()).recordScreenView("AllStatisticsFragment");
    }

    @Override
    protected void rangeTypeChanged() {
        super.rangeTypeChanged();
        // The filter is passed only after the base class has handled the range change, so the
        // chart receives it as it stands after that handling.
        mCombinedChart.setFilter(mStatisticsFilter);
    }

    @Override
    protected void setupCharts() {
        mCombinedChart = new CustomHorizontalBarChart(requireContext(), root.findViewById(R.id.all_bar_chart));
        root.findViewById(R.id.share_all_chart).setOnClickListener(v -> {
            // The bitmap is taken at tap time, so the shared image shows whatever the chart
            // displays at that moment.
            shareImage(mCombinedChart.getHBarChart().getChartBitmap());
        });
    }

    @Override
    protected void newData() {
        updateChartData();
    }

    @Override
    protected String getTitle() {
        return getString(R.string.food_all);
    }

    @Override
    protected BaseStatisticsViewModel getViewModel() {
        // Scoped to the activity, so the same view model instance is returned for as long as the
        // activity lives, including after this fragment is recreated.
        return new ViewModelProvider(requireActivity()).get(AllStatisticsViewModel.class);
    }

    private void updateChartData(){
        adaptToTimeframe();
    }

    private void adaptToTimeframe(){
        // there might be stuff that started before the timeframe or ends after
        for (Activity activity : mActivities){
            if(activity.mTimestampStop != null) {
                // Clamping writes into the Activity objects held in mActivities themselves. An
                // ongoing activity with a null stop keeps it and is skipped by the bucketing loop
                // below.
                if (activity.mTimestampStop.after(mFilterTo)) {
                    activity.mTimestampStop = mFilterTo;
                }
            }
            if(activity.mTimestamp.before(mFilterFrom)){
                activity.mTimestamp = mFilterFrom;
            }
        }

        // Keyed by day index: the stack entries for each activity type, plus the end time of that
        // type's last activity on that day, which starts at 0 (midnight).
        Map<Integer, ArrayList<Float>> sleepForDuration = new HashMap<>();
        Map<Integer, ArrayList<Float>> diaperForDuration = new HashMap<>();
        Map<Integer, ArrayList<Float>> foodForDuration = new HashMap<>();
        Map<Integer, Float> sleepLastStop = new HashMap<>();
        Map<Integer, Float> diaperLastStop = new HashMap<>();
        Map<Integer, Float> foodLastStop = new HashMap<>();
        int maxi;
        // Week and last-7-days ranges bucket by weekday; every other range type buckets by day of
        // month.
        if(mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK || mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS) maxi = DAYS_PER_WEEK;
        else maxi = DAYS_PER_MONTH;
        // make ready
        for (int i = 0; i < maxi; i++){
            sleepForDuration.put(i, new ArrayList<>());
            diaperForDuration.put(i, new ArrayList<>());
            foodForDuration.put(i, new ArrayList<>());
            sleepLastStop.put(i, 0f);
            diaperLastStop.put(i, 0f);
            foodLastStop.put(i, 0f);
        }
        Calendar calendarStart = Calendar.getInstance();
        Calendar calendarEnd = Calendar.getInstance();
        for (Activity activity : mActivities){
            // Activities still running have no stop time and get no entries.
            if(activity.mTimestampStop == null) continue;
            calendarStart.setTime(activity.mTimestamp);
            calendarEnd.setTime(activity.mTimestampStop);

            // activity ranges over multiple days
            if(calendarStart.get(Calendar.YEAR) < calendarEnd.get(Calendar.YEAR)
                    || calendarStart.get(Calendar.DAY_OF_YEAR) < calendarEnd.get(Calendar.DAY_OF_YEAR)){
                int indexStart, indexEnd;
                // getIndexForDay maps Calendar's weekday number to a bucket; for months the day of
                // month minus one is used, so the 1st lands in bucket 0 and the 31st in bucket 30.
                if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK || mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS) {
                    indexStart = getIndexForDay(calendarStart.get(Calendar.DAY_OF_WEEK));
                    indexEnd = getIndexForDay(calendarEnd.get(Calendar.DAY_OF_WEEK));
                } else {
                    indexStart = calendarStart.get(Calendar.DAY_OF_MONTH) - 1;
                    indexEnd = calendarEnd.get(Calendar.DAY_OF_MONTH) - 1;
                }
                final float time = getTimeAsHours(activity.mTimestampStop);
                final float timeStart = getTimeAsHours(activity.mTimestamp);
                switch (activity.mActivityType){
                    case Food:
                        // Worked example for a sleep from 22:00 to 06:30 the next day, where the
                        // previous sleep on the start day ended at 1800: the start day gets 400
                        // (gap) then 200 (up to midnight), the end day gets 0 then 650, and the
                        // end day's last stop becomes 650. Only the start and end days receive
                        // entries.
                        foodForDuration.get(indexStart).add(Math.abs(timeStart - foodLastStop.get(indexStart)));
                        foodForDuration.get(indexStart).add(Math.abs(2400f - timeStart));
                        foodForDuration.get(indexEnd).add(Math.abs(0f));
                        foodForDuration.get(indexEnd).add(Math.abs(time));
                        foodLastStop.put(indexEnd, time);
                        break;
                    case Sleep:
                        sleepForDuration.get(indexStart).add(Math.abs(timeStart - sleepLastStop.get(indexStart)));
                        sleepForDuration.get(indexStart).add(Math.abs(2400f - timeStart));
                        sleepForDuration.get(indexEnd).add(Math.abs(0f));
                        sleepForDuration.get(indexEnd).add(Math.abs(time));
                        sleepLastStop.put(indexEnd, time);
                        break;
                    case Diaper:
                        diaperForDuration.get(indexStart).add(Math.abs(timeStart - diaperLastStop.get(indexStart)));
                        diaperForDuration.get(indexStart).add(Math.abs(2400f - timeStart));
                        diaperForDuration.get(indexEnd).add(Math.abs(0f));
                        diaperForDuration.get(indexEnd).add(Math.abs(time));
                        diaperLastStop.put(indexEnd, time);
                        break;
                }
            } else {
                // activity is on one day
                int index;
                if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK || mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS) {
                    index = getIndexForDay(calendarStart.get(Calendar.DAY_OF_WEEK));
                } else {
                    index = calendarStart.get(Calendar.DAY_OF_MONTH) - 1;
                }
                float time = getTimeAsHours(activity.mTimestampStop);
                final float timeStart = getTimeAsHours(activity.mTimestamp);
                switch (activity.mActivityType){
                    case Food:
                        // zero-length feedings get a minimal visible width
                        if(time == timeStart){
                            time += 8;
                        }
                        // Each gap is measured from the end of the previous feeding on this day,
                        // so a day's entries sum to clock positions; for example, a previous end
                        // of 1000 and a zero-length feeding at 1200 give 200 then 8, and the last
                        // stop becomes 1208.
                        foodForDuration.get(index).add(Math.abs(timeStart - foodLastStop.get(index)));
                        foodForDuration.get(index).add(Math.abs(time - timeStart));
                        foodLastStop.put(index, time);
                        break;
                    case Sleep:
                        // For example, a previous sleep ending at 1000 and a sleep from 13:00 to
                        // 14:30 give 300 then 150.
                        sleepForDuration.get(index).add(Math.abs(timeStart - sleepLastStop.get(index)));
                        sleepForDuration.get(index).add(Math.abs(time - timeStart));
                        sleepLastStop.put(index, time);
                        break;
                    case Diaper:
                        final float diaperTime = time - timeStart;
                        // Diaper changes shorter than 17 units are widened to exactly 17 by moving
                        // the end; for example, a change at 0900 with no length ends at 917, and
                        // that extended end becomes the start point of the next gap.
                        if(diaperTime < 17) time = time + (17 - diaperTime);
                        diaperForDuration.get(index).add(Math.abs(timeStart - diaperLastStop.get(index)));
                        diaperForDuration.get(index).add(Math.abs(time - timeStart));
                        diaperLastStop.put(index, time);
                        break;
                }
            }
        }

        ArrayList<BarEntry> values_sleep = new ArrayList<>();
        ArrayList<BarEntry> values_diaper = new ArrayList<>();
        ArrayList<BarEntry> values_food = new ArrayList<>();

        // Every bucket yields an entry, with an empty stack if the day had no activities; x is the
        // bucket index.
        for (int i = 0; i < maxi; i++){
            values_sleep.add(new BarEntry((float) i, getArray(sleepForDuration.get(i))));
            values_diaper.add(new BarEntry((float) i, getArray(diaperForDuration.get(i))));
            values_food.add(new BarEntry((float) i, getArray(foodForDuration.get(i))));
        }

        mCombinedChart.setCombined(values_sleep, values_diaper, values_food);
    }

    private float[] getArray(final ArrayList<Float> list){
        // Unboxes the list into the primitive array that the stacked BarEntry constructor takes; a
        // null element becomes 0.
        final float[] dataset = new float[list.size()];
        int i = 0;
        for (Float val : list){
            dataset[i] = val != null ? val : 0;
            i++;
        }
        return dataset;
    }

    // time of day on a 0..2400 scale: hours * 100 plus minutes as hundredths of an hour
    private float getTimeAsHours(Date date){
        final Calendar cal = Calendar.getInstance();
        cal.setTime(date);
        // Minutes become hundredths of an hour, truncated: 07:45 gives 700 + 75 = 775, and 07:20
        // gives 700 + (int) 33.3 = 733.
        return cal.get(Calendar.HOUR_OF_DAY) * 100f + (int)(cal.get(Calendar.MINUTE) * 10 / 6f);
    }

    @Override
    protected String getMarkerValue(float value) {
        // Marker text is truncated to a whole number, so 149.9 shows as 149.
        return Integer.toString((int) value);
    }

    @Override
    protected void deselectHighlight() {
        // Both the touch listener's remembered highlight and the chart's drawn highlight are
        // cleared.
        mCombinedChart.getHBarChart().getOnTouchListener().setLastHighlighted(null);
        mCombinedChart.getHBarChart().highlightValues(null);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_statistics_all;
    }
}
