/*
 * Shows the empty screen for a house-type image search. The screen has a title built by the
 * presenter and an upload button. The host passes the keyword through setCommunity and the region
 * through setRegion. The presenter is asked for tips from the keyword, and the title text comes
 * back through showTitle. The upload button passes the stored region and keyword to the
 * presenter's searchHouse.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.b.publish.SearchTitleContract;
import com.selsavex.zxpt.user.b.publish.SearchTitlePresenter;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class SearchHouseTypeImgEmptyFragment extends BaseFragment implements View.OnClickListener, SearchTitleContract.SearchTitleView {

    private TextView mTvTitle;

    private String mRegion;

    private String mKeyword;

    private SearchTitlePresenter mPresenter;

    public static SearchHouseTypeImgEmptyFragment getInstance() {
        return new SearchHouseTypeImgEmptyFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new SearchTitlePresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_search_house_type_img_empty;
    }

    @Override
    protected void initView(View view) {
        mTvTitle = (TextView) view.findViewById(R.id.tv_empty_title);
        view.findViewById(R.id.tv_empty_upload).setOnClickListener(this);
        // mKeyword is still null here if setCommunity has not been called yet. A later
        // setCommunity call asks the presenter for the tips again.
        mPresenter.showEmptyTips(mKeyword);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.tv_empty_upload: {
                mPresenter.searchHouse(mRegion, mKeyword);
                break;
            }
            default:
        }
    }

    public void setCommunity(String community) {
        mKeyword = community;
        // Until createPresenter has run, mPresenter is null, so the keyword is only stored.
        // initView requests the tips later.
        if (mPresenter != null) {
            mPresenter.showEmptyTips(mKeyword);
        }
    }

    public void setRegion(String region) {
        mRegion = region;
    }

    @Override
    public void showTitle(SpannableStringBuilder builder) {
        mTvTitle.setText(builder);
    }
}
