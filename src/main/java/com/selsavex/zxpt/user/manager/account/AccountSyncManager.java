package com.selsavex.zxpt.user.manager.account;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.database.region.RegionCityTable;
import com.selsavex.zxpt.user.database.region.RegionDistrictTable;
import com.selsavex.zxpt.user.database.region.RegionProvinceTable;
import com.selsavex.zxpt.user.model.json.account.RegionModel;

import java.io.InputStreamReader;
import java.io.Reader;
import java.util.ArrayList;
import java.util.List;

/**
 * Fills the region tables once from the asset region.json (provinces, their cities and their
 * districts, as RegionModel JSON) and builds the region picker's lists from the tables.
 */
public final class AccountSyncManager {
    private static final String TAG = "AccountSyncManager";
    private static final String REGION_ASSET = "region.json";

    private static AccountSyncManager instance;

    private AccountSyncManager() {
    }

    public static AccountSyncManager getInstance() {
        synchronized (AccountSyncManager.class) {
            if (instance == null) {
                instance = new AccountSyncManager();
            }
        }

        return instance;
    }

    /**
     * Runs on the caller's thread: the first launch reads the asset and writes about 3400 rows in
     * three transactions (about a second), later launches only count the districts.
     */
    public void startSync() {
        syncRegions();
    }

    /**
     * Does nothing when the district table already has rows. Synchronized, so a picker asking for
     * the lists from another thread waits for a fill that is under way.
     */
    private synchronized void syncRegions() {
        if (RegionDistrictTable.hasDistricts()) {
            return;
        }
        try {
            Reader reader = new InputStreamReader(UserApplication.getInstance().getAssets().open(REGION_ASSET), "UTF-8");
            try {
                List<RegionModel> provinces = new Gson().fromJson(reader, new TypeToken<List<RegionModel>>() {
                }.getType());
                RegionProvinceTable.insertAll(provinces);
            } finally {
                reader.close();
            }
        } catch (Exception e) {
            LogUtils.e(TAG, "couldn't read regions: " + e);
        }
    }

    public ArrayList<RegionModel> getProvinceList() {
        syncRegions();
        ArrayList<RegionModel> provinces = RegionProvinceTable.queryAll();
        return provinces != null ? provinces : new ArrayList<RegionModel>();
    }

    /**
     * The cities of each province, in the order of getProvinceList().
     */
    public ArrayList<ArrayList<RegionModel>> getCityList() {
        ArrayList<ArrayList<RegionModel>> cityList = new ArrayList<>();
        for (RegionModel province : getProvinceList()) {
            cityList.add(citiesOf(province));
        }
        return cityList;
    }

    /**
     * The districts of each city of each province, in the order of getCityList().
     */
    public ArrayList<ArrayList<ArrayList<RegionModel>>> getDistrictList() {
        ArrayList<ArrayList<ArrayList<RegionModel>>> districtList = new ArrayList<>();
        for (RegionModel province : getProvinceList()) {
            ArrayList<ArrayList<RegionModel>> provinceDistricts = new ArrayList<>();
            for (RegionModel city : citiesOf(province)) {
                ArrayList<RegionModel> districts = RegionDistrictTable.queryByCityId(city.getId());
                provinceDistricts.add(districts != null ? districts : new ArrayList<RegionModel>());
            }
            districtList.add(provinceDistricts);
        }
        return districtList;
    }

    private ArrayList<RegionModel> citiesOf(RegionModel province) {
        ArrayList<RegionModel> cities = RegionCityTable.queryByProvinceId(province.getId());
        return cities != null ? cities : new ArrayList<RegionModel>();
    }
}
