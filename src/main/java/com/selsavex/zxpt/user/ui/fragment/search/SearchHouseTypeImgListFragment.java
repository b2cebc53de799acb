/*
 * Lists house-type image search results for a keyword and region, loaded through the presenter
 * into a swipe-refresh list. search stores the keys, updates the adapter's keyword and passes the
 * keys to the presenter, and onResume passes them again. Results arrive in showPageView: a
 * non-empty list fills the adapter, and an empty one is reported to the host activity. The host
 * must implement OnSearchHouseTypeImgEmptyListener. A tapped item goes to the optional item
 * listener, or to the presenter's addHouse when none is set.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import android.content.Context;
import android.view.View;

import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.b.publish.HouseSearchPresenterImpl;
import com.selsavex.zxpt.user.model.json.search.SearchHouseTypeImageModel;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.search.SearchHouseTypeImgAdapter;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshListFragment;
import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class SearchHouseTypeImgListFragment extends SwipeRefreshListFragment implements RecyclerItemClickListener.OnItemClickListener {

    private String mKeyword;

    private String mRegion;

    private HouseSearchPresenterImpl mPresenter;

    private OnSearchHouseItemClickListener mOnSearchHouseItemClickListener;

    private SearchHouseTypeImgAdapter mAdapter;

    private OnSearchHouseTypeImgEmptyListener mOnSearchHouseTypeImgEmptyListener;

    public static SearchHouseTypeImgListFragment getInstance() {
        return new SearchHouseTypeImgListFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new HouseSearchPresenterImpl();
        return mPresenter;
    }

    @Override
    protected IRVAdapter getAdapter(List items) {
        // The adapter gets the keyword current at creation time. Later search calls push new
        // keywords through setKeyword.
        mAdapter = new SearchHouseTypeImgAdapter(items, mKeyword);
        return mAdapter;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        setOnItemClick(this);
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        try {
            // An activity that does not implement the empty listener makes attach throw, so every
            // host activity must implement it.
            mOnSearchHouseTypeImgEmptyListener = (OnSearchHouseTypeImgEmptyListener) context;
        } catch (ClassCastException e) {
            throw new ClassCastException(context.toString() + " must implement OnReceivedOrderListener");
        }
    }

    @Override
    public void onItemClick(View view, int position) {
        SearchHouseTypeImageModel model = (SearchHouseTypeImageModel) getItem(position);
        if (model != null) {
            // A listener set through setOnSearchHouseItemClickListener takes precedence. Only
            // without one does the presenter add the house itself, with the stored region and an
            // empty third argument.
            if (mOnSearchHouseItemClickListener != null) {
                mOnSearchHouseItemClickListener.onSearchHouseItemClick(model);
            } else {
                mPresenter.addHouse(model.getName(), mRegion, "");
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (mPresenter != null) {
            // Re-applies the stored keys each time the fragment resumes. Keys stored by search
            // while no presenter or activity was available still reach the presenter this way.
            mPresenter.setSearchKeys(mKeyword, mRegion);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        dismissPageLoading();
    }

    public void search(String community, String region) {
        mKeyword = community;
        mRegion = region;
        if (mAdapter != null) {
            mAdapter.setKeyword(mKeyword);
        }
        // The keys are forwarded only while attached to an activity. Otherwise onResume forwards
        // them later.
        if (mPresenter != null && getActivity() != null) {
            mPresenter.setSearchKeys(mKeyword, mRegion);
        }
    }

    public void setOnSearchHouseItemClickListener(OnSearchHouseItemClickListener listener) {
        mOnSearchHouseItemClickListener = listener;
    }

    @Override
    public void showPageView(Object o) {
        ArrayList data = (ArrayList) o;
        // An empty result does not call setListData, so rows already shown stay in place. It only
        // notifies the host with the keyword that found nothing.
        if (data.size() > 0) {
            setListData(data);
        } else if (mOnSearchHouseTypeImgEmptyListener != null) {
            mOnSearchHouseTypeImgEmptyListener.onSearchHouseTypeImgEmpty(mKeyword);
        }
    }

    public interface OnSearchHouseItemClickListener {
        void onSearchHouseItemClick(SearchHouseTypeImageModel houseTypeImageModel);
    }

    public interface OnSearchHouseTypeImgEmptyListener {
        void onSearchHouseTypeImgEmpty(String community);
    }
}
