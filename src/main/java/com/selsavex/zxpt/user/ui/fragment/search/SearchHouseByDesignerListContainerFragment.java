/*
 * Shows an editable community field above a SearchHouseTypeImgListFragment and searches the list
 * as the text changes, using a region set earlier through search. search can be called before the
 * views exist: it stores the region and keyword, and initView later shows the keyword and runs the
 * first query. Picking a list item hands the item's name to OnShowDefaultFragmentListener.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.search.SearchHouseTypeImageModel;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.widget.item_layout.ItemTextEditLayout;

/**
 * Describe: 根据设计师搜索 小区名称Fragment
 *
 */
public class SearchHouseByDesignerListContainerFragment extends BaseFragment
        implements SearchHouseTypeImgListFragment.OnSearchHouseItemClickListener, ItemTextEditLayout.OnItemTextEditChangedListener {

    @BindView(R.id.layout_community)
    ItemTextEditLayout mLayoutCommunity;
    private SearchHouseTypeImgListFragment mListFragment;
    private String mKeyword;
    private String mRegion;
    private OnShowDefaultFragmentListener mOnShowDefaultFragmentListener;

    public static SearchHouseByDesignerListContainerFragment getInstance() {
        return new SearchHouseByDesignerListContainerFragment();
    }

    /**
     * Returns an empty string when the view is not bound yet, for example before initView or after
     * unbinding.
     */
    public String getCommunity() {
        return mLayoutCommunity != null ? mLayoutCommunity.getContent() : "";
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_search_house_designer_container;
    }

    @Override
    protected void initView(View v) {
        mLayoutCommunity.setHintText(R.string.house_type_img_upload_hint_community);
        mLayoutCommunity.setTitle(R.string.house_type_img_upload_title_community);
        // setContent runs before this fragment registers as the edit listener, so the stored
        // keyword doesn't reach onItemTextEditChanged. The first query is instead issued
        // explicitly below.
        mLayoutCommunity.setContent(mKeyword);
        mLayoutCommunity.showSoftKeyboard();
        mLayoutCommunity.setOnItemTextEditChangedListener(this);
        mListFragment = SearchHouseTypeImgListFragment.getInstance();
        mListFragment.setOnSearchHouseItemClickListener(this);

        mListFragment.search(mKeyword, mRegion);
        showFragment(mListFragment);
    }

    /**
     * Clearing the text empties the list instead of searching. Any other text searches with the
     * region last given to search.
     */
    @Override
    public void onItemTextEditChanged(String s) {
        if (TextUtils.isEmpty(s)) {
            mListFragment.clearDataOnRefresh();
        } else {
            mListFragment.search(s, mRegion);
        }
    }

    @Override
    public void onSearchHouseItemClick(SearchHouseTypeImageModel model) {
        if (mOnShowDefaultFragmentListener != null) {
            mOnShowDefaultFragmentListener.onShowDefaultFragment(model.getName());
        }
    }

    /**
     * Safe to call before views are bound, since the keyword is only written to the field when
     * mLayoutCommunity exists. initView picks up the stored value otherwise.
     */
    public void search(String region, String keyword) {
        this.mRegion = region;
        this.mKeyword = keyword;
        if (mLayoutCommunity != null) {
            mLayoutCommunity.setContent(keyword);
        }
    }

    public void setOnShowDefaultFragmentListener(OnShowDefaultFragmentListener onShowDefaultFragmentListener) {
        this.mOnShowDefaultFragmentListener = onShowDefaultFragmentListener;
    }

    public interface OnShowDefaultFragmentListener {
        void onShowDefaultFragment(String name);
    }
}
