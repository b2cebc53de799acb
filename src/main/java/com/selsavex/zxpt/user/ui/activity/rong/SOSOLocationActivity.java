/*
 * Which mode runs depends only on whether the intent has the POI extra. initData rebuilds a
 * LocationMessage from the latitude, longitude and POI extras, and initView either displays that
 * message or shows a send button with the located city. The pending callback held by
 * RongCloudManager is used at most once: onSuccess on send, or onFailure("canceled") in onDestroy.
 * It is cleared after either, so the two never both fire.
 */
package com.selsavex.zxpt.user.ui.activity.rong;

import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.location.LocationManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.MessageContent;
import io.rong.message.LocationMessage;

/**
 * The place of a location message. Opened with a message (a tapped location message) it shows
 * that place; opened without one (the location input of a conversation) it offers the located
 * city and hands it to the callback RongLocationProvider stored, which sends it.
 */
public class SOSOLocationActivity extends BaseActivity {
    private LocationMessage mLocationMessage;

    public static Intent getCallingIntent(Context context, MessageContent message) {
        Intent intent = new Intent(context, SOSOLocationActivity.class);
        // Only a LocationMessage adds extras; any other content, or null, yields an intent without
        // them, which opens the send mode.
        if (message instanceof LocationMessage) {
            LocationMessage location = (LocationMessage) message;
            intent.putExtra("intent.extra.LOCATION_LAT", location.getLat());
            intent.putExtra("intent.extra.LOCATION_LNG", location.getLng());
            intent.putExtra("intent.extra.LOCATION_POI", location.getPoi());
        }
        // Android requires FLAG_ACTIVITY_NEW_TASK when an activity is started from a context that
        // is not an Activity.
        if (!(context instanceof android.app.Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_soso_location;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // getCallingIntent writes all three extras together, so the 0 defaults for latitude and
        // longitude apply only to an intent built some other way.
        if (intent.hasExtra("intent.extra.LOCATION_POI")) {
            mLocationMessage = new LocationMessage(intent.getDoubleExtra("intent.extra.LOCATION_LAT", 0),
                    intent.getDoubleExtra("intent.extra.LOCATION_LNG", 0),
                    intent.getStringExtra("intent.extra.LOCATION_POI"));
        }
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.soso_location_title);
        TextView poiView = (TextView) findViewById(R.id.tv_location_poi);
        TextView coordinateView = (TextView) findViewById(R.id.tv_location_coordinate);
        if (mLocationMessage != null) {
            poiView.setText(mLocationMessage.getPoi());
            // Uses the default double-to-string form, so a latitude of 31.2 and a longitude of
            // 121.5 display as "31.2, 121.5".
            coordinateView.setText(mLocationMessage.getLat() + ", " + mLocationMessage.getLng());
            return;
        }
        // The city is read once and captured by the click listener, so the value sent is the one
        // shown, even if the located city changes afterwards.
        final String city = LocationManager.getInstance().getCity();
        poiView.setText(city);
        View sendView = findViewById(R.id.btn_location_send);
        sendView.setVisibility(View.VISIBLE);
        sendView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                RongIM.LocationProvider.LocationCallback callback = RongCloudManager.getInstance().getLocationCallback();
                if (callback != null) {
                    // The coordinates are sent as 0, 0 with the city as the POI, so only the city
                    // name carries the place.
                    callback.onSuccess(new LocationMessage(0, 0, city));
                    // Clearing the callback here stops onDestroy from also reporting a failure on
                    // the same callback.
                    RongCloudManager.getInstance().setLocationCallback(null);
                }
                finish();
            }
        });
    }

    @Override
    protected void onDestroy() {
        // Leaving the send mode without sending reports "canceled", so the waiting caller is
        // answered. The display mode never touches the callback.
        RongIM.LocationProvider.LocationCallback callback = RongCloudManager.getInstance().getLocationCallback();
        if (mLocationMessage == null && callback != null) {
            callback.onFailure("canceled");
            RongCloudManager.getInstance().setLocationCallback(null);
        }
        super.onDestroy();
    }
}
