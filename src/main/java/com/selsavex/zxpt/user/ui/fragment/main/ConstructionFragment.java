/*
 * Shows the construction stages of one project as vertical tabs, with a ConstrStageFragment for
 * the selected stage. initView asks ProjectSwitchPresenter for the current project, and
 * showConstrProjcet rebuilds the tabs and opens the current stage. onTabClick is the single path
 * that selects a stage, reached from tab clicks, from a stage fragment asking for the next stage,
 * and from a newly loaded project. The presenter offers or withdraws project switching, and a pick
 * in SwitchProjectPop reloads by the chosen project id.
 */
package com.selsavex.zxpt.user.ui.fragment.main;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.construction.ConstrProjectModel;
import com.selsavex.zxpt.user.model.json.construction.ConstrStageModel;
import com.selsavex.zxpt.user.model.json.construction.ProjectModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.construction.ProjectSwitchContract;
import com.selsavex.zxpt.user.presenter.construction.ProjectSwitchPresenter;
import com.selsavex.zxpt.user.ui.dialog.HitMsgDialog;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.fragment.construction.ConstrStageFragment;
import com.selsavex.zxpt.user.ui.popupwindow.SwitchProjectPop;
import com.selsavex.zxpt.user.ui.view.construction.VerticalTabView;

import java.util.ArrayList;
import java.util.List;

/**
 * The construction tab: the stages of the current project as vertical tabs, the selected stage's
 * processes beside them (ConstrStageFragment), and a switch between projects when there are
 * several.
 */
public class ConstructionFragment extends NetworkFragment implements ProjectSwitchContract.ProjectSwitchView,
        VerticalTabView.OnTabClickListener, ConstrStageFragment.ChangeNextFragmentListener,
        SwitchProjectPop.ChangeListener {

    private TextView mTvSwitchProject;
    private VerticalTabView mVerticalTabView;
    private TextView mTvNoProject;

    private ProjectSwitchPresenter mPresenter;
    private ConstrProjectModel mProject;
    /**
     * Non-null only while switching is offered; clicks on the switch text do nothing otherwise.
     */
    private List<ProjectModel> mProjectList;
    private SwitchProjectPop mSwitchProjectPop;
    /**
     * Index of the stage last shown, the base for moving on to the next one.
     */
    private int mStageIndex;

    public static ConstructionFragment getInstance() {
        return new ConstructionFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new ProjectSwitchPresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_construction;
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    protected void initView(View rootView) {
        mTvSwitchProject = (TextView) rootView.findViewById(R.id.tv_switch_project);
        mVerticalTabView = (VerticalTabView) rootView.findViewById(R.id.view_vertical_tab);
        mTvNoProject = (TextView) rootView.findViewById(R.id.tv_no_project);
        mTvSwitchProject.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                clickSwitchProject();
            }
        });
        // Listeners are set before the presenter calls below, so any callback finds the views
        // ready.
        mVerticalTabView.setOnTabClickListener(this);
        mPresenter.showNoLoginGuideOnce();
        mPresenter.refresh();
        // A null id asks for the user's current project.
        mPresenter.loadConstrProject(null);
    }

    private void clickSwitchProject() {
        if (mProjectList == null) {
            return;
        }
        Bundle bundle = new Bundle();
        // Copied into an ArrayList because putSerializable needs a Serializable and List is not
        // one.
        bundle.putSerializable("intent.extra.PROJECT_LIST", new ArrayList<>(mProjectList));
        // A new popup on each click; keeping the reference lets hiddenSwitchProjectPopupWindow
        // close it.
        mSwitchProjectPop = new SwitchProjectPop(getActivity(), bundle);
        mSwitchProjectPop.setChangeListener(this);
        mSwitchProjectPop.showAsDropDown(mTvSwitchProject);
    }

    @Override
    public void change(ProjectModel oldProject, ProjectModel newProject) {
        mPresenter.loadConstrProject(newProject.getProjectId());
    }

    @Override
    public void showConstrProjcet(ConstrProjectModel project) {
        mProject = project;
        List<ConstrStageModel> stages = project.getStageList();
        mVerticalTabView.clear();
        // With no stages the tabs stay empty and the no-project text shows; no stage fragment is
        // opened.
        if (stages == null || stages.isEmpty()) {
            mTvNoProject.setVisibility(View.VISIBLE);
            return;
        }
        mTvNoProject.setVisibility(View.GONE);
        int current = 0;
        // Clears each stage's selected flag before adding it so the tabs start unselected, and
        // picks the stage whose id matches the current stage id. Example: ids 11, 12, 13 with
        // current 12 give index 1; with no match the first tab is used, and with several matches
        // the last one wins.
        for (int i = 0; i < stages.size(); i++) {
            ConstrStageModel stage = stages.get(i);
            stage.setSelected(false);
            if (stage.getId() == project.getCurrentStageId()) {
                current = i;
            }
            mVerticalTabView.add(stage);
        }
        onTabClick(current);
    }

    @Override
    public void onTabClick(int position) {
        // Out-of-range positions are ignored, which ends next-stage moves: with three stages,
        // moving on from index 2 asks for 3 and returns.
        if (mProject == null || mProject.getStageList() == null || position >= mProject.getStageList().size()) {
            return;
        }
        mStageIndex = position;
        mVerticalTabView.setSelectedIndex(position);
        ConstrStageModel stage = mProject.getStageList().get(position);
        ConstrStageFragment fragment = ConstrStageFragment.getInstance(parseId(mProject.getId()), stage.getId(),
                stage.getName(), mProject.isSignContract());
        fragment.setChangeNextFragmentListener(this);
        showFragment(fragment);
    }

    private static int parseId(String id) {
        try {
            // A non-numeric or null id gives 0, since parseInt throws NumberFormatException for
            // both.
            return Integer.parseInt(id);
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    @Override
    public void changeNextFragment(ConstrStageFragment currentFragment) {
        onTabClick(mStageIndex + 1);
    }

    @Override
    public void showSwitchProjectPopupWindow(List<ProjectModel> projectModels) {
        mProjectList = projectModels;
        // Only keeps the list and shows the switch text; the popup itself opens on click.
        mTvSwitchProject.setVisibility(View.VISIBLE);
    }

    @Override
    public void hiddenSwitchProjectPopupWindow() {
        // Clearing the list makes later clicks on the switch text do nothing.
        mProjectList = null;
        mTvSwitchProject.setVisibility(View.GONE);
        if (mSwitchProjectPop != null && mSwitchProjectPop.isShowing()) {
            mSwitchProjectPop.dismiss();
        }
    }

    @Override
    public void showNoLoginGuideDialog() {
        showDialog(HitMsgDialog.newInstance(getString(R.string.login_title_follow_construction), null));
    }
}
