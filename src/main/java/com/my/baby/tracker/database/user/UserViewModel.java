/*
 * Holds the user's pro flag as LiveData for the UI; it is taken once from the shared
 * UserRepository when the view model is built and kept for the view model's life.
 */
package com.my.baby.tracker.database.user;

import android.app.Application;

import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.LiveData;

public class UserViewModel extends AndroidViewModel {

    private final LiveData<Boolean> mIsPro;

    // constructor
    public UserViewModel (Application application) {
        super(application);
        mIsPro = UserRepository.getInstance(application).isPro();
    }

    // getter methods
    public LiveData<Boolean> isPro() { return mIsPro; }
}
