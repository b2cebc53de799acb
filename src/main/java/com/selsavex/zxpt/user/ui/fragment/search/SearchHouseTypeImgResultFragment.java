/*
 * Shows the house-type images found for one community, region and searching user, passed in as
 * fragment arguments. createPresenter gives the presenter the region as its first key and the
 * community as its second. Results return through showPageView: a non-empty list gets a header
 * with the community name, count and user, plus a footer view. An empty list is replaced by an
 * empty view that offers upload. Tapping an item with an id opens a preview dialog; confirming it
 * asks the presenter to delete the recorded item, and the presenter can close the activity through
 * finishPage.
 */
package com.selsavex.zxpt.user.ui.fragment.search;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.b.publish.FinishPageContract;
import com.selsavex.zxpt.user.b.publish.FinishPagePresenterImpl;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.model.json.house_type.HouseTypeModel;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.search.HouseTypeImgResultAdapter;
import com.selsavex.zxpt.user.ui.dialog.HouseTypeImgPreviewDialog;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshListFragment;
import com.selsavex.zxpt.user.ui.view.house_type.HouseTypeListFooterView;
import com.selsavex.zxpt.user.ui.view.house_type.HouseTypeListHeaderView;
import com.selsavex.zxpt.user.ui.view.house_type.HouseTypeSearchEmptyView;
import com.marshalchen.ultimaterecyclerview.RecyclerItemClickListener;

import java.util.List;

public class SearchHouseTypeImgResultFragment extends SwipeRefreshListFragment implements FinishPageContract.FinishPageView, HouseTypeImgPreviewDialog.OnConfirmCancelClickListener, HouseTypeSearchEmptyView.OnUploadClickListener, RecyclerItemClickListener.OnItemClickListener {

    private HouseTypeImgResultAdapter mAdapter;

    private FinishPagePresenterImpl mPresenter;

    private String mCommunityName;

    private String mRegion;

    private String mSearchPeople;

    private HouseTypeListFooterView mFooterView;

    private HouseTypeListHeaderView mHeaderView;

    public static SearchHouseTypeImgResultFragment getInstance(String communityName, String region, String searchPeople) {
        SearchHouseTypeImgResultFragment fragment = new SearchHouseTypeImgResultFragment();
        Bundle bundle = new Bundle();
        // These keys must match the ones read back in initArgumentsData.
        bundle.putString("intent.extra.COMMUNITY_NAME", communityName);
        bundle.putString("intent.extra.REGION", region);
        bundle.putString("intent.extra.USERNAME", searchPeople);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new FinishPagePresenterImpl();
        // Relies on initArgumentsData having already read the arguments; otherwise both keys are
        // null.
        mPresenter.setFirstKey(mRegion);
        mPresenter.setSecondKey(mCommunityName);
        return mPresenter;
    }

    @Override
    public void finishPage() {
        finishActivity();
    }

    @Override
    protected IRVAdapter getAdapter(List items) {
        mAdapter = new HouseTypeImgResultAdapter(items);
        return mAdapter;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        mCommunityName = bundle.getString("intent.extra.COMMUNITY_NAME");
        mRegion = bundle.getString("intent.extra.REGION");
        mSearchPeople = bundle.getString("intent.extra.USERNAME");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        enableRefresh();
        setOnItemClick(this);
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onClickDialogCancel() {

    }

    @Override
    public void onClickDialogConfirm() {
        mPresenter.deleteItem();
    }

    @Override
    public void onItemClick(View view, int position) {
        HouseTypeModel model = (HouseTypeModel) getItem(position);
        if (model != null) {
            String id = model.getId();
            // The presenter keeps the tapped id for deleteItem, which onClickDialogConfirm calls
            // when the preview is confirmed.
            mPresenter.setItemId(id);
            // Items with a null or empty id record that id but open no preview.
            if (!TextUtils.isEmpty(id)) {
                HouseTypeImgPreviewDialog previewDialog = HouseTypeImgPreviewDialog.newInstance(ResourceUtils.getString(R.string.dialog_confirm_house_type), model.getImgUrl());
                previewDialog.setOnConfirmCancelClickListener(this);
                showDialog(previewDialog);
            }
        } else if (view == mFooterView) {
            ActivityNavigator.getInstance().openHouseTypeImgUpload(getContext(), mRegion, mCommunityName);
        }
    }

    @Override
    public void onUploadClick() {
        mPresenter.openHouseTypeImgUpload();
    }

    @Override
    public void showPageView(Object o) {
        List<HouseTypeModel> houseTypeModelList = (List<HouseTypeModel>) o;
        if (houseTypeModelList.size() > 0) {
            setListData(houseTypeModelList);
            // The header and footer views are created once and reused on later results. Only the
            // header title is rewritten with the new count.
            if (mHeaderView == null) {
                mHeaderView = new HouseTypeListHeaderView(getContext());
                mRecyclerView.setNormalHeader(mHeaderView);
            }
            mHeaderView.setTitle(mCommunityName, houseTypeModelList.size(), mSearchPeople);

            if (mFooterView == null) {
                mFooterView = new HouseTypeListFooterView(getActivity());
            }
            mRecyclerView.enableLoadmore();
            mAdapter.setFootView(mFooterView);
            disableLoadmore();
        } else {
            // Each empty result builds a new empty view, wired so that its upload button reaches
            // onUploadClick.
            HouseTypeSearchEmptyView view = new HouseTypeSearchEmptyView(getActivity());
            view.setOnUploadClickListener(this);
            view.bindView(mCommunityName, mSearchPeople);
            showPageLoadingCustomView(view);
        }
    }
}
