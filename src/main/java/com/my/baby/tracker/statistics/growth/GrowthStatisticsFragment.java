/*
 * Shows growth measurements as three line charts, for body size, weight and head size, over the
 * current statistics range. setupCharts builds the charts and the size and weight unit converters,
 * fills the unit labels and wires each share button to a bitmap of its chart. newData relies on
 * those fields: it maps every activity in mActivities to a day slot and adds a point to each chart
 * whose reading is positive, over a row of zero-valued slot points. rangeTypeChanged forwards the
 * filter to all three charts, and deselectHighlight clears each chart's highlight.
 */
package com.my.baby.tracker.statistics.growth;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.Entry;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.statistics.BaseStatisticsFragment;
import com.my.baby.tracker.statistics.BaseStatisticsViewModel;
import com.my.baby.tracker.statistics.StatisticsFilter;
import com.my.baby.tracker.statistics.chartUtils.CustomLineChart;
import com.my.baby.tracker.utilities.units.converter.SizeFactory;
import com.my.baby.tracker.utilities.units.converter.WeightFactory;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.List;

public class GrowthStatisticsFragment extends BaseStatisticsFragment
{

	private CustomLineChart mSizeChart;
	/**
	 * Converts stored size and head readings into the user's size unit, both for plotted values
	 * and for the two unit labels.
	 */
	private SizeFactory     mSizeFactory;

	/**
	 * Converts stored weights through loadBig and supplies the weight unit label.
	 */
	private WeightFactory mWeightFactory;

	private CustomLineChart mWeightChart;
	private CustomLineChart mHeadChart;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);
		((MainActivity) requireActivity()).recordScreenView("GrowthStatisticsFragment");
	}

	@Override
	protected String getMarkerValue(float val)
	{
		// Plain float text: 3.5f becomes "3.5", with no unit or rounding added.
		return "" + val;
	}

	@Override
	protected void setupCharts()
	{

		// Each wrapper owns the view with that id; the share listeners read the bitmap from the
		// same wrapper when clicked.
		mSizeChart = new CustomLineChart(requireContext(), root.findViewById(R.id.growth_size_chart));
		mWeightChart = new CustomLineChart(requireContext(), root.findViewById(R.id.growth_weight_chart));
		mHeadChart = new CustomLineChart(requireContext(), root.findViewById(R.id.growth_head_chart));

		mWeightFactory = new WeightFactory(requireContext());
		mSizeFactory = new SizeFactory(requireContext());

		((TextView) root.findViewById(R.id.stats_head_unit)).setText(mSizeFactory.getUnit().getAbbrStringResource());
		((TextView) root.findViewById(R.id.stats_height_unit)).setText(mSizeFactory.getUnit().getAbbrStringResource());
		((TextView) root.findViewById(R.id.stats_weight_unit)).setText(mWeightFactory.getUnit()
		                                                                             .getAbbrStringResource());

		root.findViewById(R.id.share_height_chart)
		    .setOnClickListener(view -> shareImage(mSizeChart.getLineChart().getChartBitmap()));

		root.findViewById(R.id.share_weight_chart)
		    .setOnClickListener(view -> shareImage(mWeightChart.getLineChart().getChartBitmap()));

		root.findViewById(R.id.share_head_chart)
		    .setOnClickListener(view -> shareImage(mHeadChart.getLineChart().getChartBitmap()));
	}

	@Override
	protected void newData()
	{
		List<Entry> yValsSize = new ArrayList<>();
		List<Entry> yValsWeight = new ArrayList<>();
		List<Entry> yValsHead = new ArrayList<>();

		List<Entry> dummyEntries = getDummyEntries();
		Calendar calendar = Calendar.getInstance();
		int xVal;
		// Each activity yields at most one point per chart.
		for (Activity activity : mActivities)
		{
			calendar.setTime(activity.mTimestamp);
			// Range types other than week, last 7 days and month keep xVal at 0, so every point of
			// such a range lands on the first slot.
			xVal = 0;
			if ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK)
					|| (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS))
			{
				xVal = getIndexForDay(calendar.get(Calendar.DAY_OF_WEEK));
			} else if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.MONTH)
			{
				// Day of month is 1-based, so a reading on the 15th goes to x 14.
				xVal = calendar.get(Calendar.DAY_OF_MONTH) - 1;
			}
			// Only positive readings are plotted; a 0 leaves that chart without a point for this
			// activity.
			if (activity.mGrowth.mSize > 0)
				yValsSize.add(new Entry(xVal, mSizeFactory.load(activity.mGrowth.mSize), getMarkerData(mSizeFactory
						.load(activity.mGrowth.mSize), xVal)));

			if (activity.mGrowth.mWeight > 0)
				yValsWeight.add(new Entry(xVal, mWeightFactory.loadBig(activity.mGrowth.mWeight), getMarkerData(
						mWeightFactory.loadBig(activity.mGrowth.mWeight), xVal)));

			if (activity.mGrowth.mHead > 0)
				yValsHead.add(new Entry(xVal, mSizeFactory.load(activity.mGrowth.mHead), getMarkerData(mSizeFactory
						.load(activity.mGrowth.mHead), xVal)));
		}

		// The same dummy list goes to all three charts, giving one zero point per day slot of the
		// range.
		mSizeChart.updateData(yValsSize, dummyEntries);
		mWeightChart.updateData(yValsWeight, dummyEntries);
		mHeadChart.updateData(yValsHead, dummyEntries);
	}

	private List<Entry> getDummyEntries()
	{
		List<Entry> entries = new ArrayList<>();
		// The slot count matches the x mapping in newData: DAYS_PER_WEEK for week and last-7-days
		// ranges, DAYS_PER_MONTH otherwise.
		int count = DAYS_PER_MONTH;
		if ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK)
				|| (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS)) count = DAYS_PER_WEEK;
		for (int i = 0; i < count; ++i)
		{
			entries.add(new Entry(i, 0f, getMarkerData(0f, i)));
		}
		return entries;
	}

	@Override
	protected String getTitle()
	{
		return getString(R.string.growth);
	}

	@Override
	protected BaseStatisticsViewModel getViewModel()
	{
		// Scoped to the activity, so every caller asking this provider for the class gets the same
		// instance.
		return new ViewModelProvider(requireActivity()).get(GrowthStatisticsViewModel.class);
	}

	@Override
	protected void rangeTypeChanged()
	{
		super.rangeTypeChanged();
		mSizeChart.setFilter(mStatisticsFilter);
		mWeightChart.setFilter(mStatisticsFilter);
		mHeadChart.setFilter(mStatisticsFilter);
	}

	@Override
	protected void deselectHighlight()
	{
		// Both the touch listener's remembered highlight and the drawn highlight are reset, on all
		// three charts.
		mHeadChart.getLineChart().getOnTouchListener().setLastHighlighted(null);
		mHeadChart.getLineChart().highlightValues(null);
		mSizeChart.getLineChart().getOnTouchListener().setLastHighlighted(null);
		mSizeChart.getLineChart().highlightValues(null);
		mWeightChart.getLineChart().getOnTouchListener().setLastHighlighted(null);
		mWeightChart.getLineChart().highlightValues(null);
	}

	@Override
	protected int getLayoutID()
	{
		return R.layout.fragment_statistics_growth;
	}
}
