/*
 * Lists projects from the bundle in a popup and marks the checked one. On a tap it moves the check
 * to the chosen project, tells a ChangeListener the old and new project, and then closes. The
 * adapter learns the current project while binding rows, and onItemClick keeps the checked flags
 * and mCurrentProject in step with it.
 */
package com.selsavex.zxpt.user.ui.popupwindow;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.ListView;

import butterknife.BindView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.construction.ProjectModel;
import com.selsavex.zxpt.user.ui.adapter.CommonAdapter;
import com.selsavex.zxpt.user.ui.adapter.view_holder.CommonViewHolder;

import java.util.List;

public class SwitchProjectPop extends BasePopupWindow implements AdapterView.OnItemClickListener {


    public interface ChangeListener {

        void change(ProjectModel oldProject, ProjectModel newProject);
    }

    @BindView(R.id.listview)
    ListView mListview;
    ChangeListener mChangeListener;
    List<ProjectModel> mProjectList;
    CommonAdapter<ProjectModel> mAdapter;
    ProjectModel mCurrentProject;

    public void setChangeListener(ChangeListener changeListener){
        mChangeListener = changeListener;
    }

    public SwitchProjectPop(Activity activity, Bundle b) {
        super(activity, b);
    }

    @Override
    protected void initArgumentsData(Bundle b) {
        // The bundle must be non-null and hold a serializable list under this key; the cast is
        // unchecked. mProjectList has no initializer, so this value survives the super
        // constructor.
        mProjectList = (List<ProjectModel>) b.getSerializable("intent.extra.PROJECT_LIST");
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.pupupwindow_switch_project;
    }

    @Override
    protected void initView(View view) {
       mAdapter = new CommonAdapter<ProjectModel>(mActivity,mProjectList,R.layout.list_item_switch_project) {
           @Override
           public void convert(CommonViewHolder holder, ProjectModel model) {
               holder.setText(R.id.tv_address,model.getAddress());
               if(model.isChecked()) {
                   // mCurrentProject is only known once the checked row has been bound; until then
                   // onItemClick sees null as the old project.
                   mCurrentProject = model;
                   holder.setBackgroundColor(R.id.layout_item, ResourceUtils.getColor(R.color.gray_F2F2F2));
                   holder.getView(R.id.iv_selected).setVisibility(View.VISIBLE);
               } else {
                   holder.setBackgroundColor(R.id.layout_item, ResourceUtils.getColor(R.color.white_ffffff));
                   holder.getView(R.id.iv_selected).setVisibility(View.INVISIBLE);
               }
           }
       };
       mListview.setAdapter(mAdapter);
        mListview.setOnItemClickListener(this);
    }

    @Override
    protected int getConfigHeight() {
        return ViewGroup.LayoutParams.WRAP_CONTENT;
    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        ProjectModel model = mProjectList.get(position);
        if(mChangeListener != null) {
            // The comparison is by identity, so tapping the already-current project only
            // dismisses. With A current and B tapped, B is checked, A unchecked, the list redrawn,
            // change(A, B) called, and then B becomes current.
            if (model != null && mCurrentProject != model) {
                //新项目不为空并且不能是同一个项目
                model.setChecked(true);
                if (mCurrentProject != null) {
                    mCurrentProject.setChecked(false);
                }
                mAdapter.notifyDataSetChanged();
                mChangeListener.change(mCurrentProject,model);
                mCurrentProject = model;
            }
        }
        // Dismisses on every tap, even when no listener is set and nothing changes.
        dismiss();
    }
}
