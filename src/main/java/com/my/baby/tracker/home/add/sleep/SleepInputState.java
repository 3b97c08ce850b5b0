/*
 * Declares an empty class in the sleep package with no members.
 */
package com.my.baby.tracker.home.add.sleep;

public class SleepInputState {
}
