/*
 * Builds the sleep statistics screen: a bar chart of hours slept per day, a horizontal stacked bar
 * chart that lays each day's sleeps out along the clock, and cards for average hours and average
 * naps. newData picks one of two paths from the filter. When isAutoTimeframe is true,
 * updateBedtimeData and getBarChartBarEntries bucket sleeps by their stop day and shift times
 * against a base hour. Otherwise adaptToTimeframe clamps every activity to the filter window and
 * splits overnight sleeps at midnight. Clock times are handled as hour × 100 plus minutes in
 * hundredths, so 21:30 is 2150.
 */
package com.my.baby.tracker.statistics.sleep;

import android.os.Bundle;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.lifecycle.ViewModelProvider;

import com.github.mikephil.charting.data.BarEntry;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.statistics.BaseStatisticsFragment;
import com.my.baby.tracker.statistics.BaseStatisticsViewModel;
import com.my.baby.tracker.statistics.StatisticsFilter;
import com.my.baby.tracker.statistics.chartUtils.CustomBarChart;
import com.my.baby.tracker.statistics.chartUtils.CustomHorizontalBarChart;
import com.my.baby.tracker.ui.CloseAlertDialog;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SleepStatisticsFragment extends BaseStatisticsFragment
{
	/**
	 * Milliseconds per hour (3,600,000), used by getDuration to turn a timestamp difference into
	 * hours.
	 */
	private static final float TO_HOURS = 1000f * 60f * 60f;
	/**
	 * Total sleep hours per day slot, one bar per slot.
	 */
	private CustomBarChart           mDurationChart;
	/**
	 * Stacked bars whose segments alternate gap, sleep, gap, sleep from the bottom of each day.
	 */
	private CustomHorizontalBarChart mBedtimeChart;

	@Override
	public void onViewCreated(View view, Bundle savedInstanceState)
	{
		super.onViewCreated(view, savedInstanceState);

		// The adapt_timeframe row asks the view model to change its auto-frame flag, while the
		// checkbox only mirrors that flag's LiveData; both casts depend on getViewModel returning
		// a SleepStatisticsViewModel.
		root.findViewById(R.id.adapt_timeframe)
		    .setOnClickListener(v -> ((SleepStatisticsViewModel) mStatisticsViewModel).onAdaptTimeframe());
		root.findViewById(R.id.adapt_help)
		    .setOnClickListener(v -> showHelpDialog());

		((SleepStatisticsViewModel) mStatisticsViewModel).isAutoFrame()
		                                                 .observe(getViewLifecycleOwner(),
		                                                 b -> ((CheckBox) root.findViewById(R.id.adapt_timeframe_checkbox))
				                                                                                                  .setChecked(b));
		((MainActivity) requireActivity()).recordScreenView("SleepStatisticsFragment");
	}

	private void showHelpDialog()
	{
		// Both callbacks are empty, so the dialog only shows the auto-adapt explanation until the
		// user closes it.
		new CloseAlertDialog(getString(R.string.timeframe_auto_adapt),
		                                                    getString(R.string.timeframe_auto_adapt_info),
		                                                    getString(R.string.action_close),
		                                                    new CloseAlertDialog.OnAlertDialogActionListener()
		                                                    {
			                                                    @Override
			                                                    public void onNegativeButton()
			                                                    {

			                                                    }

			                                                    @Override
			                                                    public void onPositiveButton()
			                                                    {

			                                                    }
		                                                    }).show(getParentFragmentManager(),
		                                                    "adapt_timeframe_help_dialog_fragment");
	}

	@Override
	protected void rangeTypeChanged()
	{
		// Base handling runs first, then both charts receive the same filter object that the
		// bucketing code reads.
		super.rangeTypeChanged();
		mDurationChart.setFilter(mStatisticsFilter);
		mBedtimeChart.setFilter(mStatisticsFilter);
	}

	@Override
	protected String getTitle()
	{
		return getString(R.string.sleep);
	}

	@Override
	protected BaseStatisticsViewModel getViewModel()
	{
		return new ViewModelProvider(requireActivity()).get(SleepStatisticsViewModel.class);
	}

	@Override
	protected void setupCharts()
	{
		setupDurationChart();
		setupBedtimeChart();
	}

	@Override
	protected void newData()
	{
		// Both charts and both cards are refreshed on either path; adaptToTimeframe does all four
		// itself.
		if (mStatisticsFilter.isAutoTimeframe())
		{
			updateBedtimeData();
			updateDurationChart();
		} else
		{
			adaptToTimeframe();
		}
	}

	private void updateDurationChart()
	{
		mDurationChart.updateData(getBarChartBarEntries());
	}

	private void setupBedtimeChart()
	{
		mBedtimeChart = new CustomHorizontalBarChart(requireContext(),
		                                                                         root.findViewById(R.id.bedtime_bar_chart));
		// The bitmap is taken at click time, so the shared image shows the data currently drawn.
		root.findViewById(R.id.share_bedtime_chart)
		    .setOnClickListener(view -> shareImage(
				    mBedtimeChart.getHBarChart().getChartBitmap()));
	}

	private void setupDurationChart()
	{
		mDurationChart = new CustomBarChart(requireContext(), root.findViewById(R.id.bar_chart));
		root.findViewById(R.id.share_duration_chart)
		    .setOnClickListener(view -> shareImage(
				    mDurationChart.getBarChart().getChartBitmap()));
	}

	private void updateBedtimeData()
	{
		int xVal;
		// Base hour for the stacked bars, in hundredths of an hour; it drops below 2200 (22:00)
		// only when an overnight sleep starts earlier.
		float lowestY = 2200f;
		Map<Integer, ArrayList<Activity>> daysSleep = new HashMap<>();

		int dayCount = DAYS_PER_MONTH;
		if ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK)
				|| (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS))
		{
			dayCount = DAYS_PER_WEEK;
		}

		for (int i = 0; i < dayCount; ++i)
		{
			// Every slot gets a list up front, so days without sleep still produce an empty bar
			// and get(i) below finds a list for each index under dayCount.
			daysSleep.put(i, new ArrayList<>());
		}

		Calendar calendar = Calendar.getInstance();
		float previousStop;
		float yVal;
		for (Activity activity : mActivities)
		{
			yVal = getTimeAsHours(activity.mTimestamp);
			if (isOvernightSleep(activity.mTimestamp, activity.mTimestampStop))
			{
				// Rounded down to the whole hour: an overnight start at 20:45 gives 2075, then 20
				// after the int cast, so lowestY becomes 2000.
				if (yVal < lowestY)
				{
					lowestY = (int) (yVal / 100f);
					lowestY *= 100;
				}
			}
			// Sleeps are grouped by the day they end on, so an overnight sleep belongs to the
			// morning it finishes.
			calendar.setTime(activity.mTimestampStop);
			xVal = 0;
			if ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK)
					|| (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS))
			{
				xVal = getIndexForDay(calendar.get(Calendar.DAY_OF_WEEK));
				daysSleep.get(xVal)
				         .add(activity);
			} else
			{
				// Any range type other than week or last 7 days buckets by day of month: a stop on
				// the 3rd goes to slot 2.
				daysSleep.get(calendar.get(Calendar.DAY_OF_MONTH) - 1)
				         .add(activity);
			}
		}

		float start;
		ArrayList<BarEntry> yVals = new ArrayList<>();
		ArrayList<Float> entriesPerDay;
		int napCount = 0;
		int daysWithNaps = 0;
		for (int i = 0; i < dayCount; ++i)
		{
			// Each day's stack starts at the base, so the first gap is measured from 0.
			previousStop = 0;

			entriesPerDay = new ArrayList<>();
			int j = 0;
			for (; j < daysSleep.get(i)
			                    .size(); ++j)
			{
				Activity activity = daysSleep.get(i)
				                             .get(j);
				// Times on the slot's own day are pushed past midnight by 2400 - lowestY; earlier
				// times are only shifted down by lowestY. With lowestY 2000, a month-range sleep
				// from 21:00 on the 3rd to 06:30 on the 4th sits in slot 3 and gives start 100 and
				// stop 400 + 650 = 1050, so the entries are 100 and 950.
				start = getTimeAsHoursNormalized(activity.mTimestamp, getWeekDayFromIndex(i), lowestY);
				float stop = getTimeAsHoursNormalized(activity.mTimestampStop, getWeekDayFromIndex(i), lowestY);
				// gap since the end of the previous sleep, then the sleep itself
				entriesPerDay.add(Math.abs(start - previousStop));
				entriesPerDay.add(Math.abs(stop - start));
				// previousStop holds the end of this day's previous sleep, starting from 0, for the
				// next gap.
				previousStop = stop;
			}
			// j is the number of sleeps in the slot; only days with at least one sleep count
			// toward the naps average.
			if (j > 0)
			{
				daysWithNaps++;
				napCount += j;
			}
			// The division is on ints, so 7 sleeps over 3 days shows 2; the card is rewritten on
			// each pass, and the last pass, covering all days, is what stays shown.
			updateAverageNapsCard(daysWithNaps != 0 ? Math.round(napCount / daysWithNaps) : 0);
			yVals.add(new BarEntry(i, getArray(entriesPerDay)));
		}
		// lowestY is passed along with the values, which were all measured relative to it.
		mBedtimeChart.updateData(lowestY, yVals, false);
	}

	private int getWeekDayFromIndex(int i)
	{
		if ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK)
				|| (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS))
		{
			// dayList turns a week slot back into the value that isAfterMidnight compares with
			// DAY_OF_WEEK.
			return dayList.get(i);
		}
		// Slot i holds day i + 1 of the month, which isAfterMidnight compares with DAY_OF_MONTH.
		return i + 1;
	}

	private float getTimeAsHoursNormalized(Date timestamp, int weekDayOfEntry, float lowestY)
	{
		if (isAfterMidnight(timestamp, weekDayOfEntry))
			return (2400 - lowestY) + getTimeAsHours(timestamp);
		else return getTimeAsHours(timestamp) - lowestY;
	}


	/**
	 * Returns true when the timestamp falls on the given day, compared as DAY_OF_WEEK for week
	 * ranges and DAY_OF_MONTH otherwise.
	 */
	private boolean isAfterMidnight(Date timestamp, int numOfDay)
	{
		Calendar temp = Calendar.getInstance();
		temp.setTime(timestamp);
		if ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK)
				|| (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS))
		{
			return temp.get(Calendar.DAY_OF_WEEK) == numOfDay;
		}
		return temp.get(Calendar.DAY_OF_MONTH) == numOfDay;
	}

	private float getTimeAsHours(Date timestamp)
	{
		Calendar temp = Calendar.getInstance();
		temp.setTime(timestamp);
		// Example: 07:45 gives 700 + (int)(450 / 6) = 775; minutes are truncated, so 59 minutes
		// give 98.
		float hours = temp.get(Calendar.HOUR_OF_DAY) * 100f;
		float minutes = (int) ((temp.get(Calendar.MINUTE) * 10f) / 6f);     // minutes as hundredths of an hour

		return hours + minutes;
	}

	/**
	 * Compares only day-of-month numbers, so 23:00 on the 3rd to 07:00 on the 4th counts as
	 * overnight, while a sleep ending on the same number in another month does not.
	 */
	private boolean isOvernightSleep(Date timestamp, Date timestampStop)
	{
		Calendar temp = Calendar.getInstance();
		temp.setTime(timestamp);
		int startDay = temp.get(Calendar.DAY_OF_MONTH);
		temp.setTime(timestampStop);
		int stopDay = temp.get(Calendar.DAY_OF_MONTH);
		return startDay != stopDay;
	}

	/**
	 * Unboxes into the primitive array that a stacked BarEntry takes; null items become 0.
	 */
	private float[] getArray(ArrayList<Float> entriesPerDay)
	{
		float[] yVal = new float[entriesPerDay.size()];
		int i = 0;
		for (Float entry : entriesPerDay)
		{
			if (entry != null) yVal[i] = entry;
			else yVal[i] = 0f;
			++i;
		}
		return yVal;
	}

	/**
	 * A 90-minute sleep is 5,400,000 ms, giving 1.5 hours.
	 */
	private float getDuration(Date timestamp, Date timestampStop)
	{
		return (timestampStop.getTime() - timestamp.getTime()) / TO_HOURS;
	}

	@Override
	protected String getMarkerValue(float val)
	{
		return mTimeFormatter.getHoursMinutes(val);
	}

	/**
	 * Sums hours per slot of the stop day, so an overnight sleep's full length goes to the morning
	 * it ends.
	 */
	private List<BarEntry> getBarChartBarEntries()
	{
		float duration;
		int xVal;
		float[] yValsDuration = getEmptyVals();
		Calendar calendar = Calendar.getInstance();
		for (Activity activity : mActivities)
		{
			calendar.setTime(activity.mTimestampStop);
			// Ranges other than week, last 7 days and month put every sleep in slot 0.
			xVal = 0;
			if ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK)
					|| (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS))
			{
				xVal = getIndexForDay(calendar.get(Calendar.DAY_OF_WEEK));
			} else if (mStatisticsFilter.getType() == StatisticsFilter.RangeType.MONTH)
			{
				xVal = calendar.get(Calendar.DAY_OF_MONTH) - 1;
			}
			duration = getDuration(activity.mTimestamp, activity.mTimestampStop);
			yValsDuration[xVal] += duration;
		}
		// Averages over days that have any sleep, rounded to whole hours.
		updateAverageDurationCard(getAverage(yValsDuration));
		List<BarEntry> yVals = new ArrayList<>();
		for (int i = 0; i < yValsDuration.length; ++i)
		{
			yVals.add(new BarEntry(i, yValsDuration[i], getMarkerData(yValsDuration[i], i)));
		}
		return yVals;
	}

	/**
	 * Shows the number directly followed by the hours abbreviation, with no space between them.
	 */
	private void updateAverageDurationCard(int count)
	{
		((TextView) root.findViewById(R.id.sleep_avg_per_day)).setText(count + getString(R.string.abbr_hours));
	}

	private void updateAverageNapsCard(int count)
	{
		((TextView) root.findViewById(R.id.sleep_avg_naps_per_day)).setText(count + " " + getString(R.string.sleep_naps));
	}

	/**
	 * Days with a zero total are left out: [8.0, 0, 10.5] gives 18.5 / 2 = 9.25, shown as 9. With
	 * no sleep at all, 0/0f is NaN and Math.round returns 0.
	 */
	private int getAverage(float[] yValsDuration)
	{
		int days = 0;
		float entries = 0;
		for (float dur : yValsDuration)
		{
			entries += dur;
			if (dur != 0) days++;
		}
		return Math.round(entries / (float) days);
	}

	/**
	 * Same rule for the map built by adaptToTimeframe; it reads keys 0 to size - 1, which that
	 * method fills for every slot.
	 */
	private int getAverage(Map<Integer,Float> yValsDuration)
	{
		int days = 0;
		float entries = 0;
		for (int i= 0; i< yValsDuration.size();++i)
		{
			entries += yValsDuration.get(i);
			if (yValsDuration.get(i) != 0) days++;
		}
		return Math.round(entries / (float) days);
	}

	@Override
	protected void deselectHighlight()
	{
		// Clears the listener's remembered highlight and the drawn highlight on each chart.
		mDurationChart.getBarChart().getOnTouchListener().setLastHighlighted(null);
		mDurationChart.getBarChart().highlightValues(null);
		mBedtimeChart.getHBarChart().getOnTouchListener().setLastHighlighted(null);
		mBedtimeChart.getHBarChart().highlightValues(null);
	}

	private void adaptToTimeframe()
	{
		/*
			How it works:

			Every activity can be in one of these cases:
			1) In a day: startTime and stopTime fall on the same day
			2) Overnight: startTime and stopTime in different days, spanning two days.

			An edge case is the following case:
			3) Overnight into period: startTime before the chart frame, stopTime in frame

			Every day is an entry in the yVals lists.
			Every timespan adds two items to the list of its day:
			abs(start - end of the previous timespan) and abs(stop - start).
			Example:
			day for 8:00-9:00 then 9:00-10:00
			list.add(abs(800 - 0))    ==>  list.get(0) == 800
			list.add(abs(900 - 800))  ==>  list.get(1) == 100
			list.add(abs(900 - 900))  ==>  list.get(2) == 0
			list.add(abs(1000 - 900)) ==>  list.get(3) == 100
		*/

		// Move all values into the provided time interval if needed
		for (Activity activity : mActivities)
		{
			// These assignments change the Activity objects in mActivities themselves, so the
			// passes below see the clamped times. The stop is set to mFilterTo, the window's last
			// day, as the All screen does.
			if (activity.mTimestampStop != null && activity.mTimestampStop.after(mFilterTo))
			{
				activity.mTimestampStop = mFilterTo;
			}
			// A sleep that began before the window now starts at mFilterFrom, so when it ends on
			// the window's first day it takes the single-day branch (case 3).
			if (activity.mTimestamp.before(mFilterFrom))
			{
				activity.mTimestamp = mFilterFrom;
			}
		}

		// Per slot: the stacked segment list, the clock time where that slot's last sleep ended
		// (for the next gap), and the total hours.
		Map<Integer, ArrayList<Float>> yValsBedtime = new HashMap<>();
		Map<Integer, Float> lastSleep = new HashMap<>();
		Map<Integer, Float> durationMap = new HashMap<>();
		int dayCount = DAYS_PER_MONTH;
		if ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK)
				|| (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS))
		{
			dayCount = DAYS_PER_WEEK;
		}
		// Every slot is seeded so the get calls below find a value to unbox for each index under
		// dayCount.
		for (int i = 0; i < dayCount; ++i)
		{
			yValsBedtime.put(i, new ArrayList<>());

			lastSleep.put(i, 0f);
			durationMap.put(i, 0f);
		}
		Calendar temp = Calendar.getInstance();
		Calendar temp2 = Calendar.getInstance();

		/*
			Now place all entries in the correct day
		 */
		for (Activity activity : mActivities)
		{
			// Sleeps still running have no stop time and are left out of both charts.
			if (activity.mTimestampStop == null) continue;
			temp.setTime(activity.mTimestamp);
			temp2.setTime(activity.mTimestampStop);

			// Only the start day and the stop day receive entries; days in between get none. A
			// sleep over the turn of the year is treated as spanning two days.
			if (temp.get(Calendar.YEAR) < temp2.get(Calendar.YEAR)
					|| temp.get(Calendar.DAY_OF_YEAR) < temp2.get(Calendar.DAY_OF_YEAR))
			{
				// case 2) spread over several days
				int from;
				int to;
				if ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK)
						|| (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS))
				{
					from = getIndexForDay(temp.get(Calendar.DAY_OF_WEEK));
					to = getIndexForDay(temp2.get(Calendar.DAY_OF_WEEK));
				} else
				{
					from = temp.get(Calendar.DAY_OF_MONTH) - 1;
					to = temp2.get(Calendar.DAY_OF_MONTH) - 1;
				}

				// till midnight
				float durationHoursStop = getTimeAsHours(activity.mTimestampStop);
				// Example: 20:00 Monday to 06:00 Tuesday adds |2000 - last end| and 400 to Monday
				// (+4.0 h), then 0 and 600 to Tuesday (+6.0 h), and Tuesday's last end becomes
				// 600.
				float durationHoursStart = getTimeAsHours(activity.mTimestamp);

				yValsBedtime.get(from)
				            .add(Math.abs(durationHoursStart - lastSleep.get(from)));
				yValsBedtime.get(from)
				            .add(Math.abs(2400 - durationHoursStart));
				// The start day's part ends at 2400, midnight. The stop day's part, added next,
				// starts at midnight, the 0 base of this chart, so its gap entry is 0 whatever
				// that day already holds.
				durationMap.put(from, durationMap.get(from) + (Math.abs(2400 - durationHoursStart) / 100f));

				// from midnight to stopTime
				yValsBedtime.get(to)
				            .add(Math.abs(0f));
				yValsBedtime.get(to)
				            .add(Math.abs(durationHoursStop));
				durationMap.put(to, durationMap.get(to) + (Math.abs(durationHoursStop) / 100f));
				lastSleep.put(to, durationHoursStop);
			} else
			{
				// case 1) or 3) = ultimately all in one day OR from a previous day
				int from;
				if ((mStatisticsFilter.getType() == StatisticsFilter.RangeType.WEEK)
						|| (mStatisticsFilter.getType() == StatisticsFilter.RangeType.LAST7DAYS))
				{
					from = getIndexForDay(temp.get(Calendar.DAY_OF_WEEK));
				} else
				{
					from = temp.get(Calendar.DAY_OF_MONTH) - 1;
				}
				// Example: a nap from 13:00 to 14:30 after a sleep that ended at 06:00 adds 700
				// and 150 to the day and 1.5 hours to its total.
				float durationHoursStop = getTimeAsHours(activity.mTimestampStop);
				float durationHoursStart = getTimeAsHours(activity.mTimestamp);

				yValsBedtime.get(from)
				            .add(Math.abs(durationHoursStart - lastSleep.get(from)));
				yValsBedtime.get(from)
				            .add(Math.abs(durationHoursStop - durationHoursStart));
				durationMap.put(from, durationMap.get(from) + (Math.abs(durationHoursStop - durationHoursStart) / 100f));
				lastSleep.put(from, durationHoursStop);
			}
		}

		/*
			Fill y-vals for the bar chart
		 */
		ArrayList<BarEntry> yValsBedtimeChart = new ArrayList<>();
		List<BarEntry> yValsBarChart = new ArrayList<>();
		for (int i = 0; i < dayCount; ++i)
		{
			// Each slot's list becomes one stacked bar measured from midnight, matching the 0 base
			// passed to the bedtime chart next, unlike the lowestY base of updateBedtimeData.
			yValsBedtimeChart.add(new BarEntry(i, getArray(yValsBedtime.get(i))));
			yValsBarChart.add(new BarEntry(i, durationMap.get(i), getMarkerData(durationMap.get(i), i)));
		}

		// Show data
		mBedtimeChart.updateData(0, yValsBedtimeChart, true);
		mDurationChart.updateData(yValsBarChart);
		// Slots with no total are left out of the average, and an empty map gives 0.
		updateAverageDurationCard(getAverage(durationMap));

		updateAverageNapsCard(getAvgNapsPerDay(yValsBedtime));
	}

	/**
	 * Each sleep part adds two entries to a day, so size / 2 counts the parts, and an overnight
	 * sleep counts once on each of its two days. With 4 and 2 entries on two days, the result is
	 * (2 + 1) / 2 = 1 after integer division; with no days it is 0.
	 */
	private int getAvgNapsPerDay(Map<Integer,ArrayList<Float>> yValsBedtime)
	{
		int res = 0;
		int entries = 0;
		int days = 0;
		for (int i=0; i< yValsBedtime.size();++i)
		{
			if (yValsBedtime.get(i).size() != 0)
			{
				days++;
				entries += yValsBedtime.get(i).size() / 2;
			}
		}
		if (days > 0)
		{
			res = entries / days;
		}
		return res;
	}

	private float getDurationAsHours(float intValue)
	{
		return intValue / 1000f;
	}

	@Override
	protected int getLayoutID()
	{
		return R.layout.fragment_statistics_sleep;
	}
}
