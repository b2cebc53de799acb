/*
 * Groups the interfaces for the decoration requirement screen: a PageLoader marker that
 * RequirementPresenter implements, and the view it drives. That view shows progress counts,
 * unanswered questions, requirement labels and a one-time guide, and reports the outcomes of
 * applying to a designer and of sending RongCloud messages.
 */
package com.selsavex.zxpt.user.presenter.requirement;

import com.selsavex.zxpt.user.model.json.house_requirement.DecorationUnknownQuestionModel;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementGroupInfoModel;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

import java.util.List;

public class RequirementContract {

	public interface RequirementBaseView extends PageLoader {

	}

	public interface RequirementView extends BaseView {

		/**
		 * Receives the finished and total counts taken from the requirement's need model.
		 */
		void showProgressView(int finishCount, int totalCount);

		void showQuestionsView(DecorationUnknownQuestionModel decorationUnknownQuestionModel);

		void showLabelView(List<RequirementGroupInfoModel> requirementGroupInfoModels);

		void showGuideView();

		void showApplyDesignerDialog();

		void showHitDialog(String content);

		void toastApplyDesignerFailed();

		void toastApplyDesignerSuccess();

		void toastRongCloudMsgFailed();

		/**
		 * RequirementPresenter passes the send-message response's content text here as the target
		 * id.
		 */
		void toastRongCloudMsgSuccess(String content);
	}
}
