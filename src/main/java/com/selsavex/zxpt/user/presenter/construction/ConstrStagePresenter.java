/*
 * Shows one construction stage of a project, shows cached data first, and follows or unfollows
 * stage nodes. The caller sets the project and stage ids, and start must run before
 * registerEventReceivers or cacheStage, because start creates the cache manager that both methods
 * read. registerEventReceivers shows either the cached model or a loading state, then always
 * requests fresh stage data. cacheStage writes under the same key. Follow actions need a login,
 * and a change to the login preference re-runs registerEventReceivers. A successful follow-change
 * response, request code 68, shows a toast and tells the view which node changed.
 */
package com.selsavex.zxpt.user.presenter.construction;

import android.content.Intent;
import android.content.SharedPreferences;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.project.ProcessAttentionRequest;
import com.selsavex.zxpt.user.manager.cache.CacheManager;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.construction.ConstrNodeParentModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;

public class ConstrStagePresenter extends BasePresenter<ConstrStageContract.ConstrStageView>
		implements SharedPreferences.OnSharedPreferenceChangeListener, ConstrStageContract.ConstrStageBaseView {

	/**
	 * Together with stageId this forms the cache key, so both default to 0 until they are set.
	 */
	private int projectId;
	private int stageId;
	/**
	 * Created in start and replaced on every start; it is null before the first start.
	 */
	private CacheManager cacheManager;

	/**
	 * For projectId 12 and stageId 3 this builds "project12stage3", so each project and stage pair
	 * has its own cache entry.
	 */
	private String cacheKey() {
		final StringBuilder builder = new StringBuilder();
		builder.append("project").append(projectId).append("stage").append(stageId);
		return builder.toString();
	}

	@Override
	public void registerEventReceivers() {
		// The cache is read twice, once to test and once to show; the request below is sent in
		// both branches, so cached data is only a first display until the response arrives.
		if (cacheManager.get(cacheKey(), ConstrNodeParentModel.class) != null) {
			getView().dismissLoading();
			getView().showConstrStageFromCache(cacheManager.get(cacheKey(), ConstrNodeParentModel.class));
		} else {
			getView().showLoading();
		}
		handleIntent(RequestIntents.forProjectStage(projectId, stageId));
	}

	public void setProjectId(int projectId) {
		this.projectId = projectId;
	}

	/**
	 * 关注施工节点或者取消施工节点
	 */
	public void toggleFollow(int templateProcessId, int followChange) {
		// A logged-out user is sent to the login screen with a follow-specific title, the jump is
		// logged, and no follow request is made.
		final boolean isLogin = PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN);
		if (!isLogin) {
			ActivityNavigator.getInstance().openLoginWithTarget(
					getContext(), ResourceUtils.getString(R.string.login_title_follow_construction));
			RequestLauncher.logWithFooter("施工进度页面跳转登录",
					"重点关注登录注册");
			return;
		}
		// A follow change of 0 or less unfollows and asks for confirmation first; a positive one
		// follows directly.
		if (followChange <= 0) {
			getView().showConfirmCancelFollowDialog(templateProcessId, followChange);
		} else {
			follow(templateProcessId, followChange);
		}
	}

	/**
	 * 关注节点
	 */
	public void follow(int templateProcessId, int followChange) {
		// The argument order here is followChange first, then templateProcessId.
		final Intent request = RequestIntents.forFollowChange(followChange, templateProcessId);
		handleIntent(request);
	}

	@Override
	public void onRequestSuccess(ApiResponse request, Object result) {
		super.onRequestSuccess(request, result);
		// The cast assumes that every code 68 response is a ProcessAttentionRequest;
		// isFollowChanged picks between the follow and the unfollow toast.
		if (68 == request.getRequestCode()) {
			final ProcessAttentionRequest attentionRequest = (ProcessAttentionRequest) request;
			if (getView() != null) {
				if (attentionRequest.isFollowChanged()) {
					ToastUtils.show(R.string.toast_follow_construction_success);
				} else {
					ToastUtils.show(R.string.toast_cancel_follow_construction_success);
				}
				// Only runs while a view is attached, so a response that arrives after detaching
				// changes nothing.
				getView().changeFollowData(attentionRequest.getTemplateProcessId());
			}
		}
	}

	@Override
	public boolean unregisterEventReceivers() {
		return true;
	}

	@Override
	public void start() {
		super.start();
		cacheManager = new CacheManager();
		// Registered here and unregistered in stop, so login changes only reload while the
		// presenter is started.
		PreferenceManager.getInstance().registerListener(this);
	}

	@Override
	public void stop() {
		super.stop();
		PreferenceManager.getInstance().unregisterListener(this);
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		// Only the login flag reloads; changes to other preference keys are ignored.
		if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(key)) {
			registerEventReceivers();
		}
	}

	/**
	 * 缓存施工节点
	 */
	public void cacheStage(ConstrNodeParentModel constrNodeParentModel) {
		cacheManager.put(cacheKey(), constrNodeParentModel);
	}

	public void setStageId(int stageId) {
		this.stageId = stageId;
	}
}
