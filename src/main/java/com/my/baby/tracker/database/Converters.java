/*
 * Maps values Room cannot store directly to and from SQLite column values: Date to epoch
 * milliseconds as Long, and each enum to the integer returned by its getID(). Each enum pair finds
 * the constant by a linear scan over values(), writes null as -1 and reads an unknown id back as
 * null.
 */
package com.my.baby.tracker.database;

import androidx.room.TypeConverter;

import com.my.baby.tracker.database.activities.Activity;
import com.my.baby.tracker.database.activities.Diaper;
import com.my.baby.tracker.database.activities.Food;
import com.my.baby.tracker.database.mutterkindpass.MutterKind;

import java.util.Date;

/**
 *
 *
 * class to convert between object types when storing in Database - e.g. Date Objects
 *
 */
public class Converters {

    /**
     * Null passes through in both directions, so a nullable INTEGER column round-trips to a null
     * Date, while 0L becomes the epoch start rather than null.
     */
    @TypeConverter
    public static Date fromTimestamp(Long value) {
        return value == null ? null : new Date(value);
    }

    @TypeConverter
    public static Long dateToTimestamp(Date date) {
        return date == null ? null : date.getTime();
    }

    /**
     * Returns the first constant whose getID() equals the stored int, so if two constants shared
     * an id the earlier one would win; -1 or any unmatched value yields null.
     */
    @TypeConverter
    public static Activity.ActivityType typeFromInt(int type) {
        for(Activity.ActivityType t : Activity.ActivityType.values()) {
            if(t.getID() == type) { return t; }
        }
        return null;
    }

    @TypeConverter
    public static int typeToInt(Activity.ActivityType type) {
        // Null is written as -1, which the reverse lookup turns back into null unless some
        // constant uses -1 as its id.
        return (type != null) ? type.getID() : -1;
    }

    // diapers
    @TypeConverter
    public static Diaper.DiaperType intToDiaperType(int type) {
        for(Diaper.DiaperType t : Diaper.DiaperType.values()) {
            if(t.getID() == type) { return t; }
        }
        return null;
    }

    @TypeConverter
    public static int diaperTypeToInt(Diaper.DiaperType type) {
        return (type != null) ? type.getID() : -1;
    }


    // Food
    @TypeConverter
    public static Food.FoodType intToFoodType(int type) {
        for(Food.FoodType t : Food.FoodType.values()) {
            if(t.getID() == type) { return t; }
        }
        return null;
    }

    @TypeConverter
    public static int foodTypeToInt(Food.FoodType type) {
        return (type != null) ? type.getID() : -1;
    }

    // MutterKindPass
    @TypeConverter
    public static MutterKind.AppointmentState intToAppointmentState(int type) {
        for(MutterKind.AppointmentState t : MutterKind.AppointmentState.values()) {
            if(t.getID() == type) { return t; }
        }
        return null;
    }

    @TypeConverter
    public static int appointmentStateToInt(MutterKind.AppointmentState type) {
        return (type != null) ? type.getID() : -1;
    }

    // Breast
    @TypeConverter
    public static Food.Breast intToBreast(int type) {
        for(Food.Breast t : Food.Breast.values()) {
            if(t.getID() == type) { return t; }
        }
        return null;
    }

    @TypeConverter
    public static int breastToInt(Food.Breast type) {
        return (type != null) ? type.getID() : -1;
    }

}
