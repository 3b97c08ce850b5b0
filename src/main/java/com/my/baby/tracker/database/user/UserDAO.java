package com.my.baby.tracker.database.user;

import androidx.lifecycle.LiveData;

public interface UserDAO {

    void insertUser(User user);

    /** Writes the flag to every user row. */
    void updatePro(boolean isPro);

    LiveData<User> getUser();

    LiveData<Boolean> isPro();
}
