/*
 * Shows one construction stage as a list of process rows grouped under sticky node headers, with a
 * summary header and follow and complaint actions. The arguments set in getInstance choose the
 * project and stage, and createPresenter passes them to ConstrStagePresenter. Results arrive
 * through showPageView, which also caches them, or through showConstrStageFromCache; both render
 * through showStageData. Follow changes go to the presenter and come back as changeFollowData or a
 * confirm dialog. Scrolling to the bottom asks the listener to move to the next stage fragment.
 */
package com.selsavex.zxpt.user.ui.fragment.construction;

import android.os.Bundle;
import android.view.View;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.construction.ConstrStageContract;
import com.selsavex.zxpt.user.presenter.construction.ConstrStagePresenter;
import com.selsavex.zxpt.user.model.json.construction.ConstrNodeModel;
import com.selsavex.zxpt.user.model.json.construction.ConstrNodeParentModel;
import com.selsavex.zxpt.user.model.json.construction.ConstrProcessModel;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.construction.ConstrProcessAdapter;
import com.selsavex.zxpt.user.ui.dialog.ConfirmCancelDialog;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshListFragment;
import com.selsavex.zxpt.user.ui.view.construction.ConstrProcessHeader;
import com.selsavex.zxpt.user.ui.widget.recycleview.StickyRecyclerHeadersTouchListener;
import com.marshalchen.ultimaterecyclerview.stickyheadersrecyclerview.StickyRecyclerHeadersDecoration;

import java.util.ArrayList;
import java.util.List;

/**
 * 施工每个阶段
 */
public class ConstrStageFragment extends SwipeRefreshListFragment implements ConstrStageContract.ConstrStageView, ConstrProcessAdapter.OnFollowChangeListener,
        SwipeRefreshListFragment.ScrolledBottomListener, StickyRecyclerHeadersTouchListener.OnHeaderClickListener {
    private ConstrStagePresenter mPresenter;

    private int mProjectId;
    private int mStageId;
    private String mStageName;
    /**
     * mIsSignContract is passed to the adapter and also limits complaint creation from a header
     * click to signed contracts.
     */
    private boolean mIsSignContract;
    private ConstrProcessHeader mViewConstrProcessHeader;
    private ConstrProcessAdapter mAdapter;
    private ChangeNextFragmentListener mChangeNextFragmentListener;

    /**
     * The arguments stored here are read back under the same keys in initArgumentsData.
     */
    public static ConstrStageFragment getInstance(int projectId, int stageId, String stageName, boolean isSignContract) {
        ConstrStageFragment constrProcessFragment = new ConstrStageFragment();
        Bundle bundle = new Bundle();
        bundle.putInt("intent.extra.PROJECT_ID", projectId);
        bundle.putInt("intent.extra.STAGE_ID", stageId);
        bundle.putString("intent.extra.STAGE_NAME", stageName);
        bundle.putBoolean("intent.extra.IS_SIGN_CONTRACT", isSignContract);
        constrProcessFragment.setArguments(bundle);
        return constrProcessFragment;
    }

    /**
     * Flattens the nested node list into one row list and copies each node's name and id onto its
     * processes, so a row can lead back to its node. Example: node A with two processes and node B
     * with none give two rows, both tagged with A's name and id. Nodes with a null or empty
     * process list add no rows.
     */
    private void showStageData(ConstrNodeParentModel model) {
        List<ConstrProcessModel> models = new ArrayList<>();
        if (model.getNodeList() != null && model.getNodeList().size() > 0) {
            for (ConstrNodeModel nodeModel : model.getNodeList()) {
                if (nodeModel.getProcessModelList() != null && nodeModel.getProcessModelList().size() > 0) {
                    for (ConstrProcessModel processModel : nodeModel.getProcessModelList()) {
                        processModel.setNodeName(nodeModel.getName());
                        processModel.setNodeId(nodeModel.getId());
                        models.add(processModel);
                    }
                }
            }
        }
        setListData(models);
        // The header, sticky decoration and touch listener are attached only on the first call, so
        // cached data followed by fresh data does not stack decorations. The header values are
        // rebound on every call.
        if (null == mViewConstrProcessHeader) {
            mViewConstrProcessHeader = new ConstrProcessHeader(getContext());

            mRecyclerView.setNormalHeader(mViewConstrProcessHeader);
            // The decoration reads from mAdapter, so the adapter must already have been created
            // through getAdapter.
            StickyRecyclerHeadersDecoration headersDecor = new StickyRecyclerHeadersDecoration(mAdapter);
            mRecyclerView.addItemDecoration(headersDecor);
            StickyRecyclerHeadersTouchListener touchListener = new StickyRecyclerHeadersTouchListener(mRecyclerView.mRecyclerView, headersDecor);
            touchListener.setOnHeaderClickListener(this);
            mRecyclerView.addOnItemTouchListener(touchListener);
        }

        mViewConstrProcessHeader.bindView(model.getProjectManager(), model.getSupervisor(), model.getBeginDate(), model.getEndDate());
    }

    /**
     * Only the first row with a matching template id is flipped, and then the whole list is
     * redrawn. If no row matches, nothing changes.
     */
    @Override
    public void changeFollowData(int templateProcessId) {
        List<ConstrProcessModel> dataSource = mAdapter.getDataSource();
        for (ConstrProcessModel model : dataSource) {
            if (model.getTemplateId() == templateProcessId) {
                model.changeFollowStatus();
                notifyDataSetChanged();
                break;
            }
        }
    }

    /**
     * The ids come from fields that initArgumentsData fills, so it must run first or the presenter
     * gets 0 for both.
     */
    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new ConstrStagePresenter();
        mPresenter.setProjectId(mProjectId);
        mPresenter.setStageId(mStageId);
        return mPresenter;
    }

    @Override
    public void dismissLoading() {
        dismissPageLoading();
    }

    @Override
    protected IRVAdapter getAdapter(List dataSource) {
        mAdapter = new ConstrProcessAdapter(getContext(), dataSource);
        mAdapter.setOnFollowChangeListener(this);
        mAdapter.setIsSignContract(mIsSignContract);
        return mAdapter;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
        mProjectId = bundle.getInt("intent.extra.PROJECT_ID");
        mStageId = bundle.getInt("intent.extra.STAGE_ID");
        mStageName = bundle.getString("intent.extra.STAGE_NAME");
        mIsSignContract = bundle.getBoolean("intent.extra.IS_SIGN_CONTRACT");
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        enableRefresh();
        setScrolledBottomListener(this);
    }

    @Override
    public void onFollowChange(int templateProcessId, int followChange) {
        mPresenter.toggleFollow(templateProcessId, followChange);
    }


    /**
     * Acts only when the contract is signed and a row exists at position. The complaint screen
     * gets that row's node id and name plus this stage's name.
     */
    @Override
    public void onHeaderClick(View view, int position, long headerId) {
        if (null != mAdapter.get(position) && mIsSignContract) {
            ActivityNavigator.getInstance().openCreateComplain(getContext(), ((ConstrProcessModel) mAdapter.get(position)).getNodeId(), ((ConstrProcessModel) mAdapter.get(position)).getNodeName(), mStageName);
        }
    }

    /**
     * Passes itself, so the listener knows which stage fragment reached the bottom. With no
     * listener set, nothing happens.
     */
    @Override
    public void onScrolledBottom() {
        if (mChangeNextFragmentListener != null) {
            mChangeNextFragmentListener.changeNextFragment(this);
        }
    }

    /**
     * Clears any page loading indicator each time the fragment starts.
     */
    @Override
    public void onStart() {
        super.onStart();
        dismissLoading();
    }

    public void setChangeNextFragmentListener(ChangeNextFragmentListener changeNextFragmentListener) {
        this.mChangeNextFragmentListener = changeNextFragmentListener;
    }

    /**
     * Confirming calls follow with the same id and change value this method received. Cancelling
     * leaves the follow state unchanged.
     */
    @Override
    public void showConfirmCancelFollowDialog(final int templateProcessId, final int followChange) {
        ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance(ResourceUtils.getString(R.string.dialog_constr_cancel_follow), ResourceUtils.getString(R.string.dialog_confirm),
                ResourceUtils.getString(R.string.dialog_cancel));
        dialog.setOnConfirmCancelClickListener(
                new ConfirmCancelDialog.OnConfirmCancelClickListener() {
                    @Override
                    public void onClickDialogConfirm() {
                        mPresenter.follow(templateProcessId, followChange);
                    }

                    @Override
                    public void onClickDialogCancel() {
                    }
                }
        );
        showDialog(dialog);
    }

    @Override
    public void showConstrStageFromCache(ConstrNodeParentModel model) {
        showStageData(model);
    }


    @Override
    public void showLoading() {
        showPageLoading();
    }

    /**
     * Fresh data is shown first and then cached, so a later showConstrStageFromCache can redraw
     * the same model.
     */
    @Override
    public void showPageView(Object data) {
        ConstrNodeParentModel model = (ConstrNodeParentModel) data;
        showStageData(model);
        mPresenter.cacheStage(model);
    }

    public interface ChangeNextFragmentListener {

        void changeNextFragment(ConstrStageFragment currentFragment);
    }
}
