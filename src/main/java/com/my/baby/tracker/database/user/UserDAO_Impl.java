/*
 * Stores and reads the single user record through Room. Writes use a reusable insert adapter and
 * one shared UPDATE statement. Each write runs in its own transaction, which commits only if the
 * statement finishes without throwing. The two reads return LiveData. Room's invalidation tracker
 * re-runs their query callable whenever user_table is written, so observers see changes from
 * insertUser and updatePro without asking again.
 */
package com.my.baby.tracker.database.user;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import java.util.concurrent.Callable;

@SuppressWarnings("unchecked")
public final class UserDAO_Impl implements UserDAO {
    private final RoomDatabase db;

    private final EntityInsertionAdapter<User> userInsertionAdapter;

    private final SharedSQLiteStatement updateProStatement;

    public UserDAO_Impl(RoomDatabase db) {
        this.db = db;
        this.userInsertionAdapter = new EntityInsertionAdapter<User>(db) {
            @Override
            public String createQuery() {
                // nullif(?, 0) sends an ID of 0 as NULL and leaves any other ID unchanged: mUserID
                // 0 gives NULL, while 1 stays 1. OR REPLACE makes an insert that clashes with an
                // existing row on a unique key overwrite that row instead of failing.
                return "INSERT OR REPLACE INTO `user_table` (`userID`,`isPro`) VALUES (nullif(?, 0),?)";
            }

            @Override
            public void bind(SupportSQLiteStatement stmt, User value) {
                stmt.bindLong(1, value.mUserID);
                // SQLite has no boolean type, so the flag is stored as 1 for true and 0 for false,
                // which matches the != 0 checks in both reads.
                stmt.bindLong(2, value.mIsPro ? 1L : 0L);
            }
        };
        this.updateProStatement = new SharedSQLiteStatement(db) {
            @Override
            public String createQuery() {
                // With no WHERE clause, the new value lands on every row of user_table.
                final String _query = "UPDATE user_table SET isPro = ?";
                return _query;
            }
        };
    }

    @Override
    public void insertUser(final User user) {
        db.assertNotSuspendingTransaction();
        // Ending the transaction without setTransactionSuccessful rolls it back, so an exception
        // from insert leaves the table unchanged and still propagates to the caller.
        db.beginTransaction();
        try {
            userInsertionAdapter.insert(user);
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
    }

    @Override
    public void updatePro(final boolean isPro) {
        db.assertNotSuspendingTransaction();
        // The shared statement is reused across calls and must be handed back with release after
        // use, which the finally block does even when the update throws.
        final SupportSQLiteStatement _stmt = updateProStatement.acquire();
        int _argIndex = 1;
        _stmt.bindLong(_argIndex, isPro ? 1L : 0L);
        db.beginTransaction();
        try {
            _stmt.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            updateProStatement.release(_stmt);
        }
    }

    @Override
    public LiveData<User> getUser() {
        // LIMIT 1 caps the result at one row; if there are several, the row SQLite returns first
        // is used.
        final String _sql = "SELECT * from user_table LIMIT 1";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        // The callable re-runs when user_table changes while the LiveData is observed; false means
        // the query is not wrapped in a transaction.
        return db.getInvalidationTracker().createLiveData(new String[]{"user_table"}, false, new Callable<User>() {
            @Override
            public User call() throws Exception {
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    // Columns are found by name, so the column order of SELECT * does not matter,
                    // and a missing column throws instead of reading the wrong field.
                    final int _cursorIndexOfUserID = CursorUtil.getColumnIndexOrThrow(_cursor, "userID");
                    final int _cursorIndexOfIsPro = CursorUtil.getColumnIndexOrThrow(_cursor, "isPro");
                    final User _result;
                    if (_cursor.moveToFirst()) {
                        _result = new User();
                        _result.mUserID = _cursor.getInt(_cursorIndexOfUserID);
                        final boolean _tmpIsPro;
                        final int _tmp;
                        _tmp = _cursor.getInt(_cursorIndexOfIsPro);
                        _tmpIsPro = _tmp != 0;
                        _result.mIsPro = _tmpIsPro;
                    } else {
                        // An empty table yields null, so observers of getUser must handle a null
                        // user.
                        _result = null;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                // Every re-run of call shares this query object, so it is released only when the
                // callable itself is collected.
                _statement.release();
            }
        });
    }

    @Override
    public LiveData<Boolean> isPro() {
        final String _sql = "SELECT isPro from user_table";
        final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
        return db.getInvalidationTracker().createLiveData(new String[]{"user_table"}, false, new Callable<Boolean>() {
            @Override
            public Boolean call() throws Exception {
                // Column 0 is isPro, the only column selected; only the first row is read even
                // though the query has no LIMIT.
                final Cursor _cursor = DBUtil.query(db, _statement, false, null);
                try {
                    final Boolean _result;
                    if (_cursor.moveToFirst()) {
                        final Integer _tmp;
                        if (_cursor.isNull(0)) {
                            _tmp = null;
                        } else {
                            _tmp = _cursor.getInt(0);
                        }
                        // A NULL column reads as not pro, so the gating stays in force.
                        _result = _tmp != null && _tmp != 0;
                    } else {
                        // No user row yet: not pro. Observers unbox the flag, so it is never null.
                        _result = false;
                    }
                    return _result;
                } finally {
                    _cursor.close();
                }
            }

            @Override
            protected void finalize() {
                _statement.release();
            }
        });
    }
}
