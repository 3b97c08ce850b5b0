/*
 * The chronometer can pause and resume by remembering how much time had elapsed when it stopped
 * and shifting the base back by that amount on the next start. The flag mRunning makes repeated
 * start or stop calls do nothing. The base and the elapsed time use wall-clock milliseconds
 * rounded down to whole seconds. getElapsedSeconds reads the displayed text back into seconds;
 * when a field fails to parse, it retries with only the digits and records the failure in
 * Crashlytics.
 */
package com.my.baby.tracker.utilities;

import android.content.Context;
import android.util.AttributeSet;

import com.google.firebase.crashlytics.FirebaseCrashlytics;

public class PausableChronometer extends RealtimeChronometer {

    /**
     * Milliseconds elapsed at the last stop, or a value supplied through setTimeWhenStopped; start
     * subtracts it from the current time.
     */
    private long timeWhenStopped = 0;
    private boolean mRunning = false;

    public PausableChronometer(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    public void start() {
        if (!mRunning) {
            mRunning = true;
            // Example: after stopping at 65000 ms elapsed, a later start at time N sets the base
            // to N-65000, so the display resumes at 1:05.
            setBase(getCurrentTime() - timeWhenStopped);
            super.start();
        }
    }

    /**
     * This sets the base directly and ignores timeWhenStopped; it has no running guard, so it also
     * works while the chronometer is already running.
     */
    public void continueFromBase(long base) {
        mRunning = true;
        setBase(base);
        super.start();
    }

    @Override
    public void stop() {
        if (mRunning) {
            super.stop();
            // The elapsed time is captured while the base is still current, so the next start can
            // continue from it.
            timeWhenStopped = getCurrentTime() - getBase();
            mRunning = false;
        }
    }

    public long getTimeWhenStopped() {
        return timeWhenStopped;
    }

    private long getCurrentTime(){
        // Integer division drops the milliseconds: 1234567 becomes 1234000, which keeps start and
        // stop aligned to whole seconds.
        return System.currentTimeMillis()/1000*1000;
    }

    public String getElapsedTimeAsString() {
        return getText().toString();
    }

    // Parses the displayed "mm:ss" or "h:mm:ss" text into seconds
    public long getElapsedSeconds() {
        int h = 0, s = 0;
        int m = 0;
        String elapsedTime = getElapsedTimeAsString();
        String[] timeParts = elapsedTime.split(":");

        // Text without a colon, or with more than two colons, such as 5 or 1:2:3:4, yields 0.
        if (timeParts.length < 2
                || timeParts.length > 3)
            return 0;

        // Two parts are read as minutes and seconds; three parts are read as hours, minutes and
        // seconds.
        if (timeParts.length == 2) {
            // For each field, a failed parse is logged and retried with digits only; if that also
            // fails, the field stays 0.
            try {
                s = Integer.parseInt(timeParts[1]);
            } catch (NumberFormatException nfe) {
                logException(nfe, timeParts[1], elapsedTime);
                try{
                    s = getIntFromStringHacky(timeParts[1]);
                }catch (NumberFormatException nfe2) {
                    FirebaseCrashlytics.getInstance().log("Complicated version failed too");
                    FirebaseCrashlytics.getInstance().recordException(nfe2);
                }
            }
            try {
                m = Integer.parseInt(timeParts[0]);
            } catch (NumberFormatException nfe) {
                logException(nfe, timeParts[0], elapsedTime);
                try{
                    m = getIntFromStringHacky(timeParts[0]);
                }catch (NumberFormatException nfe2) {
                    FirebaseCrashlytics.getInstance().log("Complicated version failed too");
                    FirebaseCrashlytics.getInstance().recordException(nfe2);
                }
            }
        } else {
            try {
                s = Integer.parseInt(timeParts[2]);
            } catch (NumberFormatException nfe) {
                logException(nfe, timeParts[2], elapsedTime);
                try{
                    s = getIntFromStringHacky(timeParts[2]);
                }catch (NumberFormatException nfe2) {
                    FirebaseCrashlytics.getInstance().log("Complicated version failed too");
                    FirebaseCrashlytics.getInstance().recordException(nfe2);
                }
            }
            try {
                m = Integer.parseInt(timeParts[1]);
            } catch (NumberFormatException nfe) {                
                logException(nfe, timeParts[1], elapsedTime);
                try{
                    m = getIntFromStringHacky(timeParts[1]);
                }catch (NumberFormatException nfe2) {
                    FirebaseCrashlytics.getInstance().log("Complicated version failed too");
                    FirebaseCrashlytics.getInstance().recordException(nfe2);
                }
            }
            try {
                h = Integer.parseInt(timeParts[0]);
            } catch (NumberFormatException nfe) {                
                logException(nfe, timeParts[0], elapsedTime);
                try{
                    h = getIntFromStringHacky(timeParts[0]);
                }catch (NumberFormatException nfe2) {
                    FirebaseCrashlytics.getInstance().log("Complicated version failed too");
                    FirebaseCrashlytics.getInstance().recordException(nfe2);
                }
            }
        }
        // Example: 1:02:05 gives 5 + 2*60 + 1*3600 = 3725.
        return s + m * 60 + h * 3600;
    }


    // Keeps only the digit characters before parsing
    private int getIntFromStringHacky(String str) throws NumberFormatException{
        // Example: 0a5 keeps 05 and parses to 5; if no digits remain, parseInt throws, and the
        // caller leaves the field at 0.
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i<str.length(); i++) {
            if (Character.isDigit(str.charAt(i))){
                sb.append(str.charAt(i));
            }
        }
        return Integer.parseInt(sb.toString());
    }

    /**
     * The base, the running flag, the full text and the failing part are logged as breadcrumbs
     * before the exception is recorded.
     */
    private void logException(NumberFormatException nfe, String toConvert, String elapsedTime) {
        FirebaseCrashlytics.getInstance().log("Base: " + getBase());
        FirebaseCrashlytics.getInstance().log("mRunning: " + mRunning);
        FirebaseCrashlytics.getInstance().log("elapsedTime: " + elapsedTime);
        FirebaseCrashlytics.getInstance().log("String to be converted to int: " + toConvert);
        FirebaseCrashlytics.getInstance().recordException(nfe);
    }

    /**
     * This only affects the next start made while not running, because start reads the offset from
     * here.
     */
    public void setTimeWhenStopped(long timeWhenStopped) {
        this.timeWhenStopped = timeWhenStopped;
    }

    public void reset() {
        // stop records the elapsed time first, and the lines below then discard it.
        stop();
        // The base uses the unrounded current time, and the cleared offset makes the next start
        // count from zero.
        setBase(System.currentTimeMillis());
        timeWhenStopped = 0;
        mRunning = false;
    }

}
