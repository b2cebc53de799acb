/*
 * Shows SearchHouseTypeImgResultFragment for one community, with the community name as the toolbar
 * title. It passes the fragment the region and the search user name taken from the launch intent.
 */
package com.selsavex.zxpt.user.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.search.SearchHouseTypeImgResultFragment;

public class SearchHouseTypeImgResultActivity extends BaseActivity {

    private String mRegion;
    private String mCommunityName;
    private String mSearchPeople;

    /**
     * The parameter order differs from the extras: the community comes first, and the city is
     * stored under the region key.
     */
    public static Intent getCallingIntent(Context context, String communityName, String city, String searchPeople) {
        Intent intent = new Intent(context, SearchHouseTypeImgResultActivity.class);
        intent.putExtra("intent.extra.REGION", city);
        intent.putExtra("intent.extra.COMMUNITY_NAME", communityName);
        intent.putExtra("intent.extra.USERNAME", searchPeople);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData(Intent intent) {
        mRegion = intent.getStringExtra("intent.extra.REGION");
        mCommunityName = intent.getStringExtra("intent.extra.COMMUNITY_NAME");
        mSearchPeople = intent.getStringExtra("intent.extra.USERNAME");
        // A missing or empty community name finishes the screen, since there is nothing to show or
        // title.
        if (TextUtils.isEmpty(mCommunityName)) {
            finish();
        }
    }

    @Override
    protected void initView() {
        setToolbarTitle(mCommunityName);
        setToolbarBackView();
        showFragment(SearchHouseTypeImgResultFragment.getInstance(mCommunityName, mRegion, mSearchPeople));
    }

}
