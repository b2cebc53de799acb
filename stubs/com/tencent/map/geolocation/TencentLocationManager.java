// Stand-in for Tencent location (com.tencent.map.geolocation): reports, on the main thread, a location whose
// province, city and district are the stand-in's setting (setLocation; at start the system properties
// tencent.location.province/.city/.district), at once and then every request interval until removeUpdates. With no
// city set it reports a null location and ERROR_UNKNOWN.
package com.tencent.map.geolocation;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import java.util.HashMap;
import java.util.Map;

public final class TencentLocationManager {
    private static TencentLocationManager instance;
    private static String province = System.getProperty("tencent.location.province");
    private static String city = System.getProperty("tencent.location.city");
    private static String district = System.getProperty("tencent.location.district");

    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Map<TencentLocationListener, Runnable> updates = new HashMap<>();

    private TencentLocationManager() {
    }

    public static synchronized TencentLocationManager getInstance(Context context) {
        if (instance == null) {
            instance = new TencentLocationManager();
        }
        return instance;
    }

    /**
     * Moves the device: later updates report this place. A null or empty city means no location can be had.
     */
    public static synchronized void setLocation(String newProvince, String newCity, String newDistrict) {
        province = newProvince;
        city = newCity;
        district = newDistrict;
    }

    /**
     * Starts updates for the listener (replacing its earlier ones); 0 = started.
     */
    public int requestLocationUpdates(TencentLocationRequest request, final TencentLocationListener listener) {
        final long interval = Math.max(request == null ? 10000L : request.getInterval(), 1000L);
        Runnable update = new Runnable() {
            @Override
            public void run() {
                synchronized (updates) {
                    if (updates.get(listener) != this) {
                        return;
                    }
                    handler.postDelayed(this, interval);
                }
                report(listener);
            }
        };
        synchronized (updates) {
            Runnable old = updates.put(listener, update);
            if (old != null) {
                handler.removeCallbacks(old);
            }
        }
        handler.post(update);
        return 0;
    }

    public void removeUpdates(TencentLocationListener listener) {
        synchronized (updates) {
            Runnable update = updates.remove(listener);
            if (update != null) {
                handler.removeCallbacks(update);
            }
        }
    }

    private static void report(TencentLocationListener listener) {
        final String p;
        final String c;
        final String d;
        synchronized (TencentLocationManager.class) {
            p = province;
            c = city;
            d = district;
        }
        if (c == null || c.isEmpty()) {
            listener.onLocationChanged(null, TencentLocation.ERROR_UNKNOWN, "no location");
            return;
        }
        listener.onLocationChanged(new TencentLocation() {
            @Override
            public String getProvince() {
                return p;
            }

            @Override
            public String getCity() {
                return c;
            }

            @Override
            public String getDistrict() {
                return d;
            }

            @Override
            public String toString() {
                return "TencentLocation{" + p + " " + c + " " + d + "}";
            }
        }, TencentLocation.ERROR_OK, "OK");
    }
}
