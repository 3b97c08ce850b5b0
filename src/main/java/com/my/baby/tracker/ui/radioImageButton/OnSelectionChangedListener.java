package com.my.baby.tracker.ui.radioImageButton;

import androidx.annotation.Nullable;

public interface OnSelectionChangedListener {
    /**
     * @param selectedButton the button now selected, or null when the selection was cleared
     */
    void onSelectionChanged(@Nullable RadioImageButton selectedButton);
}
