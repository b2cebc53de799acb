/*
 * Groups the interfaces for the construction stage screen: a PageLoader marker that
 * ConstrStagePresenter implements, and the view that the presenter drives with loading state,
 * cached stage data, the unfollow confirmation and follow-state updates.
 */
package com.selsavex.zxpt.user.presenter.construction;

import com.selsavex.zxpt.user.model.json.construction.ConstrNodeParentModel;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class ConstrStageContract {

	public interface ConstrStageBaseView extends PageLoader {

	}

	public interface ConstrStageView extends BaseView {

		void showLoading();
		void dismissLoading();
		/**
		 * Called with the cached model before fresh stage data has been requested.
		 */
		void showConstrStageFromCache(ConstrNodeParentModel model);

		/**
		 * 显示是否确定取消跟进Dialog
		 */
		void showConfirmCancelFollowDialog(int templateProcessId, int followChange);

		/**
		 * 改变施工节点关注
		 */
		void changeFollowData(int id);
	}
}
