package com.my.baby.tracker.database.child;

import android.app.Application;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import com.my.baby.tracker.database.RoomDatabase;

import java.util.List;

/**
 * Process-wide access to the children. Writes go to the shared write executor; reads are cached
 * LiveData.
 */
public class ChildRepository {

    private final ChildDAO mDao;
    private final LiveData<List<Child>> mChilds;
    private final MutableLiveData<Long> mInsertedChildID = new MutableLiveData<>();

    private static volatile ChildRepository INSTANCE;

    private ChildRepository(Application application) {
        RoomDatabase db = RoomDatabase.getDatabase(application);
        mDao = db.childDAO();
        mChilds = mDao.getChilds();
    }

    public static ChildRepository getInstance(Application application) {
        if (INSTANCE == null) {
            synchronized (ChildRepository.class) {
                if (INSTANCE == null) {
                    INSTANCE = new ChildRepository(application);
                }
            }
        }
        return INSTANCE;
    }

    public LiveData<List<Child>> getChilds() {
        return mChilds;
    }

    /**
     * A new query on each call, so a caller that asks again (the timeline's refresh) gets the
     * child emitted again.
     */
    public LiveData<Child> getActiveChild() {
        return mDao.getActiveChild();
    }

    /**
     * Receives the row id of each child added through insert(Child).
     */
    public MutableLiveData<Long> getInsertedChildID() {
        return mInsertedChildID;
    }

    public void insert(Child child) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mInsertedChildID.postValue(mDao.insert(child)));
    }

    /**
     * The callback runs on the executor thread, after the row is written.
     */
    public void insert(Child child, InsertChildCallback callback) {
        RoomDatabase.databaseWriteExecutor.execute(() -> callback.childInserted((int) mDao.insert(child)));
    }

    public void update(Child child) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.update(child));
    }

    public void setChildActive(int childID) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.setChildActive(childID));
    }

    /**
     * Makes some child other than childID the active one, e.g. before childID is deleted.
     */
    public void setAnotherChildActive(int childID) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.setAnotherChildActive(childID));
    }

    public void deleteChild(int childID) {
        RoomDatabase.databaseWriteExecutor.execute(() -> mDao.deleteChild(childID));
    }

    public void deleteAll() {
        RoomDatabase.databaseWriteExecutor.execute(mDao::deleteAll);
    }

    public interface InsertChildCallback {
        void childInserted(int id);
    }
}
