/*
 * Defines the SQLite cache table and reads and writes it through the content resolver with the
 * table's content URI, so the static helpers need no database handle. The table is created in
 * createTable and created again on each upgrade step.
 */
package com.selsavex.zxpt.user.database.region;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.database.BaseTable;
import com.selsavex.zxpt.user.database.DatabaseTables;

/**
 * Key to JSON cache behind CacheManager, one row per key. Cleared on the first launch of a
 * version.
 */
public class CacheTable extends BaseTable {

    @Override
    public String getTableName() {
        return "cache";
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        try {
            // UNIQUE(_key) ON CONFLICT REPLACE makes an insert an upsert: writing key "a" twice
            // leaves one row holding the second value. IF NOT EXISTS lets this statement run again
            // without failing.
            db.execSQL("CREATE TABLE IF NOT EXISTS " + tableName + " (_id INTEGER PRIMARY KEY AUTOINCREMENT,"
                    + "_key TEXT NOT NULL,_value TEXT, UNIQUE (_key) ON CONFLICT REPLACE);");
        } catch (SQLException ex) {
            // A failed create is only logged, not rethrown.
            LogUtils.e(TAG, "couldn't create table " + tableName);
        }
    }

    @Override
    public int getVersion() {
        return 1;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion) {
        super.onUpgrade(db, oldVersion);
        // Running the create on each upgrade step keeps the table present whatever the old
        // version, and existing rows stay.
        createTable(db);
    }

    public static void insert(String key, String value) {
        ContentValues values = new ContentValues(2);
        values.put("_key", key);
        values.put("_value", value);
        // The returned URI is not checked, so the caller is not told of a failed insert.
        UserApplication.getInstance().getContentResolver().insert(DatabaseTables.getCacheTableUri(), values);
    }

    /**
     * Returns null when the key has no row or the query fails.
     */
    public static String queryByKey(String key) {
        String value = null;
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getCacheTableUri(),
                    null, "_key = ?", new String[]{key}, null);
            if (cursor != null && cursor.moveToFirst()) {
                // Only the first row is read, and the unique key allows at most one row.
                value = cursor.getString(cursor.getColumnIndex("_value"));
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                // The cursor is closed in finally, so it is released even when the read throws.
                cursor.close();
            }
        }
        return value;
    }

    public static void deleteAll() {
        // A null selection deletes every row.
        UserApplication.getInstance().getContentResolver().delete(DatabaseTables.getCacheTableUri(), null, null);
    }
}
