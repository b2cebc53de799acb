// Stand-in for Tencent location (com.tencent.map.geolocation): a location as the stand-in manager reports it.
package com.tencent.map.geolocation;

public interface TencentLocation {
    int ERROR_OK = 0;
    /** Reported, with a null location, while the stand-in has no city set. */
    int ERROR_UNKNOWN = 404;

    String getProvince();

    String getCity();

    String getDistrict();
}
