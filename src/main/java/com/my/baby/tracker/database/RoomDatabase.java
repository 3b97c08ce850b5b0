package com.my.baby.tracker.database;

import android.content.Context;

import androidx.room.Room;

import com.my.baby.tracker.database.activities.ActivityDAO;
import com.my.baby.tracker.database.child.ChildDAO;
import com.my.baby.tracker.database.mutterkindpass.MutterKindDAO;
import com.my.baby.tracker.database.user.UserDAO;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * The app's database (schema in RoomDatabase_Impl). One instance serves the whole process, so the
 * widget services' writes reach the LiveData the screens observe.
 */
public abstract class RoomDatabase extends androidx.room.RoomDatabase {

    public abstract ChildDAO childDAO();

    public abstract ActivityDAO activityDAO();

    public abstract UserDAO userDAO();

    public abstract MutterKindDAO mutterkindDAO();

    private static final String DATABASE_NAME = "baby_database";
    private static final int NUMBER_OF_THREADS = 4;

    private static volatile RoomDatabase INSTANCE;

    /**
     * Writes run here, off the main thread. With several threads the order of separate tasks is not
     * fixed.
     */
    public static final ExecutorService databaseWriteExecutor =
            Executors.newFixedThreadPool(NUMBER_OF_THREADS);

    /**
     * Built once from the application context. Main-thread queries are allowed because the CSV
     * export reads the activity table on the main thread.
     */
    public static RoomDatabase getDatabase(final Context context) {
        if (INSTANCE == null) {
            synchronized (RoomDatabase.class) {
                if (INSTANCE == null) {
                    INSTANCE = Room.databaseBuilder(context.getApplicationContext(),
                            RoomDatabase.class, DATABASE_NAME)
                            .allowMainThreadQueries()
                            .build();
                }
            }
        }
        return INSTANCE;
    }
}
