/*
 * Opens the decoration offer detail screen on top of CommonActivity, which places the fragment
 * returned by getShowFragment; this class only fills the launch intent and sets the toolbar title
 * and back button.
 */
package com.selsavex.zxpt.user.ui.activity.decoration_offer;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.decoration_offer.DecorationOfferDetailFragment;

public class DecorationOfferDetailActivity extends CommonActivity {

    /**
     * Area goes in as a float and type as an int under fixed string keys, so any reader must use
     * the same key strings and the matching typed getters, since a getter of another type returns
     * its default value instead.
     */
    public static Intent getCallingIntent(Context context, float area, String cityName, int type) {
        Intent intent = new Intent(context, DecorationOfferDetailActivity.class);
        intent.putExtra("intent.extra.CITY_NAME", cityName);
        intent.putExtra("intent.extra.AREA", area);
        intent.putExtra("intent.extra.DECORATION_OFFER_DETAIL_TYPE", type);
        return intent;
    }

    @Override
    protected BaseFragment getShowFragment() {
        return DecorationOfferDetailFragment.getInstance();
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.decoration_offer_toolbar);
        setToolbarBackView();
    }
}
