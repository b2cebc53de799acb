/*
 * Stores friend groups in the contacts_friend_group table, with one row per group id, and maps
 * rows to and from FriendGroupModel. toContentValues is the single writer used by both insert and
 * insertAll. readFriendGroup is the reader used by queryAll, while queryByGroupId builds its model
 * inline. Both readers restore only the id and name, so the icon that is written is never read
 * back here. All operations go through the ContentResolver with the friend group table URI.
 */
package com.selsavex.zxpt.user.database.region;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.database.BaseTable;
import com.selsavex.zxpt.user.database.DatabaseTables;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendGroupModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

public class FriendGroupTable extends BaseTable {

    @Override
    public int getVersion() {
        // This class has no onUpgrade override, so moving to version 4 does only what BaseTable
        // does.
        return 4;
    }

    @Override
    public String getTableName() {
        return "contacts_friend_group";
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        StringBuilder friendCreate = new StringBuilder();
        // ON CONFLICT REPLACE on _friend_group_id turns a repeated insert for the same id into an
        // overwrite.
        friendCreate.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (")
                .append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("_friend_group_id").append(" INTEGER NOT NULL,")
                .append("_friend_group_name").append(" TEXT NOT NULL,")
                .append("_friend_group_icon").append(" TEXT,")
                .append(" UNIQUE (").append("_friend_group_id")
                .append(" ) ON CONFLICT REPLACE").append(");");
        try {
            database.execSQL(friendCreate.toString());
        } catch (SQLException ex) {
            LogUtils.e(TAG, "couldn't create table " + tableName);
        }
    }

    /**
     * The caller must position the cursor on a row first; the icon column is not read.
     */
    private static FriendGroupModel readFriendGroup(final Cursor cursor) {
        FriendGroupModel group = new FriendGroupModel();
        group.setGroupId(cursor.getString(cursor.getColumnIndex("_friend_group_id")));
        group.setGroupName(cursor.getString(cursor.getColumnIndex("_friend_group_name")));
        return group;
    }

    public static FriendGroupModel queryByGroupId(final String groupId) {
        FriendGroupModel model = null;
        // The id is sent as a quoted string, and SQLite's integer affinity on the column lets '12'
        // match a stored 12; a null id becomes 'null' and matches nothing.
        String selection = "_friend_group_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(groupId));
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getFriendGroupTableUri(), null, selection, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // When several rows match, the last one becomes the result.
                while (!cursor.isAfterLast()) {
                    model = new FriendGroupModel();
                    model.setGroupId(cursor.getString(cursor.getColumnIndex("_friend_group_id")));
                    model.setGroupName(cursor.getString(cursor.getColumnIndex("_friend_group_name")));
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
        return model;
    }

    public static void insert(final FriendGroupModel group) {
        // Groups with a null or empty id are skipped silently; group itself must not be null, or
        // the getter call throws.
        if (!TextUtils.isEmpty(group.getGroupId())) {
            UserApplication.getInstance().getContentResolver().insert(DatabaseTables.getFriendGroupTableUri(),
                    FriendGroupTable.toContentValues(group));
        }
    }

    public static void insertAll(List<FriendGroupModel> groups) {
        // A null or empty list does nothing. Unlike insert, entries are not filtered by id, so one
        // with a null id runs into the NOT NULL column.
        if (null != groups && groups.size() > 0) {
            List<ContentValues> contentValues = new ArrayList<ContentValues>();
            ContentValues[] array;
            Iterator<FriendGroupModel> iterator = groups.iterator();
            while (iterator.hasNext()) {
                ContentValues contentValue = FriendGroupTable.toContentValues(iterator.next());
                contentValues.add(contentValue);
            }
            array = contentValues.toArray(new ContentValues[contentValues.size()]);

            // All rows go to the resolver in a single bulkInsert call, and groups already stored
            // are replaced by id.
            UserApplication.getInstance().getContentResolver().bulkInsert(DatabaseTables.getFriendGroupTableUri(), array);
        }
    }

    private static ContentValues toContentValues(final FriendGroupModel group) {
        ContentValues values = new ContentValues(3);
        // The string id goes into an INTEGER column, so a numeric string such as "12" is stored as
        // the integer 12 and read back as "12".
        values.put("_friend_group_id", group.getGroupId());
        values.put("_friend_group_name", group.getGroupName());
        values.put("_friend_group_icon", group.getIcon());
        return values;
    }

    public static void deleteAll() {
        // A null where clause removes every group row.
        UserApplication.getInstance().getContentResolver().delete(DatabaseTables.getFriendGroupTableUri(), null, null);
    }

    public static ArrayList<FriendGroupModel> queryAll() {
        // Returns null instead of an empty list when there are no rows or the query fails, so
        // callers must check for null.
        ArrayList<FriendGroupModel> list = null;
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getFriendGroupTableUri(), null, null, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                list = new ArrayList<FriendGroupModel>();
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    list.add(readFriendGroup(cursor));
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
        return list;
    }
}
