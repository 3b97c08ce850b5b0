package com.my.baby.tracker.utilities.events;

/**
 * A LiveData payload that is handled once: a second observer, or the same observer after a
 * configuration change, gets nothing.
 */
public class Event<T> {

    private final T mContent;
    private boolean mHasBeenHandled = false;

    public Event(T content) {
        mContent = content;
    }

    /**
     * Returns the content on the first call and null on every later call.
     */
    public T getContentIfNotHandled() {
        if (mHasBeenHandled) {
            return null;
        }
        mHasBeenHandled = true;
        return mContent;
    }
}
