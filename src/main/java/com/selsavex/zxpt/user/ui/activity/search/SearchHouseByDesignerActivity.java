/*
 * Switches one screen between a default search fragment and a list container fragment.
 * getShowFragment supplies the default fragment, and initView creates the container without
 * showing it. showListFragment is the callback from SearchHouseByDesignerFragment's listener
 * interface: it swaps in the container, runs the search and adds a toolbar right button. That
 * button, or the container's own callback, swaps the default fragment back and hides the button.
 * mCurrentFragment records which fragment is shown, so switchContent knows which one to leave.
 */
package com.selsavex.zxpt.user.ui.activity.search;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.search.SearchHouseByDesignerFragment;
import com.selsavex.zxpt.user.ui.fragment.search.SearchHouseByDesignerListContainerFragment;
import com.selsavex.zxpt.user.ui.fragment.search.SearchHouseTypeImgListFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

public class SearchHouseByDesignerActivity extends CommonActivity
        implements SearchHouseByDesignerFragment.OnShowListFragmentListener, SearchHouseByDesignerListContainerFragment.OnShowDefaultFragmentListener, SearchHouseTypeImgListFragment.OnSearchHouseTypeImgEmptyListener {

    private String mRegion;
    private SearchHouseByDesignerFragment mDefaultFragment;
    private SearchHouseByDesignerListContainerFragment mListContainerFragment;
    private BaseFragment mCurrentFragment;

    public static Intent getCallingIntent(Context context, String cityName, String communityName) {
        Intent intent = new Intent(context, SearchHouseByDesignerActivity.class);
        intent.putExtra("intent.extra.CITY_NAME", cityName);
        intent.putExtra("intent.extra.COMMUNITY_NAME", communityName);
        return intent;
    }

    /**
     * Setting mCurrentFragment here gives the first switch a fragment to leave. If a switch
     * callback ran before this, both fields would still be null.
     */
    @Override
    protected BaseFragment getShowFragment() {
        mDefaultFragment = SearchHouseByDesignerFragment.getInstance();
        mCurrentFragment = mDefaultFragment;
        return mDefaultFragment;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mRegion = intent.getStringExtra("intent.extra.CITY_NAME");
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.search_toolbar);
        // The container is only created and wired here. Registering this activity lets the
        // container ask to go back to the default fragment with a community name.
        mListContainerFragment = SearchHouseByDesignerListContainerFragment.getInstance();
        mListContainerFragment.setOnShowDefaultFragmentListener(this);
    }

    @Override
    public void onSearchHouseTypeImgEmpty(String communityName) {
    }

    @Override
    public void onShowDefaultFragment(String communityName) {
        // Switches first, then passes the community to the default fragment. The right button is
        // hidden because it only belongs to the list view.
        switchContent(mCurrentFragment, mDefaultFragment);
        mDefaultFragment.setCommunity(communityName);
        mCurrentFragment = mDefaultFragment;
        setToolbarRightGone();
    }

    @Override
    public void showListFragment(String keyword, String region) {
        // mRegion takes the caller's region, so the container searches the region picked on the
        // default screen rather than the one from the intent.
        switchContent(mCurrentFragment, mListContainerFragment);
        mRegion = region;
        mListContainerFragment.search(mRegion, keyword);
        mCurrentFragment = mListContainerFragment;
        showToolbarRight();
    }

    private void showToolbarRight() {
        // The right button returns to the default fragment, carrying the community the container
        // currently holds.
        setToolbarRight(R.drawable.btn_submit, new ToolbarView.OnToolbarRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                onShowDefaultFragment(mListContainerFragment.getCommunity());
            }
        });
    }
}
