/*
 * Holds one error kind for an entered activity; DateInFuture is the only kind the enum defines.
 */
package com.my.baby.tracker.home.add;

public class ActivityError {
    private final ErrorType mType;

    public ActivityError(final ErrorType type) {
        mType = type;
    }

    public ErrorType getType() {
        return mType;
    }

    public enum ErrorType {
        DateInFuture
    }
}
