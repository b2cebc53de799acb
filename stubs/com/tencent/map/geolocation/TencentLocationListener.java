// Stand-in for Tencent location (com.tencent.map.geolocation): receives the stand-in manager's location updates.
package com.tencent.map.geolocation;

public interface TencentLocationListener {
    void onLocationChanged(TencentLocation location, int error, String reason);

    void onStatusUpdate(String name, int status, String desc);
}
