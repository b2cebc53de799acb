/*
 * EventBus subscriber that hands the location string of each LocationEvent to its listener's
 * onLocationChanged, on the main thread.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.location;

import com.selsavex.zxpt.user.model.business.eventbus.location.LocationEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LocationReceiver implements EventReceiver {
    /**
     * When null, onEvent returns early and the location is lost; it is not stored for a later
     * listener.
     */
    private LocationListener listener;

    public interface LocationListener {
        void onLocationChanged(String location);
    }

    public void setListener(LocationListener listener) {
        this.listener = listener;
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LocationEvent event) {
        if (listener == null) {
            return;
        }
        // The string is passed as is, including null if the event's location was never set.
        listener.onLocationChanged(event.getLocation());
    }
}
