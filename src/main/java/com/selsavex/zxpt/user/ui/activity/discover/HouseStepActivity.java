/*
 * Hosts the house-info step screen with the toolbar hidden and a custom close icon in its own
 * layout. The IS_EDIT_HOUSE launch flag decides what close does: in edit mode the activity
 * finishes, otherwise the shown fragment is asked to post the entered house info.
 */
package com.selsavex.zxpt.user.ui.activity.discover;

import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.discover.HouseStepFragment;

public class HouseStepActivity extends BaseActivity {

    /**
     * Kept so the close handler can call into the fragment that initView shows.
     */
    private HouseStepFragment mHouseStepFragment;

    public static Intent getCallingIntent(Context context, boolean isEditHouse) {
        Intent intent = new Intent(context, HouseStepActivity.class);
        // Read back with a default of false, so an intent built without this extra behaves as not
        // editing.
        intent.putExtra("intent.extra.IS_EDIT_HOUSE", isEditHouse);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_house_step;
    }

    @Override
    protected void initView() {
        setGoneToolbar();
        findViewById(R.id.iv_close).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // When editing, just close; otherwise submit the entered house info
                if (getIntent().getBooleanExtra("intent.extra.IS_EDIT_HOUSE",false)){
                    finish();
                }else {
                    mHouseStepFragment.postMyHouseInfo();
                }

            }
        });
        // Assigned after the click listener is attached; this works because the listener reads the
        // field only when clicked, after initView has returned.
        mHouseStepFragment = HouseStepFragment.getInstance();
        showFragment(mHouseStepFragment);
    }
}
