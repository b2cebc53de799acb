/*
 * Requests the cases for one designer when receivers are registered; setDesignerId must run first,
 * or the request goes out with id 0.
 */
package com.selsavex.zxpt.user.presenter.designer;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class DesignerDetailPresenter extends BasePresenter<BaseView> implements PageLoader {

    private int designerId;

    @Override
    public void registerEventReceivers() {
        handleIntent(RequestIntents.forDesignerCases(designerId));
    }

    public void setDesignerId(int designerId) {
        this.designerId = designerId;
    }

    @Override
    public boolean unregisterEventReceivers() {
        // The presenter has nothing to release, so unregistering reports success.
        return true;
    }
}
