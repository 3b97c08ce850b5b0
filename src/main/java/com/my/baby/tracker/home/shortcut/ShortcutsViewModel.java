/*
 * Exposes four on/off flags for the home shortcuts as LiveData, each seeded from SharedPrefHelper
 * once, when the view model is built. Every change method writes the preference first and then
 * updates the matching LiveData, so what observers see matches what is stored. The preferences are
 * not read again afterwards, so a change written through another SharedPrefHelper does not reach
 * these flags.
 */
package com.my.baby.tracker.home.shortcut;

import android.app.Application;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.my.baby.tracker.utilities.SharedPrefHelper;

/**
 * Which of the four home shortcuts are shown. The choice is kept in the preferences; every value
 * is read from there once and never null.
 */
public class ShortcutsViewModel extends AndroidViewModel {
    private final SharedPrefHelper mPreferences;
    private final MutableLiveData<Boolean> mSleep;
    private final MutableLiveData<Boolean> mBreast;
    private final MutableLiveData<Boolean> mDiaper;
    private final MutableLiveData<Boolean> mBottle;

    public ShortcutsViewModel(@NonNull Application application) {
        super(application);
        // Built on the application, so the helper lives as long as the view model.
        mPreferences = new SharedPrefHelper(application);
        // Passing the value to the constructor sets it at once, so the first observer gets the
        // stored flag without a later setValue.
        mSleep = new MutableLiveData<>(mPreferences.isShortcutSleepEnabled());
        mBreast = new MutableLiveData<>(mPreferences.isShortcutBreastEnabled());
        mDiaper = new MutableLiveData<>(mPreferences.isShortcutDiaperEnabled());
        mBottle = new MutableLiveData<>(mPreferences.isShortcutBottleEnabled());
    }

    public LiveData<Boolean> isSleepEnabled() {
        return mSleep;
    }

    public LiveData<Boolean> isBreastEnabled() {
        return mBreast;
    }

    public LiveData<Boolean> isDiaperEnabled() {
        return mDiaper;
    }

    public LiveData<Boolean> isBottleEnabled() {
        return mBottle;
    }

    public void sleepChanged(boolean enabled) {
        mPreferences.setShortcutSleep(enabled);
        // setValue must run on the main thread, so these change methods must be called from UI
        // code.
        mSleep.setValue(enabled);
    }

    public void breastChanged(boolean enabled) {
        mPreferences.setShortcutBreast(enabled);
        mBreast.setValue(enabled);
    }

    public void diaperChanged(boolean enabled) {
        mPreferences.setShortcutDiaper(enabled);
        mDiaper.setValue(enabled);
    }

    public void bottleChanged(boolean enabled) {
        mPreferences.setShortcutBottle(enabled);
        mBottle.setValue(enabled);
    }
}
