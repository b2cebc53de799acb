// Stand-in for RongCloud IM kit (io.rong.imkit): the location input; asks the app's RongIM.LocationProvider for a
// place and sends the LocationMessage it hands back.
package io.rong.imkit.widget.provider;

import android.content.Context;
import android.view.View;

import com.selsavex.zxpt.user.R;

import io.rong.imkit.RongContext;
import io.rong.imkit.RongIM;
import io.rong.imkit.fragment.ConversationFragment;
import io.rong.message.LocationMessage;

public class LocationInputProvider extends InputProvider.ExtendProvider {

    public LocationInputProvider(RongContext context) {
        super(context);
    }

    @Override
    public CharSequence getPluginTitle(Context context) {
        return context.getString(R.string.rc_plugin_location);
    }

    @Override
    public void onPluginClick(View view) {
        RongIM.LocationProvider provider = RongIM.getLocationProvider();
        if (provider == null) {
            return;
        }
        final ConversationFragment fragment = getCurrentFragment();
        provider.onStartLocation(view.getContext(), new RongIM.LocationProvider.LocationCallback() {
            @Override
            public void onSuccess(LocationMessage message) {
                setCurrentFragment(fragment);
                sendMessage(message);
            }

            @Override
            public void onFailure(String msg) {
            }
        });
    }
}
