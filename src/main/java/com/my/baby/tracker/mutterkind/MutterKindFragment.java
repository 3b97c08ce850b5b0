/*
 * Shows a toolbar with an info menu item and a RecyclerView of MutterKindAdapter cards. The
 * birthday comes from observing the active child in ChildRepository for the life of the view; each
 * non-null child sets it on the adapter. Card taps and the menu item both go through navigate,
 * which records navigation exceptions in Crashlytics instead of letting them crash the app.
 */
package com.my.baby.tracker.mutterkind;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.navigation.Navigation;
import androidx.recyclerview.widget.LinearLayoutManager;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.child.ChildRepository;
import com.my.baby.tracker.databinding.NavFragmentMutterkindBinding;
import com.my.baby.tracker.mutterkind.appointment.AppointmentFragmentArgs;

/**
 * The Mutter-Kind-Pass tab: a card per examination with its window for the active child. A card
 * opens its appointment screen, the toolbar's info item the info page.
 */
public class MutterKindFragment extends Fragment {

    private NavFragmentMutterkindBinding mBinding;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        mBinding = NavFragmentMutterkindBinding.inflate(inflater, container, false);
        return mBinding.getRoot();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        mBinding.toolbarTitle.setTitle(getString(R.string.navigation_mutterkind));
        mBinding.mkToolbar.inflateMenu(R.menu.menu_mutterkind);
        // The listener ignores which item was tapped and always opens the info page.
        mBinding.mkToolbar.setOnMenuItemClickListener(item -> {
            navigate(R.id.action_navigation_mutterkind_to_mutterKindInfoFragment, null);
            return true;
        });

        // A card tap passes the internal appointment number as the required argument built through
        // AppointmentFragmentArgs.
        MutterKindAdapter adapter = new MutterKindAdapter(appointmentNum -> navigate(
                R.id.action_navigation_mutterkind_to_appointmentFragment,
                new AppointmentFragmentArgs.Builder(appointmentNum).build().toBundle()));
        mBinding.recyclerView.setLayoutManager(new LinearLayoutManager(requireContext()));
        mBinding.recyclerView.setAdapter(adapter);

        ChildRepository.getInstance(requireActivity().getApplication()).getActiveChild()
                .observe(getViewLifecycleOwner(), child -> {
                    // With no active child the adapter keeps its previous birthday, or stays empty
                    // if it never had one.
                    if (child != null) {
                        adapter.setBirthday(child.getBirthday());
                    }
                });
    }

    private void navigate(int action, Bundle args) {
        // navigate throws when a second tap arrives after leaving this screen
        try {
            Navigation.findNavController(mBinding.getRoot()).navigate(action, args);
        } catch (Exception e) {
            // The exception is recorded, not rethrown, so a failed navigation leaves the user on
            // this screen.
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }
}
