/*
 * Sends the open-check request for the user's house when receivers are registered; it has no state
 * and nothing to release on unregister.
 */
package com.selsavex.zxpt.user.presenter.house;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class HouseBasePresenter extends BasePresenter<BaseView> implements PageLoader {

    @Override
    public void registerEventReceivers() {
        handleIntent(RequestIntents.forMyHouseOpenCheck());
    }

    @Override
    public boolean unregisterEventReceivers() {
        return true;
    }
}
