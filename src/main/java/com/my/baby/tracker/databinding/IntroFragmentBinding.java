/*
 * Wraps the intro_fragment layout as public fields: a ViewPager2, a TabLayout, and back, next and
 * skip buttons. inflate creates the tree without attaching it, optionally adds it to the parent,
 * then calls bind; bind can also wrap a tree that already exists. A missing view stops binding
 * with a NullPointerException, and no partial instance is ever returned.
 */
package com.my.baby.tracker.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;
import com.my.baby.tracker.R;

public final class IntroFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Button backButton;

  @NonNull
  public final TabLayout introTabDots;

  @NonNull
  public final ViewPager2 introViewPager;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final Button skipButton;

  private IntroFragmentBinding(@NonNull ConstraintLayout rootView, @NonNull Button backButton,
      @NonNull TabLayout introTabDots, @NonNull ViewPager2 introViewPager,
      @NonNull Button nextButton, @NonNull Button skipButton) {
    this.rootView = rootView;
    this.backButton = backButton;
    this.introTabDots = introTabDots;
    this.introViewPager = introViewPager;
    this.nextButton = nextButton;
    this.skipButton = skipButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static IntroFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and calling addView separately means a null parent is accepted as long as
    // attachToParent is false.
    View root = inflater.inflate(R.layout.intro_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static IntroFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup stores its resource in id before searching, so a break leaves id naming the
    // failing view. For example, if next_button is absent while back_button, intro_tab_dots and
    // intro_view_pager are found, the exception names next_button and skip_button is never
    // searched.
    missingId: {
      id = R.id.back_button;
      Button backButton = rootView.findViewById(id);
      if (backButton == null) {
        break missingId;
      }

      id = R.id.intro_tab_dots;
      TabLayout introTabDots = rootView.findViewById(id);
      if (introTabDots == null) {
        break missingId;
      }

      id = R.id.intro_view_pager;
      ViewPager2 introViewPager = rootView.findViewById(id);
      if (introViewPager == null) {
        break missingId;
      }

      id = R.id.next_button;
      Button nextButton = rootView.findViewById(id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.skip_button;
      Button skipButton = rootView.findViewById(id);
      if (skipButton == null) {
        break missingId;
      }

      // The cast requires the layout root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new IntroFragmentBinding((ConstraintLayout) rootView, backButton, introTabDots,
          introViewPager, nextButton, skipButton);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
