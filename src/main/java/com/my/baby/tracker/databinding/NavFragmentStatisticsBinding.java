/*
 * Binds the statistics layout, whose root is a CoordinatorLayout holding five CardImage cards.
 * inflate builds the tree from nav_fragment_statistics, and bind resolves each card by id before
 * constructing the object. A card missing from the tree aborts binding with an exception naming
 * that card's id, so a returned instance has all five references set.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;

import com.my.baby.tracker.R;
import com.my.baby.tracker.ui.elements.CardImage;

public final class NavFragmentStatisticsBinding implements ViewBinding {
  /**
   * Private root, reachable only through getRoot, which returns it typed as CoordinatorLayout
   * instead of a plain View.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final CardImage allStatisticsCard;

  @NonNull
  public final CardImage diaperStatisticsCard;

  @NonNull
  public final CardImage foodStatisticsCard;

  @NonNull
  public final CardImage growthStatisticsCard;

  @NonNull
  public final CardImage sleepStatisticsCard;

  /**
   * Only bind calls this, after every lookup has succeeded, so no argument is null here.
   */
  private NavFragmentStatisticsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull CardImage allStatisticsCard, @NonNull CardImage diaperStatisticsCard,
      @NonNull CardImage foodStatisticsCard, @NonNull CardImage growthStatisticsCard,
      @NonNull CardImage sleepStatisticsCard) {
    this.rootView = rootView;
    this.allStatisticsCard = allStatisticsCard;
    this.diaperStatisticsCard = diaperStatisticsCard;
    this.foodStatisticsCard = foodStatisticsCard;
    this.growthStatisticsCard = growthStatisticsCard;
    this.sleepStatisticsCard = sleepStatisticsCard;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NavFragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached tree. With a null parent, the root's layout parameters are not
    // generated from any container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NavFragmentStatisticsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps LayoutInflater from attaching while still using parent to build layout
    // parameters. Attaching happens separately below, and a true flag with a null parent fails at
    // addView.
    View root = inflater.inflate(R.layout.nav_fragment_statistics, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NavFragmentStatisticsBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    // The five cards are looked up in alphabetical id order. When several are missing, the error
    // names whichever comes first, such as all_statistics_card.
    missingId: {
      id = R.id.all_statistics_card;
      CardImage allStatisticsCard = rootView.findViewById(id);
      if (allStatisticsCard == null) {
        break missingId;
      }

      id = R.id.diaper_statistics_card;
      CardImage diaperStatisticsCard = rootView.findViewById(id);
      if (diaperStatisticsCard == null) {
        break missingId;
      }

      id = R.id.food_statistics_card;
      CardImage foodStatisticsCard = rootView.findViewById(id);
      if (foodStatisticsCard == null) {
        break missingId;
      }

      id = R.id.growth_statistics_card;
      CardImage growthStatisticsCard = rootView.findViewById(id);
      if (growthStatisticsCard == null) {
        break missingId;
      }

      id = R.id.sleep_statistics_card;
      CardImage sleepStatisticsCard = rootView.findViewById(id);
      if (sleepStatisticsCard == null) {
        break missingId;
      }

      // The cast assumes the bound view is the CoordinatorLayout root. Any other view type throws
      // ClassCastException even when all the cards were found.
      return new NavFragmentStatisticsBinding((CoordinatorLayout) rootView, allStatisticsCard,
          diaperStatisticsCard, foodStatisticsCard, growthStatisticsCard, sleepStatisticsCard);
    }
    // id still holds the lookup that failed, and getResourceName expands it to a name like
    // com.my.baby.tracker:id/food_statistics_card for the message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
