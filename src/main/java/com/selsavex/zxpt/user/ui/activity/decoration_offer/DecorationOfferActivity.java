/*
 * Hosts the decoration offer screen with no launch extras: the shared common layout is inflated,
 * and initView sets the toolbar title and back button, shows the offer fragment, and then logs an
 * empty title through RequestLauncher after the fragment is shown.
 */
package com.selsavex.zxpt.user.ui.activity.decoration_offer;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.decoration_offer.DecorationOfferFragment;

public class DecorationOfferActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, DecorationOfferActivity.class);
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.decoration_offer_title);
        setToolbarBackView();
        showFragment(DecorationOfferFragment.getInstance());
        RequestLauncher.logTitle("");
    }
}
