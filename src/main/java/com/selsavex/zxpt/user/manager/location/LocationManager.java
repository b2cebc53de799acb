/*
 * Wraps the Tencent location SDK to find the user's city and keeps city names in preferences. init
 * must run first: until it succeeds, locationManager is null and startLocation and stopLocation do
 * nothing. startLocation registers the listener, which calls onCityResolved and then stopLocation.
 * onCityResolved stores the first city without an event; later it posts a LocationEvent when the
 * city differs from the stored one and was not cancelled before.
 */
package com.selsavex.zxpt.user.manager.location;

import android.text.TextUtils;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.business.eventbus.location.LocationEvent;
import com.tencent.map.geolocation.TencentLocationManager;
import com.tencent.map.geolocation.TencentLocationRequest;

public final class LocationManager {
    private static LocationManager instance;

    private LocationManager() {
    }

    public static LocationManager getInstance() {
        synchronized (LocationManager.class) {
            if (null == instance) {
                instance = new LocationManager();
            }
        }
        return instance;
    }


    private TencentLocationRequest request;
    private TencentLocationManager locationManager;

    /**
     * Created in init and passed to both requestLocationUpdates and removeUpdates, so the object
     * that started updates is the one that stops them.
     */
    public CityLocationListener listener;

    private String normalizeCity(String city) {
        // Removes every 市 character and maps null or empty to "", e.g. "北京市" becomes "北京", so
        // names with and without the suffix compare equal.
        return !TextUtils.isEmpty(city) ? city.replace("市", "") : "";
    }

    private void createRequest() {
        request = TencentLocationRequest.create();
        request.setInterval(5000L);
        request.setRequestLevel(3);
        // Cached fixes are refused, so each request asks for a new position.
        request.setAllowCache(false);
    }

    public void saveCanceledCity(String city) {
        city = normalizeCity(city);
        PreferenceManager.getInstance().putString(SharedPreferenceKey.PREF_LOCATION_CANCELED_CITY_NAME, city);
    }

    public void init() {
        try {
            locationManager = TencentLocationManager.getInstance(UserApplication.getInstance());
            createRequest();
            listener = new CityLocationListener();
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.Error e) {
            e.printStackTrace();
        }

    }

    public void saveCity(String city) {
        city = normalizeCity(city);
        PreferenceManager.getInstance().putString(SharedPreferenceKey.PREF_LOCATION_CITY, city);
    }

    public void startLocation() {
        try {
            if (null != locationManager) {
                locationManager.requestLocationUpdates(request, listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.Error e) {
            e.printStackTrace();
        }

    }

    public void onCityResolved(String nowCity) {


        nowCity = normalizeCity(nowCity);


        final String lastCity = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_LOCATION_CITY);

        // Nothing stored yet, so the city is saved without an event, e.g. stored "" and resolved
        // "上海" saves "上海".
        if (TextUtils.isEmpty(lastCity) && !TextUtils.isEmpty(nowCity)) {
            PreferenceManager.getInstance().putString(SharedPreferenceKey.PREF_LOCATION_CITY, nowCity);
        } else {


            final String canceledCity = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_LOCATION_CANCELED_CITY_NAME);

            if (!TextUtils.isEmpty(canceledCity) && canceledCity.equals(nowCity)) {
                //该城市已被取消过
                return;
            }

            // An event needs both cities present and different: stored "北京" and resolved "上海"
            // posts "上海". The stored city is left unchanged here; only saveCity changes it.
            if (!TextUtils.isEmpty(nowCity)
                    && !TextUtils.isEmpty(lastCity)
                    && !nowCity.equals(lastCity)) {
                final LocationEvent locationEvent = new LocationEvent();
                locationEvent.setLocation(nowCity);
                EventBusHelper.post(locationEvent);
            }
        }


    }

    public void stopLocation() {
        try {
            if (locationManager != null) {
                locationManager.removeUpdates(listener);
            }
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.Error e) {
            e.printStackTrace();
        }

    }


    public String getCity() {
        String city = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_LOCATION_CITY);
        if (TextUtils.isEmpty(city)) {
            // Falls back to the bundled default city name when none has been stored.
            return ResourceUtils.getString(R.string.region_default_city);
        }
        return city;
    }
}
