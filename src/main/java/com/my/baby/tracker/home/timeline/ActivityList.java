/*
 * Pairs a list of activities with a pro flag. Both are set once in the constructor, and the list
 * is stored and returned as passed, without copying.
 */
package com.my.baby.tracker.home.timeline;

import com.my.baby.tracker.database.activities.Activity;

import java.util.List;

public class ActivityList {
    private final List<Activity> mActivities;
    private final boolean mIsPro;

    public ActivityList(List<Activity> activities, boolean isPro) {
        mActivities = activities;
        mIsPro = isPro;
    }

    public List<Activity> getActivities() {
        return mActivities;
    }

    public boolean isPro() {
        return mIsPro;
    }
}
