/*
 * Gives the whole process one shared handle on the Mutter-Kind-Pass rows of the Room database.
 * Reads hand back the DAO's LiveData queries directly. Each change, and also the insert of a
 * missing row that a read can trigger, is queued on RoomDatabase.databaseWriteExecutor instead of
 * running on the caller's thread.
 */
package com.my.baby.tracker.database.mutterkindpass;

import android.app.Application;

import androidx.lifecycle.LiveData;

import com.my.baby.tracker.database.RoomDatabase;

import java.util.Date;

/**
 * Process-wide access to the Mutter-Kind-Pass entries. Writes go to the shared write executor.
 */
public class MutterKindRepository {

    /**
     * Obtained once in the constructor from the database for this process and reused for every
     * call.
     */
    private final MutterKindDAO mDao;

    /**
     * volatile so that a thread passing the unlocked null check sees a fully constructed
     * repository.
     */
    private static volatile MutterKindRepository INSTANCE;

    private MutterKindRepository(Application application) {
        // Only the Application is taken, so the static instance holds no shorter-lived context.
        mDao = RoomDatabase.getDatabase(application).mutterkindDAO();
    }

    public static MutterKindRepository getInstance(Application application) {
        // The outer check skips the lock once the instance exists; the inner check stops two
        // threads that both saw null from each building one.
        if (INSTANCE == null) {
            synchronized (MutterKindRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new MutterKindRepository(application);
                }
            }
        }
        return INSTANCE;
    }

    /**
     * Nothing else creates entries: a missing one is added in state None, and the returned
     * LiveData then emits it.
     */
    public LiveData<MutterKind> getMutterKind(int appointmentNum, int childID) {
        // The insert runs later on the executor, but the returned query LiveData re-emits when the
        // table changes, so the new row still reaches observers.
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.createIfMissing(appointmentNum, childID));
        return mDao.getMutterKind(appointmentNum, childID);
    }

    public LiveData<MutterKind> getNextPending(int childID) {
        return mDao.getNextPending(childID);
    }

    public void setState(int id, MutterKind.AppointmentState state) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.setState(id, state));
    }

    public void setToPending(int id, Date date) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.setToPending(id, date));
    }

    public void setToNone(int id) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.setToNone(id));
    }

    public void deleteEntriesFor(int childID) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.deleteEntriesFor(childID));
    }
}
