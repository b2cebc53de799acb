/*
 * Screen for resetting a house's layout type: getCallIntent packs a HouseInfoMode into the intent
 * as a Serializable extra, and initView sets the toolbar title and back control before showing the
 * reset fragment.
 */
package com.selsavex.zxpt.user.ui.activity.house_type_reset;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.homepage.HouseInfoMode;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.house_type_reset.HouseTypeResetFragment;

public class HouseTypeResetActivity extends BaseActivity {

    public static Intent getCallIntent(Context context, HouseInfoMode houseInfo) {
        Intent intent = new Intent(context, HouseTypeResetActivity.class);
        Bundle bundle = new Bundle();
        // The key must match wherever the house info is read from this activity's intent.
        bundle.putSerializable("intent.extra.HOUSE_INFO", houseInfo);
        intent.putExtras(bundle);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_house_type_reset;
    }

    @Override
    protected void initView() {
        setToolbarTitle(R.string.toolbar_house_type_reset);
        setToolbarBackView();

        showFragment(HouseTypeResetFragment.getInstance());
    }

}
