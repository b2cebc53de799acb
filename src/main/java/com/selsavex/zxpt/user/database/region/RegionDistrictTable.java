/*
 * Keeps districts in the region_district table and reads them back through the app's content
 * resolver. Each row carries both its province id and its city id so districts can be listed per
 * city. RegionProvinceTable.insertAll fills the table with toContentValues. queryByDistrictId,
 * queryByCityId and hasDistricts read it, each closing its cursor in a finally block. A unique
 * district id with ON CONFLICT REPLACE makes reloading the same district overwrite the earlier
 * row.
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

public class RegionDistrictTable extends BaseTable {

    protected static final String _ID = "_id";
    protected static final String _DISTRICT_ID = "_district_id";
    protected static final String _DISTRICT_NAME = "_district_name";
    protected static final String _DISTRICT_NAME_SPELLING = "_district_name_spelling";

    protected static final String _PROVINCE_ID = "_province_id";
    /**
     * Parent city link used by queryByCityId. Like _PROVINCE_ID, it is written but never read back
     * into the model.
     */
    protected static final String _CITY_ID = "_city_id";


    @Override
    public String getTableName() {
        return "region_district";
    }

    /**
     * Both parent ids go through Integer.parseInt, so a null, empty or non-numeric province or
     * city id throws NumberFormatException. For example, "3201" is stored as 3201.
     */
    public static ContentValues toContentValues(final String provinceId, final String cityId,
                                                final RegionModel regionModel) {
        ContentValues values = new ContentValues(5);
        values.put(_PROVINCE_ID, Integer.parseInt(provinceId));
        values.put(_CITY_ID, Integer.parseInt(cityId));
        values.put(_DISTRICT_ID, regionModel.getId());
        values.put(_DISTRICT_NAME, regionModel.getName());
        values.put(_DISTRICT_NAME_SPELLING, regionModel.getNameSpelling());
        return values;
    }

    /**
     * Only the district id, name and spelling come back; both parent ids stay in the table. The
     * integer id is converted to text, so 320102 becomes "320102".
     */
    private static RegionModel fromCursor(Cursor cursor) {
        RegionModel model = new RegionModel();
        model.setId(String.valueOf(cursor.getInt(cursor.getColumnIndex(_DISTRICT_ID))));
        model.setName(cursor.getString(cursor.getColumnIndex(_DISTRICT_NAME)));
        model.setNameSpelling(cursor.getString(cursor.getColumnIndex(_DISTRICT_NAME_SPELLING)));
        return model;
    }

    public static RegionModel queryByDistrictId(final String districtId) {
        RegionModel model = null;
        // Parsing happens outside the try, so a non-numeric id throws out of the method. A null or
        // empty id searches for district 0.
        String selection = _DISTRICT_ID + " = " + (!TextUtils.isEmpty(districtId) ? Integer.parseInt(districtId) : 0);
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getDistrictUri(),
                    null, selection, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                cursor.moveToFirst();
                // The loop keeps the last row it reads, and the unique _district_id allows at most
                // one.
                while( !cursor.isAfterLast() ) {
                    model = fromCursor(cursor);
                    cursor.moveToNext();
                }
            }
        } catch (Exception e) {
            // Query failures are printed and then ignored, so the method returns null.
            e.printStackTrace();
        } finally {
            if( cursor != null ){
                cursor.close();
            }
        }
        return model;
    }

    public static ArrayList<RegionModel> queryByCityId(final String cityId) {
        ArrayList<RegionModel> models = null;
        // An empty id or "0" returns null at once without touching the resolver. A city with no
        // districts gives the same null.
        if (TextUtils.isEmpty(cityId) || "0".equals(cityId)) {
            return models;
        }
        String selection = _CITY_ID + " = " + Integer.parseInt(cityId);
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getDistrictUri(),
                    null, selection, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // Allocated only when rows exist, so no districts yields null, not an empty list.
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
     * Reports whether any district row exists by querying the whole table and testing the row
     * count. It returns false when the cursor is null, empty or the query throws.
     */
    public static boolean hasDistricts() {
        boolean hasDistrict = false;
        Cursor cursor = null;
        try {
            cursor = UserApplication.getInstance().getContentResolver().query(DatabaseTables.getDistrictUri(),
                    null, null, null, null);
            if (cursor != null && cursor.getCount() > 0) {
                // A single row is enough. Because insertAll writes districts last, this is true
                // only if a load got as far as the district step.
                hasDistrict = true;
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if( cursor != null ){
                cursor.close();
            }
        }
        return hasDistrict;
    }

    @Override
    public void createTable(SQLiteDatabase db) {
        StringBuilder builder = new StringBuilder();
        builder.append("CREATE TABLE IF NOT EXISTS ").append(tableName).append(" (");
        builder.append(_ID).append(" INTEGER PRIMARY KEY AUTOINCREMENT,");
        builder.append(_DISTRICT_ID).append(" INTEGER NOT NULL,");
        builder.append(_DISTRICT_NAME).append(" TEXT NOT NULL,");
        builder.append(_DISTRICT_NAME_SPELLING).append(" TEXT NOT NULL,");

        builder.append(_PROVINCE_ID).append(" INTEGER NOT NULL,");
        builder.append(_CITY_ID).append(" INTEGER NOT NULL,");

        // Add unique fields
        builder.append(" UNIQUE (");
        // With ON CONFLICT REPLACE, inserting a district whose _district_id already exists deletes
        // the old row first. A reload then replaces data instead of failing on the unique
        // constraint.
        builder.append(_DISTRICT_ID);
        builder.append(" ) ON CONFLICT REPLACE");
        builder.append(");");

        try {
            db.execSQL(builder.toString());
        }
        catch (SQLException e) {
            // Creation failures are logged, not rethrown to the caller.
            LogUtils.e(TAG, "couldn't create table " + tableName);
        }
    }

    @Override
    public void onUpgrade(SQLiteDatabase db, int from) {
        super.onUpgrade(db, from);
        switch (from) {
            case 1:
                // Only an upgrade from version 1 creates the table here, which IF NOT EXISTS makes
                // a no-op when it exists. The case falls through to an empty default, and other
                // versions get only super.onUpgrade.
                createTable(db);

            default:
                break;
        }
    }

    @Override
    public int getVersion() {
        // Table version returned to BaseTable. onUpgrade above reacts only to a from value of 1.
        return 7;
    }
}
