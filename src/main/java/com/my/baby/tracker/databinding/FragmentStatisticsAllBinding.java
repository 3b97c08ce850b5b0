/*
 * Gives typed, non-null access to the views of the overall statistics layout under a
 * CoordinatorLayout root: a horizontal bar chart, its heading, legend labels, a share button, an
 * EmptyScreen, a guideline and the LinearLayout holding the charts. Both inflate overloads build
 * the tree from R.layout.fragment_statistics_all and hand its root to bind, which may also be
 * given a tree inflated elsewhere. bind creates the instance only when all eight views are found.
 * Otherwise it throws a NullPointerException naming the first missing id.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.HorizontalBarChart;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.EmptyScreen;

public final class FragmentStatisticsAllBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final HorizontalBarChart allBarChart;

  @NonNull
  public final TextView allChartsHeading;

  @NonNull
  public final LinearLayout chartsView;

  @NonNull
  public final EmptyScreen emptyScreen;

  /**
   * A Guideline only positions other views, yet it is still required here: removing it from the
   * layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView legendDirty;

  @NonNull
  public final TextView legendWet;

  @NonNull
  public final ImageButton shareAllChart;

  private FragmentStatisticsAllBinding(@NonNull CoordinatorLayout rootView,
      @NonNull HorizontalBarChart allBarChart, @NonNull TextView allChartsHeading,
      @NonNull LinearLayout chartsView, @NonNull EmptyScreen emptyScreen,
      @NonNull Guideline guideline2, @NonNull TextView legendDirty, @NonNull TextView legendWet,
      @NonNull ImageButton shareAllChart) {
    this.rootView = rootView;
    this.allBarChart = allBarChart;
    this.allChartsHeading = allChartsHeading;
    this.chartsView = chartsView;
    this.emptyScreen = emptyScreen;
    this.guideline2 = guideline2;
    this.legendDirty = legendDirty;
    this.legendWet = legendWet;
    this.shareAllChart = shareAllChart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsAllBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent the inflater has no container to build layout parameters from, and the root
    // is left unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsAllBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false makes inflate return the layout's root, not the
    // parent, so bind casts and searches the right view.
    View root = inflater.inflate(R.layout.fragment_statistics_all, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsAllBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    missingId: {
      // Views are checked in this fixed order, so if both all_bar_chart and legend_wet are
      // missing, only all_bar_chart is reported.
      id = R.id.all_bar_chart;
      HorizontalBarChart allBarChart = rootView.findViewById(id);
      if (allBarChart == null) {
        break missingId;
      }

      id = R.id.all_charts_heading;
      TextView allChartsHeading = rootView.findViewById(id);
      if (allChartsHeading == null) {
        break missingId;
      }

      id = R.id.charts_view;
      LinearLayout chartsView = rootView.findViewById(id);
      if (chartsView == null) {
        break missingId;
      }

      id = R.id.empty_screen;
      EmptyScreen emptyScreen = rootView.findViewById(id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = rootView.findViewById(id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.legend_dirty;
      TextView legendDirty = rootView.findViewById(id);
      if (legendDirty == null) {
        break missingId;
      }

      id = R.id.legend_wet;
      TextView legendWet = rootView.findViewById(id);
      if (legendWet == null) {
        break missingId;
      }

      id = R.id.share_all_chart;
      ImageButton shareAllChart = rootView.findViewById(id);
      if (shareAllChart == null) {
        break missingId;
      }

      return new FragmentStatisticsAllBinding((CoordinatorLayout) rootView, allBarChart,
          allChartsHeading, chartsView, emptyScreen, guideline2, legendDirty, legendWet,
          shareAllChart);
    }
    // Converts the numeric id of the first missing view into its package:type/entry name so the
    // exception message says which view is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
