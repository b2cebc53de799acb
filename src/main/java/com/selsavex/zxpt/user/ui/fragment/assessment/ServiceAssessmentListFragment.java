/*
 * Shows a pull-to-refresh list of service assessments of one type. The type travels from
 * getInstance through the arguments into initArgumentsData, then into RefreshPresenter when
 * createPresenter runs. The presenter hands loaded lists to showPageView, which fills the list. A
 * tapped item's id goes back to the presenter through updateItem.
 */
package com.selsavex.zxpt.user.ui.fragment.assessment;

import android.os.Bundle;
import android.view.View;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.assessment.RefreshContract;
import com.selsavex.zxpt.user.presenter.assessment.RefreshPresenter;
import com.selsavex.zxpt.user.model.json.assessment.ServiceAssessmentModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.assessment.ServiceAssessmentAdapter;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshListFragment;
import com.selsavex.zxpt.user.ui.widget.recycleview.CustomRecyclerItemClickListener;
import com.selsavex.zxpt.user.ui.widget.recycleview.ServiceAssessmentItemDecoration;

import java.util.List;

public class ServiceAssessmentListFragment extends SwipeRefreshListFragment implements RefreshContract.RefreshView, CustomRecyclerItemClickListener.OnItemClickListener {
    private RefreshPresenter mPresenter;
    private ServiceAssessmentAdapter mAdapter;

    private int mType;

    /**
     * The key must match the one initArgumentsData reads.
     */
    public static ServiceAssessmentListFragment getInstance(int type) {
        ServiceAssessmentListFragment fragment = new ServiceAssessmentListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent.extra.SERVICE_ASSESSMENT_TYPE", type);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new RefreshPresenter();
        // Uses mType as it stands now, so initArgumentsData must run first or the presenter sees
        // 0.
        mPresenter.setType(mType);
        return mPresenter;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
        // Bundle.getInt returns 0 when the key is missing.
        mType = bundle.getInt("intent.extra.SERVICE_ASSESSMENT_TYPE");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Index 0 places this decoration before any the base class added.
        mRecyclerView.addItemDecoration(new ServiceAssessmentItemDecoration(getContext()), 0);
        CustomRecyclerItemClickListener itemClickListener = new CustomRecyclerItemClickListener(getActivity(), this);
        mRecyclerView.addOnItemTouchListener(itemClickListener);
        mRecyclerView.setBackgroundResource(R.color.gray_F2F2F2);
    }

    @Override
    protected String getEmptyPageStr() {
        return ResourceUtils.getString(R.string.service_assessment_no_data_desc);
    }

    @Override
    protected IRVAdapter getAdapter(List dataList) {
        // Kept in a field because onItemClick reads tapped models from it.
        mAdapter = new ServiceAssessmentAdapter(dataList);
        return mAdapter;
    }

    @Override
    public void refresh() {
        refreshingView();
    }

    @Override
    public void onItemClick(View view, int position) {
        ServiceAssessmentModel model = (ServiceAssessmentModel) mAdapter.get(position);
        // A null model at the tapped position is ignored, so no update is requested.
        if (model != null) {
            mPresenter.updateItem(model.getId());
        }
    }

    @Override
    public void showPageView(Object data) {
        // The data is cast to a list of ServiceAssessmentModel and passed to setListData to fill
        // the list.
        List<ServiceAssessmentModel> models = (List<ServiceAssessmentModel>) data;
        setListData(models);
    }
}
