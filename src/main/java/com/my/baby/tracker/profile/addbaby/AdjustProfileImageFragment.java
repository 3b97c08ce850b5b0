package com.my.baby.tracker.profile.addbaby;

import com.my.baby.tracker.home.AdjustImageFragment;
import com.my.baby.tracker.home.AdjustImageViewModel;

/**
 * Rotates the picture picked on the add/edit child form, as home's adjust screen does, and hands
 * it back to the form, which stores it on Save.
 */
public class AdjustProfileImageFragment extends AdjustImageFragment {

    @Override
    protected Class<? extends AdjustImageViewModel> getViewModelClass() {
        return AdjustProfileImageViewModel.class;
    }
}
