/*
 * Hosts HouseTypeImgUploadFragment under a toolbar with a back button and an upload title. The
 * region and community name packed into the launch intent by getCallingIntent are read back in
 * initData and handed to the fragment when initView shows it.
 */
package com.selsavex.zxpt.user.ui.activity.search;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.search.HouseTypeImgUploadFragment;

public class HouseTypeImgUploadActivity extends BaseActivity {

    private String mRegion;
    private String mCommunityName;

    /**
     * Builds the launch intent. initData reads back these same two extra keys, so renaming a key
     * here means changing it there too.
     */
    public static Intent getCallingIntent(Context context, String region, String communityName) {
        Intent intent = new Intent(context, HouseTypeImgUploadActivity.class);
        intent.putExtra("intent.extra.REGION", region);
        intent.putExtra("intent.extra.COMMUNITY_NAME", communityName);
        return intent;
    }

    @Override
    protected final int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData(Intent intent) {
        mRegion = intent.getStringExtra("intent.extra.REGION");
        mCommunityName = intent.getStringExtra("intent.extra.COMMUNITY_NAME");
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_upload_house_type_img);
        showFragment(HouseTypeImgUploadFragment.getInstance(mRegion, mCommunityName));
    }

}
