/*
 * Opens with CheckHouseIsOpenFragment, which calls back into this activity to show either
 * DecorationNeedFragment or DiscoverHouseStepFragment. A DecorationReceiver is registered on the
 * event bus in initData and unregistered in onDestroy, and its onShowDecorationFragment callback
 * shows DecorationNeedFragment. Both paths reach the same fragment through showFragment.
 */
package com.selsavex.zxpt.user.ui.activity.decoration_need;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.decoration.DecorationReceiver;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.decoration_need.DecorationNeedFragment;
import com.selsavex.zxpt.user.ui.fragment.discover.CheckHouseIsOpenFragment;
import com.selsavex.zxpt.user.ui.fragment.discover.DiscoverHouseStepFragment;
import com.selsavex.zxpt.user.ui.fragment.discover.control.MyHouseContainerListener;

public class DecorationNeedActivity extends CommonActivity implements DecorationReceiver.DecorationListener, MyHouseContainerListener {

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, DecorationNeedActivity.class);
        return intent;
    }

    private DecorationReceiver mChangeReceiver;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        // The listener is set before registering, so any event delivered after registration
        // reaches this activity.
        mChangeReceiver = new DecorationReceiver();
        mChangeReceiver.setListener(this);
        EventBusHelper.register(mChangeReceiver);
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_decoration_need);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in initData so the receiver stops getting events once the
        // activity is destroyed.
        EventBusHelper.unregister(mChangeReceiver);
    }

    @Override
    protected BaseFragment getShowFragment() {
        // The listener is set before the fragment is returned so that its house-check callbacks
        // reach this activity.
        CheckHouseIsOpenFragment f = CheckHouseIsOpenFragment.getInstance();
        f.setListener(this);
        return f;
    }

    @Override
    public void onShowDecorationFragment() {
        showFragment(DecorationNeedFragment.getInstance());
    }

    @Override
    public void showHomeRequirement() {
        showFragment(DecorationNeedFragment.getInstance());
    }

    @Override
    public void showHouseStep() {
        showFragment(DiscoverHouseStepFragment.getInstance());
    }
}
