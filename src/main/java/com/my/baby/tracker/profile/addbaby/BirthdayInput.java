package com.my.baby.tracker.profile.addbaby;

import java.util.Date;

/**
 * One request to the add-baby screen: whether the birthday picker should open, and with which
 * date (null when none is set yet).
 */
public class BirthdayInput {

    private final boolean mShowInput;
    private final Date mBirthday;

    public BirthdayInput(boolean showInput) {
        this(showInput, null);
    }

    public BirthdayInput(boolean showInput, Date birthday) {
        mShowInput = showInput;
        mBirthday = birthday;
    }

    public boolean showInput() {
        return mShowInput;
    }

    public Date getBirthday() {
        return mBirthday;
    }
}
