package com.my.baby.tracker.database.child;

import java.util.Date;

/**
 * One row of child_table. Exactly one child is active: the one home, timeline and the add screens
 * show.
 */
public class Child {

    public int mChildID;

    private String mName;

    private Date mBirthday;

    private boolean mActive;

    public Child(String name, Date birthday, boolean active) {
        mName = name;
        mBirthday = birthday;
        mActive = active;
    }

    public int getID() {
        return mChildID;
    }

    public String getName() {
        return mName;
    }

    public void setName(String name) {
        mName = name;
    }

    public Date getBirthday() {
        return mBirthday;
    }

    public void setBirthday(Date birthday) {
        mBirthday = birthday;
    }

    public boolean isActive() {
        return mActive;
    }
}
