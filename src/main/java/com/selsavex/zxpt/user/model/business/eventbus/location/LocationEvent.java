/*
 * Event carrying one location string, which LocationReceiver passes unchanged to its listener's
 * onLocationChanged.
 */
package com.selsavex.zxpt.user.model.business.eventbus.location;

public class LocationEvent {
    private String location;

    public String getLocation() {
        return location;
    }

    public void setLocation(String location) {
        this.location = location;
    }
}
