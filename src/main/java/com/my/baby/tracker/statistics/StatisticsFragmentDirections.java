/*
 * Static factories wrap each of the statistics screen's five navigation action ids in an
 * ActionOnlyNavDirections, which carries the id and no arguments, for passing to
 * NavController.navigate. StatisticsFragment navigates by the same action ids directly rather than
 * through these methods.
 */
package com.my.baby.tracker.statistics;

import androidx.navigation.ActionOnlyNavDirections;
import androidx.navigation.NavDirections;

import com.my.baby.tracker.R;

public class StatisticsFragmentDirections {
  /**
   * The private constructor leaves only the static methods usable.
   */
  private StatisticsFragmentDirections() {
  }

  public static NavDirections actionNavigationStatisticsToSleepStatisticsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_statistics_to_sleepStatisticsFragment);
  }

  public static NavDirections actionNavigationStatisticsToDiaperStatisticsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_statistics_to_diaperStatisticsFragment);
  }

  public static NavDirections actionNavigationStatisticsToFoodStatisticsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_statistics_to_foodStatisticsFragment);
  }

  public static NavDirections actionNavigationStatisticsToGrowthStatisticsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_statistics_to_growthStatisticsFragment);
  }

  public static NavDirections actionNavigationStatisticsToAllStatisticsFragment() {
    return new ActionOnlyNavDirections(R.id.action_navigation_statistics_to_allStatisticsFragment);
  }
}
