/*
 * Maps Child objects to and from child_table. Writes bind a Child's fields to reusable statements
 * and run them in a transaction. Each statement is acquired, bound, executed and released in
 * finally, so it returns for reuse even when the write throws. getChilds and getActiveChild return
 * LiveData whose query re-runs whenever child_table changes, and both turn rows into Child objects
 * through __entityCursorConverter_Child. getChildNameDirect instead runs at once on the caller's
 * thread.
 */
package com.my.baby.tracker.database.child;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.my.baby.tracker.database.Converters;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Room DAO over child_table, written in the generated style of ActivityDAO_Impl. Every write runs
 * in its own transaction; the two steps that move the active flag share one, so observers never
 * see a state without an active child.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ChildDAO_Impl implements ChildDAO {
  // Source of transactions, compiled statements and the invalidation tracker that drives the
  // LiveData reads.
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<Child> __insertionAdapterOfChild;

  // Each SharedSQLiteStatement hands out a compiled statement for reuse, so every call must bind
  // all of its arguments again before running it.
  private final SharedSQLiteStatement __preparedStmtOfUpdate;

  private final SharedSQLiteStatement __preparedStmtOfDeleteChild;

  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Shared by setChildActive and setAnotherChildActive as their first step.
  private final SharedSQLiteStatement __preparedStmtOfClearActive;

  private final SharedSQLiteStatement __preparedStmtOfSetChildActive;

  private final SharedSQLiteStatement __preparedStmtOfSetAnotherChildActive;

  public ChildDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChild = new EntityInsertionAdapter<Child>(__db) {
      // OR REPLACE means a Child whose mChildID already exists overwrites that whole row instead
      // of failing; an mChildID of 5 replaces row 5.
      @Override
      public String createQuery() {
        // An id of 0 is stored as NULL, so a new Child gets a generated key.
        return "INSERT OR REPLACE INTO `child_table` (`childID`,`active`,`name`,`birthday`) VALUES (nullif(?, 0),?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Child value) {
        // Positions follow the column list of the query: 1 id, 2 active, 3 name, 4 birthday.
        stmt.bindLong(1, value.mChildID);
        // The flag is stored as 1 or 0.
        stmt.bindLong(2, value.isActive() ? 1 : 0);
        if (value.getName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getName());
        }
        final Long _tmp;
        // Birthday becomes a timestamp through Converters; a null result is stored as NULL.
        _tmp = Converters.dateToTimestamp(value.getBirthday());
        if (_tmp == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp);
        }
      }
    };
    this.__preparedStmtOfUpdate = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Every column but the id is overwritten; an id with no row changes nothing.
        final String _query = "UPDATE child_table SET name = ?, birthday = ?, active = ? WHERE childID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteChild = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM child_table WHERE childID = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM child_table";
        return _query;
      }
    };
    this.__preparedStmtOfClearActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Clears the flag on every row, so only the row chosen by the following statement ends up
        // active.
        final String _query = "UPDATE child_table SET active = 0";
        return _query;
      }
    };
    this.__preparedStmtOfSetChildActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE child_table SET active = 1 WHERE childID = ?";
        return _query;
      }
    };
    // The lowest other id is chosen, so the result does not depend on whether the excluded child
    // has been deleted yet.
    this.__preparedStmtOfSetAnotherChildActive = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With ids 1, 2 and 3 and 2 excluded, row 1 becomes active. With no other child the
        // subquery yields NULL, no row matches, and after the clear no child is active.
        final String _query = "UPDATE child_table SET active = 1 WHERE childID = (SELECT childID FROM child_table WHERE childID != ? ORDER BY childID ASC LIMIT 1)";
        return _query;
      }
    };
  }

  // Returns the row id SQLite assigns; the insert commits only when setTransactionSuccessful is
  // reached, and an exception rolls it back in endTransaction.
  @Override
  public long insert(final Child child) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      long _result = __insertionAdapterOfChild.insertAndReturnId(child);
      __db.setTransactionSuccessful();
      return _result;
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void update(final Child child) {
    __db.assertNotSuspendingTransaction();
    // Arguments are bound before the transaction starts; their order follows the SET list, then
    // the id in the WHERE clause.
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdate.acquire();
    int _argIndex = 1;
    if (child.getName() == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, child.getName());
    }
    _argIndex = 2;
    final Long _tmp;
    _tmp = Converters.dateToTimestamp(child.getBirthday());
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    _stmt.bindLong(_argIndex, child.isActive() ? 1 : 0);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, child.mChildID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released after endTransaction, so the statement is free for the next caller whether or not
      // the update succeeded.
      __preparedStmtOfUpdate.release(_stmt);
    }
  }

  // Only removes the row; choosing another active child is the separate call
  // setAnotherChildActive.
  @Override
  public void deleteChild(final int childID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChild.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, childID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChild.release(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteAll.release(_stmt);
    }
  }

  // Both statements are acquired and bound up front, then run in one transaction. With children 1
  // (active), 2 and 3, setChildActive(3) clears all flags and sets row 3, and observers see only
  // the committed result. An unknown id leaves no child active.
  @Override
  public void setChildActive(final int childID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _clear = __preparedStmtOfClearActive.acquire();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetChildActive.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, childID);
    __db.beginTransaction();
    try {
      // The clear must run first; run after the set, it would wipe the flag just written.
      _clear.executeUpdateDelete();
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearActive.release(_clear);
      __preparedStmtOfSetChildActive.release(_stmt);
    }
  }

  // Same two-step pattern as setChildActive, but the target is picked by the subquery inside the
  // second statement.
  @Override
  public void setAnotherChildActive(final int excludedChildID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _clear = __preparedStmtOfClearActive.acquire();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetAnotherChildActive.acquire();
    int _argIndex = 1;
    _stmt.bindLong(_argIndex, excludedChildID);
    __db.beginTransaction();
    try {
      _clear.executeUpdateDelete();
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearActive.release(_clear);
      __preparedStmtOfSetAnotherChildActive.release(_stmt);
    }
  }

  @Override
  public LiveData<List<Child>> getChilds() {
    final String _sql = "SELECT * FROM child_table ORDER BY childID ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The statement is acquired once and reused on every re-run of the callable; false means the
    // query is not wrapped in a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"child_table"}, false, new Callable<List<Child>>() {
      @Override
      public List<Child> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // An empty child_table yields an empty list, not null.
          final List<Child> _result = new ArrayList<Child>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            _result.add(__entityCursorConverter_Child(_cursor));
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement is released only once the callable is garbage collected, so it stays held
        // for as long as the LiveData lives.
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<Child> getActiveChild() {
    // If several rows were flagged, the lowest id wins; with none the LiveData emits null.
    final String _sql = "SELECT * FROM child_table WHERE active = 1 ORDER BY childID ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"child_table"}, false, new Callable<Child>() {
      @Override
      public Child call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Child _result;
          if(_cursor.moveToFirst()) {
            _result = __entityCursorConverter_Child(_cursor);
          } else {
            _result = null;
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

  // Runs synchronously on the calling thread, unlike the LiveData reads, and returns null both for
  // a missing id and for a NULL name.
  @Override
  public String getChildNameDirect(final int childID) {
    final String _sql = "SELECT name FROM child_table WHERE childID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      if(_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query is acquired per call, so it is released here rather than in a finalizer.
      _statement.release();
    }
  }

  // Column indexes are looked up by name on each call, so the converter works for any SELECT *
  // over child_table.
  private Child __entityCursorConverter_Child(Cursor _cursor) {
    final int _cursorIndexOfChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "childID");
    final int _cursorIndexOfActive = CursorUtil.getColumnIndexOrThrow(_cursor, "active");
    final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
    final int _cursorIndexOfBirthday = CursorUtil.getColumnIndexOrThrow(_cursor, "birthday");
    final String _tmpName;
    if (_cursor.isNull(_cursorIndexOfName)) {
      _tmpName = null;
    } else {
      _tmpName = _cursor.getString(_cursorIndexOfName);
    }
    final Date _tmpBirthday;
    final Long _tmp;
    if (_cursor.isNull(_cursorIndexOfBirthday)) {
      _tmp = null;
    } else {
      _tmp = _cursor.getLong(_cursorIndexOfBirthday);
    }
    _tmpBirthday = Converters.fromTimestamp(_tmp);
    final boolean _tmpActive;
    // Any nonzero value reads as active.
    _tmpActive = _cursor.getInt(_cursorIndexOfActive) != 0;
    final Child _entity = new Child(_tmpName, _tmpBirthday, _tmpActive);
    // The id is set after construction because the constructor takes none.
    _entity.mChildID = _cursor.getInt(_cursorIndexOfChildID);
    return _entity;
  }
}
