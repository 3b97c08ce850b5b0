package com.my.baby.tracker.utilities;

public class Duration {

    /**
     * Writes seconds as whole hours and minutes, e.g. 720 gives "12 min" and 3900 "1 h 5 min".
     */
    public static String getHoursMins(long seconds) {
        long minutes = seconds / 60;
        if (minutes < 60) {
            return minutes + " min";
        }
        return minutes / 60 + " h " + minutes % 60 + " min";
    }
}
