/*
 * A house type image search screen built around a search toolbar. It flips among three fragments
 * created once in initView: the default one while the input is empty, the list while it has text,
 * and the empty one when the list reports no result. The toolbar title holds the city. That city
 * comes from the intent, from LocationManager as a fallback, or from the region list result. Each
 * search and each empty screen reads its region from the title. mCurrentFragment records the shown
 * fragment for switchContent.
 */
package com.selsavex.zxpt.user.ui.activity.search;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.location.LocationManager;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.search.SearchHouseTypeImgDefaultFragment;
import com.selsavex.zxpt.user.ui.fragment.search.SearchHouseTypeImgEmptyFragment;
import com.selsavex.zxpt.user.ui.fragment.search.SearchHouseTypeImgListFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.SearchToolbarView;

public class SearchHouseTypeImgActivity extends BaseActivity
        implements SearchHouseTypeImgListFragment.OnSearchHouseTypeImgEmptyListener,
        SearchToolbarView.OnSearchToolbarClickListener, SearchToolbarView.OnSearchToolbarEditChangedListener {

    /**
     * Request code for the region list opened from the title. onActivityResult accepts only
     * results with this code.
     */
    private static final int REQUEST_CODE_REGION = 0X1;

    private SearchToolbarView mSearchToolbarView;
    private String mCity;
    private String mKeyword;
    private BaseFragment mCurrentFragment;

    private SearchHouseTypeImgDefaultFragment mFragmentDefault;
    private SearchHouseTypeImgListFragment mFragmentList;
    private SearchHouseTypeImgEmptyFragment mFragmentEmpty;

    public static Intent getCallingIntent(Context context, String cityName, String keyword) {
        Intent intent = new Intent(context, SearchHouseTypeImgActivity.class);
        intent.putExtra("intent.extra.CITY_NAME", cityName);
        intent.putExtra("intent.extra.SEARCH_KEYWORD", keyword);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_search;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mCity = intent.getStringExtra("intent.extra.CITY_NAME");
        mKeyword = intent.getStringExtra("intent.extra.SEARCH_KEYWORD");
    }

    @Override
    protected void initView() {
        // All three fragments exist before initDefaultView and the callbacks, which switch among
        // them through these fields.
        mFragmentDefault = SearchHouseTypeImgDefaultFragment.getInstance();
        mFragmentList = SearchHouseTypeImgListFragment.getInstance();
        mFragmentEmpty = SearchHouseTypeImgEmptyFragment.getInstance();
        mSearchToolbarView = (SearchToolbarView) findViewById(R.id.search_toolbar);
        mSearchToolbarView.setOnSearchToolbarClickListener(this);
        mSearchToolbarView.setOnSearchToolbarEditChangedListener(this);
        mSearchToolbarView.showSoftKeyboard();
        initDefaultView();

    }


    /**
     * Chooses the first title and fragment. An empty city falls back to LocationManager's city. A
     * non-empty keyword is written into the input and the list is shown first; otherwise the
     * default fragment is shown.
     */
    private void initDefaultView() {
        if (!TextUtils.isEmpty(mCity)) {
            mSearchToolbarView.setTitle(mCity);
        } else {
            String city = LocationManager.getInstance().getCity();
            mSearchToolbarView.setTitle(city);
        }

        if (TextUtils.isEmpty(mKeyword)) {
            showFragment(mFragmentDefault);
            mCurrentFragment = mFragmentDefault;
        } else {
            mSearchToolbarView.setInputContent(mKeyword);
            showFragment(mFragmentList);
            mCurrentFragment = mFragmentList;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The result is used only for the region request with RESULT_OK and non-null data. This
        // method changes just the title and does not rerun the current search.
        if (REQUEST_CODE_REGION == requestCode && RESULT_OK == resultCode && data != null) {
            String regionName = data.getStringExtra("intent.extra.CITY_NAME");
            mSearchToolbarView.setTitle(regionName);
        }
    }

    @Override
    public void onSearchHouseTypeImgEmpty(String communityName) {
        // The community and the current title region go to the empty fragment before it is swapped
        // in.
        mFragmentEmpty.setCommunity(communityName);
        mFragmentEmpty.setRegion(mSearchToolbarView.getTitleContent());
        switchContent(mCurrentFragment, mFragmentEmpty);
        mCurrentFragment = mFragmentEmpty;
    }

    @Override
    public void onSearchToolbarClickAction() {
        // The toolbar action button closes the screen.
        finish();
    }

    @Override
    public void onSearchToolbarClickClean() {
        mSearchToolbarView.clearEditText();
    }

    @Override
    public void onSearchToolbarClickTitle() {
        ActivityNavigator.getInstance().openRegionList(this, REQUEST_CODE_REGION);
    }

    @Override
    public void onSearchToolbarEditChanged(CharSequence keyword) {
        // Runs on each input change. An empty box goes back to the default fragment, and any text
        // swaps in the list and searches it in the title's city. For example, typing "ab" and then
        // clearing it gives list, list, default.
        if (TextUtils.isEmpty(keyword)) {
            switchContent(mCurrentFragment, mFragmentDefault);
            mCurrentFragment = mFragmentDefault;
        } else {
            switchContent(mCurrentFragment, mFragmentList);
            mFragmentList.search(String.valueOf(keyword), mSearchToolbarView.getTitleContent());
            mCurrentFragment = mFragmentList;
        }
    }
}
