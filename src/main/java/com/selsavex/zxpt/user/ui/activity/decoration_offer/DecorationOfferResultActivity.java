/*
 * Shows the decoration offer result in the common layout: getCallingIntent packs the city id, area
 * and city name as extras, and initView sets the toolbar title and back button before showing the
 * result fragment, which receives no arguments from this class.
 */
package com.selsavex.zxpt.user.ui.activity.decoration_offer;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.decoration_offer.DecorationOfferResultFragment;

public class DecorationOfferResultActivity extends BaseActivity {

    /**
     * The AREA and CITY_NAME keys are the same strings the detail activity uses; cityId is stored
     * as an int and area as a float, so readers must use matching typed getters.
     */
    public static Intent getCallingIntent(Context context, int cityId, float area, String cityName) {
        Intent intent = new Intent(context, DecorationOfferResultActivity.class);
        intent.putExtra("intent.extra.CITY_ID", cityId);
        intent.putExtra("intent.extra.AREA", area);
        intent.putExtra("intent.extra.CITY_NAME", cityName);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.decoration_offer_title);
        setToolbarBackView();
        showFragment(DecorationOfferResultFragment.getInstance());
    }
}
