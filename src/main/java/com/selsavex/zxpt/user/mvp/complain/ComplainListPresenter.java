/*
 * Presents a refreshable complaint list and changes a complaint's status from it.
 * PageStatePresenter.requestPage reaches it as a PageLoader: unregisterEventReceivers always
 * returns true, so registerEventReceivers then requests the page at the request manager's current
 * index. setComplain records the status and type and sends the status request. Its success (code
 * 58) refreshes the view and, for one status string, opens the evaluation page. Between start and
 * stop a LoginReceiver calls onLogin, which also refreshes the view.
 */
package com.selsavex.zxpt.user.mvp.complain;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.login.LoginReceiver;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

public class ComplainListPresenter extends BasePresenter<RefreshContract.RefreshableView> implements LoginReceiver.LoginListener, RefreshContract.RefreshLoader {

    private LoginReceiver receiver;
    private String status;
    private int complainType;

    @Override
    public void registerEventReceivers() {
        handleIntent(RequestIntents.forPageNumber(getRequestManager().getPageIndex()));
    }

    public void setComplain(int complainType, String status, String fieldContent) {
        this.status = status;
        this.complainType = complainType;
        handleIntent(RequestIntents.forComplaintStatus(complainType, fieldContent));
    }

    @Override
    public void onRequestSuccess(ApiResponse r, Object ret) {
        super.onRequestSuccess(r, ret);
        // status is set only in setComplain, so a code-58 success before any setComplain call
        // throws on the equals check below.
        if (r.getRequestCode() == 58) {
            if (getView() != null) {
                onLogin();
                // 已整改时进入评价页
                if (status.equals("\u5df2\u6574\u6539")) {
                    ActivityNavigator.getInstance().openComplaintEvaluation(getActivity(), complainType);
                }
            }
        }
    }

    @Override
    public boolean unregisterEventReceivers() {
        // Returning true lets requestPage go on to issue the request.
        return true;
    }

    @Override
    public void onLogin() {
        LogUtils.log("onRefreshMyComplain");
        if (getView() != null) {
            getView().refresh();
        }
    }

    @Override
    public void start() {
        super.start();
        // The login receiver is registered only between start and stop.
        receiver = new LoginReceiver();
        receiver.setListener(this);
        EventBusHelper.register(receiver);
    }

    @Override
    public void stop() {
        super.stop();
        EventBusHelper.unregister(receiver);
    }
}
