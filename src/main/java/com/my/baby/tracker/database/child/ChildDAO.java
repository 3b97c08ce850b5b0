package com.my.baby.tracker.database.child;

import androidx.lifecycle.LiveData;

import java.util.List;

/**
 * Reads return LiveData that follows child_table, except getChildNameDirect, which the widget
 * services call on their own threads.
 */
public interface ChildDAO {

    /** Returns the new row id. */
    long insert(Child child);

    void update(Child child);

    void deleteChild(int childID);

    void deleteAll();

    /** Makes this child the only active one. */
    void setChildActive(int childID);

    /** Makes the first other child the only active one; the excluded child is never chosen. */
    void setAnotherChildActive(int excludedChildID);

    /** Ordered by id, so the first child stays first. */
    LiveData<List<Child>> getChilds();

    LiveData<Child> getActiveChild();

    /** Null when no child has this id. */
    String getChildNameDirect(int childID);
}
