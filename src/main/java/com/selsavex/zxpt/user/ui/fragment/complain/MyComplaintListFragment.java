/*
 * Shows the user's complaints as a pull-to-refresh, load-more list and lets a status button on
 * each row move a complaint to a next status. Button clicks from MyComplaintAdapter arrive in
 * onBtnStatusClick, which picks a dialog title from the current status. Confirming the dialog asks
 * ComplainListPresenter to change the status. Loaded pages come back through showPageView and
 * replace the list.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.view.View;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.mvp.complain.ComplainListPresenter;
import com.selsavex.zxpt.user.mvp.complain.RefreshContract;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.model.json.my.MyComplaintListModel;
import com.selsavex.zxpt.user.ui.adapter.IRVAdapter;
import com.selsavex.zxpt.user.ui.adapter.complaint.MyComplaintAdapter;
import com.selsavex.zxpt.user.ui.dialog.ConfirmCancelDialog;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshListFragment;

import java.util.List;

public class MyComplaintListFragment extends SwipeRefreshListFragment implements RefreshContract.RefreshableView, MyComplaintAdapter.OnBtnStatusClickListener {

    /**
     * Status values that the status passed in by the adapter is compared against; both switches
     * below match on these exact strings.
     */
    public static final String DISPOSING = "处理中";
    public static final String DISPOSED = "已处理";
    public static final String UN_DISPOSE = "未处理";
    public static final String RECTIFICATED = "已整改";
    public static final String CHECKED = "已验收";
    public static final String CLOSED = "关闭";

    private ComplainListPresenter mPresenter;
    private MyComplaintAdapter mAdapter;

    public static MyComplaintListFragment getInstance() {
        return new MyComplaintListFragment();
    }


    /**
     * The presenter is also kept in a typed field, so the dialog callback can call setComplain
     * without casting the base presenter.
     */
    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new ComplainListPresenter();
        return mPresenter;
    }

    /**
     * Registers this fragment as the row button listener, so every adapter built here sends status
     * clicks to onBtnStatusClick.
     */
    @Override
    protected IRVAdapter getAdapter(List data) {
        mAdapter = new MyComplaintAdapter(data);
        mAdapter.setClickListener(this);
        return mAdapter;
    }

    @Override
    protected String getEmptyPageStr() {
        return ResourceUtils.getString(R.string.page_empty_my_complaint);
    }


    @Override
    protected void initView(View view) {
        super.initView(view);
        enableRefresh();
        enableLoadmore();
    }

    /**
     * Reloads through the request manager of the base class presenter field rather than through
     * mPresenter.
     */
    @Override
    public void refresh() {
        mBasePresenter.getRequestManager().refresh();
    }

    /**
     * A model whose list is null is ignored, and the rows already shown stay as they are.
     */
    @Override
    public void showPageView(Object data) {
        MyComplaintListModel model = (MyComplaintListModel) data;
        if (model.getModelList() != null) {
            setListData(model.getModelList());
        }
    }

    /**
     * status must not be null, because switching on a null String throws NullPointerException.
     * Only DISPOSING, UN_DISPOSE and RECTIFICATED get a title and a confirm action. For the other
     * statuses the title stays null and confirming does nothing. constrProcessId is not used here.
     */
    @Override
    public void onBtnStatusClick(final int complaintId, int constrProcessId, final String status) {
        String dialogTitle = null;
        switch (status) {
            case DISPOSING:
            case UN_DISPOSE:
                dialogTitle = ResourceUtils.getString(R.string.complaint_dialog_title1);
                break;
            case DISPOSED:
                break;
            case RECTIFICATED:
                dialogTitle = ResourceUtils.getString(R.string.complaint_dialog_title);
                break;
            case CHECKED:
                break;
            case CLOSED:
                break;
        }

        ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance(dialogTitle, ResourceUtils.getString(R.string.dialog_confirm), ResourceUtils.getString(R.string.dialog_cancel));
        dialog.setOnConfirmCancelClickListener(
                new ConfirmCancelDialog.OnConfirmCancelClickListener() {
                    @Override
                    public void onClickDialogConfirm() {
                        // Confirm maps the current status to its target: DISPOSING or UN_DISPOSE
                        // goes to CLOSED, and RECTIFICATED goes to CHECKED. The old status is sent
                        // along with the new one.
                        switch (status) {
                            case DISPOSING:
                            case UN_DISPOSE:
                                mPresenter.setComplain(complaintId, status, CLOSED);
                                break;
                            case DISPOSED:
                                break;
                            case RECTIFICATED:
                                mPresenter.setComplain(complaintId, status, CHECKED);
                                break;
                            case CHECKED:
                                break;
                            case CLOSED:
                                break;
                        }
                    }

                    @Override
                    public void onClickDialogCancel() {

                    }
                }
        );
        showDialog(dialog);

    }
}
