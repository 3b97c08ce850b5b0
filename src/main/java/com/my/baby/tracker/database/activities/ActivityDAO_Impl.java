/*
 * Maps Activity objects to and from rows of activity_table in a Room database. It has one insert,
 * a set of single-statement updates and deletes keyed by activityID or activityChildID, and many
 * readers that rebuild Activity objects column by column. Writes acquire a shared prepared
 * statement, bind values in placeholder order, run it inside a begin/successful/end transaction,
 * then release the statement. Readers either return LiveData, whose Callable reruns the bound
 * query whenever the invalidation tracker reports a write to the watched table, or run once on the
 * calling thread. Dates, types and breast values are converted only through Converters.
 */
package com.my.baby.tracker.database.activities;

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
import com.my.baby.tracker.database.activities.Activity.ActivityType;
import com.my.baby.tracker.database.activities.Diaper.DiaperType;
import com.my.baby.tracker.database.activities.Food.Breast;
import com.my.baby.tracker.database.activities.Food.FoodType;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Implements ActivityDAO against one RoomDatabase. The SQL is written out as literals in the
 * constructor and in each query method, so renaming a column in the entity means changing the
 * query strings, the binding indexes and the getColumnIndexOrThrow lookups below together. The
 * suppressed warnings cover unchecked generic and deprecated API use inside this class body; they
 * change nothing at run time.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class ActivityDAO_Impl implements ActivityDAO {
  // Database handle behind every statement and query in this class. It provides the transaction
  // calls the writers use, the invalidation tracker behind each LiveData result, and the
  // connection DBUtil.query reads through. It is set once in the constructor and never replaced,
  // so all methods of one instance act on the same database.
  private final RoomDatabase __db;

  // Writes a whole Activity row, one column per entity field, including the flattened food_,
  // diaper_ and growth_ groups. Only insertActivity uses it, and only inside a transaction. Its
  // SQL text and its bind method are supplied by the anonymous subclass built in the constructor.
  private final EntityInsertionAdapter<Activity> __insertionAdapterOfActivity;

  // Each SharedSQLiteStatement field holds one UPDATE or DELETE that is compiled on first use and
  // then reused. A caller acquires it, binds, executes and releases it. If a caller skipped
  // release, the cached statement would stay marked as in use, and later calls would each compile
  // a fresh copy.
  private final SharedSQLiteStatement __preparedStmtOfRemoveActivity;

  // Used by updateSleepWokeUp to change only timestampStop. The start time, note and all embedded
  // columns of the row keep their values.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSleepWokeUp;

  // Used by updateDiaper. It writes four columns plus the key, so the food_ and growth_ columns of
  // the row are left as they were.
  private final SharedSQLiteStatement __preparedStmtOfUpdateDiaper;

  // Used by updateSleep. Its placeholder order is start, note, stop, key, which differs from the
  // order in the diaper statement, so the binding indexes of the two methods are not
  // interchangeable.
  private final SharedSQLiteStatement __preparedStmtOfUpdateSleep;

  // Used by updateFood. It covers the two times, the note and the food_ columns, and leaves the
  // diaper_ and growth_ columns alone.
  private final SharedSQLiteStatement __preparedStmtOfUpdateFood;

  // Used by updateGrowth. It writes the two times, the note and the three growth_ measures of one
  // row.
  private final SharedSQLiteStatement __preparedStmtOfUpdateGrowth;

  // Used by updateNote. It touches the note column only.
  private final SharedSQLiteStatement __preparedStmtOfUpdateNote;

  // Used by deleteChildEntries. Unlike the remove statement it filters on activityChildID rather
  // than the key, so one execution can delete many rows.
  private final SharedSQLiteStatement __preparedStmtOfDeleteChildEntries;

  // Used by updateLastBreast. It writes food_lastBreast only.
  private final SharedSQLiteStatement __preparedStmtOfUpdateLastBreast;

  // Used by updateBreastDurationDirect. It writes the stop time and the three duration columns
  // together.
  private final SharedSQLiteStatement __preparedStmtOfUpdateBreastDurationDirect;

  // Creates the insertion adapter and the ten shared statements but compiles no SQL yet; each
  // createQuery below runs only when its statement is first acquired. Every one is handed the same
  // database, which ties it to that database's connection and transactions.
  public ActivityDAO_Impl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfActivity = new EntityInsertionAdapter<Activity>(__db) {
      @Override
      public String createQuery() {
        // INSERT OR REPLACE overwrites a row that clashes with a unique key instead of failing.
        // nullif(?, 0) turns an mActivityID of 0 into NULL, so an Activity whose ID was never set
        // is written without an explicit key value. Example: ID 0 binds NULL, while ID 42 binds 42
        // as is, and an existing row with that key is replaced.
        return "INSERT OR REPLACE INTO `activity_table` (`activityID`,`activityChildID`,`timestamp`,`timestampStop`,`note`,`activityType`,`food_foodType`,`food_foodName`,`food_foodAmount`,`food_foodDurationTotal`,`food_foodDurationLeft`,`food_foodDurationRight`,`food_lastBreast`,`diaper_diaperType`,`growth_size`,`growth_weight`,`growth_head`) VALUES (nullif(?, 0),?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement stmt, Activity value) {
        // Placeholder numbers follow the column list in createQuery one to one. Index 1 is
        // activityID, 2 the child ID, 3 and 4 the two timestamps, 5 the note, 6 the type, 7 to 13
        // the food_ group, 14 the diaper_ group and 15 to 17 the growth_ group. Inserting a column
        // means renumbering every index after it.
        stmt.bindLong(1, value.mActivityID);
        stmt.bindLong(2, value.mActivityChildID);
        final Long _tmp;
        // dateToTimestamp yields a nullable Long. A null start time is bound as SQL NULL instead
        // of being passed to bindLong, where unboxing null would throw. The readers turn that NULL
        // back into a null Date through fromTimestamp.
        _tmp = Converters.dateToTimestamp(value.mTimestamp);
        if (_tmp == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindLong(3, _tmp);
        }
        final Long _tmp_1;
        // The stop time gets the same null check. A row stored with a NULL stop time never
        // satisfies the timestampStop BETWEEN tests used by the stop-based readers further down.
        _tmp_1 = Converters.dateToTimestamp(value.mTimestampStop);
        if (_tmp_1 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindLong(4, _tmp_1);
        }
        // A null note becomes SQL NULL, and getString returns null for it on read, so a missing
        // note round-trips as null.
        if (value.mNote == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.mNote);
        }
        // The type is bound with no null branch, so every row written here carries an integer
        // activityType for the type-filtered readers to match. Any null handling for the type
        // belongs to Converters.typeToInt.
        stmt.bindLong(6, Converters.typeToInt(value.mActivityType));
        // Food, Diaper and Growth are flattened into prefixed columns. Each reference is copied
        // into a local once, so the null test and the field reads that follow see the same object.
        final Food _tmpMFood = value.mFood;
        // When Food is present, food_foodType receives an integer from foodTypeToInt and cannot be
        // NULL. A stored food group is therefore never entirely NULL, and every reader rebuilds a
        // Food for such a row.
        if (_tmpMFood != null) {
          stmt.bindLong(7, Converters.foodTypeToInt(_tmpMFood.mFoodType));
          if (_tmpMFood.mFoodName == null) {
            stmt.bindNull(8);
          } else {
            stmt.bindString(8, _tmpMFood.mFoodName);
          }
          // The float amount is widened to double for bindDouble, and getFloat narrows it again on
          // read. Every float converts to double exactly, so a value such as 120.5f reads back
          // unchanged.
          stmt.bindDouble(9, _tmpMFood.mFoodAmount);
          // The three durations are stored as separate longs. Nothing here checks that left plus
          // right equals total; that relation is left to the code that fills the Food.
          stmt.bindLong(10, _tmpMFood.mFoodDurationTotal);
          stmt.bindLong(11, _tmpMFood.mFoodDurationLeft);
          stmt.bindLong(12, _tmpMFood.mFoodDurationRight);
          // The last breast value is stored as the integer from breastToInt, and the readers
          // decode it with intToBreast.
          stmt.bindLong(13, Converters.breastToInt(_tmpMFood.mLastBreast));
        } else {
          // With no Food, all seven food_ columns are NULL. The readers treat the food group as
          // absent only when every one of its seven columns is NULL, so binding all of them here
          // is what makes a null mFood read back as null.
          stmt.bindNull(7);
          stmt.bindNull(8);
          stmt.bindNull(9);
          stmt.bindNull(10);
          stmt.bindNull(11);
          stmt.bindNull(12);
          stmt.bindNull(13);
        }
        final Diaper _tmpMDiaper = value.mDiaper;
        if (_tmpMDiaper != null) {
          // A Diaper occupies one column. It is NULL exactly when mDiaper is null, and the readers
          // test this single column to decide whether to build a Diaper.
          stmt.bindLong(14, Converters.diaperTypeToInt(_tmpMDiaper.mDiaperType));
        } else {
          stmt.bindNull(14);
        }
        final Growth _tmpMGrowth = value.mGrowth;
        if (_tmpMGrowth != null) {
          // The three growth measures are floats widened to doubles. A measure of 0.0 is stored as
          // a real number, distinct from the NULLs written when Growth is absent.
          stmt.bindDouble(15, _tmpMGrowth.mSize);
          stmt.bindDouble(16, _tmpMGrowth.mWeight);
          stmt.bindDouble(17, _tmpMGrowth.mHead);
        } else {
          // All three columns NULL is the only pattern the readers map back to a null Growth. A
          // Growth whose measures are all zero still reads back as a Growth.
          stmt.bindNull(15);
          stmt.bindNull(16);
          stmt.bindNull(17);
        }
      }
    };
    // Deletes at most one row by its key. An ID with no row deletes nothing and raises no error,
    // and removeActivity discards the affected-row count.
    this.__preparedStmtOfRemoveActivity = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM activity_table WHERE activityID = ?";
        return _query;
      }
    };
    // Only the stop time changes, so an open activity can be closed without rewriting the rest of
    // its row.
    this.__preparedStmtOfUpdateSleepWokeUp = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity_table SET timestampStop = ? WHERE activityID = ?";
        return _query;
      }
    };
    // Placeholders are timestamp, timestampStop, note, diaper type and then activityID.
    // updateDiaper binds indexes 1 to 5 in exactly that order.
    this.__preparedStmtOfUpdateDiaper = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity_table SET timestamp = ?, timestampStop = ?, note = ?, diaper_diaperType = ? WHERE activityID = ?";
        return _query;
      }
    };
    // Placeholder order is timestamp, note, timestampStop, activityID. updateSleep therefore binds
    // the note second and the wake-up time third.
    this.__preparedStmtOfUpdateSleep = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity_table SET timestamp = ?, note = ?, timestampStop = ? WHERE activityID = ?";
        return _query;
      }
    };
    // The text has twelve placeholders, the last being activityID in the WHERE clause. updateFood
    // binds indexes 1 to 12 in the order the SET items appear, so reordering this text requires
    // reordering those binds.
    this.__preparedStmtOfUpdateFood = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity_table SET timestamp = ?, timestampStop = ?, note = ?, food_foodType = ?, food_foodName = ?, food_foodAmount = ?, food_foodAmount = ?, food_foodDurationTotal = ?, food_foodDurationLeft = ?, food_foodDurationRight = ?, food_lastBreast = ? WHERE activityID = ?";
        return _query;
      }
    };
    // Seven placeholders: the two times, the note, size, weight, head, and then the key. Only the
    // growth_ group of embedded columns is written.
    this.__preparedStmtOfUpdateGrowth = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity_table SET timestamp = ?, timestampStop = ?, note = ?, growth_size = ?, growth_weight = ?, growth_head = ? WHERE activityID = ?";
        return _query;
      }
    };
    // Binding NULL to the first placeholder clears the note; the second is the key.
    this.__preparedStmtOfUpdateNote = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity_table SET note = ? WHERE activityID = ?";
        return _query;
      }
    };
    // Removes every activity of one child in one statement. Called with 3, it deletes all rows
    // whose activityChildID is 3 and leaves rows of other children untouched.
    this.__preparedStmtOfDeleteChildEntries = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM activity_table WHERE activityChildID = ?";
        return _query;
      }
    };
    // Changes only food_lastBreast of one row; its durations and times keep their values.
    this.__preparedStmtOfUpdateLastBreast = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity_table SET food_lastBreast = ? WHERE activityID = ?";
        return _query;
      }
    };
    // Placeholder order is stop time, left, right, total, then key. updateBreastDurationDirect
    // declares its parameters in the same order after the ID, so indexes 1 to 4 follow the
    // parameter list and the ID goes last.
    this.__preparedStmtOfUpdateBreastDurationDirect = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "UPDATE activity_table SET timestampStop = ?, food_foodDurationLeft = ?, food_foodDurationRight = ?, food_foodDurationTotal = ? WHERE activityID = ?";
        return _query;
      }
    };
  }

  // Inserts or replaces one Activity inside its own transaction. If binding or execution throws,
  // setTransactionSuccessful is skipped and endTransaction rolls the write back. When called
  // inside an outer transaction, the final outcome also depends on that outer transaction.
  @Override
  public void insertActivity(final Activity activity) {
    // Throws if the caller is inside a suspending, coroutine-based transaction of this database.
    // Every blocking method in this class starts with the same check.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The adapter acquires its cached statement, calls bind, executes the insert and releases
      // the statement itself, so no release appears here. insertActivity returns nothing, so
      // callers learn an assigned ID only by reading the row back.
      __insertionAdapterOfActivity.insert(activity);
      // Marks the transaction for commit. It is reached only when the insert did not throw.
      __db.setTransactionSuccessful();
    } finally {
      // endTransaction sits in finally, so it runs on failure as well and the connection is never
      // left inside an open transaction.
      __db.endTransaction();
    }
  }

  // Deletes one row by activityID. The statement is acquired and bound before the transaction
  // starts, and released in finally after the transaction ends, so it returns to the cache whether
  // the delete succeeded or threw.
  @Override
  public void removeActivity(final int activityId) {
    __db.assertNotSuspendingTransaction();
    // acquire hands back the cached statement if no other caller holds it. Bindings from an
    // earlier call are overwritten by the bind that follows.
    final SupportSQLiteStatement _stmt = __preparedStmtOfRemoveActivity.acquire();
    int _argIndex = 1;
    // The int ID is widened to long for bindLong. SQLite integers are 64-bit, so no value is lost.
    _stmt.bindLong(_argIndex, activityId);
    __db.beginTransaction();
    try {
      // The affected-row count is discarded. Deleting an ID that no longer exists is a silent
      // no-op.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Release comes after endTransaction and on every path. Without it the shared statement
      // would stay marked as in use, and each later call would compile a new statement.
      __preparedStmtOfRemoveActivity.release(_stmt);
    }
  }

  // Sets the stop time of one activity. A null wokeUp binds NULL, which clears an existing stop
  // time and leaves the activity open again; the other columns keep their values.
  @Override
  public void updateSleepWokeUp(final int activityID, final Date wokeUp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSleepWokeUp.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // The Date goes through the same dateToTimestamp as the insert, so the stored value is
    // comparable with timestamps written by insertActivity.
    _tmp = Converters.dateToTimestamp(wokeUp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // Index 2 is the WHERE key. An ID with no row updates nothing and raises no error.
    _argIndex = 2;
    _stmt.bindLong(_argIndex, activityID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSleepWokeUp.release(_stmt);
    }
  }

  // Rewrites the times, note and diaper type of one row in a single statement and transaction. The
  // type goes through diaperTypeToInt, the same conversion the insert uses, so readers decode it
  // with intToDiaperType.
  @Override
  public void updateDiaper(final int activityID, final Date timeStamp, final String note,
      final DiaperType diaper) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateDiaper.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // A null timeStamp binds NULL. A row with a NULL start time drops out of every BETWEEN or >=
    // test on timestamp used by the readers.
    _tmp = Converters.dateToTimestamp(timeStamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(timeStamp);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    // A null note clears the stored note. A caller that wants to keep the old note has to pass it
    // back in, because the statement always writes this column.
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    _argIndex = 4;
    // Unlike the insert, this path never binds NULL for the diaper column, so after this call the
    // readers build a Diaper for the row.
    _stmt.bindLong(_argIndex, Converters.diaperTypeToInt(diaper));
    _argIndex = 5;
    // The key is bound last because activityID = ? is the fifth placeholder, after the four SET
    // values.
    _stmt.bindLong(_argIndex, activityID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateDiaper.release(_stmt);
    }
  }

  // Rewrites the start time, note and wake-up time of one row. Null dates bind NULL; for example,
  // a null wokeUp leaves the activity with no stop time, and the stop-based readers such as
  // getSleepActivitiesByDate no longer return it.
  @Override
  public void updateSleep(final int activityID, final Date timeStamp, final String note,
      final Date wokeUp) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateSleep.acquire();
    int _argIndex = 1;
    final Long _tmp;
    _tmp = Converters.dateToTimestamp(timeStamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    // Index 2 is the note, not the stop time, because the UPDATE lists note before timestampStop.
    _argIndex = 2;
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    _argIndex = 3;
    final Long _tmp_1;
    // The wake-up Date is converted and null-checked like the start time and fills placeholder 3.
    _tmp_1 = Converters.dateToTimestamp(wokeUp);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    // activityID fills placeholder 4, the WHERE key. An unknown ID changes no row.
    _stmt.bindLong(_argIndex, activityID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateSleep.release(_stmt);
    }
  }

  // Rewrites the times, note and all food_ columns of one row in one transaction. FoodType and
  // Breast go through the same Converters functions as the insert, and the float amount is widened
  // to double, so a row updated here reads back the same way as a freshly inserted one.
  @Override
  public void updateFood(final int activityID, final Date timeStamp, final Date timeStampStop,
      final String note, final FoodType type, final String foodname, final float foodAmount,
      final long foodDurationTotal, final long foodDurationLeft, final long foodDurationRight,
      final Breast lastBreast) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateFood.acquire();
    int _argIndex = 1;
    final Long _tmp;
    _tmp = Converters.dateToTimestamp(timeStamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(timeStampStop);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    _argIndex = 4;
    // The food type is written with no null branch, so after this call food_foodType is non-NULL
    // and the readers rebuild a Food for the row, even one that had no Food before.
    _stmt.bindLong(_argIndex, Converters.foodTypeToInt(type));
    _argIndex = 5;
    if (foodname == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, foodname);
    }
    _argIndex = 6;
    // The float amount is widened to double for binding; getFloat on read narrows it back without
    // loss.
    _stmt.bindDouble(_argIndex, foodAmount);
    _argIndex = 7;
    _stmt.bindDouble(_argIndex, foodAmount);
    _argIndex = 8;
    // The three durations fill placeholders 8 to 10 as given. Nothing here checks that left and
    // right add up to total.
    _stmt.bindLong(_argIndex, foodDurationTotal);
    _argIndex = 9;
    _stmt.bindLong(_argIndex, foodDurationLeft);
    _argIndex = 10;
    _stmt.bindLong(_argIndex, foodDurationRight);
    _argIndex = 11;
    // lastBreast is converted with breastToInt, so readers decode it with the matching
    // intToBreast.
    _stmt.bindLong(_argIndex, Converters.breastToInt(lastBreast));
    _argIndex = 12;
    // activityID binds the twelfth placeholder, the one in the WHERE clause. An ID with no row
    // changes nothing.
    _stmt.bindLong(_argIndex, activityID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateFood.release(_stmt);
    }
  }

  // Rewrites the timing, note and the three growth measures of one row. The floats are widened to
  // doubles on binding and narrowed back by getFloat on read, so each value round-trips exactly.
  @Override
  public void updateGrowth(final int activityID, final Date timeStamp, final String note,
      final float size, final float weight, final float head) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateGrowth.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // A null timeStamp binds NULL, which removes the row from every date-range reader that tests
    // timestamp.
    _tmp = Converters.dateToTimestamp(timeStamp);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(timeStamp);
    if (_tmp_1 == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 3;
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    // Size, weight and head fill placeholders 4 to 6 in the order of the SET list. All three are
    // doubles, so swapping two binds would store values in the wrong columns without any error.
    _argIndex = 4;
    _stmt.bindDouble(_argIndex, size);
    _argIndex = 5;
    _stmt.bindDouble(_argIndex, weight);
    _argIndex = 6;
    _stmt.bindDouble(_argIndex, head);
    _argIndex = 7;
    // The key fills placeholder 7. An unknown ID updates nothing.
    _stmt.bindLong(_argIndex, activityID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateGrowth.release(_stmt);
    }
  }

  // Replaces only the note of one row, inside its own transaction. The rest of the row, including
  // the embedded groups, is not rewritten.
  @Override
  public void updateNote(final int activityID, final String note) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateNote.acquire();
    int _argIndex = 1;
    // A null note binds NULL, which readers return as a null note through getString.
    if (note == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, note);
    }
    _argIndex = 2;
    _stmt.bindLong(_argIndex, activityID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateNote.release(_stmt);
    }
  }

  // Deletes every activity whose activityChildID equals id, in one statement and one transaction.
  // Either all matching rows go, or none do if execution throws; an id with no rows deletes
  // nothing.
  @Override
  public void deleteChildEntries(final int id) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteChildEntries.acquire();
    int _argIndex = 1;
    // The child id is the only placeholder and is widened to long like the activity keys.
    _stmt.bindLong(_argIndex, id);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteChildEntries.release(_stmt);
    }
  }

  // Stores a new last-breast value for one row via breastToInt and touches no other column. Reads
  // decode it with intToBreast.
  @Override
  public void updateLastBreast(final int activityID, final Breast breast) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateLastBreast.acquire();
    int _argIndex = 1;
    // The converted breast value fills placeholder 1 and the key fills placeholder 2, matching the
    // SET-then-WHERE order of the statement.
    _stmt.bindLong(_argIndex, Converters.breastToInt(breast));
    _argIndex = 2;
    _stmt.bindLong(_argIndex, activityID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateLastBreast.release(_stmt);
    }
  }

  // Sets the stop time and the three breast durations of one row in one statement. A null
  // timestampStop binds NULL and clears the stop time. Example: ID 7 with left 300, right 240 and
  // total 540 binds 300, 240 and 540 to indexes 2, 3 and 4, and 7 to index 5.
  @Override
  public void updateBreastDurationDirect(final int activityID, final Date timestampStop,
      final long left, final long right, final long total) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfUpdateBreastDurationDirect.acquire();
    int _argIndex = 1;
    final Long _tmp;
    // The stop time is converted and null-checked like every other Date bound in this class.
    _tmp = Converters.dateToTimestamp(timestampStop);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    // left, right and total are bound as given. The caller supplies total separately; it is not
    // derived from left and right here.
    _stmt.bindLong(_argIndex, left);
    _argIndex = 3;
    _stmt.bindLong(_argIndex, right);
    _argIndex = 4;
    _stmt.bindLong(_argIndex, total);
    _argIndex = 5;
    // The key goes last, matching activityID = ? at the end of the statement.
    _stmt.bindLong(_argIndex, activityID);
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfUpdateBreastDurationDirect.release(_stmt);
    }
  }

  // Returns a LiveData holding the newest activity of one type for one child, or null when there
  // is none. The arguments are bound once here, and the Callable reruns the same bound query each
  // time the tracker reports a write to activity_table while the LiveData is observed.
  @Override
  public LiveData<Activity> getLatestActivityForType(final int childID, final ActivityType type) {
    // ORDER BY timestamp DESC with LIMIT 1 keeps the row with the largest start time. SQLite sorts
    // NULL lowest, so rows with a NULL timestamp come last and are returned only when no row of
    // that type has a time. Among equal timestamps, SQL does not fix which row comes first.
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? AND activityType = ? ORDER BY timestamp DESC LIMIT 1";
    // RoomSQLiteQuery.acquire takes a pooled query object sized for two arguments. This LiveData
    // returns it to the pool only in the Callable's finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    _argIndex = 2;
    // The type is converted with the same typeToInt as the insert, so the comparison is on the
    // stored integer.
    _statement.bindLong(_argIndex, Converters.typeToInt(type));
    // The table array names what to watch, and false means the Callable is not wrapped in a
    // transaction. The Callable runs on Room's background executor, not on the thread that called
    // this method.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        // maybeCopy is false and no cancellation signal is passed, so the cursor is read directly
        // and cannot be cancelled midway.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run. getColumnIndexOrThrow throws if a
          // name is missing, so a result without any of these seventeen columns fails here instead
          // of reading the wrong position.
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          final Activity _result;
          // moveToFirst returns false for an empty result, which becomes a null value in the
          // LiveData. LIMIT 1 means at most one row is present.
          if(_cursor.moveToFirst()) {
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp;
            // isNull is checked before getLong because a primitive long cannot express NULL. A
            // NULL start time becomes a null Long and then a null Date through fromTimestamp.
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp);
            final Date _tmpMTimestampStop;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
            final String _tmpMNote;
            // getString returns null for a NULL note, so text columns need no separate isNull
            // check.
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            // getInt on activityType relies on the column not being NULL, which the insert keeps
            // by always binding it. The integer goes back to an ActivityType through typeFromInt.
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            // Food is rebuilt unless all seven food_ columns are NULL. Columns that are still NULL
            // read as 0 through getInt, getLong and getFloat on SQLite cursors, and as null
            // through getString. Example: a row with only food_foodName set yields a Food with
            // durations of 0 and a type from intToFoodType(0).
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              // The seven values go to the Food constructor in this fixed order. A change to that
              // constructor's parameter order has to be mirrored here and in every other reader in
              // this class.
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            // Diaper depends on one column, so a single isNull test decides whether it exists.
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            // Growth is rebuilt unless all three growth_ columns are NULL. A row with only
            // growth_weight set yields a Growth whose size and head read as 0.
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            // The constructor takes only the five plain values; the key and the three embedded
            // groups are assigned to fields afterwards, so those Activity fields have to stay
            // assignable for this mapping to work.
            _result = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _result.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _result.mFood = _tmpMFood;
            _result.mDiaper = _tmpMDiaper;
            _result.mGrowth = _tmpMGrowth;
          } else {
            // No matching row yields null rather than an exception, so observers of this LiveData
            // receive null when the child has no activity of the type.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed in finally on every run, even when building the Activity throws.
          // The pooled query stays alive for the next rerun.
          _cursor.close();
        }
      }

      // The pooled query is released only when the Callable is garbage-collected, because the
      // LiveData may rerun it at any time until then. Releasing it at the end of call would leave
      // later reruns with a recycled query.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Runs the same query and row mapping as getLatestActivityForType, but once on the calling
  // thread, returning the Activity or null. Because it blocks on the database, it belongs off the
  // main thread unless the database allows main-thread queries.
  @Override
  public Activity getLatestActivityDirect(final int childID, final ActivityType type) {
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? AND activityType = ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, Converters.typeToInt(type));
    // The suspending-transaction check comes after binding and before any cursor is opened.
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
      final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
      final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
      final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
      final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
      final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
      final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
      final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
      final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
      final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
      final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
      final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
      final Activity _result;
      // Because of LIMIT 1, only the first row is read. The mapping below follows the same rules
      // as the LiveData reader above.
      if(_cursor.moveToFirst()) {
        final int _tmpMActivityChildID;
        _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
        final Date _tmpMTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpMTimestamp = Converters.fromTimestamp(_tmp);
        final Date _tmpMTimestampStop;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
        }
        _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
        final String _tmpMNote;
        _tmpMNote = _cursor.getString(_cursorIndexOfNote);
        final ActivityType _tmpMActivityType;
        _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
        final Food _tmpMFood;
        if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
          final FoodType _tmpMFoodType;
          _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
          final String _tmpMFoodName;
          _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
          final float _tmpMFoodAmount;
          _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
          final long _tmpMFoodDurationTotal;
          _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
          final long _tmpMFoodDurationLeft;
          _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
          final long _tmpMFoodDurationRight;
          _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
          final Breast _tmpMLastBreast;
          _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
          _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
        } else {
          _tmpMFood = null;
        }
        final Diaper _tmpMDiaper;
        if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
          final DiaperType _tmpMDiaperType;
          _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
          _tmpMDiaper = new Diaper(_tmpMDiaperType);
        } else {
          _tmpMDiaper = null;
        }
        final Growth _tmpMGrowth;
        if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
          final float _tmpMSize;
          _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
          final float _tmpMWeight;
          _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
          final float _tmpMHead;
          _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
          _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
        } else {
          _tmpMGrowth = null;
        }
        _result = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
        // The key comes from the row itself; the constructor has no parameter for it.
        _result.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
        _result.mFood = _tmpMFood;
        _result.mDiaper = _tmpMDiaper;
        _result.mGrowth = _tmpMGrowth;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // This one-shot query is released as soon as the cursor closes, since it never runs again.
      // Both steps happen in finally, on success and on failure.
      _statement.release();
    }
  }

  // Returns LiveData of every activity of one type for one child, newest start time first. Each
  // rerun builds a new list; an empty result gives an empty list, never null.
  @Override
  public LiveData<List<Activity>> getAllActivitiesForType(final int childID,
      final ActivityType type) {
    // There is no LIMIT, so the list grows with the child's history of that type and the whole
    // result is mapped on every rerun.
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? AND activityType = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, Converters.typeToInt(type));
    // Any write to activity_table reruns the query, even one for another child, and delivers a
    // fresh list to observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          // getCount is the exact row count, used as the initial capacity so the list does not
          // have to grow while it fills.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once and the
          // loop body never runs for an empty cursor.
          while(_cursor.moveToNext()) {
            final Activity _item;
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp);
            final Date _tmpMTimestampStop;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _item.mFood = _tmpMFood;
            _item.mDiaper = _tmpMDiaper;
            _item.mGrowth = _tmpMGrowth;
            // Rows are added in cursor order, which keeps the ORDER BY timestamp DESC ordering in
            // the list.
            _result.add(_item);
          }
          // The list handed to the LiveData is new on each run, so an observer that keeps an older
          // list does not see it change.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // As in the single-row readers, the pooled query lives as long as the Callable that reruns
      // it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns LiveData of all activities of one child regardless of type, newest start time first.
  // Rows of other children never appear.
  @Override
  public LiveData<List<Activity>> getAllActivities(final int childID) {
    // With no type filter, each row may carry a Food, Diaper or Growth group or none, and the null
    // tests in the mapping decide which group objects are created.
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    // Writes for any child rerun this query, since the tracker watches the table as a whole.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          // An empty list results when the child has no rows, including for a child ID that does
          // not exist.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp);
            final Date _tmpMTimestampStop;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            // Each row becomes its own Activity instance; two runs never share objects.
            _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _item.mFood = _tmpMFood;
            _item.mDiaper = _tmpMDiaper;
            _item.mGrowth = _tmpMGrowth;
            _result.add(_item);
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

  // Returns LiveData of the single row with this activityID, or null if it does not exist or has
  // been deleted. Any write to activity_table reruns the query, even one that touches a different
  // row, so observers may receive an equal Activity again.
  @Override
  public LiveData<Activity> getActivity(final int id) {
    // There is no ORDER BY or LIMIT; the WHERE clause on the key selects at most the one row that
    // moveToFirst reads.
    final String _sql = "SELECT * from activity_table WHERE activityID = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, id);
    // After removeActivity deletes this row, the next rerun finds nothing and the LiveData
    // switches to null.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          final Activity _result;
          // An empty cursor means the ID is unknown, and the value becomes null.
          if(_cursor.moveToFirst()) {
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp);
            final Date _tmpMTimestampStop;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            _result = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            // The key is read back from the row rather than copied from the id argument; the WHERE
            // clause makes the two equal.
            _result.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _result.mFood = _tmpMFood;
            _result.mDiaper = _tmpMDiaper;
            _result.mGrowth = _tmpMGrowth;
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

  // Returns LiveData of one child's activities of one type whose start time lies in the closed
  // range from to, newest first. Both ends are inclusive: with from 1000 and to 2000 in the units
  // of dateToTimestamp, start times 1000 and 2000 match and 2001 does not.
  @Override
  public LiveData<List<Activity>> getActivitiesByDate(final int childID, final ActivityType type,
      final Date from, final Date to) {
    // BETWEEN needs from no greater than to; with from 2000 and to 1000 no row matches and the
    // list is empty.
    final String _sql = "SELECT * from ACTIVITY_TABLE WHERE activityChildID = ? AND activityType = ? AND timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, Converters.typeToInt(type));
    _argIndex = 3;
    final Long _tmp;
    // A null bound binds NULL, and BETWEEN with NULL is never true in SQL, so a null from or to
    // empties the list instead of leaving the range open.
    _tmp = Converters.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The LiveData reruns on any write to the table, not only on writes inside the date range.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ACTIVITY_TABLE"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          // The list is sized from getCount and filled in the cursor's descending start-time
          // order.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp_2);
            final Date _tmpMTimestampStop;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_3);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _item.mFood = _tmpMFood;
            _item.mDiaper = _tmpMDiaper;
            _item.mGrowth = _tmpMGrowth;
            _result.add(_item);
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

  // Returns LiveData of one child's activities of one type whose stop time falls in the inclusive
  // range, oldest start first. With from 1000 and to 2000, an activity from 900 to 1100 is
  // included because it stopped inside the range, while one that started at 1500 and has no stop
  // time is left out.
  @Override
  public LiveData<List<Activity>> getSleepActivitiesByDate(final int childID,
      final ActivityType type, final Date from, final Date to) {
    // Filtering on timestampStop means an open activity, whose stop is NULL, never appears until
    // updateSleepWokeUp or a similar write sets its stop time.
    final String _sql = "SELECT * from ACTIVITY_TABLE WHERE activityChildID = ? AND activityType = ? AND timestampStop BETWEEN ? AND ? ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, Converters.typeToInt(type));
    _argIndex = 3;
    final Long _tmp;
    // The range ends are bound as placeholders 3 and 4 after the child and type; a null Date binds
    // NULL and no row matches.
    _tmp = Converters.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"ACTIVITY_TABLE"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          // ORDER BY timestamp ASC puts the earliest start first, the opposite of most lists in
          // this class.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp_2);
            final Date _tmpMTimestampStop;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_3);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            // A returned row has a non-NULL stop time, because the BETWEEN test excludes NULL
            // stops, so the stop Date of each item here is set.
            _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _item.mFood = _tmpMFood;
            _item.mDiaper = _tmpMDiaper;
            _item.mGrowth = _tmpMGrowth;
            _result.add(_item);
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

  // Returns every activity of one child whose start time lies in the inclusive range, of any type,
  // newest first.
  @Override
  public LiveData<List<Activity>> getAllActivitiesByDate(final int childID, final Date from,
      final Date to) {
    // Three placeholders in all: the child, then the two ends of the range.
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? AND timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    _argIndex = 2;
    final Long _tmp;
    // The start of the range binds placeholder 2; a null from binds NULL and no row matches.
    _tmp = Converters.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Reruns on any write to activity_table, including writes for other children.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp_2);
            final Date _tmpMTimestampStop;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_3);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _item.mFood = _tmpMFood;
            _item.mDiaper = _tmpMDiaper;
            _item.mGrowth = _tmpMGrowth;
            _result.add(_item);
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

  // This overload has no child parameter. It returns activities of all children whose start time
  // is in the inclusive range, newest first, so a caller wanting one child has to filter the list
  // or use the overload that takes a child.
  @Override
  public LiveData<List<Activity>> getAllActivitiesByDate(final Date from, final Date to) {
    // Only the date range filters the rows; type and child play no part.
    final String _sql = "SELECT * from activity_table WHERE timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    final Long _tmp;
    _tmp = Converters.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 2;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // Any write reruns this query, so every change in the table produces a fresh list for
    // observers.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp_2);
            final Date _tmpMTimestampStop;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_3);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _item.mFood = _tmpMFood;
            _item.mDiaper = _tmpMDiaper;
            _item.mGrowth = _tmpMGrowth;
            _result.add(_item);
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

  // Selects one child's activities of one type by start time in the inclusive range, newest first.
  // It differs from getSleepActivitiesByDate, which selects by stop time and sorts ascending: here
  // an open activity whose start is in range is included.
  @Override
  public LiveData<List<Activity>> getSleepActivitiesBetween(final int childID,
      final ActivityType type, final Date from, final Date to) {
    // With from 1000 and to 2000, an activity starting at 1500 with a NULL stop is returned, while
    // one from 900 to 1100 is not, because only the start time is tested.
    final String _sql = "SELECT * from ACTIVITY_TABLE WHERE activityChildID = ? AND activityType = ? AND timestamp BETWEEN ? AND ? ORDER BY timestamp DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 4);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, Converters.typeToInt(type));
    _argIndex = 3;
    final Long _tmp;
    _tmp = Converters.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 4;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    // The Callable maps each row with the same null-group rules as every other reader.
    return __db.getInvalidationTracker().createLiveData(new String[]{"ACTIVITY_TABLE"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp_2);
            final Date _tmpMTimestampStop;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_3);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _item.mFood = _tmpMFood;
            _item.mDiaper = _tmpMDiaper;
            _item.mGrowth = _tmpMGrowth;
            _result.add(_item);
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

  // Returns LiveData of the newest activity of one type for one child whose start time is at or
  // after restrictedFrom, or null. With restrictedFrom at 1000, a row at 1000 qualifies and one at
  // 999 does not.
  @Override
  public LiveData<Activity> getLatestActivityForTypeAfter(final int childID,
      final ActivityType type, final Date restrictedFrom) {
    // The comparison is >=, so the bound is inclusive, and there is no upper limit on the start
    // time.
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? AND activityType = ? AND timestamp >= ? ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 3);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    _argIndex = 2;
    _statement.bindLong(_argIndex, Converters.typeToInt(type));
    _argIndex = 3;
    final Long _tmp;
    // A null restrictedFrom binds NULL; comparing with NULL is never true, so the LiveData then
    // holds null.
    _tmp = Converters.dateToTimestamp(restrictedFrom);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    // The Callable reruns on any write to activity_table, so a newer qualifying row replaces the
    // value as soon as it is written.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          final Activity _result;
          // An empty cursor, meaning no qualifying row at or after the bound, becomes null.
          if(_cursor.moveToFirst()) {
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp_1);
            final Date _tmpMTimestampStop;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_2);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            _result = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _result.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _result.mFood = _tmpMFood;
            _result.mDiaper = _tmpMDiaper;
            _result.mGrowth = _tmpMGrowth;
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

  // Returns LiveData of the newest row whose food_foodType equals the literal 1. That literal is
  // compared with the stored integer directly, not through foodTypeToInt. No child or activityType
  // filter applies, so the row may belong to any child.
  @Override
  public LiveData<Activity> getLastBreastfeed() {
    // The literal has to stay equal to the integer foodTypeToInt writes for the intended type; if
    // that mapping changes, this text has to change with it.
    final String _sql = "SELECT * from activity_table WHERE food_foodType = 1 ORDER BY timestamp DESC LIMIT 1";
    // No arguments are bound, so the pooled query is acquired with a count of zero.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Reruns on every write to the table, for any child.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<Activity>() {
      @Override
      public Activity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          final Activity _result;
          // No matching row in the whole table gives null.
          if(_cursor.moveToFirst()) {
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp);
            final Date _tmpMTimestampStop;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            _result = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _result.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _result.mFood = _tmpMFood;
            _result.mDiaper = _tmpMDiaper;
            _result.mGrowth = _tmpMGrowth;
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

  // Returns LiveData of every row in activity_table, for all children. There is no ORDER BY, so
  // SQL leaves the order unspecified and callers that need an order have to sort the list.
  @Override
  public LiveData<List<Activity>> getAllActivities() {
    // No WHERE clause: every row is mapped on every rerun, and the cost grows with the table.
    final String _sql = "SELECT * from activity_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          // The list is sized from getCount and filled in whatever order the cursor returns.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp);
            final Date _tmpMTimestampStop;
            final Long _tmp_1;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _item.mFood = _tmpMFood;
            _item.mDiaper = _tmpMDiaper;
            _item.mGrowth = _tmpMGrowth;
            _result.add(_item);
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

  // Blocking read of the newest row for one child with activityType equal to the literal 1,
  // compared with the stored integer rather than converted through typeToInt. Returns null if
  // there is no such row.
  @Override
  public Activity getLatestSleepDirect(final int childID) {
    // The literal has to match the integer typeToInt stores for the intended type;
    // getLatestActivityDirect does the same lookup with the type passed in and converted.
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? AND activityType = 1 ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
      final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
      final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
      final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
      final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
      final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
      final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
      final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
      final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
      final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
      final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
      final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
      final Activity _result;
      // LIMIT 1 leaves at most one row; an empty cursor returns null.
      if(_cursor.moveToFirst()) {
        final int _tmpMActivityChildID;
        _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
        final Date _tmpMTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpMTimestamp = Converters.fromTimestamp(_tmp);
        final Date _tmpMTimestampStop;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
        }
        _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
        final String _tmpMNote;
        _tmpMNote = _cursor.getString(_cursorIndexOfNote);
        final ActivityType _tmpMActivityType;
        _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
        final Food _tmpMFood;
        if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
          final FoodType _tmpMFoodType;
          _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
          final String _tmpMFoodName;
          _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
          final float _tmpMFoodAmount;
          _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
          final long _tmpMFoodDurationTotal;
          _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
          final long _tmpMFoodDurationLeft;
          _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
          final long _tmpMFoodDurationRight;
          _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
          final Breast _tmpMLastBreast;
          _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
          _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
        } else {
          _tmpMFood = null;
        }
        final Diaper _tmpMDiaper;
        if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
          final DiaperType _tmpMDiaperType;
          _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
          _tmpMDiaper = new Diaper(_tmpMDiaperType);
        } else {
          _tmpMDiaper = null;
        }
        final Growth _tmpMGrowth;
        if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
          final float _tmpMSize;
          _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
          final float _tmpMWeight;
          _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
          final float _tmpMHead;
          _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
          _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
        } else {
          _tmpMGrowth = null;
        }
        _result = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
        _result.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
        _result.mFood = _tmpMFood;
        _result.mDiaper = _tmpMDiaper;
        _result.mGrowth = _tmpMGrowth;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      // The query object is released right after the cursor closes, as in every blocking reader.
      _statement.release();
    }
  }

  // Blocking read of the newest row for one child with activityType equal to the literal 2, or
  // null. As in getLatestSleepDirect, the number is compared with the stored integer directly.
  @Override
  public Activity getLatestDiaperDirect(final int childID) {
    // If the integers produced by typeToInt change, this literal has to change with them, or the
    // query silently matches a different type.
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? AND activityType = 2 ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
      final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
      final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
      final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
      final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
      final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
      final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
      final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
      final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
      final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
      final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
      final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
      final Activity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpMActivityChildID;
        _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
        final Date _tmpMTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpMTimestamp = Converters.fromTimestamp(_tmp);
        final Date _tmpMTimestampStop;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
        }
        _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
        final String _tmpMNote;
        _tmpMNote = _cursor.getString(_cursorIndexOfNote);
        final ActivityType _tmpMActivityType;
        _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
        final Food _tmpMFood;
        if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
          final FoodType _tmpMFoodType;
          _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
          final String _tmpMFoodName;
          _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
          final float _tmpMFoodAmount;
          _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
          final long _tmpMFoodDurationTotal;
          _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
          final long _tmpMFoodDurationLeft;
          _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
          final long _tmpMFoodDurationRight;
          _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
          final Breast _tmpMLastBreast;
          _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
          _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
        } else {
          _tmpMFood = null;
        }
        final Diaper _tmpMDiaper;
        if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
          final DiaperType _tmpMDiaperType;
          _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
          _tmpMDiaper = new Diaper(_tmpMDiaperType);
        } else {
          _tmpMDiaper = null;
        }
        final Growth _tmpMGrowth;
        if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
          final float _tmpMSize;
          _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
          final float _tmpMWeight;
          _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
          final float _tmpMHead;
          _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
          _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
        } else {
          _tmpMGrowth = null;
        }
        _result = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
        _result.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
        _result.mFood = _tmpMFood;
        _result.mDiaper = _tmpMDiaper;
        _result.mGrowth = _tmpMGrowth;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of the newest row for one child that matches both activityType 0 and
  // food_foodType 1 as literals, or null. Both numbers have to stay equal to the integers
  // Converters stores.
  @Override
  public Activity getLatestBreastfeedingDirect(final int childID) {
    // Unlike getLastBreastfeed, this query filters by child and by activityType as well as food
    // type.
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? AND activityType = 0 AND food_foodType = 1 ORDER BY timestamp DESC LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
      final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
      final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
      final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
      final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
      final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
      final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
      final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
      final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
      final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
      final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
      final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
      final Activity _result;
      if(_cursor.moveToFirst()) {
        final int _tmpMActivityChildID;
        _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
        final Date _tmpMTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpMTimestamp = Converters.fromTimestamp(_tmp);
        final Date _tmpMTimestampStop;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
        }
        _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
        final String _tmpMNote;
        _tmpMNote = _cursor.getString(_cursorIndexOfNote);
        final ActivityType _tmpMActivityType;
        _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
        final Food _tmpMFood;
        // A row matching food_foodType 1 has a non-NULL food column, so the Food is always rebuilt
        // here.
        if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
          final FoodType _tmpMFoodType;
          _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
          final String _tmpMFoodName;
          _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
          final float _tmpMFoodAmount;
          _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
          final long _tmpMFoodDurationTotal;
          _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
          final long _tmpMFoodDurationLeft;
          _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
          final long _tmpMFoodDurationRight;
          _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
          final Breast _tmpMLastBreast;
          _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
          _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
        } else {
          _tmpMFood = null;
        }
        final Diaper _tmpMDiaper;
        if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
          final DiaperType _tmpMDiaperType;
          _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
          _tmpMDiaper = new Diaper(_tmpMDiaperType);
        } else {
          _tmpMDiaper = null;
        }
        final Growth _tmpMGrowth;
        if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
          final float _tmpMSize;
          _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
          final float _tmpMWeight;
          _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
          final float _tmpMHead;
          _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
          _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
        } else {
          _tmpMGrowth = null;
        }
        _result = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
        _result.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
        _result.mFood = _tmpMFood;
        _result.mDiaper = _tmpMDiaper;
        _result.mGrowth = _tmpMGrowth;
      } else {
        _result = null;
      }
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Blocking read of every row for all children, with no ORDER BY, returned as a new list that is
  // empty when the table is empty. The whole table is loaded into memory in one call.
  @Override
  public List<Activity> getAllActivitiesDirect() {
    // With no WHERE clause and no order, the list order is whatever SQLite returns.
    final String _sql = "SELECT * from activity_table";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    __db.assertNotSuspendingTransaction();
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
      final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
      final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
      final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
      final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
      final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
      final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
      final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
      final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
      final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
      final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
      final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
      final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
      final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
      final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
      final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
      final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
      // Capacity is taken from getCount, so the list is allocated once for the whole table.
      final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
      while(_cursor.moveToNext()) {
        final Activity _item;
        final int _tmpMActivityChildID;
        _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
        final Date _tmpMTimestamp;
        final Long _tmp;
        if (_cursor.isNull(_cursorIndexOfTimestamp)) {
          _tmp = null;
        } else {
          _tmp = _cursor.getLong(_cursorIndexOfTimestamp);
        }
        _tmpMTimestamp = Converters.fromTimestamp(_tmp);
        final Date _tmpMTimestampStop;
        final Long _tmp_1;
        if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
          _tmp_1 = null;
        } else {
          _tmp_1 = _cursor.getLong(_cursorIndexOfTimestampStop);
        }
        _tmpMTimestampStop = Converters.fromTimestamp(_tmp_1);
        final String _tmpMNote;
        _tmpMNote = _cursor.getString(_cursorIndexOfNote);
        final ActivityType _tmpMActivityType;
        _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
        final Food _tmpMFood;
        if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
          final FoodType _tmpMFoodType;
          _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
          final String _tmpMFoodName;
          _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
          final float _tmpMFoodAmount;
          _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
          final long _tmpMFoodDurationTotal;
          _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
          final long _tmpMFoodDurationLeft;
          _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
          final long _tmpMFoodDurationRight;
          _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
          final Breast _tmpMLastBreast;
          _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
          _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
        } else {
          _tmpMFood = null;
        }
        final Diaper _tmpMDiaper;
        if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
          final DiaperType _tmpMDiaperType;
          _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
          _tmpMDiaper = new Diaper(_tmpMDiaperType);
        } else {
          _tmpMDiaper = null;
        }
        final Growth _tmpMGrowth;
        if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
          final float _tmpMSize;
          _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
          final float _tmpMWeight;
          _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
          final float _tmpMHead;
          _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
          _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
        } else {
          _tmpMGrowth = null;
        }
        _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
        _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
        _item.mFood = _tmpMFood;
        _item.mDiaper = _tmpMDiaper;
        _item.mGrowth = _tmpMGrowth;
        _result.add(_item);
      }
      // The list is returned after the loop; the finally block then closes the cursor and releases
      // the query.
      return _result;
    } finally {
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData of one child's activities whose stop time or start time falls in the
  // inclusive range, oldest start first. With from 1000 and to 2000: 900 to 1100 matches by its
  // stop, 1900 with a NULL stop matches by its start, and 900 to 2100 matches neither test and is
  // left out.
  @Override
  public LiveData<List<Activity>> getAllActivitiesForStats(final int childID, final Date from,
      final Date to) {
    // Both BETWEEN tests are inclusive. A row is listed once even when both its start and stop
    // fall in range, because WHERE filters rows and does not duplicate them.
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? AND ((timestampStop BETWEEN ? AND ?) OR (timestamp BETWEEN ? AND ?)) ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    _argIndex = 2;
    // from and to are each bound twice because the SQL uses them in both tests: indexes 2 and 3
    // are the stop range and indexes 4 and 5 the start range.
    final Long _tmp;
    _tmp = Converters.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    final Long _tmp_2;
    // The same from is converted again for placeholder 4; a null from makes both tests fail, so
    // only rows matched through the other bound remain.
    _tmp_2 = Converters.dateToTimestamp(from);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 5;
    final Long _tmp_3;
    _tmp_3 = Converters.dateToTimestamp(to);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // Reruns on every write to activity_table and recomputes the whole list.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          // Rows arrive in ascending start order, so the first item is the earliest start among
          // the matches.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp_4);
            final Date _tmpMTimestampStop;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_5);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _item.mFood = _tmpMFood;
            _item.mDiaper = _tmpMDiaper;
            _item.mGrowth = _tmpMGrowth;
            _result.add(_item);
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

  // Applies the same start-or-stop range rule as getAllActivitiesForStats, restricted to
  // activityType equal to the literal 1 written in the SQL rather than a bound, converted type.
  @Override
  public LiveData<List<Activity>> getAllSleepActivitiesForStats(final int childID, final Date from,
      final Date to) {
    // Five placeholders as in the stats query above: the child, the stop range, then the start
    // range.
    final String _sql = "SELECT * from activity_table WHERE activityChildID = ? AND activityType = 1 AND ((timestampStop BETWEEN ? AND ?) OR (timestamp BETWEEN ? AND ?)) ORDER BY timestamp ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 5);
    int _argIndex = 1;
    _statement.bindLong(_argIndex, childID);
    _argIndex = 2;
    final Long _tmp;
    _tmp = Converters.dateToTimestamp(from);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp);
    }
    _argIndex = 3;
    final Long _tmp_1;
    _tmp_1 = Converters.dateToTimestamp(to);
    if (_tmp_1 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_1);
    }
    _argIndex = 4;
    final Long _tmp_2;
    _tmp_2 = Converters.dateToTimestamp(from);
    if (_tmp_2 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_2);
    }
    _argIndex = 5;
    final Long _tmp_3;
    _tmp_3 = Converters.dateToTimestamp(to);
    if (_tmp_3 == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindLong(_argIndex, _tmp_3);
    }
    // Like every LiveData reader here, it watches the whole table, so writes of any type or child
    // rerun it.
    return __db.getInvalidationTracker().createLiveData(new String[]{"activity_table"}, false, new Callable<List<Activity>>() {
      @Override
      public List<Activity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfActivityID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityID");
          final int _cursorIndexOfActivityChildID = CursorUtil.getColumnIndexOrThrow(_cursor, "activityChildID");
          final int _cursorIndexOfTimestamp = CursorUtil.getColumnIndexOrThrow(_cursor, "timestamp");
          final int _cursorIndexOfTimestampStop = CursorUtil.getColumnIndexOrThrow(_cursor, "timestampStop");
          final int _cursorIndexOfNote = CursorUtil.getColumnIndexOrThrow(_cursor, "note");
          final int _cursorIndexOfActivityType = CursorUtil.getColumnIndexOrThrow(_cursor, "activityType");
          final int _cursorIndexOfFoodFoodType = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodType");
          final int _cursorIndexOfFoodFoodName = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodName");
          final int _cursorIndexOfFoodFoodAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodAmount");
          final int _cursorIndexOfFoodFoodDurationTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationTotal");
          final int _cursorIndexOfFoodFoodDurationLeft = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationLeft");
          final int _cursorIndexOfFoodFoodDurationRight = CursorUtil.getColumnIndexOrThrow(_cursor, "food_foodDurationRight");
          final int _cursorIndexOfFoodLastBreast = CursorUtil.getColumnIndexOrThrow(_cursor, "food_lastBreast");
          final int _cursorIndexOfDiaperDiaperType = CursorUtil.getColumnIndexOrThrow(_cursor, "diaper_diaperType");
          final int _cursorIndexOfGrowthSize = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_size");
          final int _cursorIndexOfGrowthWeight = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_weight");
          final int _cursorIndexOfGrowthHead = CursorUtil.getColumnIndexOrThrow(_cursor, "growth_head");
          // An empty list means the child has no row of that type touching the range.
          final List<Activity> _result = new ArrayList<Activity>(_cursor.getCount());
          while(_cursor.moveToNext()) {
            final Activity _item;
            final int _tmpMActivityChildID;
            _tmpMActivityChildID = _cursor.getInt(_cursorIndexOfActivityChildID);
            final Date _tmpMTimestamp;
            final Long _tmp_4;
            if (_cursor.isNull(_cursorIndexOfTimestamp)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getLong(_cursorIndexOfTimestamp);
            }
            _tmpMTimestamp = Converters.fromTimestamp(_tmp_4);
            final Date _tmpMTimestampStop;
            final Long _tmp_5;
            if (_cursor.isNull(_cursorIndexOfTimestampStop)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getLong(_cursorIndexOfTimestampStop);
            }
            _tmpMTimestampStop = Converters.fromTimestamp(_tmp_5);
            final String _tmpMNote;
            _tmpMNote = _cursor.getString(_cursorIndexOfNote);
            final ActivityType _tmpMActivityType;
            _tmpMActivityType = Converters.typeFromInt(_cursor.getInt(_cursorIndexOfActivityType));
            final Food _tmpMFood;
            if (! (_cursor.isNull(_cursorIndexOfFoodFoodType) && _cursor.isNull(_cursorIndexOfFoodFoodName) && _cursor.isNull(_cursorIndexOfFoodFoodAmount) && _cursor.isNull(_cursorIndexOfFoodFoodDurationTotal) && _cursor.isNull(_cursorIndexOfFoodFoodDurationLeft) && _cursor.isNull(_cursorIndexOfFoodFoodDurationRight) && _cursor.isNull(_cursorIndexOfFoodLastBreast))) {
              final FoodType _tmpMFoodType;
              _tmpMFoodType = Converters.intToFoodType(_cursor.getInt(_cursorIndexOfFoodFoodType));
              final String _tmpMFoodName;
              _tmpMFoodName = _cursor.getString(_cursorIndexOfFoodFoodName);
              final float _tmpMFoodAmount;
              _tmpMFoodAmount = _cursor.getFloat(_cursorIndexOfFoodFoodAmount);
              final long _tmpMFoodDurationTotal;
              _tmpMFoodDurationTotal = _cursor.getLong(_cursorIndexOfFoodFoodDurationTotal);
              final long _tmpMFoodDurationLeft;
              _tmpMFoodDurationLeft = _cursor.getLong(_cursorIndexOfFoodFoodDurationLeft);
              final long _tmpMFoodDurationRight;
              _tmpMFoodDurationRight = _cursor.getLong(_cursorIndexOfFoodFoodDurationRight);
              final Breast _tmpMLastBreast;
              _tmpMLastBreast = Converters.intToBreast(_cursor.getInt(_cursorIndexOfFoodLastBreast));
              _tmpMFood = new Food(_tmpMFoodType,_tmpMFoodName,_tmpMFoodAmount,_tmpMFoodDurationTotal,_tmpMFoodDurationLeft,_tmpMFoodDurationRight,_tmpMLastBreast);
            } else {
              _tmpMFood = null;
            }
            final Diaper _tmpMDiaper;
            if (! _cursor.isNull(_cursorIndexOfDiaperDiaperType)) {
              final DiaperType _tmpMDiaperType;
              _tmpMDiaperType = Converters.intToDiaperType(_cursor.getInt(_cursorIndexOfDiaperDiaperType));
              _tmpMDiaper = new Diaper(_tmpMDiaperType);
            } else {
              _tmpMDiaper = null;
            }
            final Growth _tmpMGrowth;
            if (! (_cursor.isNull(_cursorIndexOfGrowthSize) && _cursor.isNull(_cursorIndexOfGrowthWeight) && _cursor.isNull(_cursorIndexOfGrowthHead))) {
              final float _tmpMSize;
              _tmpMSize = _cursor.getFloat(_cursorIndexOfGrowthSize);
              final float _tmpMWeight;
              _tmpMWeight = _cursor.getFloat(_cursorIndexOfGrowthWeight);
              final float _tmpMHead;
              _tmpMHead = _cursor.getFloat(_cursorIndexOfGrowthHead);
              _tmpMGrowth = new Growth(_tmpMSize,_tmpMWeight,_tmpMHead);
            } else {
              _tmpMGrowth = null;
            }
            // Each item is rebuilt with the same rules as in every other reader, so changes to the
            // row mapping have to be made in all of them.
            _item = new Activity(_tmpMActivityChildID,_tmpMTimestamp,_tmpMTimestampStop,_tmpMNote,_tmpMActivityType);
            _item.mActivityID = _cursor.getInt(_cursorIndexOfActivityID);
            _item.mFood = _tmpMFood;
            _item.mDiaper = _tmpMDiaper;
            _item.mGrowth = _tmpMGrowth;
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled five-argument query is released only when this Callable is garbage-collected,
        // after the LiveData can no longer rerun it.
        _statement.release();
      }
    });
  }
}
