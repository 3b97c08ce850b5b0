/*
 * Reads and writes examination rows in mutter_kind_table. Each write binds its arguments to a
 * reusable statement, runs it in its own transaction and releases the statement in finally; states
 * are converted through Converters.appointmentStateToInt. The two reads bind their arguments once
 * and share __createLiveData. That builds a LiveData which re-runs the query whenever the table
 * changes and maps the first row, if any, to a MutterKind.
 */
package com.my.baby.tracker.database.mutterkindpass;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.my.baby.tracker.database.Converters;
import com.my.baby.tracker.database.mutterkindpass.MutterKind.AppointmentState;

import java.util.Date;
import java.util.concurrent.Callable;

/**
 * Room DAO over mutter_kind_table, written in the generated style of ActivityDAO_Impl. States are
 * bound through Converters, so no state id is written into the SQL.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MutterKindDAO_Impl implements MutterKindDAO {
  private final RoomDatabase __db;

  private final SharedSQLiteStatement __preparedStmtOfCreateIfMissing;

  private final SharedSQLiteStatement __preparedStmtOfSetState;

  private final SharedSQLiteStatement __preparedStmtOfSetToPending;

  private final SharedSQLiteStatement __preparedStmtOfSetToNone;

  private final SharedSQLiteStatement __preparedStmtOfDeleteEntriesFor;

  public MutterKindDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    // A single statement, so two callers asking for the same examination at once still leave one
    // row.
    this.__preparedStmtOfCreateIfMissing = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The appointment number and child id appear twice, once as inserted values and once in
        // NOT EXISTS, so they are bound at positions 1-2 and again at 4-5. The appointment column
        // is not listed and takes its default.
        final String _query = "INSERT INTO mutter_kind_table (appointment_num, child_id, state) SELECT ?, ?, ? WHERE NOT EXISTS (SELECT 1 FROM mutter_kind_table WHERE appointment_num = ? AND child_id = ?)";
        return _query;
      }
    };
    this.__preparedStmtOfSetState = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Changes only the state; the booked date is kept, so a row set to Done retains its date.
        final String _query = "UPDATE mutter_kind_table SET state = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetToPending = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE mutter_kind_table SET state = ?, appointment = ? WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfSetToNone = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // The date is cleared in SQL, so only the state and id are bound.
        final String _query = "UPDATE mutter_kind_table SET state = ?, appointment = NULL WHERE id = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteEntriesFor = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM mutter_kind_table WHERE child_id = ?";
        return _query;
      }
    };
  }

  @Override
  public void createIfMissing(final int appointmentNum, final int childID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfCreateIfMissing.acquire();
    // With examination 3 and child 7 and no such row, a row in state None is added; a second call
    // finds that row and the SELECT yields nothing.
    _stmt.bindLong(1, appointmentNum);
    _stmt.bindLong(2, childID);
    _stmt.bindLong(3, Converters.appointmentStateToInt(AppointmentState.None));
    _stmt.bindLong(4, appointmentNum);
    _stmt.bindLong(5, childID);
    __db.beginTransaction();
    try {
      // When the row already exists nothing is inserted and no error is raised.
      _stmt.executeInsert();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfCreateIfMissing.release(_stmt);
    }
  }

  @Override
  public void setState(final int id, final AppointmentState state) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetState.acquire();
    _stmt.bindLong(1, Converters.appointmentStateToInt(state));
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetState.release(_stmt);
    }
  }

  @Override
  public void setToPending(final int id, final Date date) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetToPending.acquire();
    // State and date change in one statement; a null date binds NULL, leaving a Pending row with
    // no date.
    _stmt.bindLong(1, Converters.appointmentStateToInt(AppointmentState.Pending));
    final Long _tmp;
    _tmp = Converters.dateToTimestamp(date);
    if (_tmp == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindLong(2, _tmp);
    }
    _stmt.bindLong(3, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetToPending.release(_stmt);
    }
  }

  @Override
  public void setToNone(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfSetToNone.acquire();
    _stmt.bindLong(1, Converters.appointmentStateToInt(AppointmentState.None));
    _stmt.bindLong(2, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfSetToNone.release(_stmt);
    }
  }

  @Override
  public void deleteEntriesFor(final int childID) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteEntriesFor.acquire();
    // Removes every examination row of the child, whatever its state.
    _stmt.bindLong(1, childID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteEntriesFor.release(_stmt);
    }
  }

  @Override
  public LiveData<MutterKind> getMutterKind(final int appointmentNum, final int childID) {
    // ORDER BY id makes the oldest row win if a child ever has two rows for one examination.
    final String _sql = "SELECT * FROM mutter_kind_table WHERE appointment_num = ? AND child_id = ? ORDER BY id ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, appointmentNum);
    _statement.bindLong(2, childID);
    return __createLiveData(_statement);
  }

  @Override
  public LiveData<MutterKind> getNextPending(final int childID) {
    // Earliest appointment timestamp first: with pending dates 50 and 100 the row at 50 is
    // emitted. SQLite sorts NULL first in ascending order, so a Pending row without a date would
    // come before any dated one.
    final String _sql = "SELECT * FROM mutter_kind_table WHERE child_id = ? AND state = ? ORDER BY appointment ASC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    _statement.bindLong(1, childID);
    // Arguments are bound once here, and every re-run of the LiveData reuses them.
    _statement.bindLong(2, Converters.appointmentStateToInt(AppointmentState.Pending));
    return __createLiveData(_statement);
  }

  // Both reads return at most one row; the query re-runs whenever mutter_kind_table changes.
  private LiveData<MutterKind> __createLiveData(final RoomSQLiteQuery _statement) {
    // Watches only mutter_kind_table; false means the query runs outside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"mutter_kind_table"}, false, new Callable<MutterKind>() {
      @Override
      public MutterKind call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are resolved on every run, before checking whether a row exists.
          final int _cursorIndexOfID = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfAppointmentNum = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment_num");
          final int _cursorIndexOfChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "child_id");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfAppointment = CursorUtil.getColumnIndexOrThrow(_cursor, "appointment");
          final MutterKind _result;
          if(_cursor.moveToFirst()) {
            // A NULL state reads as 0, which is None.
            final AppointmentState _tmpMState;
            _tmpMState = Converters.intToAppointmentState(_cursor.getInt(_cursorIndexOfState));
            final Date _tmpMDate;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfAppointment)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfAppointment);
            }
            // A NULL appointment column is passed to Converters as null.
            _tmpMDate = Converters.fromTimestamp(_tmp);
            _result = new MutterKind(_cursor.getInt(_cursorIndexOfAppointmentNum), _cursor.getInt(_cursorIndexOfChildID), _tmpMState, _tmpMDate);
            // mID is not a constructor argument, so it is filled afterwards.
            _result.mID = _cursor.getInt(_cursorIndexOfID);
          } else {
            // No matching row makes the LiveData emit null.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The statement stays acquired until the callable is garbage collected.
        _statement.release();
      }
    });
  }
}
