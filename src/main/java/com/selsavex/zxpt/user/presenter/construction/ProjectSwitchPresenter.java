/*
 * Loads the user's project list and a single construction project, and keeps the project switcher
 * in step with the list size. loadConstrProject shows any cached project for the id at once and
 * always requests fresh data. A code 55 response is shown and cached under "constr_project" plus
 * the project id. A code 88 response shows the switcher only when there are at least two projects.
 * start creates the cache manager, so it must run before loadConstrProject or any response. When
 * the login flag changes, the switcher is hidden, the list reloads and loadConstrProject runs with
 * a null id.
 */
package com.selsavex.zxpt.user.presenter.construction;

import android.content.Intent;
import android.content.SharedPreferences;

import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.manager.cache.CacheManager;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.construction.ConstrProjectModel;
import com.selsavex.zxpt.user.model.json.construction.MySelfProjectsModel;
import com.selsavex.zxpt.user.model.json.construction.ProjectModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;

import java.util.List;

/**
 * presenter for switching projects
 */
public class ProjectSwitchPresenter extends BasePresenter<ProjectSwitchContract.ProjectSwitchView>
		implements SharedPreferences.OnSharedPreferenceChangeListener {

	/**
	 * Created in start; loadConstrProject and code 55 responses dereference it.
	 */
	private CacheManager mCacheManager;

	public void loadMyProjects() {
		final Intent request = RequestIntents.forMyProjects();
		handleIntent(request);
	}

	@Override
	public void onRequestSuccess(ApiResponse request, Object data) {
		super.onRequestSuccess(request, data);
		if (request.getRequestCode() == 55) {
			final ConstrProjectModel project = (ConstrProjectModel) data;
			// 显示施工项目页面
			getView().showConstrProjcet(project);
			// Uses the same key form that loadConstrProject reads, so a project with id 7 is
			// stored as "constr_project7" and shown from the cache on its next load.
			mCacheManager.put("constr_project" + project.getId(), project);
		} else if (request.getRequestCode() == 88) {
			MySelfProjectsModel model = (MySelfProjectsModel) data;
			List<ProjectModel> projectModels = model.getProjects();
			// A null list, or one with zero or one project, hides the switcher; two or more
			// projects show it.
			if (projectModels != null && projectModels.size() > 1) {
				getView().showSwitchProjectPopupWindow(projectModels);
			} else {
				getView().hiddenSwitchProjectPopupWindow();
			}
		}
	}

	/**
	 * 加载施工项目
	 */
	public void loadConstrProject(String projectId) {
		// 加载缓存数据
		final ConstrProjectModel project = mCacheManager.get("constr_project" +
				projectId, ConstrProjectModel.class);
		// Any cached project is shown right away, but this is not a substitute for the request
		// below, which is sent either way.
		if (project != null) {
			// 若缓存存在, 显示缓存
			getView().showConstrProjcet(project);
		}
		// 加载网络数据
		final Intent request = RequestIntents.forProjectId(projectId);
		handleIntent(request);
	}

	public void showNoLoginGuideOnce() {
		// Shows only when the guide has never been shown and the user is logged out; the flag is
		// set right after showing, so the guide never appears again.
		if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_SHOW_CONSTRUCTION_NO_LOGIN_GUIDE)
				&& !PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
			getView().showNoLoginGuideDialog();
			PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_IS_SHOW_CONSTRUCTION_NO_LOGIN_GUIDE, true);
		}
	}

	@Override
	public void start() {
		super.start();
		mCacheManager = new CacheManager();
		PreferenceManager.getInstance().registerListener(this);
	}

	@Override
	public void stop() {
		super.stop();
		PreferenceManager.getInstance().unregisterListener(this);
	}

	/**
	 * refresh data of project
	 */
	public void refresh() {
		// Hidden first; it only shows again if the reloaded list has at least two projects.
		getView().hiddenSwitchProjectPopupWindow();
		loadMyProjects();
	}

	@Override
	public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String key) {
		if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(key)) {
			refresh();
			// With a null id the string concatenation makes the cache key "constr_projectnull",
			// and forProjectId receives null.
			loadConstrProject(null);
		}
	}
}
