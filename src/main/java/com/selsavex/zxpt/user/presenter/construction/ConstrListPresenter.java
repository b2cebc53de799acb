/*
 * Presenter that loads a template-process list for a given pid, tid list and keyword, always
 * passing -1 as the second argument; after the base success handling, a response with request code
 * 81 closes the hosting activity.
 */
package com.selsavex.zxpt.user.presenter.construction;

import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;

import java.util.ArrayList;

public class ConstrListPresenter extends BasePresenter<BaseView> {

	public void loadList(int pid, ArrayList<String> tidList, String keyword) {
		handleIntent(RequestIntents.forTemplateProcess(pid, -1, tidList, keyword));
	}

	@Override
	public void onRequestSuccess(ApiResponse request, Object result) {
		super.onRequestSuccess(request, result);
		// The activity check skips the finish call when the presenter has no activity attached.
		if (request.getRequestCode() == 81
				&& getActivity() != null) {
			getActivity().finish();
		}
	}
}
