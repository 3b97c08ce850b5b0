package com.my.baby.tracker.ui.elements;

import androidx.fragment.app.DialogFragment;

/**
 * A dialog that closes itself whenever its screen is paused, so it never reappears after the
 * user has left.
 */
public class DismissDialogFragment extends DialogFragment {

    @Override
    public void onPause() {
        super.onPause();
        dismiss();
    }
}
