/*
 * Presenter that sends the request built by RequestIntents.forMyProcess through handleIntent when
 * its event receivers are registered; unregistering does nothing else and returns true.
 */
package com.selsavex.zxpt.user.presenter.construction;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class ConstrDetailPresenter extends BasePresenter
		implements ConstrFollowView {

	@Override
	public void registerEventReceivers() {
		handleIntent(RequestIntents.forMyProcess());
	}

	@Override
	public boolean unregisterEventReceivers() {
		return true;
	}
}
