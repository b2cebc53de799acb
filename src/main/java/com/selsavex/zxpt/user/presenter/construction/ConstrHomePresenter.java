/*
 * Presenter for a BaseView that also acts as a PageLoader; registering receivers sends the
 * followed-processes request through handleIntent, and unregistering simply returns true.
 */
package com.selsavex.zxpt.user.presenter.construction;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class ConstrHomePresenter extends BasePresenter<BaseView> implements PageLoader {

	@Override
	public void registerEventReceivers() {
		handleIntent(RequestIntents.forFollowedProcesses());
	}

	@Override
	public boolean unregisterEventReceivers() {
		return true;
	}

}
