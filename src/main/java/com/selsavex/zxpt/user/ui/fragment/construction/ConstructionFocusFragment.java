/*
 * Shows the list loaded by ConstrHomePresenter with pull-to-refresh and a banner image header.
 * When the result is null or empty it shows a custom empty view instead.
 */
package com.selsavex.zxpt.user.ui.fragment.construction;

import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.construction.ConstrHomePresenter;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.construction.ConstructionFocusAdapter;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshListFragment;
import com.selsavex.zxpt.user.ui.view.construction.ConstructionFocusEmptyView;
import com.selsavex.zxpt.user.ui.widget.imageview.AdjustableImageView;

import java.util.ArrayList;
import java.util.List;

public class ConstructionFocusFragment extends SwipeRefreshListFragment {
    public static ConstructionFocusFragment getInstance() {
        ConstructionFocusFragment fragment = new ConstructionFocusFragment();

        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        return new ConstrHomePresenter();
    }

    @Override
    protected IRVAdapter getAdapter(List dataSource) {
        return new ConstructionFocusAdapter(dataSource);
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        enableRefresh();
    }

    /**
     * Returning true opts this page into the base class's page statistics.
     */
    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    /**
     * The data must be an ArrayList or the cast throws. A null or empty list shows
     * ConstructionFocusEmptyView instead of rows. Each non-empty load builds a new banner header,
     * and setAdjustViewBounds(true) lets it keep its image's aspect ratio.
     */
    @Override
    public void showPageView(Object model) {
        ArrayList models = (ArrayList) model;
        if (models != null && !models.isEmpty()) {
            setListData(models);

            AdjustableImageView headerView = new AdjustableImageView(getActivity());
            headerView.setAdjustViewBounds(true);
            headerView.setImageResource(R.drawable.constr_focus_banner);
            mRecyclerView.setNormalHeader(headerView);
        } else {
            ConstructionFocusEmptyView emptyView = new ConstructionFocusEmptyView(getContext());
            showPageLoadingCustomView(emptyView);
        }

    }

}
