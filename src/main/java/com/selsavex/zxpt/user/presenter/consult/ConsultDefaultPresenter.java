/*
 * Presenter with a plain BaseView that requests the city list through the base presenter's intent
 * handling when its receivers are registered.
 */
package com.selsavex.zxpt.user.presenter.consult;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class ConsultDefaultPresenter extends BasePresenter<BaseView> implements PageLoader {
    @Override
    public void registerEventReceivers() {
        handleIntent(RequestIntents.forCityList());
    }

    @Override
    public boolean unregisterEventReceivers() {
        // The presenter holds no fields, so unregistering has nothing to release and reports
        // success.
        return true;
    }
}
