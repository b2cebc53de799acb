/*
 * Drives the decoration requirement screen. registerEventReceivers requests the requirement
 * groups, and their code 31 response renders progress, labels and questions. Clicks go to the
 * login screen when the user is logged out, and to the target screens otherwise. Sending to a
 * designer first checks the apply flag, then sends a requirement request. Its code 62 response
 * either shows a hint or sends each rich content item as a RongCloud message. Code 47 outcomes are
 * toasted. start registers a preference listener, and any change to the login flag reloads the
 * groups.
 */
package com.selsavex.zxpt.user.presenter.requirement;

import android.content.SharedPreferences;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongMessageSender;
import com.selsavex.zxpt.user.model.json.house_requirement.DecorationQuestionModel;
import com.selsavex.zxpt.user.model.json.house_requirement.HomeRequirementsModel;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementInfoModel;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementLabelModel;
import com.selsavex.zxpt.user.model.json.house_requirement.RichContentModel;
import com.selsavex.zxpt.user.model.json.house_requirement.SendMsgToDesignerModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;

import java.util.List;

public class RequirementPresenter extends BasePresenter<RequirementContract.RequirementView>
		implements SharedPreferences.OnSharedPreferenceChangeListener, RequirementContract.RequirementBaseView {

	/**
	 * Cleared by the first refreshIfNeeded call and never set back to true.
	 */
	private boolean isFirstLoad = true;
	/**
	 * Shared by every message the presenter sends and never reset. The first success, or the first
	 * failure shown, clears it, and after that no more failure toasts appear for the presenter's
	 * lifetime.
	 */
	private boolean canToast = true;

	@Override
	public void registerEventReceivers() {
		handleIntent(RequestIntents.forRequirementGroups());
	}

	private void showRequirements(HomeRequirementsModel homeRequirementsModel) {
		// A null result or a detached view renders nothing.
		if (homeRequirementsModel != null && getView() != null) {
			if (homeRequirementsModel.getNeedModel() != null) {
				final RequirementInfoModel requirementInfoModel = homeRequirementsModel.getNeedModel();
				// Progress is shown whenever a need model exists, but labels only when their list
				// is non-empty; questions are shown independently of both.
				getView().showProgressView(requirementInfoModel.getFinishCount(),
						requirementInfoModel.getTotalCount());
				if (requirementInfoModel.getGroupLabelList() != null && requirementInfoModel.getGroupLabelList().size() > 0) {
					// 显示需求标签
					getView().showLabelView(requirementInfoModel.getGroupLabelList());
				}
			}
			if (homeRequirementsModel.getDecorationUnknownQuestion() != null) {
				// 显示装修问题
				getView().showQuestionsView(homeRequirementsModel.getDecorationUnknownQuestion());
			}
		}
	}

	private boolean isLoggedIn() {
		return PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN);
	}

	/**
	 * 打开装修疑问详情界面
	 */
	public void onQuestionClick(DecorationQuestionModel questionModel) {
		if (!isLoggedIn()) {
			ActivityNavigator.getInstance().openLoginWithTarget(getContext(),
					ResourceUtils.getString(R.string.login_title_write_decoration_requirement));
		} else {
			ActivityNavigator.getInstance().openRequirementQuestion(getActivity(),
					questionModel.getId());
		}
	}

	/**
	 * edit labels
	 */
	public void editLabels(int labelsId) {
		if (!isLoggedIn()) {
			ActivityNavigator.getInstance().openLoginWithTarget(getContext(),
					ResourceUtils.getString(R.string.login_title_modify_decoration_label));
		} else {
			ActivityNavigator.getInstance().openEditRequirementsLabel(getContext());
		}
	}

	/**
	 * 打开装修需求tag详情界面
	 */
	public void onLabelClick(RequirementLabelModel requirementLabelModel) {
		// Basic labels open the house step screen without any login check; the other labels
		// require a login.
		if (requirementLabelModel.isBasic()) {
			// 进入装修基础需求界面
			ActivityNavigator.getInstance().openHouseStep(getActivity(), true);
		} else if (!isLoggedIn()) {
			ActivityNavigator.getInstance().openLoginWithTarget(getContext(),
					ResourceUtils.getString(R.string.login_title_write_decoration_requirement));
		} else {
			ActivityNavigator.getInstance().openHomeRequirementLabel(getActivity(),
					requirementLabelModel.getId());
		}
	}

	public void loadByProject(String projectId) {
		handleIntent(RequestIntents.forApplyDesignerContent(projectId));
	}

	@Override
	public boolean unregisterEventReceivers() {
		return true;
	}

	@Override
	public void start() {
		super.start();
		PreferenceManager.getInstance().registerListener(this);
	}

	@Override
	public void stop() {
		super.stop();
		PreferenceManager.getInstance().unregisterListener(this);
	}

	/**
	 * 跳转到装修需求
	 */
	public void onGenerateClick() {
		if (!isLoggedIn()) {
			ActivityNavigator.getInstance().openLoginWithTarget(getContext(),
					ResourceUtils.getString(R.string.login_title_generate_decoration_requirement));
		} else {
			ActivityNavigator.getInstance().openMyHouseRequirement(getContext());
		}
	}

	/**
	 * 发送消息给设计师
	 */
	public void onSendMsgClick() {
		if (!isLoggedIn()) {
			ActivityNavigator.getInstance().openLoginWithTarget(getContext(),
					ResourceUtils.getString(R.string.login_title_send_msg_designer));
		} else if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_APPLY_DESIGNER_CHECK)) {
			getView().showApplyDesignerDialog();
		} else {
			handleIntent(RequestIntents.forSendRequirement());
		}
	}

	public void showGuideOnce() {
		// The flag is set right after showing, so the guide appears at most once across launches.
		if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_SHOW_DECORATION_NEED_GUIDE)) {
			getView().showGuideView();
			PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_IS_SHOW_DECORATION_NEED_GUIDE, true);
		}
	}

	/**
	 * Reloads on every call except the first one.
	 */
	public void refreshIfNeeded() {
		if (!isFirstLoad) {
			registerEventReceivers();
		}
		// Set after the check, so the first call only clears the flag and the following calls
		// reload the groups.
		isFirstLoad = false;
	}

	@Override
	public void onRequestFailure(ApiResponse request, RequestFailure failure) {
		super.onRequestFailure(request, failure);
		// Only code 47 failures reach the view, and only while it is attached; other failures get
		// just the base handling.
		if (request.getRequestCode() == 47
				&& getView() != null) {
			getView().toastApplyDesignerFailed();
		}
	}

	@Override
	public void onRequestSuccess(ApiResponse request, Object result) {
		super.onRequestSuccess(request, result);
		// Code 31 carries the requirement groups, code 47 the apply-designer result, and code 62
		// the send-message result; the casts rely on that pairing.
		if (request.getRequestCode() == 31) {
			showRequirements((HomeRequirementsModel) result);
		} else if (request.getRequestCode() == 47) {
			if (getView() != null) {
				getView().toastApplyDesignerSuccess();
			}
		} else if (request.getRequestCode() == 62) {
			handleSendMsgResult((SendMsgToDesignerModel) result);
		}
	}

	private void handleSendMsgResult(SendMsgToDesignerModel model) {
		if (getView() != null) {
			// With no rich content the content text appears as a hint; otherwise each item is sent
			// as its own message.
			if (model.getRichContentList() == null || model.getRichContentList().isEmpty()) {
				getView().showHitDialog(model.getContent());
			} else {
				sendAllRichContent(model.getContent(), model.getRichContentList());
			}
		}
	}

	/**
	 * send rongcloud msg
	 */
	private void sendRichContent(final String targtId, final RichContentModel model) {
		// Each item is sent to its own group id with conversation type 2. Sending is enabled only
		// while the quotation-construction check flag is false. targtId is used only as the text
		// for the success toast.
		new RongMessageSender.Builder()
				.setTargetId(model.getGroupId())
				.setTitle(model.getTitle())
				.setContent(model.getContent())
				.setImageUrl(model.getImgUrl())
				.setExtra(model.getExtra())
				.setUrl(model.getGroupUrl())
				.setConversationType(2)
				.setSendEnabled(!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK))
				.setCallback(new RongMessageSender.SendCallback() {
					@Override
					public void onError() {
						// Only the first failure toasts, and only if no message has succeeded yet;
						// later failures stay silent.
						if (getView() != null && canToast) {
							getView().toastRongCloudMsgFailed();
							canToast = false;
						}
					}

					@Override
					public void onSuccess() {
						// Every success toasts while a view is attached, but it also blocks any
						// later failure toast.
						if (getView() != null) {
							getView().toastRongCloudMsgSuccess(targtId);
						}
						canToast = false;
					}
				})
				.build()
				.send();
	}

	/**
	 * @param list the list of RichContentModel
	 */
	private void sendAllRichContent(final String targetId, final List<RichContentModel> list) {
		// A null or empty list sends nothing.
		if (list != null && list.size() > 0) {
			for (final RichContentModel model : list) {
				sendRichContent(targetId, model);
			}
		}
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Re-requests the requirement groups so the screen reflects the new login state.
		if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(key)) {
			registerEventReceivers();
		}
	}
}
