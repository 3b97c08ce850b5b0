/*
 * Single shared entry point to the user table. Reads hand out LiveData from the DAO, created once
 * and cached. Writes are handed to the database write executor instead of running inside the call.
 * Both getInstance overloads fill the same INSTANCE, so whichever runs first decides which
 * constructor builds it, and later arguments are ignored.
 */
package com.my.baby.tracker.database.user;

import android.app.Application;
import android.content.Context;

import androidx.lifecycle.LiveData;

import com.my.baby.tracker.database.RoomDatabase;

public class UserRepository {

    private final UserDAO mDao;
    private LiveData<User> mUser;
    private LiveData<Boolean> mIsPro;

    private volatile static UserRepository INSTANCE;

    private UserRepository(Application application) {
        RoomDatabase db = RoomDatabase.getDatabase(application);
        this.mDao = db.userDAO();
    }

    private UserRepository(Context context) {
        RoomDatabase db = RoomDatabase.getDatabase(context);
        this.mDao = db.userDAO();
    }

    public static UserRepository getInstance(Application application) {
        if (INSTANCE == null) INSTANCE = new UserRepository(application);
        return INSTANCE;
    }

    public static UserRepository getInstance(Context context) {
        if (INSTANCE == null) INSTANCE = new UserRepository(context);
        return INSTANCE;
    }

    /**
     * Returns at once, and the insert runs later on the write executor; observers of getUser and
     * isPro learn of it through Room's invalidation.
     */
    public void insert(User user) {
        RoomDatabase.databaseWriteExecutor.execute(() -> {
            mDao.insertUser(user);
        });
    }

    public LiveData<User> getUser() {
        // Cached so that every caller shares one LiveData and one underlying query.
        if (mUser == null) {
            mUser = mDao.getUser();
        }
        return mUser;
    }

    public LiveData<Boolean> isPro() {
        if (mIsPro == null) {
            mIsPro = mDao.isPro();
        }
        return mIsPro;
    }

    public void setPro() {
        // Only ever sets the flag to true on every row. Nothing here clears it. The first row is
        // written as pro too, so the purchase is kept when no user row exists yet.
        RoomDatabase.databaseWriteExecutor.execute(() -> {
            User user = new User();
            user.mUserID = 1;
            user.mIsPro = true;
            mDao.insertUser(user);
            mDao.updatePro(true);
        });
    }
}
