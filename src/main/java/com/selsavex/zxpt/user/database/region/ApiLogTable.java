/*
 * Keeps one stored text record per _type in the api_log table. The four columns map onto the
 * title, subtitle, summary and footer of a TextModel. Because the table replaces on a repeated
 * _type, insert overwrites the previous record for that type, and queryByType and deleteByType
 * read or remove it through the ContentResolver.
 */
package com.selsavex.zxpt.user.database.region;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;
import android.text.TextUtils;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.database.BaseTable;
import com.selsavex.zxpt.user.database.DatabaseTables;
import com.selsavex.zxpt.user.model.business.params.TextModel;

/**
 * 接口日志表
 */
public class ApiLogTable extends BaseTable {

    @Override
    public String getTableName() {
        return "api_log";
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        StringBuilder accountCreate = new StringBuilder();
        // UNIQUE on _type with ON CONFLICT REPLACE keeps only the newest record for each type
        // string.
        accountCreate.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (")
                .append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("_type").append(" TEXT NOT NULL,")
                .append("_op_type").append(" TEXT NOT NULL,")
                .append("_log_type").append(" TEXT NOT NULL,")
                .append("_content").append(" TEXT,")
                .append(" UNIQUE (").append("_type")
                .append(" ) ON CONFLICT REPLACE").append(");");

        // A SQLException here is logged and swallowed, not rethrown.
        try {
            database.execSQL(accountCreate.toString());
        } catch (SQLException ex) {
            LogUtils.e(TAG, "couldn't create table " + tableName);
        }
    }

    @Override
    public int getVersion() {
        // The version returned here is the number onUpgrade's oldVersion is measured against.
        return 8;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion) {
        super.onUpgrade(db, oldVersion);
        switch (oldVersion) {
            // For a database at version 2, the table is created here; IF NOT EXISTS keeps this
            // harmless if the table is already present.
            case 2:
                createTable(db);
                break;
        }
    }

    public static Uri insert(final TextModel textModel) {
        Uri uri = null;
        if (null != textModel) {
            // title, subtitle and summary fill NOT NULL columns, so a TextModel with any of them
            // null breaks the table's constraints.
            ContentValues values = new ContentValues(4);
            values.put("_type", textModel.getTitle());
            values.put("_op_type", textModel.getSubtitle());
            values.put("_log_type", textModel.getSummary());
            values.put("_content", textModel.getFooter());
            uri = UserApplication.getInstance().getContentResolver().insert(DatabaseTables.getApiLogTableUri(), values);
        }
        return uri;
    }

    public static TextModel queryByType(final String type) {
        TextModel textModel = null;
        // A null or empty type returns null without running a query.
        if (!TextUtils.isEmpty(type)) {
            // sqlEscapeString quotes the value and doubles any single quote inside it, so a'b
            // becomes 'a''b'.
            String selection = "_type = " + DatabaseUtils.sqlEscapeString(type);
            Cursor cursor = null;
            try {
                cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getApiLogTableUri(), null, selection, null, null);
                if (null != cursor && cursor.getCount() > 0) {
                    cursor.moveToFirst();
                    // Each row replaces textModel, so the last row wins; the UNIQUE constraint on
                    // _type leaves at most one.
                    while (!cursor.isAfterLast()) {
                        textModel = new TextModel();
                        textModel.setFooter(cursor.getString(cursor.getColumnIndex("_content")));
                        textModel.setTitle(cursor.getString(cursor.getColumnIndex("_type")));
                        textModel.setSubtitle(cursor.getString(cursor.getColumnIndex("_op_type")));
                        textModel.setSummary(cursor.getString(cursor.getColumnIndex("_log_type")));
                        cursor.moveToNext();
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            } finally {
                if (null != cursor) {
                    cursor.close();
                }
            }
        }
        return textModel;
    }

    public static int deleteByType(final String type) {
        // String.valueOf turns a null type into the text "null", so a null argument deletes only
        // rows whose type is literally that word.
        String whereClause = "_type = " + DatabaseUtils.sqlEscapeString(String.valueOf(type));
        // Returns the number of deleted rows as reported by the resolver.
        return UserApplication.getInstance().getContentResolver().delete(DatabaseTables.getApiLogTableUri(), whereClause, null);
    }
}
