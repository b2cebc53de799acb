/*
 * Builds one shared, fixed list of database table objects when the class loads and caches each
 * table's content URI for callers. The content provider reads the list through getTables to
 * register URI paths, create every table and run upgrades. It also maps a UriMatcher code back to
 * a table through getTableByType. The static fields are filled once and never reassigned after
 * initTables.
 */
package com.selsavex.zxpt.user.database;

import android.net.Uri;

import com.selsavex.zxpt.user.database.region.AccountTable;
import com.selsavex.zxpt.user.database.region.ApiLogTable;
import com.selsavex.zxpt.user.database.region.FriendGroupTable;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.database.region.CacheTable;
import com.selsavex.zxpt.user.database.region.RegionCityTable;
import com.selsavex.zxpt.user.database.region.RegionDistrictTable;
import com.selsavex.zxpt.user.database.region.RegionProvinceTable;

import java.util.ArrayList;
import java.util.List;

/**
 * 数据表集合
 **/
public final class DatabaseTables {

    // 数据表集合
    private static List<BaseTable> tables;
    /**
     * Filled from each table's getContentUri during initTables, so every getter below returns the
     * value cached at class load.
     */
    private static Uri cacheTableUri;
    private static Uri accountTableUri;
    private static Uri friendTableUri;
    private static Uri friendGroupTableUri;
    private static Uri regionProvinceTableUri;
    private static Uri regionCityTableUri;
    private static Uri regionDistrictTableUri;
    private static Uri apiLogTableUri;

    static {
        // Runs once when the class loads, so tables and every URI field are set before any static
        // method here can return.
        initTables();
    }

    /**
     * 初始化数据表
     */
    private static void initTables() {
        //创建数据表集合
        tables = new ArrayList<>();
        // List order is the order tables are created, upgraded and searched in by getTableByType.
        BaseTable cacheTable = new CacheTable();
        cacheTableUri = cacheTable.getContentUri();
        BaseTable accountTable = new AccountTable();
        accountTableUri = accountTable.getContentUri();
        BaseTable friendTable = new FriendTable();
        friendTableUri = friendTable.getContentUri();
        BaseTable friendGroupTable = new FriendGroupTable();
        friendGroupTableUri = friendGroupTable.getContentUri();
        BaseTable regionProvinceTable = new RegionProvinceTable();
        regionProvinceTableUri = regionProvinceTable.getContentUri();
        BaseTable regionCityTable = new RegionCityTable();
        regionCityTableUri = regionCityTable.getContentUri();
        BaseTable regionDistrictTable = new RegionDistrictTable();
        regionDistrictTableUri = regionDistrictTable.getContentUri();
        BaseTable apiLogTable = new ApiLogTable();
        apiLogTableUri = apiLogTable.getContentUri();
        // 添加到数据库表集合中
        tables.add(cacheTable);
        tables.add(accountTable);
        tables.add(friendTable);
        tables.add(friendGroupTable);
        tables.add(regionProvinceTable);
        tables.add(regionCityTable);
        tables.add(regionDistrictTable);
        tables.add(apiLogTable);
    }

    public static Uri getCacheTableUri() {
        return cacheTableUri;
    }

    /**
     * 根据类型获取数据表
     *
     * @param type 数据表类型
     * @return 返回数据表对象，找不到时返回null
     */
    public static BaseTable getTableByType(int type) {
        // Scans the list in order and returns the first table whose getUriCode equals type. A
        // UriMatcher miss gives -1, which yields null unless some table reports code -1.
        BaseTable baseTable = null;
        for (BaseTable table : tables) {
            if (type == table.getUriCode()) {
                baseTable = table;
                break;
            }
        }
        return baseTable;
    }

    public static Uri getAccountTableUri() {
        return accountTableUri;
    }

    public static Uri getFriendTableUri() {
        return friendTableUri;
    }

    public static Uri getFriendGroupTableUri() {
        return friendGroupTableUri;
    }

    public static Uri getRegionProvinceTableUri() {
        return regionProvinceTableUri;
    }

    public static Uri getRegionCityTableUri() {
        return regionCityTableUri;
    }

    public static Uri getRegionDistrictTableUri() {
        return regionDistrictTableUri;
    }

    public static Uri getApiLogTableUri() {
        return apiLogTableUri;
    }

    /**
     * getProvinceUri, getCityUri and getDistrictUri return the same fields as the
     * getRegion...TableUri getters.
     */
    public static Uri getProvinceUri() {
        return regionProvinceTableUri;
    }

    public static Uri getCityUri() {
        return regionCityTableUri;
    }

    public static Uri getDistrictUri() {
        return regionDistrictTableUri;
    }

    /**
     * 获取数据表集合
     *
     * @return 返回集合
     */
    static List<BaseTable> getTables() {
        // Package-private; returns the field itself, so the provider's matcher, create and upgrade
        // loops all walk this one list in its built order.
        return tables;
    }
}
