package com.selsavex.zxpt.user.database;

import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

/**
 * One table of UserContentProvider. Its path is its table name, because the provider takes the
 * first path segment of a URI as the table to use; getVersion() is the table's URI code.
 */
public abstract class BaseTable {
    public static final String AUTHORITY = "com.selsavex.boruosen.user";

    protected final String TAG = getClass().getSimpleName();
    protected String tableName = getTableName();

    public abstract String getTableName();

    public abstract void createTable(SQLiteDatabase db);

    public abstract int getVersion();

    /**
     * Called once for every database version step from oldVersion up to the current one.
     */
    public void onUpgrade(SQLiteDatabase db, int oldVersion) {
    }

    public void upgradeTable(SQLiteDatabase db, int oldVersion) {
        onUpgrade(db, oldVersion);
    }

    public String getPath() {
        return tableName;
    }

    public int getUriCode() {
        return getVersion();
    }

    public Uri getContentUri() {
        return Uri.parse("content://" + AUTHORITY + "/" + getPath());
    }

    public String getMimeType() {
        return "vnd.android.cursor.dir/vnd." + AUTHORITY + "." + tableName;
    }
}
