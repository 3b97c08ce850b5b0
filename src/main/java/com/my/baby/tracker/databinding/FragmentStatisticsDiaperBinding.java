/*
 * Gives typed, non-null access to the views of the diaper statistics layout under a
 * CoordinatorLayout root: a combined chart with its heading, wet and dirty average labels, legend
 * labels, a share button, an EmptyScreen, a guideline and a LinearLayout holding the charts. The
 * inflate overloads build the tree from R.layout.fragment_statistics_diaper and pass its root to
 * bind, which also accepts a tree inflated elsewhere. bind constructs the instance only after all
 * ten views are found, so its final fields are never null. On the first missing one it throws a
 * NullPointerException naming that id.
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

import com.github.mikephil.charting.charts.CombinedChart;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.EmptyScreen;

public final class FragmentStatisticsDiaperBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout chartsView;

  @NonNull
  public final CombinedChart combinedChart;

  @NonNull
  public final TextView diaperAvgDirty;

  @NonNull
  public final TextView diaperAvgWet;

  @NonNull
  public final EmptyScreen emptyScreen;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final TextView legendDirty;

  @NonNull
  public final TextView legendWet;

  @NonNull
  public final TextView numDiapersHeading;

  @NonNull
  public final ImageButton shareDiaperChart;

  private FragmentStatisticsDiaperBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout chartsView, @NonNull CombinedChart combinedChart,
      @NonNull TextView diaperAvgDirty, @NonNull TextView diaperAvgWet,
      @NonNull EmptyScreen emptyScreen, @NonNull Guideline guideline2, @NonNull TextView legendDirty,
      @NonNull TextView legendWet, @NonNull TextView numDiapersHeading,
      @NonNull ImageButton shareDiaperChart) {
    this.rootView = rootView;
    this.chartsView = chartsView;
    this.combinedChart = combinedChart;
    this.diaperAvgDirty = diaperAvgDirty;
    this.diaperAvgWet = diaperAvgWet;
    this.emptyScreen = emptyScreen;
    this.guideline2 = guideline2;
    this.legendDirty = legendDirty;
    this.legendWet = legendWet;
    this.numDiapersHeading = numDiapersHeading;
    this.shareDiaperChart = shareDiaperChart;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsDiaperBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with a null parent and attachToParent false, so the returned
    // root has no parent.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsDiaperBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so the call returns the layout root itself; with true it would return
    // the parent, and bind would cast and search the wrong view.
    View root = inflater.inflate(R.layout.fragment_statistics_diaper, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsDiaperBinding bind(@NonNull View rootView) {
    // Looks up each required view in turn; leaves the block with the id of the first missing one.
    int id;
    // Several ids here, such as charts_view and legend_wet, also appear in the overall statistics
    // layout; findViewById searches only this root's subtree, so those lookups do not mix.
    missingId: {
      id = R.id.charts_view;
      LinearLayout chartsView = rootView.findViewById(id);
      if (chartsView == null) {
        break missingId;
      }

      // Ids are tried in this order, so if charts_view is present but both combined_chart and
      // num_diapers_heading are missing, only combined_chart is reported.
      id = R.id.combined_chart;
      CombinedChart combinedChart = rootView.findViewById(id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.diaper_avg_dirty;
      TextView diaperAvgDirty = rootView.findViewById(id);
      if (diaperAvgDirty == null) {
        break missingId;
      }

      id = R.id.diaper_avg_wet;
      TextView diaperAvgWet = rootView.findViewById(id);
      if (diaperAvgWet == null) {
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

      id = R.id.num_diapers_heading;
      TextView numDiapersHeading = rootView.findViewById(id);
      if (numDiapersHeading == null) {
        break missingId;
      }

      id = R.id.share_diaper_chart;
      ImageButton shareDiaperChart = rootView.findViewById(id);
      if (shareDiaperChart == null) {
        break missingId;
      }

      // The cast assumes the layout root is a CoordinatorLayout; another root type fails here with
      // a ClassCastException instead of the missing-view error.
      return new FragmentStatisticsDiaperBinding((CoordinatorLayout) rootView, chartsView,
          combinedChart, diaperAvgDirty, diaperAvgWet, emptyScreen, guideline2, legendDirty,
          legendWet, numDiapersHeading, shareDiaperChart);
    }
    // Runs only after a break, when id still holds the id that was not found; getResourceName
    // gives its package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
