/*
 * Exposes the app's SQLite database "zxpt_user.db" through the Android ContentProvider interface.
 * At class load each table from DatabaseTables is registered in a UriMatcher under its path and
 * code. For insert, delete, query and update, the first URI path segment is used as the SQL table
 * name, and a SelectionBuilder joins the caller's selection with an optional _id filter taken from
 * the second segment. The database helper is made in onCreate, opens the file lazily, creates all
 * tables on first open and upgrades them one version at a time up to 3.
 */
package com.selsavex.zxpt.user.database;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;
import android.text.TextUtils;

import com.selsavex.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据内容提供者
 **/

public class UserContentProvider extends ContentProvider {

    private static final String TAG = "UserContentProvider";

    // UriMatcher上的match（）方法用于匹配Uri，如果匹配就返回相应Uri
    // 代码对应的匹配码，否则返回-1。
    private static final UriMatcher uriMatcher;

    static {
        // Unmatched URIs give NO_MATCH (-1); reading DatabaseTables.getTables here forces that
        // class to load and build its list first.
        uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
        for (BaseTable table : DatabaseTables.getTables()) {
            uriMatcher.addURI("com.selsavex.boruosen.user", table.getPath(), table.getUriCode());
        }
    }

    /**
     * Null until onCreate runs; every data method dereferences it.
     */
    private SQLiteOpenHelper databaseHelper = null;

    private SelectionBuilder buildSelection(String selection, String[] args) {
        SelectionBuilder builder = new SelectionBuilder();
        builder.addSelection(selection, args);
        return builder;
    }

    private static String getTableName(Uri uri) {
        return uri.getPathSegments().get(0);
    }

    /**
     * SQL记录
     */
    private void logQuery(String[] projection, String selection,
                          String[] selectionArgs, String sort, SQLiteDatabase db) {
        // Produces a single log line such as "starting query, database is not null; projection is
        // null; selection is null; selectionArgs is empty; sort is null."
        StringBuilder buffer = new StringBuilder();
        buffer.append("starting query, database is ");
        if (db != null) {
            buffer.append("not ");
        }
        buffer.append("null; ");
        if (projection == null) {
            buffer.append("projection is null; ");
        } else if (projection.length == 0) {
            buffer.append("projection is empty; ");
        } else {
            for (int i = 0; i < projection.length; ++i) {
                buffer.append("projection[");
                buffer.append(i);
                buffer.append("] is ");
                buffer.append(projection[i]);
                buffer.append("; ");
            }
        }
        buffer.append("selection is ");
        buffer.append(selection);
        buffer.append("; ");
        if (selectionArgs == null) {
            buffer.append("selectionArgs is null; ");
        } else if (selectionArgs.length == 0) {
            buffer.append("selectionArgs is empty; ");
        } else {
            for (int i = 0; i < selectionArgs.length; ++i) {
                buffer.append("selectionArgs[");
                buffer.append(i);
                buffer.append("] is ");
                buffer.append(selectionArgs[i]);
                buffer.append("; ");
            }
        }
        buffer.append("sort is ");
        buffer.append(sort);
        buffer.append(".");
        LogUtils.log(TAG, buffer.toString());
    }

    private String getRecordId(Uri uri) {
        return uri.getPathSegments().get(1);
    }

    /**
     * 数据库帮助类
     */
    private class DatabaseHelper extends SQLiteOpenHelper {

        public DatabaseHelper(Context context) {
            // Version 3 here must match the bound hard-coded in onUpgrade's loop, or some upgrade
            // steps would be skipped or repeated.
            super(
                    context,
                    "zxpt_user.db",
                    null,
                    3);
        }

        /**
         * 创建所有数据表
         *
         * @param db 数据库对象（SQLiteDataBase的实例）
         */
        private void createAllTables(SQLiteDatabase db) {
            // Tables are created in list order inside the helper's onCreate call.
            for (BaseTable table : DatabaseTables.getTables()) {
                table.createTable(db);
            }
        }

        /**
         * 更新所有的数据表
         *
         * @param db         数据库对象
         * @param oldVersion 旧版本
         */
        private void upgradeAllTables(SQLiteDatabase db, int oldVersion) {
            for (BaseTable table : DatabaseTables.getTables()) {
                table.upgradeTable(db, oldVersion);
            }
        }

        /**
         * 创建数据库
         *
         * @param db 数据库对象
         */
        @Override
        public void onCreate(SQLiteDatabase db) {
            LogUtils.log(TAG, "create the new database...");
            createAllTables(db);
        }

        /**
         * 更新数据库，逐个版本升级到当前版本3
         *
         * @param db         数据库对象
         * @param oldVersion 旧版本
         * @param newVersion 新版本
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            LogUtils.log(TAG, "update the database...oldVersion=" + oldVersion + ",newVersion=" + newVersion);
            // Steps through each old version in turn: going from 1 to 3 calls upgradeAllTables
            // with 1 and then 2, so each table applies each step once. The newVersion argument is
            // not used.
            for (int i = oldVersion; i < 3; i++) {
                upgradeAllTables(db, i);
            }
        }
    }

    /**
     * 建造者类
     */
    private class SelectionBuilder {

        private StringBuilder selection;
        private List<String> selectionArgs;

        public SelectionBuilder() {
            selection = new StringBuilder();
            selectionArgs = new ArrayList<>();
        }

        public String getSelection() {
            return selection.toString();
        }

        /**
         * An empty or null selection is ignored along with its args. Otherwise it is wrapped in
         * parentheses and ANDed on, and its args are appended in order so the ? placeholders line
         * up; "a = ?" then "_id = ?" gives "(a = ?) AND (_id = ?)".
         */
        public <T> void addSelection(String selection, T... args) {
            if (!TextUtils.isEmpty(selection)) {
                if (this.selection.length() != 0) {
                    this.selection.append(" AND ");
                }
                this.selection.append("(");
                this.selection.append(selection);
                this.selection.append(")");

                if (args != null && args.length > 0) {
                    for (T arg : args) {
                        this.selectionArgs.add(arg.toString());
                    }
                }
            }
        }

        /**
         * Returns a zero-length array, not null, when no args were added.
         */
        public String[] getSelectionArgs() {
            String[] args = new String[this.selectionArgs.size()];
            return this.selectionArgs.toArray(args);
        }
    }

    /**
     * 批量插入
     *
     * @param uri    该uri指定查找具体某库里面的某表，可以只是库的uri或是只是表的uri
     * @param values 插入onCreate()时创建的库里面的数据集合
     * @return 插入的记录数
     */
    @Override
    public int bulkInsert(Uri uri, ContentValues[] values) {
        // Each row goes through insert(), which asks the same helper for the writable database;
        // SQLiteOpenHelper hands back the already open instance, so every insert runs inside this
        // transaction.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int count = values.length;
        db.beginTransaction();
        try {
            for (int i = 0; i < count; ++i) {
                insert(uri, values[i]);
            }
            // Reached only if no insert threw; otherwise endTransaction rolls back all rows. The
            // value returned is values.length, not a count of rows that insert reported as saved.
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
        }
        return count;
    }

    /**
     * 删除记录
     *
     * @param uri           该uri指定查找具体某库里面的某表，可以只是库的uri或是只是表的uri
     * @param selection     选择性语句
     * @param selectionArgs 其他参数作为查询语句的补充
     */
    @Override
    public int delete(Uri uri, String selection, String[] selectionArgs) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String tableName = getTableName(uri);
        SelectionBuilder builder = buildSelection(selection, selectionArgs);
        // A URI with a second path segment points at one record, and that segment is added as an
        // _id filter. With no selection on a table URI, every row in the table is deleted.
        if (uri.getPathSegments().size() > 1) {
            builder.addSelection("_id = ?", getRecordId(uri));
        }
        // A zero count is only logged; the caller gets 0 back and no exception.
        int count = db.delete(tableName, builder.getSelection(), builder
                .getSelectionArgs());
        if (count == 0) {
            LogUtils.log(TAG, "couldn't delete URI " + uri);
        }
        return count;
    }

    @Override
    public String getType(Uri uri) {
        // Maps the matcher code to a table through DatabaseTables; an unknown URI gives -1, no
        // table, and an IllegalArgumentException.
        BaseTable table = DatabaseTables.getTableByType(uriMatcher.match(uri));
        if (table != null) {
            return table.getMimeType();
        } else {
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
    }

    /**
     * 添加数据
     *
     * @param uri    该uri指定查找具体某库里面的某表，可以只是库的uri或是只是表的uri
     * @param values 插入onCreate()时创建的库里面的数据集合
     * @return 返回插入一条数据的返回标示符
     */
    @Override
    public Uri insert(Uri uri, ContentValues values) {
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        String tableName = getTableName(uri);
        // The URI is not checked against the matcher here; SQLiteDatabase.insert reports failure
        // as -1, which becomes a null return.
        long rowId = db.insert(tableName, null, values);
        if (rowId == -1) {
            LogUtils.log(TAG, "couldn't insert into " + tableName + " database");
            return null;
        } else {
            // Appends the new row id as a path segment, so .../name with row 7 becomes .../name/7.
            return ContentUris.withAppendedId(uri, rowId);
        }
    }

    @Override
    public boolean onCreate() {
        // Only builds the helper; the database file is opened or created on the first
        // getReadableDatabase or getWritableDatabase call.
        databaseHelper = new DatabaseHelper(getContext());
        return true;
    }

    /**
     * 查询数据
     *
     * @param uri           该uri指定查找具体某库里面的某表，可以只是库的uri或是只是表的uri
     * @param projection    要返回的列
     * @param selection     选择性语句
     * @param selectionArgs 其他参数作为查询语句的补充
     * @param sortOrder     定义排序的语句
     * @return 返回Cursor对象
     */
    @Override
    public Cursor query(Uri uri, String[] projection, String selection,
                        String[] selectionArgs, String sortOrder) {
        SQLiteDatabase db = databaseHelper.getReadableDatabase();
        // Only URIs registered in the matcher pass this check, and no _id filter is added from the
        // URI in query.
        if (uriMatcher.match(uri) == UriMatcher.NO_MATCH) {
            LogUtils.log(TAG, "querying unknown URI: " + uri);
            throw new IllegalArgumentException("Unknown URI: " + uri);
        }
        SelectionBuilder builder = buildSelection(selection, selectionArgs);
        // Logs the caller's raw selection and args, not the combined ones the builder produces.
        logQuery(projection, selection, selectionArgs,
                sortOrder, db);
        Cursor cursor = db.query(getTableName(uri), projection, builder
                .getSelection(), builder.getSelectionArgs(), null, null,
                sortOrder);
        if (cursor == null) {
            LogUtils.log(TAG, "query failed in market database");
        }
        return cursor;
    }

    /**
     * 更新数据
     *
     * @param uri           该uri指定查找具体某库里面的某表，可以只是库的uri或是只是表的uri
     * @param values        数据集合
     * @param selection     选择性语句
     * @param selectionArgs 查询语句的补充
     */
    @Override
    public int update(Uri uri, ContentValues values, String selection,
                      String[] selectionArgs) {
        String tableName = getTableName(uri);
        SelectionBuilder builder = new SelectionBuilder();
        builder.addSelection(selection, selectionArgs);
        if (uriMatcher.match(uri) == UriMatcher.NO_MATCH) {
            builder.addSelection("_id = ?", getRecordId(uri));
        }
        // The database is opened only after the selection is built.
        SQLiteDatabase db = databaseHelper.getWritableDatabase();
        int count = db.update(tableName, values, builder.getSelection(),
                builder.getSelectionArgs());
        if (count == 0) {
            LogUtils.log(TAG, "couldn't updateF URI " + uri);
        }
        return count;
    }

}
