/*
 * Binds the views of the fragment_statistics_food layout to typed final fields, so callers can
 * reach each chart, label, button and the nested date switcher without repeated lookups. Callers
 * get an instance either from inflate, which builds the layout and hands its root to bind, or from
 * bind called directly on a view tree that already exists. bind looks up every required id in a
 * fixed order. At the first id it cannot find, it stops and throws a NullPointerException naming
 * that id, so an instance exists only when every field was found. The fields are set once in the
 * private constructor and never change afterwards.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.github.mikephil.charting.charts.BarChart;
import com.github.mikephil.charting.charts.CombinedChart;
import com.github.mikephil.charting.charts.PieChart;
import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.EmptyScreen;
import com.my.baby.tracker.ui.radioImageButton.RadioImageButton;
import com.my.baby.tracker.ui.radioImageButton.RadioImageButtonGroup;

/**
 * Instances are created only through bind, because the constructor is private; every public field
 * is final and refers to a view inside the tree returned by getRoot.
 */
public final class FragmentStatisticsFoodBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final LinearLayout allFoodCard;

  @NonNull
  public final ConstraintLayout amountBottleCard;

  @NonNull
  public final BarChart amountBottleChart;

  @NonNull
  public final TextView amountBottleHeading;

  @NonNull
  public final BarChart amountChart;

  @NonNull
  public final Guideline amountDivider;

  @NonNull
  public final TextView amountHeading;

  @NonNull
  public final Guideline bottleDivider;

  @NonNull
  public final TextView breastAvgLag;

  @NonNull
  public final TextView breastAvgPerDay;

  @NonNull
  public final LinearLayout breastfeedLayout;

  @NonNull
  public final RadioImageButton buttonAll;

  @NonNull
  public final RadioImageButton buttonBottle;

  @NonNull
  public final RadioImageButton buttonBreastfeeding;

  @NonNull
  public final RadioImageButton buttonSolid;

  @NonNull
  public final CombinedChart combinedChart;

  /**
   * Holds a nested binding rather than a view: bind finds the date_switcher view and passes it to
   * ComponentDateSwitcherBinding.bind, so the views inside it are reached through this object.
   */
  @NonNull
  public final ComponentDateSwitcherBinding dateSwitcher;

  @NonNull
  public final Guideline durationDivider;

  @NonNull
  public final TextView durationLeft;

  @NonNull
  public final TextView durationOverlineLeft;

  @NonNull
  public final TextView durationOverlineRight;

  @NonNull
  public final TextView durationRight;

  @NonNull
  public final TextView durationTitle;

  @NonNull
  public final EmptyScreen emptyScreen;

  @NonNull
  public final TextView foodHeading;

  @NonNull
  public final RadioImageButtonGroup foodTypeChooser;

  @NonNull
  public final Guideline guideline;

  @NonNull
  public final TextView leftLegend;

  @NonNull
  public final PieChart pieChart;

  @NonNull
  public final RecyclerView recyclerViewAllFood;

  @NonNull
  public final TextView rightLegend;

  @NonNull
  public final ImageButton shareAmountBottleChart;

  @NonNull
  public final ImageButton shareAmountSolidChart;

  @NonNull
  public final ImageButton shareDurationFeedingChart;

  @NonNull
  public final ConstraintLayout solidLayout;

  @NonNull
  public final TextView statsLiquidLabel;

  @NonNull
  public final TextView statsSolidLabel;

  /**
   * Takes the root followed by one argument per field, in the same order as the field list; bind
   * passes them by position, so adding a field means updating this parameter list, the assignment
   * block and the call in bind together, or views land in the wrong fields.
   */
  private FragmentStatisticsFoodBinding(@NonNull CoordinatorLayout rootView,
      @NonNull LinearLayout allFoodCard, @NonNull ConstraintLayout amountBottleCard,
      @NonNull BarChart amountBottleChart, @NonNull TextView amountBottleHeading,
      @NonNull BarChart amountChart, @NonNull Guideline amountDivider,
      @NonNull TextView amountHeading, @NonNull Guideline bottleDivider,
      @NonNull TextView breastAvgLag, @NonNull TextView breastAvgPerDay,
      @NonNull LinearLayout breastfeedLayout, @NonNull RadioImageButton buttonAll,
      @NonNull RadioImageButton buttonBottle, @NonNull RadioImageButton buttonBreastfeeding,
      @NonNull RadioImageButton buttonSolid, @NonNull CombinedChart combinedChart,
      @NonNull ComponentDateSwitcherBinding dateSwitcher, @NonNull Guideline durationDivider,
      @NonNull TextView durationLeft, @NonNull TextView durationOverlineLeft,
      @NonNull TextView durationOverlineRight, @NonNull TextView durationRight,
      @NonNull TextView durationTitle, @NonNull EmptyScreen emptyScreen,
      @NonNull TextView foodHeading, @NonNull RadioImageButtonGroup foodTypeChooser,
      @NonNull Guideline guideline, @NonNull TextView leftLegend, @NonNull PieChart pieChart,
      @NonNull RecyclerView recyclerViewAllFood, @NonNull TextView rightLegend,
      @NonNull ImageButton shareAmountBottleChart, @NonNull ImageButton shareAmountSolidChart,
      @NonNull ImageButton shareDurationFeedingChart, @NonNull ConstraintLayout solidLayout,
      @NonNull TextView statsLiquidLabel, @NonNull TextView statsSolidLabel) {
    this.rootView = rootView;
    this.allFoodCard = allFoodCard;
    this.amountBottleCard = amountBottleCard;
    this.amountBottleChart = amountBottleChart;
    this.amountBottleHeading = amountBottleHeading;
    this.amountChart = amountChart;
    this.amountDivider = amountDivider;
    this.amountHeading = amountHeading;
    this.bottleDivider = bottleDivider;
    this.breastAvgLag = breastAvgLag;
    this.breastAvgPerDay = breastAvgPerDay;
    this.breastfeedLayout = breastfeedLayout;
    this.buttonAll = buttonAll;
    this.buttonBottle = buttonBottle;
    this.buttonBreastfeeding = buttonBreastfeeding;
    this.buttonSolid = buttonSolid;
    this.combinedChart = combinedChart;
    this.dateSwitcher = dateSwitcher;
    this.durationDivider = durationDivider;
    this.durationLeft = durationLeft;
    this.durationOverlineLeft = durationOverlineLeft;
    this.durationOverlineRight = durationOverlineRight;
    this.durationRight = durationRight;
    this.durationTitle = durationTitle;
    this.emptyScreen = emptyScreen;
    this.foodHeading = foodHeading;
    this.foodTypeChooser = foodTypeChooser;
    this.guideline = guideline;
    this.leftLegend = leftLegend;
    this.pieChart = pieChart;
    this.recyclerViewAllFood = recyclerViewAllFood;
    this.rightLegend = rightLegend;
    this.shareAmountBottleChart = shareAmountBottleChart;
    this.shareAmountSolidChart = shareAmountSolidChart;
    this.shareDurationFeedingChart = shareDurationFeedingChart;
    this.solidLayout = solidLayout;
    this.statsLiquidLabel = statsLiquidLabel;
    this.statsSolidLabel = statsSolidLabel;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentStatisticsFoodBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and without attaching, so the root's layout parameters from the XML
    // are not resolved against any container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentStatisticsFoodBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the inflater can build layout parameters for the root from its
    // XML attributes; attaching is refused here and done by hand below, so that bind receives the
    // layout's own root and not the parent.
    View root = inflater.inflate(R.layout.fragment_statistics_food, parent, false);
    // When attachToParent is true the parent must not be null, because it is dereferenced here;
    // when it is false, a null parent is accepted.
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding happens after attaching, so a missing view still throws even though the root has
    // already been added to the parent.
    return bind(root);
  }

  /**
   * Accepts any view tree whose root is a CoordinatorLayout and that holds a view for each
   * required id; findViewById searches the root and its descendants, so the required views may sit
   * at any depth.
   */
  @NonNull
  public static FragmentStatisticsFoodBinding bind(@NonNull View rootView) {
    // A missing view leaves the block with its id, which is reported below.
    int id;
    // Each step stores the id before looking it up, so when a lookup returns null the break leaves
    // id holding exactly the failing id. For example, if the first five views are found but
    // amount_divider is absent, id equals R.id.amount_divider and the message names it. Lookups
    // stop at the first failure, so only one missing id is reported even if several are absent.
    missingId: {
      id = R.id.all_food_card;
      // findViewById is generic and its result is cast to the declared type on assignment, so a
      // view with this id but a different class throws ClassCastException instead of reaching the
      // null check.
      LinearLayout allFoodCard = rootView.findViewById(id);
      if (allFoodCard == null) {
        break missingId;
      }

      id = R.id.amount_bottle_card;
      ConstraintLayout amountBottleCard = rootView.findViewById(id);
      if (amountBottleCard == null) {
        break missingId;
      }

      id = R.id.amount_bottle_chart;
      BarChart amountBottleChart = rootView.findViewById(id);
      if (amountBottleChart == null) {
        break missingId;
      }

      id = R.id.amount_bottle_heading;
      TextView amountBottleHeading = rootView.findViewById(id);
      if (amountBottleHeading == null) {
        break missingId;
      }

      id = R.id.amount_chart;
      BarChart amountChart = rootView.findViewById(id);
      if (amountChart == null) {
        break missingId;
      }

      id = R.id.amount_divider;
      Guideline amountDivider = rootView.findViewById(id);
      if (amountDivider == null) {
        break missingId;
      }

      id = R.id.amount_heading;
      TextView amountHeading = rootView.findViewById(id);
      if (amountHeading == null) {
        break missingId;
      }

      id = R.id.bottle_divider;
      Guideline bottleDivider = rootView.findViewById(id);
      if (bottleDivider == null) {
        break missingId;
      }

      id = R.id.breast_avg_lag;
      TextView breastAvgLag = rootView.findViewById(id);
      if (breastAvgLag == null) {
        break missingId;
      }

      id = R.id.breast_avg_per_day;
      TextView breastAvgPerDay = rootView.findViewById(id);
      if (breastAvgPerDay == null) {
        break missingId;
      }

      id = R.id.breastfeed_layout;
      LinearLayout breastfeedLayout = rootView.findViewById(id);
      if (breastfeedLayout == null) {
        break missingId;
      }

      id = R.id.button_all;
      RadioImageButton buttonAll = rootView.findViewById(id);
      if (buttonAll == null) {
        break missingId;
      }

      id = R.id.button_bottle;
      RadioImageButton buttonBottle = rootView.findViewById(id);
      if (buttonBottle == null) {
        break missingId;
      }

      id = R.id.button_breastfeeding;
      RadioImageButton buttonBreastfeeding = rootView.findViewById(id);
      if (buttonBreastfeeding == null) {
        break missingId;
      }

      id = R.id.button_solid;
      RadioImageButton buttonSolid = rootView.findViewById(id);
      if (buttonSolid == null) {
        break missingId;
      }

      id = R.id.combined_chart;
      CombinedChart combinedChart = rootView.findViewById(id);
      if (combinedChart == null) {
        break missingId;
      }

      id = R.id.date_switcher;
      // Looked up as a plain View because it is handed to its own binding class instead of being
      // stored directly; a null result still breaks out with this id before any nested binding is
      // attempted.
      View dateSwitcher = rootView.findViewById(id);
      if (dateSwitcher == null) {
        break missingId;
      }
      // Checks of the switcher's inner views are left to ComponentDateSwitcherBinding.bind;
      // anything that method throws propagates out of this bind unchanged, since only null lookups
      // in this method break out of the block.
      ComponentDateSwitcherBinding binding_dateSwitcher = ComponentDateSwitcherBinding.bind(dateSwitcher);

      id = R.id.duration_divider;
      Guideline durationDivider = rootView.findViewById(id);
      if (durationDivider == null) {
        break missingId;
      }

      id = R.id.duration_left;
      TextView durationLeft = rootView.findViewById(id);
      if (durationLeft == null) {
        break missingId;
      }

      id = R.id.duration_overline_left;
      TextView durationOverlineLeft = rootView.findViewById(id);
      if (durationOverlineLeft == null) {
        break missingId;
      }

      id = R.id.duration_overline_right;
      TextView durationOverlineRight = rootView.findViewById(id);
      if (durationOverlineRight == null) {
        break missingId;
      }

      id = R.id.duration_right;
      TextView durationRight = rootView.findViewById(id);
      if (durationRight == null) {
        break missingId;
      }

      id = R.id.duration_title;
      TextView durationTitle = rootView.findViewById(id);
      if (durationTitle == null) {
        break missingId;
      }

      id = R.id.empty_screen;
      EmptyScreen emptyScreen = rootView.findViewById(id);
      if (emptyScreen == null) {
        break missingId;
      }

      id = R.id.food_heading;
      TextView foodHeading = rootView.findViewById(id);
      if (foodHeading == null) {
        break missingId;
      }

      id = R.id.food_type_chooser;
      RadioImageButtonGroup foodTypeChooser = rootView.findViewById(id);
      if (foodTypeChooser == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = rootView.findViewById(id);
      if (guideline == null) {
        break missingId;
      }

      id = R.id.left_legend;
      TextView leftLegend = rootView.findViewById(id);
      if (leftLegend == null) {
        break missingId;
      }

      id = R.id.pie_chart;
      PieChart pieChart = rootView.findViewById(id);
      if (pieChart == null) {
        break missingId;
      }

      id = R.id.recycler_view_all_food;
      RecyclerView recyclerViewAllFood = rootView.findViewById(id);
      if (recyclerViewAllFood == null) {
        break missingId;
      }

      id = R.id.right_legend;
      TextView rightLegend = rootView.findViewById(id);
      if (rightLegend == null) {
        break missingId;
      }

      id = R.id.share_amount_bottle_chart;
      ImageButton shareAmountBottleChart = rootView.findViewById(id);
      if (shareAmountBottleChart == null) {
        break missingId;
      }

      id = R.id.share_amount_solid_chart;
      ImageButton shareAmountSolidChart = rootView.findViewById(id);
      if (shareAmountSolidChart == null) {
        break missingId;
      }

      id = R.id.share_duration_feeding_chart;
      ImageButton shareDurationFeedingChart = rootView.findViewById(id);
      if (shareDurationFeedingChart == null) {
        break missingId;
      }

      id = R.id.solid_layout;
      ConstraintLayout solidLayout = rootView.findViewById(id);
      if (solidLayout == null) {
        break missingId;
      }

      id = R.id.stats_liquid_label;
      TextView statsLiquidLabel = rootView.findViewById(id);
      if (statsLiquidLabel == null) {
        break missingId;
      }

      id = R.id.stats_solid_label;
      TextView statsSolidLabel = rootView.findViewById(id);
      if (statsSolidLabel == null) {
        break missingId;
      }

      // Reached only when every lookup succeeded; the root is cast here, so a root that is not a
      // CoordinatorLayout fails only after all ids were found.
      return new FragmentStatisticsFoodBinding((CoordinatorLayout) rootView, allFoodCard,
          amountBottleCard, amountBottleChart, amountBottleHeading, amountChart, amountDivider,
          amountHeading, bottleDivider, breastAvgLag, breastAvgPerDay, breastfeedLayout, buttonAll,
          buttonBottle, buttonBreastfeeding, buttonSolid, combinedChart, binding_dateSwitcher,
          durationDivider, durationLeft, durationOverlineLeft, durationOverlineRight, durationRight,
          durationTitle, emptyScreen, foodHeading, foodTypeChooser, guideline, leftLegend, pieChart,
          recyclerViewAllFood, rightLegend, shareAmountBottleChart, shareAmountSolidChart,
          shareDurationFeedingChart, solidLayout, statsLiquidLabel, statsSolidLabel);
    }
    // getResourceName turns the numeric id into its full resource name in package:type/entry form,
    // so the message shows a readable name instead of a number.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning null, so neither inflate nor bind ever returns a binding with
    // unset fields.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
