/*
 * Loads a designer's user page by pairing the stored designer id with the request manager's
 * current page index, so each registration fetches whichever page that manager is on.
 */
package com.selsavex.zxpt.user.presenter.designer;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class DesignerInfoPresenter extends BasePresenter<BaseView> implements PageLoader {

    private int designerId;

    @Override
    public void registerEventReceivers() {
        // The page index is read at call time.
        handleIntent(RequestIntents.forUserPage(designerId, getRequestManager().getPageIndex()));
    }

    public void setDesignerId(int designerId) {
        this.designerId = designerId;
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }
}
