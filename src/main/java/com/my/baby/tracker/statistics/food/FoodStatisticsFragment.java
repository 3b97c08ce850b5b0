/*
 * Builds the food statistics screen from the activities the base fragment supplies. newData places
 * each food activity in a slot of the current range. It sums breastfeeding durations in hours and
 * bottle and solid amounts in the user's units, then fills a combined chart (left and right bars
 * plus a total line), a left/right pie, two amount bar charts, summary texts and the per-day list.
 * The charts, unit factories and adapter are created in setupCharts, and newData, rangeTypeChanged
 * and deselectHighlight all use them. The type chooser only toggles which sections are visible;
 * every chart is still filled.
 */
package com.my.baby.tracker.statistics.food;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.statistics.BaseStatisticsFragment;
import com.my.baby.tracker.statistics.BaseStatisticsViewModel;
import com.my.baby.tracker.statistics.StatisticsFilter;
import com.my.baby.tracker.statistics.chartUtils.CustomBarChart;
import com.my.baby.tracker.statistics.chartUtils.CustomCombinedChart;
import com.my.baby.tracker.statistics.chartUtils.MarkerData;
import com.my.baby.tracker.ui.radioImageButton.RadioImageButtonGroup;
import com.my.baby.tracker.utilities.units.WeightUnit;
import com.my.baby.tracker.utilities.units.converter.LiquidFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Collections;
import java.util.Date;
import java.util.List;

/**
 * Feeding statistics: breastfeeding time per day split into left and right, bottle and solid
 * amounts per day, and a per-day list. The type chooser shows one kind or all of them.
 */
public class FoodStatisticsFragment extends BaseStatisticsFragment {

    private CustomCombinedChart mDurationChart;
    private CustomBarChart mBottleChart;
    private CustomBarChart mSolidChart;
    private PieChart mPieChart;
    private AllFoodRecyclerViewAdapter mAdapter;
    private LiquidFactory mLiquidFactory;
    private WeightFactory mWeightFactory;
    /**
     * The id of the selected chooser button, starting at "all". It is a field, so the choice
     * outlives a rebuilt view as long as the fragment instance lives.
     */
    private int mSelectedType = R.id.button_all;

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        RadioImageButtonGroup chooser = root.findViewById(R.id.food_type_chooser);
        // Marks the stored choice, so a rebuilt view shows the same button as selected.
        chooser.setImageSelected(root.findViewById(mSelectedType));
        chooser.setOnSelectionChangedListener(button -> {
            mSelectedType = button.getId();
            showSelectedType();
        });
        // Applied once here, so visibility matches the initial selection before any change is
        // made.
        showSelectedType();

        ((MainActivity) requireActivity()).recordScreenView("FoodStatisticsFragment");
    }

    private void showSelectedType() {
        // With button_bottle, only amount_bottle_card stays visible. With button_all, all four
        // sections are shown, including all_food_card, which appears only in that mode.
        boolean all = mSelectedType == R.id.button_all;
        setVisible(R.id.breastfeed_layout, all || mSelectedType == R.id.button_breastfeeding);
        setVisible(R.id.amount_bottle_card, all || mSelectedType == R.id.button_bottle);
        setVisible(R.id.solid_layout, all || mSelectedType == R.id.button_solid);
        setVisible(R.id.all_food_card, all);
    }

    private void setVisible(int id, boolean visible) {
        // GONE rather than INVISIBLE, so hidden sections take up no space.
        root.findViewById(id).setVisibility(visible ? View.VISIBLE : View.GONE);
    }

    @Override
    protected void setupCharts() {
        mDurationChart = new CustomCombinedChart(requireContext(), (CombinedChart) root.findViewById(R.id.combined_chart));
        mBottleChart = new CustomBarChart(requireContext(), root.findViewById(R.id.amount_bottle_chart));
        mSolidChart = new CustomBarChart(requireContext(), root.findViewById(R.id.amount_chart));
        mPieChart = root.findViewById(R.id.pie_chart);

        // The unit labels are set once from these factories, and newData converts stored amounts
        // with the same factories, so labels and values agree.
        mLiquidFactory = new LiquidFactory(requireContext());
        mWeightFactory = new WeightFactory(requireContext());
        ((TextView) root.findViewById(R.id.stats_liquid_label)).setText(mLiquidFactory.getUnit().getAbbrStringResource());
        ((TextView) root.findViewById(R.id.stats_solid_label)).setText(getSolidUnit());

        // Each share button sends the chart's bitmap as it is when clicked.
        root.findViewById(R.id.share_duration_feeding_chart)
                .setOnClickListener(v -> shareImage(mDurationChart.getCombinedChart().getChartBitmap()));
        root.findViewById(R.id.share_amount_bottle_chart)
                .setOnClickListener(v -> shareImage(mBottleChart.getBarChart().getChartBitmap()));
        root.findViewById(R.id.share_amount_solid_chart)
                .setOnClickListener(v -> shareImage(mSolidChart.getBarChart().getChartBitmap()));

        RecyclerView list = root.findViewById(R.id.recycler_view_all_food);
        list.setLayoutManager(new LinearLayoutManager(requireContext()));
        mAdapter = new AllFoodRecyclerViewAdapter();
        list.setAdapter(mAdapter);
    }

    /**
     * Solid amounts are labelled as AllFoodSummary labels them.
     */
    private int getSolidUnit() {
        // Kilogram gives abbr_gramm; any other WeightUnit gives abbr_pounds.
        return mWeightFactory.getUnit() == WeightUnit.Kilogram ? R.string.abbr_gramm : R.string.abbr_pounds;
    }

    @Override
    protected void rangeTypeChanged() {
        super.rangeTypeChanged();
        // Called after super, so the three bar and combined charts receive the filter as super
        // leaves it. The pie chart takes no filter.
        mDurationChart.setFilter(mStatisticsFilter);
        mBottleChart.setFilter(mStatisticsFilter);
        mSolidChart.setFilter(mStatisticsFilter);
    }

    @Override
    protected void newData() {
        // Every array gets one slot per entry of getEmptyVals, so array indices match the charts'
        // x positions.
        int slots = getEmptyVals().length;
        // Breastfeeding in hours, amounts in the user's units.
        float[] left = new float[slots];
        float[] right = new float[slots];
        float[] total = new float[slots];
        float[] bottle = new float[slots];
        float[] solid = new float[slots];
        List<Date> feedings = new ArrayList<>();

        for (Activity activity : mActivities) {
            // Several activities in the same slot add up. For example, two bottles on the same day
            // of a month range both land in that day's slot.
            int index = getSlot(activity.mTimestamp);
            Food food = activity.mFood;
            if (food.mFoodType == Food.FoodType.Breastfeed) {
                // Durations are divided by MIN_TO_HOURS, so the arrays hold hours rather than the
                // stored minutes.
                left[index] += food.mFoodDurationLeft / MIN_TO_HOURS;
                right[index] += food.mFoodDurationRight / MIN_TO_HOURS;
                // The total is summed from mFoodDurationTotal, not from left plus right.
                total[index] += food.mFoodDurationTotal / MIN_TO_HOURS;
                // Only breastfeedings are collected, so the average lag ignores bottle and solid
                // feedings.
                feedings.add(activity.mTimestamp);
            } else if (food.mFoodType == Food.FoodType.Bottle) {
                // Each amount is converted before it is summed, so slot totals are already in
                // display units. Food types other than these three are not counted.
                bottle[index] += mLiquidFactory.load(food.mFoodAmount);
            } else if (food.mFoodType == Food.FoodType.Complementary) {
                solid[index] += mWeightFactory.loadSmall(food.mFoodAmount);
            }
        }

        updateBreastfeeding(left, right, total, feedings);
        mBottleChart.updateData(getAmountEntries(bottle, getString(mLiquidFactory.getUnit().getAbbrStringResource())));
        mSolidChart.updateData(getAmountEntries(solid, getString(getSolidUnit())));
        // The list's breast column receives the total hours, not the left and right values.
        updateList(total, bottle, solid);
    }

    /**
     * Week slots follow dayList, month slots are the day of the month minus one, a day has one
     * slot.
     */
    private int getSlot(Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK
                || mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS) {
            // getIndexForDay maps the weekday to its position in the week's slots.
            return getIndexForDay(calendar.get(Calendar.DAY_OF_WEEK));
        } else if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.MONTH) {
            // Day of the month minus one. For example, the 15th lands in slot 14.
            return calendar.get(Calendar.DAY_OF_MONTH) - 1;
        }
        // Any other range type puts every activity in slot 0, so a single day sums into one slot.
        return 0;
    }

    private void updateBreastfeeding(float[] left, float[] right, float[] total, List<Date> feedings) {
        ArrayList<BarEntry> leftEntries = new ArrayList<>();
        ArrayList<BarEntry> rightEntries = new ArrayList<>();
        ArrayList<Entry> totalEntries = new ArrayList<>();
        float sumLeft = 0f;
        float sumRight = 0f;
        float sumTotal = 0f;
        int days = 0;
        for (int i = 0; i < total.length; i++) {
            // Every slot gets a bar, even when it is zero, so left and right bars stay aligned
            // with their x positions.
            leftEntries.add(new BarEntry(i, left[i], getMarkerData(left[i], i)));
            rightEntries.add(new BarEntry(i, right[i], getMarkerData(right[i], i)));
            // Only slots with breastfeeding get a line point and count as a day, so empty days do
            // not lower the average. For example, 3 hours over 2 active days of a week gives 1.5
            // hours per day.
            if (total[i] > 0) {
                // In the middle of the slot, between the left and right bars.
                totalEntries.add(new Entry(i + 0.5f, total[i], getMarkerData(total[i], i)));
                days++;
            }
            sumLeft += left[i];
            sumRight += right[i];
            sumTotal += total[i];
        }
        mDurationChart.updateData(leftEntries, R.string.food_breast_left, rightEntries, R.string.food_breast_right, totalEntries);

        PieDataSet split = new PieDataSet(Arrays.asList(
                new PieEntry(sumLeft, getString(R.string.food_breast_left)),
                new PieEntry(sumRight, getString(R.string.food_breast_right))), null);
        // The colour order matches the entry order: left gets the first colour and right the
        // second.
        split.setColors(Arrays.asList(getResources().getColor(R.color.statistics_bar_first),
                getResources().getColor(R.color.statistics_bar_second)));
        split.setDrawValues(false);
        mPieChart.setData(new PieData(split));
        mPieChart.invalidate();

        setText(R.id.duration_left, mTimeFormatter.getHoursMinutes(sumLeft));
        setText(R.id.duration_right, mTimeFormatter.getHoursMinutes(sumRight));
        // Shows "-" when no slot had breastfeeding, so there is no division by zero.
        setText(R.id.breast_avg_per_day, days > 0 ? mTimeFormatter.getHoursMinutes(sumTotal / days) : "-");
        setText(R.id.breast_avg_lag, getAverageLag(feedings));
    }

    /**
     * Mean time from one breastfeeding's start to the next one's.
     */
    private String getAverageLag(List<Date> feedings) {
        // The mean gap needs at least two feedings.
        if (feedings.size() < 2) {
            return "-";
        }
        // Sorted here because the order of the activities is not relied on.
        Collections.sort(feedings);
        // Only the first and last feedings matter. n feedings have n-1 gaps, so the span divided
        // by n-1 is the mean gap.
        long span = feedings.get(feedings.size() - 1).getTime() - feedings.get(0).getTime();
        // Converted from milliseconds to minutes, then by MIN_TO_HOURS like the durations. For
        // example, feedings at 08:00, 11:00 and 14:00 span 6 hours over 2 gaps, giving 3 hours.
        return mTimeFormatter.getHoursMinutes(span / (feedings.size() - 1) / (1000f * 60f * MIN_TO_HOURS));
    }

    private ArrayList<BarEntry> getAmountEntries(float[] amounts, String unit) {
        ArrayList<BarEntry> entries = new ArrayList<>();
        for (int i = 0; i < amounts.length; i++) {
            // Only the date label is taken from getMarkerData. The value text is built next as the
            // raw float and unit, for example "120.0" followed by the unit abbreviation.
            String label = getMarkerData(amounts[i], i).getDate();
            entries.add(new BarEntry(i, amounts[i], new MarkerData(label, amounts[i] + " " + unit)));
        }
        return entries;
    }

    /**
     * One row for each day of the range with any feeding; slot i is the i-th day from the start.
     */
    private void updateList(float[] breast, float[] bottle, float[] solid) {
        List<AllFoodSummary> days = new ArrayList<>();
        Calendar day = Calendar.getInstance();
        day.setTime(mFilterFrom);
        // day starts at mFilterFrom and advances on every pass, including slots that add no row,
        // so each row's date stays in step with i.
        for (int i = 0; i < breast.length; i++) {
            if (breast[i] > 0 || bottle[i] > 0 || solid[i] > 0) {
                days.add(new AllFoodSummary(requireContext(), breast[i], bottle[i], solid[i], day.getTime()));
            }
            day.add(Calendar.DAY_OF_MONTH, 1);
        }
        mAdapter.setItems(days);
    }

    private void setText(int id, String text) {
        ((TextView) root.findViewById(id)).setText(text);
    }

    @Override
    protected String getMarkerValue(float hours) {
        return mTimeFormatter.getHoursMinutes(hours);
    }

    @Override
    protected void deselectHighlight() {
        // Both the touch listener's remembered highlight and the drawn highlight are cleared, for
        // each of the three charts. The pie chart is left as it is.
        mDurationChart.getCombinedChart().getOnTouchListener().setLastHighlighted(null);
        mDurationChart.getCombinedChart().highlightValues(null);
        mBottleChart.getBarChart().getOnTouchListener().setLastHighlighted(null);
        mBottleChart.getBarChart().highlightValues(null);
        mSolidChart.getBarChart().getOnTouchListener().setLastHighlighted(null);
        mSolidChart.getBarChart().highlightValues(null);
    }

    @Override
    protected String getTitle() {
        return getString(R.string.food);
    }

    @Override
    protected BaseStatisticsViewModel getViewModel() {
        // Scoped to the activity, so one view model instance, with its range, is returned while
        // the activity lives.
        return new ViewModelProvider(requireActivity()).get(FoodStatisticsViewModel.class);
    }

    @Override
    protected int getLayoutID() {
        return R.layout.fragment_statistics_food;
    }
}
