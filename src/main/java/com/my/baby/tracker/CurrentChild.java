/*
 * Keeps one shared instance that reads and writes the selected child's ID through a
 * SharedPrefHelper built from the Application passed to the first getInstance call.
 */
package com.my.baby.tracker;

import android.app.Application;

import com.my.baby.tracker.utilities.SharedPrefHelper;

public class CurrentChild {

    private static volatile CurrentChild INSTANCE = null;
    private final SharedPrefHelper mSharedPrefHelper;

    private CurrentChild(Application app) {
        mSharedPrefHelper = new SharedPrefHelper(app);
    }

    // singleton pattern
    public static CurrentChild getInstance(final Application app) {
        // Double-checked locking on the volatile field means only the first caller locks and
        // builds the instance; later Application arguments are ignored.
        if (INSTANCE == null) {
            synchronized (CurrentChild.class) {
                if (INSTANCE == null) {
                    INSTANCE = new CurrentChild(app);
                }
            }
        }
        return INSTANCE;
    }

    public void setCurrentChildID(int childID) {
        mSharedPrefHelper.setSelectedBaby(childID);
    }

    public int getCurrentChildID() {
        return mSharedPrefHelper.getCurrentChild();
    }


}
