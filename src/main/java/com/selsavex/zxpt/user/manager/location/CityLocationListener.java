/*
 * Receives Tencent location callbacks for LocationManager, passing the city on only when a
 * location arrived without error, then stopping updates.
 */
package com.selsavex.zxpt.user.manager.location;

import com.selsavex.utils.LogUtils;
import com.tencent.map.geolocation.TencentLocation;
import com.tencent.map.geolocation.TencentLocationListener;

public class CityLocationListener implements TencentLocationListener {


    @Override
    public void onLocationChanged(TencentLocation tencentLocation, int error, String reason) {
        LogUtils.log("onLocationChanged tencentLocation=" + tencentLocation + "error" + error + " reason" + reason);
        if (null != tencentLocation && error == TencentLocation.ERROR_OK) {
            LogUtils.log(" tencentLocation.getCity()=" + tencentLocation.getCity());
            LocationManager.getInstance().onCityResolved(tencentLocation.getCity());
        }
        // Runs on success and on error alike, so updates end after the first callback, whatever
        // its outcome.
        LocationManager.getInstance().stopLocation();

    }

    @Override
    public void onStatusUpdate(String s, int i, String s1) {

    }
}
