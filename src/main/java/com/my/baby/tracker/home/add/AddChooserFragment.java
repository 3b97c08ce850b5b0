/*
 * Overlay that lets the user choose which kind of activity to add: sleep, food, diaper or growth.
 * onViewCreated takes the activity-scoped view model of each kind, fades the four buttons in and
 * starts the close icon animation. A tap on a kind resets that kind's view model to a new entry
 * with selectedActivityChanged(null) and then navigates to its add screen, so the screen opens in
 * add mode. Any other tap, on the close button or the background, reports CANCEL to the shared
 * chooser view model and goes back.
 */
package com.my.baby.tracker.home.add;

import android.graphics.drawable.AnimatedVectorDrawable;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.DecelerateInterpolator;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.navigation.Navigation;

import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.MainActivity;
import com.my.baby.tracker.R;
import com.my.baby.tracker.home.add.diaper.AddDiaperViewModel;
import com.my.baby.tracker.home.add.food.AddFoodViewModel;
import com.my.baby.tracker.home.add.growth.AddGrowthViewModel;
import com.my.baby.tracker.home.add.sleep.AddSleepViewModel;
import com.my.baby.tracker.ui.elements.FabBubble;

public class AddChooserFragment extends Fragment implements View.OnClickListener {

    //viewModels
    private SharedAddChooserViewModel mChooserViewModel;
    private AddSleepViewModel mAddSleepViewModel;
    private AddDiaperViewModel mAddDiaperViewModel;
    private AddFoodViewModel mAddFoodViewModel;
    private AddGrowthViewModel mAddGrowthViewModel;

    /**
     * Kept so onClick can find the navigation controller from this fragment's view.
     */
    private View root;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_add_chooser, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        root = view;
        // Scoping to the hosting activity means the add fragments reached from here get the same
        // view model instances this fragment resets.
        mChooserViewModel = new ViewModelProvider(requireActivity()).get(SharedAddChooserViewModel.class);
        mAddDiaperViewModel = new ViewModelProvider(requireActivity()).get(AddDiaperViewModel.class);
        mAddSleepViewModel = new ViewModelProvider(requireActivity()).get(AddSleepViewModel.class);
        mAddFoodViewModel = new ViewModelProvider(requireActivity()).get(AddFoodViewModel.class);
        mAddGrowthViewModel = new ViewModelProvider(requireActivity()).get(AddGrowthViewModel.class);


        FloatingActionButton closeFab = root.findViewById(R.id.close_fab);
        closeFab.setOnClickListener(this);

        FabBubble sleepFab = root.findViewById(R.id.sleep);
        FabBubble foodFab = root.findViewById(R.id.food);
        FabBubble diaperFab = root.findViewById(R.id.diaper);
        FabBubble growthFab = root.findViewById(R.id.growth);

        //start animation
        growthFab.animate().setStartDelay(200).alpha(1).setDuration(100).setInterpolator(new DecelerateInterpolator()).start();
        // With growth above at 200 ms, delays drop by 50 ms per button down to diaper at 50 ms, so
        // diaper appears first; each fade to full alpha takes 100 ms.
        sleepFab.animate().setStartDelay(150).alpha(1).setDuration(100).setInterpolator(new DecelerateInterpolator()).start();
        foodFab.animate().setStartDelay(100).alpha(1).setDuration(100).setInterpolator(new DecelerateInterpolator()).start();
        diaperFab.animate().setStartDelay(50).alpha(1).setDuration(100).setInterpolator(new DecelerateInterpolator()).start();


        growthFab.setOnClickListener(this);
        diaperFab.setOnClickListener(this);
        foodFab.setOnClickListener(this);
        sleepFab.setOnClickListener(this);
        // The root's ID matches none of the button cases, so a tap outside the buttons falls to
        // default and cancels.
        root.setOnClickListener(this);
        // The cast requires close_fab's drawable to be an AnimatedVectorDrawable; any other
        // drawable throws ClassCastException here.
        AnimatedVectorDrawable animatedCloseVector =  (AnimatedVectorDrawable) closeFab.getDrawable();
        animatedCloseVector.start();
        ((MainActivity) requireActivity()).recordScreenView("AddChooserFragment");
    }

    @Override
    public void onClick(View v) {

        switch (v.getId()) {
            case R.id.sleep:
                // The reset comes before navigation so the add screen starts from a fresh add-mode
                // state; an exception in either step is sent to Crashlytics and the chooser stays
                // open, and a failed reset skips navigation.
                try {
                    mAddSleepViewModel.selectedActivityChanged(null);
                    Navigation.findNavController(root).navigate(R.id.action_addChooserFragment_to_addSleepFragment);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case R.id.food:
                try {
                    mAddFoodViewModel.selectedActivityChanged(null);
                    Navigation.findNavController(root).navigate(R.id.action_addChooserFragment_to_addFoodFragment);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case R.id.diaper:
                try {
                    mAddDiaperViewModel.selectedActivityChanged(null);
                    Navigation.findNavController(root).navigate(R.id.action_addChooserFragment_to_addDiaperFragment);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            case R.id.growth:
                try {
                    mAddGrowthViewModel.selectedActivityChanged(null);
                    Navigation.findNavController(root).navigate(R.id.action_addChooserFragment_to_addGrowthFragment);
                } catch (Exception e) {
                    FirebaseCrashlytics.getInstance().recordException(e);
                }
                break;
            // Reached by the close button and the background.
            default:
                // CANCEL is published before closing so observers of the shared view model learn
                // the outcome while this view still exists.
                mChooserViewModel.choiceChanged(SharedAddChooserViewModel.CHOICE.CANCEL);
                closeView();
        }

    }

    private void closeView() {
            // Closes through the activity's back-press handling, the same path as the system back
            // button.
            requireActivity().onBackPressed();
    }
}
