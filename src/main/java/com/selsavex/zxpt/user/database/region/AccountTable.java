/*
 * Defines the SQLite schema for the local account table and the static helpers that store and load
 * a single UserAccount. createTable builds the table so that each _user_id owns at most one row,
 * and onUpgrade adds the profile and region columns to a table created at version 1. insert and
 * queryByUserId never touch a database handle. They go through the application's ContentResolver
 * with the account table URI, so every read and write passes through whatever provider serves that
 * URI.
 */
package com.selsavex.zxpt.user.database.region;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.net.Uri;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.database.BaseTable;
import com.selsavex.zxpt.user.database.DatabaseTables;
import com.selsavex.zxpt.user.model.business.account.UserAccount;

public class AccountTable extends BaseTable {

    @Override
    public String getTableName() {
        return "account";
    }

    @Override
    public void createTable(SQLiteDatabase database) {
        StringBuilder accountCreate = new StringBuilder();
        // UNIQUE on _user_id with ON CONFLICT REPLACE means a second insert for the same user id
        // deletes the old row and writes the new one, which is why insert can also act as an
        // update.
        accountCreate.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (")
                .append("_id").append(" INTEGER PRIMARY KEY AUTOINCREMENT,")
                .append("_user_id").append(" INTEGER NOT NULL,")
                .append("_mobile").append(" INTEGER NOT NULL,")
                .append("_user_name").append(" TEXT NOT NULL,")
                .append("_iconUrl").append(" TEXT,")
                .append("_nickname").append(" TEXT,")
                .append("_region").append(" TEXT,")
                .append("_gender").append(" INTEGER,")
                .append("_region_province_id").append(" INTEGER,")
                .append("_region_city_id").append(" INTEGER,")
                .append("_region_district_id").append(" INTEGER,")
                .append("_rong_cloud_user_id").append(" TEXT,")
                .append("_login_date").append(" INTEGER NOT NULL,")
                .append(" UNIQUE (").append("_user_id").append(" ) ON CONFLICT REPLACE").append(");");

            // A failed CREATE is only logged and swallowed, so the caller carries on and later
            // queries fail against a missing table.
            try {
                database.execSQL(accountCreate.toString());
            } catch (SQLException ex) {
                LogUtils.e(TAG, "couldn't create table " + tableName);
            }
    }

    @Override
    public int getVersion() {
        // onUpgrade compares this number with the stored oldVersion to decide which migration
        // steps to run.
        return 2;
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int oldVersion) {
        super.onUpgrade(db, oldVersion);
        // Only oldVersion 1 is handled here; any other old version gets nothing beyond what the
        // superclass does.
        switch (oldVersion) {
            case 1:
                // If any ALTER throws, endTransaction runs without setTransactionSuccessful, so
                // every column added so far is rolled back and the exception propagates to the
                // caller.
                db.beginTransaction();
                try {
                    // The defaults give rows that already exist an empty string or 0 in each new
                    // column instead of NULL.
                    db.execSQL("ALTER TABLE account ADD _rong_cloud_user_id TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE account ADD _iconUrl TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE account ADD _nickname TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE account ADD _region TEXT DEFAULT ''");
                    db.execSQL("ALTER TABLE account ADD _gender INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE account ADD _region_province_id INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE account ADD _region_city_id INTEGER DEFAULT 0");
                    db.execSQL("ALTER TABLE account ADD _region_district_id INTEGER DEFAULT 0");
                    db.setTransactionSuccessful();
                } finally {
                    db.endTransaction();
                }
                break;
        }
    }

    public static Uri insert(final UserAccount account) {
        Uri uri = null;
        if (null != account) {
            // The capacity of 12 matches the twelve columns put below.
            ContentValues values = new ContentValues(12);
            values.put("_user_id", account.getUserId());
            values.put("_mobile", account.getMobile());
            values.put("_user_name", account.getLoginName());
            values.put("_iconUrl", account.getIconUrl());
            values.put("_nickname", account.getNickname());
            values.put("_gender", account.getGender());
            values.put("_region", account.getRegion());
            // The region codes must be decimal strings: "0123" is stored as 123, while a null or
            // non-numeric code throws NumberFormatException, which nothing here catches.
            values.put("_region_province_id", Integer.parseInt(account.getProvinceCode()));
            values.put("_region_city_id", Integer.parseInt(account.getCityCode()));
            values.put("_region_district_id", Integer.parseInt(account.getDistrictCode()));
            values.put("_login_date", account.getLoginTime());
            values.put("_rong_cloud_user_id", account.getRongCloudUserId());
            // Returns whatever URI the resolver hands back, and returns null when account is null.
            uri = UserApplication.getInstance().getContentResolver().insert(DatabaseTables.getAccountTableUri(), values);
        }
        return uri;
    }

    public static UserAccount queryByUserId(final int userId) {
        UserAccount account = null;
        // A user id of zero or less returns null without running a query.
        if (userId <= 0) {
            return account;
        }
        // The id is an int, so plain concatenation needs no quoting: 42 yields "_user_id = 42".
        String selection = "_user_id = " + userId;
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getAccountTableUri(), null, selection, null, null);
            if (null != cursor && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Each row overwrites account, so the last matching row wins; the UNIQUE
                // constraint normally leaves at most one.
                while (!cursor.isAfterLast()) {
                    account = new UserAccount();
                    account.setMobile(cursor.getLong(cursor.getColumnIndex("_mobile")));
                    account.setUserId(cursor.getInt(cursor.getColumnIndex("_user_id")));
                    account.setLoginName(cursor.getString(cursor.getColumnIndex("_user_name")));
                    account.setIconUrl(cursor.getString(cursor.getColumnIndex("_iconUrl")));
                    account.setNickname(cursor.getString(cursor.getColumnIndex("_nickname")));
                    account.setRegion(cursor.getString(cursor.getColumnIndex("_region")));
                    account.setGender(cursor.getInt(cursor.getColumnIndex("_gender")));
                    // Codes come back as text of the stored integer, so a code inserted as "0123"
                    // is read back as "123".
                    account.setProvinceCode(String.valueOf(cursor.getInt(cursor.getColumnIndex("_region_province_id"))));
                    account.setCityCode(String.valueOf(cursor.getInt(cursor.getColumnIndex("_region_city_id"))));
                    account.setDistrictCode(String.valueOf(cursor.getInt(cursor.getColumnIndex("_region_district_id"))));
                    account.setLoginTime(cursor.getLong(cursor.getColumnIndex("_login_date")));
                    account.setRongCloudUserId(cursor.getString(cursor.getColumnIndex("_rong_cloud_user_id")));
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Any failure is printed and swallowed, so the caller may receive null or a partly
            // filled account if the error struck midway through a row.
            e.printStackTrace();
        } finally {
            // The cursor is closed on every path, including after an exception.
            if (null != cursor) {
                cursor.close();
            }
        }
        return account;
    }
}
