package com.my.baby.tracker.home.add;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

/**
 * Carries the add chooser's result back to the home screen (activity-scoped).
 */
public class SharedAddChooserViewModel extends ViewModel {

    private final MutableLiveData<CHOICE> mChoice = new MutableLiveData<>();

    public LiveData<CHOICE> getChoice() {
        return mChoice;
    }

    /**
     * @param choice the chooser's result, or null once it has been handled
     */
    public void choiceChanged(CHOICE choice) {
        mChoice.setValue(choice);
    }

    public enum CHOICE {
        CANCEL
    }
}
