/*
 * Binds the views of the fragment_statistics_growth layout to typed final fields: three line
 * charts together with headings, dividers, unit labels and share buttons, plus a charts container
 * and an empty screen. inflate builds the layout and passes its root to bind, and bind can also be
 * called on an existing tree. bind checks every required id in order and throws a
 * NullPointerException naming the first one it cannot find. The fields are assigned once in the
 * private constructor and never change.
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

import com.github.mikephil.charting.charts.LineChart;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.EmptyScreen;

/**
 * Instances come only from bind, which requires the root to be a CoordinatorLayout because it
 * casts the root before calling the private constructor.
 */
public final class FragmentStatisticsGrowthBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout chartsView;

  @NonNull
  public final EmptyScreen emptyScreen;

  @NonNull
  public final LineChart growthHeadChart;

  @NonNull
  public final LineChart growthSizeChart;

  @NonNull
  public final LineChart growthWeightChart;

  @NonNull
  public final Guideline headDivider;

  @NonNull
  public final TextView headHeading;

  @NonNull
  public final Guideline heightDivider;

  @NonNull
  public final TextView heightHeading;

  @NonNull
  public final ImageButton shareHeadChart;

  @NonNull
  public final ImageButton shareHeightChart;

  @NonNull
  public final ImageButton shareWeightChart;

  @NonNull
  public final TextView statsHeadUnit;

  @NonNull
  public final TextView statsHeightUnit;

  @NonNull
  public final TextView statsWeightUnit;

  @NonNull
  public final Guideline weightDivider;

  @NonNull
  public final TextView weightHeading;

  /**
   * Arguments follow the field order and bind passes them by position, so adding or removing a
   * view means changing the fields, this signature, the assignments and the constructor call in
   * bind together.
   */
  private FragmentStatisticsGrowthBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout chartsView, @NonNull EmptyScreen emptyScreen,
      @NonNull LineChart growthHeadChart, @NonNull LineChart growthSizeChart,
      @NonNull LineChart growthWeightChart, @NonNull Guideline headDivider,
      @NonNull TextView headHeading, @NonNull Guideline heightDivider,
      @NonNull TextView heightHeading, @NonNull ImageButton shareHeadChart,
      @NonNull ImageButton shareHeightChart, @NonNull ImageButton shareWeightChart,
      @NonNull TextView statsHeadUnit, @NonNull TextView statsHeightUnit,
      @NonNull TextView statsWeightUnit, @NonNull Guideline weightDivider,
      @NonNull TextView weightHeading) {
    this.rootView = rootView;
    this.chartsView = chartsView;
    this.emptyScreen = emptyScreen;
    this.growthHeadChart = growthHeadChart;
    this.growthSizeChart = growthSizeChart;
    this.growthWeightChart = growthWeightChart;
    this.headDivider = headDivider;
    this.headHeading = headHeading;
    this.heightDivider = heightDivider;
    this.heightHeading = heightHeading;
    this.shareHeadChart = shareHeadChart;
    this.shareHeightChart = shareHeightChart;
    this.shareWeightChart = shareWeightChart;
    this.statsHeadUnit = statsHeadUnit;
    this.statsHeightUnit = statsHeightUnit;
    this.statsWeightUnit = statsWeightUnit;
    this.weightDivider = weightDivider;
    this.weightHeading = weightHeading;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsGrowthBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent; the returned root is detached, and its XML layout
    // parameters are not resolved until a caller adds it to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsGrowthBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is refused at inflation so that the inflater returns the layout's own root rather
    // than the parent, which is what bind expects; the parent still supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_statistics_growth, parent, false);
    // A true attachToParent needs a non-null parent, since the parent is dereferenced here; the
    // view is added before bind runs, so a missing id throws after the root is already in the
    // parent.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentStatisticsGrowthBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Every step assigns id before the lookup, so a null result leaves id set to the failing id.
    // For instance, if charts_view and empty_screen are found but growth_head_chart is absent, the
    // break happens with id equal to R.id.growth_head_chart and no later ids are checked.
    missingId: {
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

      id = R.id.growth_head_chart;
      // The generic lookup casts on assignment, so a view with this id that is not a LineChart
      // raises ClassCastException rather than breaking out of the block.
      LineChart growthHeadChart = rootView.findViewById(id);
      if (growthHeadChart == null) {
        break missingId;
      }

      id = R.id.growth_size_chart;
      LineChart growthSizeChart = rootView.findViewById(id);
      if (growthSizeChart == null) {
        break missingId;
      }

      id = R.id.growth_weight_chart;
      LineChart growthWeightChart = rootView.findViewById(id);
      if (growthWeightChart == null) {
        break missingId;
      }

      id = R.id.head_divider;
      Guideline headDivider = rootView.findViewById(id);
      if (headDivider == null) {
        break missingId;
      }

      id = R.id.head_heading;
      TextView headHeading = rootView.findViewById(id);
      if (headHeading == null) {
        break missingId;
      }

      id = R.id.height_divider;
      Guideline heightDivider = rootView.findViewById(id);
      if (heightDivider == null) {
        break missingId;
      }

      id = R.id.height_heading;
      TextView heightHeading = rootView.findViewById(id);
      if (heightHeading == null) {
        break missingId;
      }

      id = R.id.share_head_chart;
      ImageButton shareHeadChart = rootView.findViewById(id);
      if (shareHeadChart == null) {
        break missingId;
      }

      id = R.id.share_height_chart;
      ImageButton shareHeightChart = rootView.findViewById(id);
      if (shareHeightChart == null) {
        break missingId;
      }

      id = R.id.share_weight_chart;
      ImageButton shareWeightChart = rootView.findViewById(id);
      if (shareWeightChart == null) {
        break missingId;
      }

      id = R.id.stats_head_unit;
      TextView statsHeadUnit = rootView.findViewById(id);
      if (statsHeadUnit == null) {
        break missingId;
      }

      id = R.id.stats_height_unit;
      TextView statsHeightUnit = rootView.findViewById(id);
      if (statsHeightUnit == null) {
        break missingId;
      }

      id = R.id.stats_weight_unit;
      TextView statsWeightUnit = rootView.findViewById(id);
      if (statsWeightUnit == null) {
        break missingId;
      }

      id = R.id.weight_divider;
      Guideline weightDivider = rootView.findViewById(id);
      if (weightDivider == null) {
        break missingId;
      }

      id = R.id.weight_heading;
      TextView weightHeading = rootView.findViewById(id);
      if (weightHeading == null) {
        break missingId;
      }

      // Reached only once all seventeen lookups succeeded; the cast of rootView here is the last
      // check and fails with ClassCastException if the root is another type.
      return new FragmentStatisticsGrowthBinding((CoordinatorLayout) rootView, chartsView,
          emptyScreen, growthHeadChart, growthSizeChart, growthWeightChart, headDivider, headHeading,
          heightDivider, heightHeading, shareHeadChart, shareHeightChart, shareWeightChart, statsHeadUnit,
          statsHeightUnit, statsWeightUnit, weightDivider, weightHeading);
    }
    // getResourceName converts the stored id to its full resource name, so the exception shows a
    // name rather than a number; no binding is returned when any view is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
