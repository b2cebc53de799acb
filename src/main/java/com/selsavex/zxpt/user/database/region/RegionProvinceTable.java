/*
 * Keeps provinces in the region_province table and also loads the whole region tree into the three
 * region tables. insertAll flattens provinces, their cities and their districts into
 * ContentValues, using the city and district tables' toContentValues with the parent ids. It then
 * bulk-inserts the three levels in order through the content resolver. queryByProvinceId and
 * queryAll read provinces back through fromCursor and close their cursors in finally blocks. Every
 * level's table replaces rows on a repeated id, so loading the tree again overwrites the existing
 * data.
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
import java.util.List;

public class RegionProvinceTable extends BaseTable {

    protected static final String _ID = "_id";
    protected static final String _PROVINCE_ID = "_province_id";
    protected static final String _PROVINCE_NAME = "_province_name";
    protected static final String _PROVINCE_SPELLING = "_province_spelling";

    @Override
    public String getTableName() {
        return "region_province";
    }

    /**
     * Private because only insertAll builds province rows. A province has no parent, so it needs
     * just three columns.
     */
    private static ContentValues toContentValues(final RegionModel regionModel) {
        ContentValues values = new ContentValues(3);
        values.put(_PROVINCE_ID, regionModel.getId());
        values.put(_PROVINCE_NAME, regionModel.getName());
        values.put(_PROVINCE_SPELLING, regionModel.getNameSpelling());
        return values;
    }

    /**
     * Reads the columns by name from the current row and turns the integer province id into text,
     * so 11 becomes "11".
     */
    private static RegionModel fromCursor(Cursor cursor) {
        RegionModel model = new RegionModel();
        model.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex(_PROVINCE_ID))));
        model.setName(cursor.getString(cursor.getColumnIndex(_PROVINCE_NAME)));
        model.setNameSpelling(cursor.getString(cursor.getColumnIndex(_PROVINCE_SPELLING)));
        return model;
    }

    public static RegionModel queryByProvinceId(final String provinceId) {
        RegionModel model = null;
        // The id is parsed outside the try, so a non-numeric id throws to the caller. A null or
        // empty id filters on province 0.
        String selection = _PROVINCE_ID + " = " + (!TextUtils.isEmpty(provinceId) ? Integer.parseInt(provinceId) : 0);
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getProvinceUri(),
                    null, selection, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // Each row replaces model and the last one is kept. The unique _province_id limits
                // a match to one row.
                while( !cursor.isAfterLast() ) {
                    model = fromCursor(cursor);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Any query exception is printed and dropped, so the result stays null.
            e.printStackTrace();
        } finally {
            if( cursor != null ){
                cursor.close();
            }
        }
        return model;
    }

    /**
     * A null or empty list does nothing. Nothing here catches exceptions, so a non-numeric
     * province or city id makes the parent-id parsing in the other tables throw before anything is
     * inserted.
     */
    public static void insertAll(List<RegionModel> models) {
        if (models != null && models.size() > 0) {
            List<ContentValues> provinceValues = new ArrayList<>();
            List<ContentValues> cityValues = new ArrayList<>();
            List<ContentValues> districtValues = new ArrayList<>();
            for (RegionModel province : models) {
                provinceValues.add(toContentValues(province));
                // Cities come from province.getList() and districts from city.getList(). A null or
                // empty list at either level just adds no child rows.
                if (province.getList() != null && province.getList().size() > 0) {
                    for (RegionModel city : province.getList()) {
                        // The province's own id is passed as the parent key. For example, two
                        // provinces with three cities each and four districts per city give 2
                        // province rows, 6 city rows and 24 district rows.
                        cityValues.add(RegionCityTable.toContentValues(province.getId(), city));
                        if (city.getList() != null && city.getList().size() > 0) {
                            for (RegionModel district : city.getList()) {
                                districtValues.add(RegionDistrictTable
                                        .toContentValues(province.getId(), city.getId(), district));
                            }
                        }
                    }
                }
            }
            int count = UserApplication.getInstance().getContentResolver().bulkInsert(DatabaseTables.getProvinceUri(),
                    provinceValues.toArray(new ContentValues[provinceValues.size()]));
            // Cities are inserted only when the province insert reports rows, and districts only
            // when the city insert does. Provinces that have no cities at all therefore leave the
            // district table untouched even if districts were collected.
            if (count > 0) {
                count = UserApplication.getInstance().getContentResolver().bulkInsert(DatabaseTables.getCityUri(),
                        cityValues.toArray(new ContentValues[cityValues.size()]));
                if (count > 0) {
                    UserApplication.getInstance().getContentResolver().bulkInsert(DatabaseTables.getDistrictUri(),
                            districtValues.toArray(new ContentValues[districtValues.size()]));
                }
            }
        }
    }

    /**
     * Returns every province, or null when the table is empty or the query fails, never an empty
     * list.
     */
    public static ArrayList<RegionModel> queryAll() {
        ArrayList<RegionModel> models = null;
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getProvinceUri(),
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
        builder.append(_PROVINCE_ID).append(" INTEGER NOT NULL,");
        builder.append(_PROVINCE_NAME).append(" TEXT NOT NULL,");
        builder.append(_PROVINCE_SPELLING).append(" TEXT NOT NULL,");

        // Add unique fields
        builder.append(" UNIQUE (");
        // ON CONFLICT REPLACE deletes any row that already has this _province_id before inserting.
        // Running insertAll again updates provinces instead of failing.
        builder.append(_PROVINCE_ID);
        builder.append(" ) ON CONFLICT REPLACE");
        builder.append(");");

        try {
            db.execSQL(builder.toString());
        }
        catch (SQLException e) {
            // A failed CREATE is only logged, so the caller is not told the table is missing.
            LogUtils.e(TAG, "couldn't create table " + tableName);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from) {
        super.onUpgrade(db, from);
        switch (from) {
            case 1:
                // An upgrade from version 1 creates the table, which IF NOT EXISTS makes a no-op
                // when it exists. Control falls through to the empty default, and any other from
                // value leaves only super.onUpgrade to run.
                createTable(db);

            default:
                break;
        }
    }

    @Override
    public int getVersion() {
        // Version reported by this table. The switch in onUpgrade handles a from value of 1 and
        // nothing else.
        return 5;
    }
}
