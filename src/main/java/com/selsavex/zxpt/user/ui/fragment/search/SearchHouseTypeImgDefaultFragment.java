/*
 * Shows the fixed default layout of the floor-plan search. It has no arguments, and initView does
 * nothing.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;

/**
 * Describe: 户型图首页默认界面
 *
 */
public class SearchHouseTypeImgDefaultFragment extends NetworkFragment {

    public static SearchHouseTypeImgDefaultFragment getInstance() {
        return new SearchHouseTypeImgDefaultFragment();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_search_house_type_img_default;
    }

    @Override
    protected void initView(View v) {
    }
}
