package com.my.baby.tracker.database.user;

/**
 * The row of user_table that carries the pro flag.
 */
public class User {

    public int mUserID;

    public boolean mIsPro;

    public User() {
    }
}
