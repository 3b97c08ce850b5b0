package com.my.baby.tracker.home.add;

/**
 * How an add screen is used: a new entry, an existing entry, or the running live entry.
 */
public enum AddMode {
    ADD_MODE,
    EDIT_MODE,
    LIVE_MODE
}
