/*
 * Builds the Room database for child_table, activity_table, user_table and mutter_kind_table: it
 * creates or drops them, checks on open that the live schema matches the entity definitions,
 * tracks writes for observers, and hands out one DAO instance per type. createOpenHelper wires a
 * RoomOpenHelper delegate whose callbacks Room drives when the file is created, opened or
 * migrated. createInvalidationTracker names the tables to watch, and the DAO getters lazily build
 * DAOs that share this database object.
 */
package com.my.baby.tracker.database;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.DBUtil;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import com.my.baby.tracker.database.activities.ActivityDAO;
import com.my.baby.tracker.database.activities.ActivityDAO_Impl;
import com.my.baby.tracker.database.child.ChildDAO;
import com.my.baby.tracker.database.child.ChildDAO_Impl;
import com.my.baby.tracker.database.mutterkindpass.MutterKindDAO;
import com.my.baby.tracker.database.mutterkindpass.MutterKindDAO_Impl;
import com.my.baby.tracker.database.user.UserDAO;
import com.my.baby.tracker.database.user.UserDAO_Impl;

import java.util.HashMap;
import java.util.HashSet;
import java.util.Set;

public final class RoomDatabase_Impl extends RoomDatabase {
  /**
   * Each DAO field is volatile and filled once by its getter under the database lock; volatile
   * lets the unlocked fast-path read see a fully built DAO.
   */
  private volatile ActivityDAO _activityDAO;

  private volatile ChildDAO _childDAO;

  private volatile MutterKindDAO _mutterKindDAO;

  private volatile UserDAO _userDAO;

  @Override
  protected SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration configuration) {
    // The 4 passed to the delegate is the schema version; the two strings after the delegate are
    // the identity hash and its legacy form, which RoomOpenHelper compares with the hash stored in
    // room_master_table to detect a schema that changed without a version bump.
    final SupportSQLiteOpenHelper.Callback _openCallback = new RoomOpenHelper(configuration, new RoomOpenHelper.Delegate(4) {
      @Override
      public void createAllTables(SupportSQLiteDatabase _db) {
        // IF NOT EXISTS makes each statement a no-op when the table is already there; the DEFAULT
        // 1 on active is repeated as the default in the validation below, so keep the two in step.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `child_table` (`childID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `active` INTEGER NOT NULL DEFAULT 1, `name` TEXT NOT NULL, `birthday` INTEGER NOT NULL)");
        // Activities of every kind share this one table: only the common columns are NOT NULL,
        // while the food_, diaper_ and growth_ groups are nullable so a row can leave any group
        // empty; dates are stored as INTEGER.
        _db.execSQL("CREATE TABLE IF NOT EXISTS `activity_table` (`activityID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `activityChildID` INTEGER NOT NULL, `timestamp` INTEGER NOT NULL, `timestampStop` INTEGER, `note` TEXT, `activityType` INTEGER NOT NULL, `food_foodType` INTEGER, `food_foodName` TEXT, `food_foodAmount` REAL, `food_foodDurationTotal` INTEGER, `food_foodDurationLeft` INTEGER, `food_foodDurationRight` INTEGER, `food_lastBreast` INTEGER, `diaper_diaperType` INTEGER, `growth_size` REAL, `growth_weight` REAL, `growth_head` REAL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `user_table` (`userID` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `isPro` INTEGER NOT NULL)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS `mutter_kind_table` (`id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `appointment_num` INTEGER NOT NULL, `child_id` INTEGER NOT NULL, `state` INTEGER, `appointment` INTEGER)");
        _db.execSQL("CREATE TABLE IF NOT EXISTS room_master_table (id INTEGER PRIMARY KEY,identity_hash TEXT)");
        // Row id 42 with INSERT OR REPLACE keeps exactly one identity row, and its hash must equal
        // the first hash string passed to RoomOpenHelper below.
        _db.execSQL("INSERT OR REPLACE INTO room_master_table (id,identity_hash) VALUES(42, '72a4726a69f1fe68831919004f900c71')");
      }

      @Override
      public void dropAllTables(SupportSQLiteDatabase _db) {
        // Used for destructive migration: all four tables are dropped, then the registered
        // callbacks are notified.
        _db.execSQL("DROP TABLE IF EXISTS `child_table`");
        _db.execSQL("DROP TABLE IF EXISTS `activity_table`");
        _db.execSQL("DROP TABLE IF EXISTS `user_table`");
        _db.execSQL("DROP TABLE IF EXISTS `mutter_kind_table`");
        // mCallbacks is null when no callbacks were registered, so each notification loop is
        // guarded.
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onDestructiveMigration(_db);
          }
        }
      }

      // Forwards creation to the registered callbacks; the tables already exist here because
      // RoomOpenHelper runs createAllTables first.
      @Override
      protected void onCreate(SupportSQLiteDatabase _db) {
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onCreate(_db);
          }
        }
      }

      @Override
      public void onOpen(SupportSQLiteDatabase _db) {
        // The database handle is stored and the invalidation tracker set up before the callbacks
        // run, so callbacks that query or observe see a ready database.
        mDatabase = _db;
        internalInitInvalidationTracker(_db);
        if (mCallbacks != null) {
          for (int _i = 0, _size = mCallbacks.size(); _i < _size; _i++) {
            mCallbacks.get(_i).onOpen(_db);
          }
        }
      }

      @Override
      public void onPreMigrate(SupportSQLiteDatabase _db) {
        // Removes Room's full-text sync triggers so the migration steps start without them.
        DBUtil.dropFtsSyncTriggers(_db);
      }

      @Override
      public void onPostMigrate(SupportSQLiteDatabase _db) {
      }

      // For each table, builds the expected columns, foreign keys and indices, reads the actual
      // ones with TableInfo.read and compares them; the first mismatch returns an invalid result
      // whose message shows both, and Room reports it as a failed migration.
      @Override
      protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase _db) {
        final HashMap<String, TableInfo.Column> _columnsChildTable = new HashMap<String, TableInfo.Column>(4);
        // Column arguments are name, SQL type, not-null flag, position in the primary key (0 when
        // not part of it), default value text and origin.
        _columnsChildTable.put("childID", new TableInfo.Column("childID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        // The default "1" mirrors DEFAULT 1 in the CREATE statement, so change both together.
        _columnsChildTable.put("active", new TableInfo.Column("active", "INTEGER", true, 0, "1", TableInfo.CREATED_FROM_ENTITY));
        _columnsChildTable.put("name", new TableInfo.Column("name", "TEXT", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsChildTable.put("birthday", new TableInfo.Column("birthday", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysChildTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesChildTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoChildTable = new TableInfo("child_table", _columnsChildTable, _foreignKeysChildTable, _indicesChildTable);
        final TableInfo _existingChildTable = TableInfo.read(_db, "child_table");
        if (! _infoChildTable.equals(_existingChildTable)) {
          return new RoomOpenHelper.ValidationResult(false, "child_table(com.my.baby.tracker.database.child.Child).\n"
                  + " Expected:\n" + _infoChildTable + "\n"
                  + " Found:\n" + _existingChildTable);
        }
        // Capacity 17 equals the column count of activity_table.
        final HashMap<String, TableInfo.Column> _columnsActivityTable = new HashMap<String, TableInfo.Column>(17);
        _columnsActivityTable.put("activityID", new TableInfo.Column("activityID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("activityChildID", new TableInfo.Column("activityChildID", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("timestamp", new TableInfo.Column("timestamp", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("timestampStop", new TableInfo.Column("timestampStop", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("note", new TableInfo.Column("note", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("activityType", new TableInfo.Column("activityType", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("food_foodType", new TableInfo.Column("food_foodType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("food_foodName", new TableInfo.Column("food_foodName", "TEXT", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("food_foodAmount", new TableInfo.Column("food_foodAmount", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("food_foodDurationTotal", new TableInfo.Column("food_foodDurationTotal", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("food_foodDurationLeft", new TableInfo.Column("food_foodDurationLeft", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("food_foodDurationRight", new TableInfo.Column("food_foodDurationRight", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("food_lastBreast", new TableInfo.Column("food_lastBreast", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("diaper_diaperType", new TableInfo.Column("diaper_diaperType", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("growth_size", new TableInfo.Column("growth_size", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("growth_weight", new TableInfo.Column("growth_weight", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsActivityTable.put("growth_head", new TableInfo.Column("growth_head", "REAL", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysActivityTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesActivityTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoActivityTable = new TableInfo("activity_table", _columnsActivityTable, _foreignKeysActivityTable, _indicesActivityTable);
        final TableInfo _existingActivityTable = TableInfo.read(_db, "activity_table");
        if (! _infoActivityTable.equals(_existingActivityTable)) {
          return new RoomOpenHelper.ValidationResult(false, "activity_table(com.my.baby.tracker.database.activities.Activity).\n"
                  + " Expected:\n" + _infoActivityTable + "\n"
                  + " Found:\n" + _existingActivityTable);
        }
        final HashMap<String, TableInfo.Column> _columnsUserTable = new HashMap<String, TableInfo.Column>(2);
        _columnsUserTable.put("userID", new TableInfo.Column("userID", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsUserTable.put("isPro", new TableInfo.Column("isPro", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysUserTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesUserTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoUserTable = new TableInfo("user_table", _columnsUserTable, _foreignKeysUserTable, _indicesUserTable);
        final TableInfo _existingUserTable = TableInfo.read(_db, "user_table");
        if (! _infoUserTable.equals(_existingUserTable)) {
          return new RoomOpenHelper.ValidationResult(false, "user_table(com.my.baby.tracker.database.user.User).\n"
                  + " Expected:\n" + _infoUserTable + "\n"
                  + " Found:\n" + _existingUserTable);
        }
        final HashMap<String, TableInfo.Column> _columnsMutterKindTable = new HashMap<String, TableInfo.Column>(5);
        _columnsMutterKindTable.put("id", new TableInfo.Column("id", "INTEGER", true, 1, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutterKindTable.put("appointment_num", new TableInfo.Column("appointment_num", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutterKindTable.put("child_id", new TableInfo.Column("child_id", "INTEGER", true, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutterKindTable.put("state", new TableInfo.Column("state", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        _columnsMutterKindTable.put("appointment", new TableInfo.Column("appointment", "INTEGER", false, 0, null, TableInfo.CREATED_FROM_ENTITY));
        final HashSet<TableInfo.ForeignKey> _foreignKeysMutterKindTable = new HashSet<TableInfo.ForeignKey>(0);
        final HashSet<TableInfo.Index> _indicesMutterKindTable = new HashSet<TableInfo.Index>(0);
        final TableInfo _infoMutterKindTable = new TableInfo("mutter_kind_table", _columnsMutterKindTable, _foreignKeysMutterKindTable, _indicesMutterKindTable);
        final TableInfo _existingMutterKindTable = TableInfo.read(_db, "mutter_kind_table");
        if (! _infoMutterKindTable.equals(_existingMutterKindTable)) {
          return new RoomOpenHelper.ValidationResult(false, "mutter_kind_table(com.my.baby.tracker.database.mutterkindpass.MutterKind).\n"
                  + " Expected:\n" + _infoMutterKindTable + "\n"
                  + " Found:\n" + _existingMutterKindTable);
        }
        // Reached only when all four tables matched.
        return new RoomOpenHelper.ValidationResult(true, null);
      }
    }, "72a4726a69f1fe68831919004f900c71", "0cf22c686f5757f821212a7b40c9a425");
    // The open helper gets the configured file name and the callback above, and the factory in the
    // configuration chooses the SQLite implementation.
    final SupportSQLiteOpenHelper.Configuration _sqliteConfig = SupportSQLiteOpenHelper.Configuration.builder(configuration.context)
        .name(configuration.name)
        .callback(_openCallback)
        .build();
    final SupportSQLiteOpenHelper _helper = configuration.sqliteOpenHelperFactory.create(_sqliteConfig);
    return _helper;
  }

  @Override
  protected InvalidationTracker createInvalidationTracker() {
    // No FTS shadow tables or views exist, so both maps are empty; writes to the four listed
    // tables notify observers such as LiveData queries.
    final HashMap<String, String> _shadowTablesMap = new HashMap<String, String>(0);
    HashMap<String, Set<String>> _viewTables = new HashMap<String, Set<String>>(0);
    return new InvalidationTracker(this, _shadowTablesMap, _viewTables, "child_table","activity_table","user_table","mutter_kind_table");
  }

  @Override
  public void clearAllTables() {
    // Refuses to run on the main thread unless Room is configured to allow it, because the
    // deletes, checkpoint and VACUUM below block on disk I/O.
    super.assertNotMainThread();
    final SupportSQLiteDatabase _db = super.getOpenHelper().getWritableDatabase();
    try {
      // All four deletes run in one transaction, so either every table is emptied or, on failure,
      // none is.
      super.beginTransaction();
      _db.execSQL("DELETE FROM `child_table`");
      _db.execSQL("DELETE FROM `activity_table`");
      _db.execSQL("DELETE FROM `user_table`");
      _db.execSQL("DELETE FROM `mutter_kind_table`");
      super.setTransactionSuccessful();
    } finally {
      super.endTransaction();
      // After the transaction ends, a full WAL checkpoint writes pending pages back into the main
      // file before compaction; the cursor is closed at once because only the side effect matters.
      _db.query("PRAGMA wal_checkpoint(FULL)").close();
      // SQLite cannot run VACUUM inside a transaction, so it is skipped while an outer transaction
      // is still open.
      if (!_db.inTransaction()) {
        _db.execSQL("VACUUM");
      }
    }
  }

  @Override
  public ChildDAO childDAO() {
    // Double-checked lazy creation: the unlocked read serves later calls, and the second null
    // check inside the lock stops two threads from each building a ChildDAO_Impl; the other three
    // getters follow the same pattern.
    if (_childDAO != null) {
      return _childDAO;
    } else {
      synchronized(this) {
        if(_childDAO == null) {
          _childDAO = new ChildDAO_Impl(this);
        }
        return _childDAO;
      }
    }
  }

  @Override
  public ActivityDAO activityDAO() {
    if (_activityDAO != null) {
      return _activityDAO;
    } else {
      synchronized(this) {
        if(_activityDAO == null) {
          _activityDAO = new ActivityDAO_Impl(this);
        }
        return _activityDAO;
      }
    }
  }

  @Override
  public UserDAO userDAO() {
    if (_userDAO != null) {
      return _userDAO;
    } else {
      synchronized(this) {
        if(_userDAO == null) {
          _userDAO = new UserDAO_Impl(this);
        }
        return _userDAO;
      }
    }
  }

  @Override
  public MutterKindDAO mutterkindDAO() {
    if (_mutterKindDAO != null) {
      return _mutterKindDAO;
    } else {
      synchronized(this) {
        if(_mutterKindDAO == null) {
          _mutterKindDAO = new MutterKindDAO_Impl(this);
        }
        return _mutterKindDAO;
      }
    }
  }
}
