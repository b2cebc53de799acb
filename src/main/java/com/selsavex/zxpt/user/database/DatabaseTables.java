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
    private static Uri tableUri1;
    private static Uri tableUri2;
    private static Uri tableUri3;
    private static Uri tableUri4;
    private static Uri tableUri5;
    private static Uri tableUri6;
    private static Uri tableUri7;
    private static Uri tableUri8;

    static {
        // Runs once when the class first loads, so the list and URIs exist before
        // UserContentProvider's static block iterates getTables.
        initTables();
    }

    /**
     * 初始化数据表
     */
    private static void initTables() {
        //创建数据表集合
        tables = new ArrayList<>();
        // List order is the order tables are created, upgraded and searched in by getTableByType.
        // tableUriN holds the content URI of the Nth table added; for example, getTableUri8
        // belongs to ApiLogTable.
        BaseTable table1 = new CacheTable();
        tableUri1 = table1.getContentUri();
        BaseTable table2 = new AccountTable();
        tableUri2 = table2.getContentUri();
        BaseTable table3 = new FriendTable();
        tableUri3 = table3.getContentUri();
        BaseTable table4 = new FriendGroupTable();
        tableUri4 = table4.getContentUri();
        BaseTable table5 = new RegionProvinceTable();
        tableUri5 = table5.getContentUri();
        BaseTable table6 = new RegionCityTable();
        tableUri6 = table6.getContentUri();
        BaseTable table7 = new RegionDistrictTable();
        tableUri7 = table7.getContentUri();
        BaseTable table8 = new ApiLogTable();
        tableUri8 = table8.getContentUri();
        // 添加到数据库表集合中
        tables.add(table1);
        tables.add(table2);
        tables.add(table3);
        tables.add(table4);
        tables.add(table5);
        tables.add(table6);
        tables.add(table7);
        tables.add(table8);
    }

    public static Uri getTableUri1() {
        return tableUri1;
    }

    /**
     * 根据类型获取数据表
     *
     * @param type 数据表类型
     * @return 返回数据表对象，找不到时返回null
     */
    public static BaseTable getTableByType(int type) {
        // Returns the first table whose URI code equals type, or null when none does.
        BaseTable baseTable = null;
        for (BaseTable table : tables) {
            if (type == table.getUriCode()) {
                baseTable = table;
                break;
            }
        }
        return baseTable;
    }

    public static Uri getTableUri2() {
        return tableUri2;
    }

    public static Uri getTableUri3() {
        return tableUri3;
    }

    public static Uri getTableUri4() {
        return tableUri4;
    }

    public static Uri getTableUri5() {
        return tableUri5;
    }

    public static Uri getTableUri6() {
        return tableUri6;
    }

    public static Uri getTableUri7() {
        return tableUri7;
    }

    public static Uri getTableUri8() {
        return tableUri8;
    }

    public static Uri getProvinceUri() {
        return tableUri5;
    }

    public static Uri getCityUri() {
        return tableUri6;
    }

    public static Uri getDistrictUri() {
        return tableUri7;
    }

    /**
     * 获取数据表集合
     *
     * @return 返回集合
     */
    static List<BaseTable> getTables() {
        // This is the live list itself, not a copy, so changing it changes which tables the
        // provider creates, upgrades and matches.
        return tables;
    }
}
