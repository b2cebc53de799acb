/*
 * Holds the view contract that ProjectSwitchPresenter drives: showing a construction project,
 * showing or hiding the project switcher with its project list, and showing the not-logged-in
 * guide dialog.
 */
package com.selsavex.zxpt.user.presenter.construction;

import com.selsavex.zxpt.user.model.json.construction.ConstrProjectModel;
import com.selsavex.zxpt.user.model.json.construction.ProjectModel;
import com.selsavex.zxpt.user.presenter.BaseView;

import java.util.List;

public class ProjectSwitchContract {

	public interface ProjectSwitchView extends BaseView {
		/**
		 * 显示施工项目
		 */
		void showConstrProjcet(ConstrProjectModel project);

		/**
		 * 显示切换工地dialog
		 */
		void showSwitchProjectPopupWindow(List<ProjectModel> projectModels);

		/**
		 * 隐藏切换工地dialog
		 */
		void hiddenSwitchProjectPopupWindow();

		/**
		 * 显示未登录Dialog
		 */
		void showNoLoginGuideDialog();
	}
}
