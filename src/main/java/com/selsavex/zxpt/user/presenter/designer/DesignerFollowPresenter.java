/*
 * Requests a designer case by order id when receivers are registered; call setOrderId first, or
 * the id sent is 0.
 */
package com.selsavex.zxpt.user.presenter.designer;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class DesignerFollowPresenter extends BasePresenter<BaseView> implements PageLoader {

    /**
     * This is passed to the designer-case request as an order id, not a designer id.
     */
    private int orderId;

    @Override
    public void registerEventReceivers() {
            handleIntent(RequestIntents.forDesignerCase(orderId));
    }

    public void setOrderId(int orderId) {
        this.orderId = orderId;
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }
}
