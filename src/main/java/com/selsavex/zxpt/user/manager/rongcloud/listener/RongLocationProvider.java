package com.selsavex.zxpt.user.manager.rongcloud.listener;

import android.content.Context;

import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

import io.rong.imkit.RongIM;

/**
 * The location input of a conversation: keeps RongIM's callback in RongCloudManager and opens the
 * map screen, which hands the picked place back through that callback.
 */
public class RongLocationProvider implements RongIM.LocationProvider {

    @Override
    public void onStartLocation(Context context, LocationCallback callback) {
        RongCloudManager.getInstance().setLocationCallback(callback);
        ActivityNavigator.getInstance().openSOSOLocation(context, null);
    }
}
