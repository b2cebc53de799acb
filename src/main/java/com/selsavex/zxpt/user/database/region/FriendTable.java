/*
 * Stores friends in the contacts_friend table, keyed by _friend_id, and converts between rows and
 * FriendModel. Writes go through toContentValues for both single and bulk inserts. Because a
 * repeated _friend_id replaces its earlier row, inserting a friend again acts as an update.
 * Queries and deletes reach the table only through the ContentResolver and the friend table URI.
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
import com.selsavex.zxpt.user.model.json.rongcloud.FriendModel;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

/**
 * 好友信息表
 */
public class FriendTable extends BaseTable {

    @Override
    public int getVersion() {
        // No onUpgrade override exists here, so version 3 relies entirely on BaseTable's upgrade
        // handling.
        return 3;
    }

    @Override
    public String getTableName() {
        return "contacts_friend";
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        StringBuilder friendCreate = new StringBuilder();
        // UNIQUE on _friend_id with REPLACE keeps at most one row per friend id.
        friendCreate.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (")
                .append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("_friend_id").append(" INTEGER NOT NULL,")
                .append("_friend_name").append(" TEXT NOT NULL,")
                .append("_friend_icon").append(" TEXT,")
                .append(" UNIQUE (").append("_friend_id")
                .append(" ) ON CONFLICT REPLACE").append(");");
        try {
            db.execSQL(friendCreate.toString());
        } catch (SQLException ex) {
            LogUtils.e(TAG, "couldn't create table " + tableName);
        }
    }

    public static FriendModel queryByFriendId(final String friendId) {
        FriendModel model = null;
        // The id is quoted with sqlEscapeString; integer affinity on _friend_id still lets "7"
        // match a stored 7, and a null id becomes 'null' and finds nothing.
        String selection = "_friend_id = " + DatabaseUtils.sqlEscapeString(String.valueOf(friendId));
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getFriendTableUri(), null, selection, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                while (!cursor.isAfterLast()) {
                    model = new FriendModel();
                    // The stored id is read back as the model's rong user id, the same value
                    // insert writes from getRongUserId.
                    model.setRongUserId(cursor.getString(cursor.getColumnIndex("_friend_id")));
                    model.setUserName(cursor.getString(cursor.getColumnIndex("_friend_name")));
                    model.setUserPortrait(cursor.getString(cursor.getColumnIndex("_friend_icon")));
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

    public static void insert(final FriendModel friend) {
        // Friends with a null or empty rong user id are skipped; friend must not be null.
        if (!TextUtils.isEmpty(friend.getRongUserId())) {
            UserApplication.getInstance().getContentResolver().insert(DatabaseTables.getFriendTableUri(),
                    FriendTable.toContentValues(friend));
        }
    }

    public static void insertAll(List<FriendModel> friends) {
        // Does nothing for a null or empty list, and does not skip entries with an empty id the
        // way insert does.
        if (null != friends && friends.size() > 0) {
            List<ContentValues> contentValues = new ArrayList<ContentValues>();
            ContentValues[] array;
            Iterator<FriendModel> iterator = friends.iterator();
            while (iterator.hasNext()) {
                ContentValues contentValue = FriendTable.toContentValues(iterator.next());
                contentValues.add(contentValue);
            }
            array = contentValues.toArray(new ContentValues[contentValues.size()]);
            UserApplication.getInstance().getContentResolver().bulkInsert(DatabaseTables.getFriendTableUri(), array);
        }
    }

    private static ContentValues toContentValues(final FriendModel friendModel) {
        ContentValues values = new ContentValues(3);
        values.put("_friend_id", friendModel.getRongUserId());
        values.put("_friend_name", friendModel.getUserName());
        // The icon is written from getIcon, but queryByFriendId reads it back into
        // setUserPortrait.
        values.put("_friend_icon", friendModel.getIcon());
        return values;
    }

    public static void deleteAll() {
        // Passing null as the where clause deletes every friend row.
        UserApplication.getInstance().getContentResolver().delete(DatabaseTables.getFriendTableUri(), null, null);
    }
}
