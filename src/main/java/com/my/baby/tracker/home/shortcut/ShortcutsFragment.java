/*
 * Binds one switch per shortcut to a ShortcutsViewModel shared across the activity. setupSwitch
 * wires sleep, breastfeeding, diaper and bottle the same way. Each switch starts from the view
 * model's current value, and when toggled it logs an analytics event and then reports the new
 * state back.
 */
package com.my.baby.tracker.home.shortcut;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModelProvider;

import com.google.firebase.analytics.FirebaseAnalytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.utilities.AnalyticsConstants;

import java.util.function.Consumer;

/**
 * Settings screen that turns each of the four home shortcuts on or off.
 */
public class ShortcutsFragment extends Fragment {

    private ShortcutsViewModel mViewModel;
    private View root;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_shortcuts, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        root = view;
        // Scoped to the activity, so switch changes land in the same instance other screens of the
        // activity read.
        mViewModel = new ViewModelProvider(requireActivity()).get(ShortcutsViewModel.class);

        setupSwitch(R.id.switch_sleep, "sleep", mViewModel.isSleepEnabled(), mViewModel::sleepChanged);
        setupSwitch(R.id.switch_breastfeed, "breastfeed", mViewModel.isBreastEnabled(), mViewModel::breastChanged);
        setupSwitch(R.id.switch_diaper, "diaper", mViewModel.isDiaperEnabled(), mViewModel::diaperChanged);
        setupSwitch(R.id.switch_bottle, "bottle", mViewModel.isBottleEnabled(), mViewModel::bottleChanged);

        Toolbar toolbar = root.findViewById(R.id.toolbar);
        toolbar.setNavigationOnClickListener(v -> requireActivity().onBackPressed());

        ((MainActivity) requireActivity()).recordScreenView("ShortcutsFragment");
    }

    private void setupSwitch(int rowId, String type, LiveData<Boolean> enabled, Consumer<Boolean> changed) {
        // Each row carries a view with the id switcher; searching inside the row picks that row's
        // own switch out of the four.
        SwitchCompat switcher = root.findViewById(rowId).findViewById(R.id.switcher);
        // Read once; later changes to the LiveData are not observed. Setting it before the
        // listener is attached keeps this initial value from being logged or reported.
        switcher.setChecked(enabled.getValue());
        switcher.setOnCheckedChangeListener((buttonView, isChecked) -> {
            // For example, turning off the diaper switch logs type "diaper" with enabled false.
            Bundle bundle = new Bundle();
            bundle.putString(AnalyticsConstants.Param.TYPE, type);
            bundle.putBoolean(AnalyticsConstants.Param.ENABLED, isChecked);
            FirebaseAnalytics.getInstance(requireContext()).logEvent(AnalyticsConstants.Event.SHORTCUT, bundle);
            // Reports the new state after the event is logged.
            changed.accept(isChecked);
        });
    }
}
