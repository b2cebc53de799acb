// Stand-in for RongCloud IM (io.rong.message): a location message body, handed back through RongIM.LocationProvider.
package io.rong.message;

import io.rong.imlib.model.MessageContent;

public class LocationMessage extends MessageContent {
    private final double lat;
    private final double lng;
    private final String poi;

    /**
     * RongCloud builds this with obtain(lat, lng, poi, imgUri); this stub keeps no map thumbnail.
     */
    public LocationMessage(double lat, double lng, String poi) {
        this.lat = lat;
        this.lng = lng;
        this.poi = poi;
    }

    public double getLat() {
        return lat;
    }

    public double getLng() {
        return lng;
    }

    public String getPoi() {
        return poi;
    }

    @Override
    public String toString() {
        return "LocationMessage{" + poi + " @" + lat + "," + lng + "}";
    }
}
