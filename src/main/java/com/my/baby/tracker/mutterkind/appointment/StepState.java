/*
 * Public class with only an empty constructor and no state.
 */
package com.my.baby.tracker.mutterkind.appointment;

public class StepState {

    public StepState() {

    }
}
