/*
 * Keeps cities in the region_city table and reads them back through the app's content resolver.
 * Each row links a city id, name and name spelling to the id of its province.
 * RegionProvinceTable.insertAll builds rows with toContentValues. The query methods turn cursor
 * rows back into RegionModel objects with fromCursor and close the cursor on every path.
 * createTable makes the city id unique, so loading an existing id again replaces the earlier row.
 */
package com.selsavex.zxpt.user.database.region;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.SQLException;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.database.BaseTable;
import com.selsavex.zxpt.user.database.DatabaseTables;
import com.selsavex.zxpt.user.model.json.account.RegionModel;

import java.util.ArrayList;

public class RegionCityTable extends BaseTable {

    protected static final String _ID = "_id";
    protected static final String _CITY_ID = "_city_id";
    protected static final String _CITY_NAME = "_city_name";
    protected static final String _CITY_NAME_SPELLING = "_city_name_spelling";

    /**
     * Parent link. queryByProvinceId filters on it, but fromCursor does not copy it back into the
     * model.
     */
    protected static final String _PROVINCE_ID = "_province_id";

    @Override
    public String getTableName() {
        return "region_city";
    }

    /**
     * Integer.parseInt throws NumberFormatException when provinceId is null, empty or not a
     * decimal integer, so callers must pass the parent's numeric id as text. For example, "11" is
     * stored as the integer 11.
     */
    public static ContentValues toContentValues(final String provinceId, final RegionModel regionModel) {
        ContentValues values = new ContentValues(4);
        values.put(_PROVINCE_ID, Integer.parseInt(provinceId));
        values.put(_CITY_ID, regionModel.getId());
        values.put(_CITY_NAME, regionModel.getName());
        values.put(_CITY_NAME_SPELLING, regionModel.getNameSpelling());
        return values;
    }

    /**
     * The cursor must already sit on a row. The integer city id is turned back into text, so
     * 110100 becomes "110100", and the province id is left out of the model.
     */
    private static RegionModel fromCursor(Cursor cursor) {
        RegionModel model = new RegionModel();
        model.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex(_CITY_ID))));
        model.setName(cursor.getString(cursor.getColumnIndex(_CITY_NAME)));
        model.setNameSpelling(cursor.getString(cursor.getColumnIndex(_CITY_NAME_SPELLING)));
        return model;
    }

    public static RegionModel queryByCityId(final String cityId) {
        RegionModel model = null;
        // The id is parsed before the try block, so a non-numeric id throws to the caller instead
        // of being swallowed. A null or empty id becomes the filter "_city_id = 0".
        String selection = _CITY_ID + " = " + (!TextUtils.isEmpty(cityId) ? Integer.parseInt(cityId) : 0);
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getCityUri(),
                    null, selection, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Each row overwrites model, so the last row wins. The unique constraint on
                // _city_id keeps a match to a single row.
                while( !cursor.isAfterLast() ) {
                    model = fromCursor(cursor);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Any failure inside the query is printed and swallowed, which leaves model as null.
            e.printStackTrace();
        } finally {
            if( cursor != null ){
                cursor.close();
            }
        }
        // Null means either that no city has this id or that the query failed.
        return model;
    }

    public static ArrayList<RegionModel> queryByProvinceId(final String provinceId) {
        ArrayList<RegionModel> models = null;
        // An empty id or "0" returns null without a query, the same result as a province with no
        // cities. Callers must null-check rather than expect an empty list.
        if (TextUtils.isEmpty(provinceId) || "0".equals(provinceId)) {
            return models;
        }
        String selection = _PROVINCE_ID + " = " + Integer.parseInt(provinceId);
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getCityUri(),
                    null, selection, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // The list is created only when rows exist, so an empty result is null and never
                // an empty list.
                models = new ArrayList<>();
                cursor.moveToFirst();
                while( !cursor.isAfterLast() ) {
                    RegionModel model = fromCursor(cursor);
                    models.add(model);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if( cursor != null ){
                cursor.close();
            }
        }
        return models;
    }

    /**
     * Returns every stored city, whatever its province, or null when the table is empty or the
     * query fails.
     */
    public static ArrayList<RegionModel> queryAll() {
        ArrayList<RegionModel> models = null;
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getCityUri(),
                    null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                models = new ArrayList<>();
                cursor.moveToFirst();
                while( !cursor.isAfterLast() ) {
                    RegionModel model = fromCursor(cursor);
                    models.add(model);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if( cursor != null ){
                cursor.close();
            }
        }
        return models;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        builder.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        builder.append(_CITY_ID).append(" INTEGER NOT NULL,");
        builder.append(_CITY_NAME).append(" TEXT NOT NULL,");
        builder.append(_CITY_NAME_SPELLING).append(" TEXT NOT NULL,");

        builder.append(_PROVINCE_ID).append(" INTEGER NOT NULL,");


        // Add unique fields
        builder.append(" UNIQUE (");
        // ON CONFLICT REPLACE drops any existing row with the same _city_id before inserting.
        // Loading the same city twice therefore keeps the newer name and province instead of
        // failing.
        builder.append(_CITY_ID);
        builder.append(" ) ON CONFLICT REPLACE");
        builder.append(");");

        try {
            db.execSQL(builder.toString());
        }
        catch (SQLException e) {
            // A failed CREATE is only logged and is not rethrown to the caller.
            LogUtils.e(TAG, "couldn't create table " + tableName);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from) {
        super.onUpgrade(db, from);
        switch (from) {
            case 1:
                // Starting from version 1 runs createTable, and IF NOT EXISTS makes this harmless
                // when the table is already there. Control then falls through to default, which
                // does nothing, so other starting versions get only the super.onUpgrade step.
                createTable(db);

            default:
                break;
        }
    }

    @Override
    public int getVersion() {
        // Version reported by this table. The onUpgrade switch here acts only when from is 1.
        return 6;
    }
}
