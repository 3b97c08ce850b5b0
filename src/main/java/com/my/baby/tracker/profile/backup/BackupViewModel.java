package com.my.baby.tracker.profile.backup;

import android.app.Application;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.NonNull;
import androidx.lifecycle.AndroidViewModel;
import androidx.lifecycle.MutableLiveData;
import androidx.sqlite.db.SupportSQLiteDatabase;

import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.my.baby.tracker.R;
import com.my.baby.tracker.database.RoomDatabase;
import com.my.baby.tracker.utilities.events.Event;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

/**
 * Backs the app's database up into a file in the app's own storage and restores it from there.
 * Both run on the database write executor and report a message to show.
 */
public class BackupViewModel extends AndroidViewModel {

    private final MutableLiveData<Event<Integer>> mMessage = new MutableLiveData<>();

    public BackupViewModel(@NonNull Application application) {
        super(application);
    }

    public MutableLiveData<Event<Integer>> getMessage() {
        return mMessage;
    }

    private File getBackupFile() {
        return new File(new File(getApplication().getFilesDir(), "backup"), "baby_database.backup");
    }

    /**
     * Copies the database file after moving the write-ahead log into it, so the copy is whole.
     */
    public void createBackup() {
        RoomDatabase.databaseWriteExecutor.execute(() -> {
            try {
                RoomDatabase db = RoomDatabase.getDatabase(getApplication());
                Cursor checkpoint = db.query("PRAGMA wal_checkpoint(FULL)", null);
                checkpoint.moveToFirst();
                checkpoint.close();
                File backup = getBackupFile();
                backup.getParentFile().mkdirs();
                copy(getApplication().getDatabasePath(db.getOpenHelper().getDatabaseName()), backup);
                mMessage.postValue(new Event<>(R.string.backup_created));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                mMessage.postValue(new Event<>(R.string.error_unexpected_info));
            }
        });
    }

    /**
     * Copies every table of the backup file back into the open database in one transaction. Room
     * keeps its connection open, so the screens observing the tables are told of the change. The
     * user table is left as it is: the pro state comes from the billing flow alone.
     */
    public void restoreBackup() {
        RoomDatabase.databaseWriteExecutor.execute(() -> {
            File file = getBackupFile();
            if (!file.exists()) {
                mMessage.postValue(new Event<>(R.string.backup_not_found));
                return;
            }
            try (SQLiteDatabase backup = SQLiteDatabase.openDatabase(file.getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
                RoomDatabase db = RoomDatabase.getDatabase(getApplication());
                SupportSQLiteDatabase target = db.getOpenHelper().getWritableDatabase();
                List<String> tables = new ArrayList<>();
                try (Cursor cursor = backup.rawQuery("SELECT name FROM sqlite_master WHERE type = 'table'"
                        + " AND name NOT IN ('android_metadata', 'room_master_table', 'sqlite_sequence', 'user_table')", null)) {
                    while (cursor.moveToNext()) {
                        tables.add(cursor.getString(0));
                    }
                }
                db.runInTransaction(() -> {
                    for (String table : tables) {
                        target.delete(table, null, null);
                        try (Cursor rows = backup.query(table, null, null, null, null, null, null)) {
                            while (rows.moveToNext()) {
                                ContentValues values = new ContentValues();
                                DatabaseUtils.cursorRowToContentValues(rows, values);
                                target.insert(table, SQLiteDatabase.CONFLICT_NONE, values);
                            }
                        }
                    }
                });
                mMessage.postValue(new Event<>(R.string.backup_restored));
            } catch (Exception e) {
                FirebaseCrashlytics.getInstance().recordException(e);
                mMessage.postValue(new Event<>(R.string.error_unexpected_info));
            }
        });
    }

    private static void copy(File source, File target) throws IOException {
        try (InputStream in = new FileInputStream(source); OutputStream out = new FileOutputStream(target)) {
            byte[] buffer = new byte[8192];
            int read;
            while ((read = in.read(buffer)) > 0) {
                out.write(buffer, 0, read);
            }
        }
    }
}
