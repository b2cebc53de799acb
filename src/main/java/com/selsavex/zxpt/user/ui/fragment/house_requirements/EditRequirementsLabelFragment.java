/*
 * Lets the user sort requirement labels between two tag rows, the labels in use and the rest, and
 * save the result. Both adapters wrap the two lists the constructor creates, so changing a list
 * and calling notifyDataChanged redraws its row. showPageView fills the lists from the loaded
 * page, and taps move movable labels between them. updateLabels copies both lists into edit models
 * for the presenter. The LabelView callbacks updateSuccess and updateFail handle the save outcome.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import android.view.View;
import android.widget.TextView;

import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.business.eventbus.dismiss.DismissEvent;
import com.selsavex.zxpt.user.model.json.house_requirement.DecorationEditLabelModel;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementLabelListMode;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementLabelModel;
import com.selsavex.zxpt.user.model.json.house_requirement.RequirementsLabelModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.requirement.DecorationLabelContract;
import com.selsavex.zxpt.user.requirement.DecorationLabelPresenter;
import com.selsavex.zxpt.user.ui.adapter.view_holder.CommonViewHolder;
import com.selsavex.zxpt.user.ui.fragment.common.PageNetworkFragment;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;

public class EditRequirementsLabelFragment extends PageNetworkFragment implements DecorationLabelContract.LabelView {

    private TagFlowLayout mLabelRecView;
    private TagFlowLayout mRestLabelRecView;
    private TagAdapter mLabelAdapter;
    private TagAdapter mRestLabelAdapter;

    private DecorationLabelPresenter mPresenter;
    /**
     * Labels in use, in display order; the adapter below holds this exact list, so it must never
     * be reassigned.
     */
    private ArrayList<RequirementLabelModel> mLabels;
    /**
     * Labels not in use, shown in the lower row.
     */
    private ArrayList<RequirementLabelModel> mRestLabels;

    /**
     * Lists are created here so they exist before initView hands them to the adapters.
     */
    public EditRequirementsLabelFragment() {
        mLabels = new ArrayList<>();
        mRestLabels = new ArrayList<>();
    }

    public static final EditRequirementsLabelFragment getInstance(){
        EditRequirementsLabelFragment fragment = new EditRequirementsLabelFragment();
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new DecorationLabelPresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_edit_requirements_lable;
    }

    @Override
    protected void initView(View view) {

        mLabelRecView = (TagFlowLayout) view.findViewById(R.id.rv_my_lables);

        mLabelAdapter = new TagAdapter<RequirementLabelModel>(mLabels) {
            @Override
            public View getView(FlowLayout parent, int position, RequirementLabelModel model) {
                // A fresh holder is inflated for each tag.
                CommonViewHolder holder = new CommonViewHolder(getActivity(), R.layout.view_item_drag, parent);
                TextView modName = holder.getView(R.id.tv_item);
                modName.setText(model.getName());

                // Labels with remove 1 get the yellow style with the delete marker; any other
                // value gets the white, marker-free style.
                if (model.getRemove() == 1) {
                    holder.setBackgroundRes(R.id.tv_item, R.drawable.shape_r_yellow_45);
                    holder.setTextColor(R.id.tv_item, ResourceUtils.getColor(R.color.white_ffffff));
                    holder.setVisible(R.id.view_delete, true);
                } else {
                    holder.setBackgroundColor(R.id.tv_item, ResourceUtils.getColor(R.color.white_ffffff));
                    holder.setTextColor(R.id.tv_item, ResourceUtils.getColor(R.color.yellow_FFAE00));
                    holder.setVisible(R.id.view_delete, false);
                }

                return holder.getView();
            }
        };
        mLabelRecView.setAdapter(mLabelAdapter);

        mLabelRecView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                // Same as position < size, so an out-of-range tap does nothing.
                if(mLabels.size() >= position + 1) {
                    RequirementLabelModel model = mLabels.get(position);
                    // Labels with remove 0 are fixed. Example: with mLabels [A(remove 1), B(remove
                    // 0)], tapping position 0 moves A to the end of mRestLabels, while tapping
                    // position 1 leaves both lists as they are.
                    if(model.getRemove() != 0) {
                        mLabels.remove(model);
                        mRestLabels.add(model);

                        // Both rows changed, so both adapters are notified.
                        mLabelAdapter.notifyDataChanged();
                        mRestLabelAdapter.notifyDataChanged();
                    }
                }

                // The tap is reported as handled whether or not a label moved.
                return true;
            }
        });

        mRestLabelRecView = (TagFlowLayout) view.findViewById(R.id.rv_rest_lables);

        mRestLabelAdapter = new TagAdapter<RequirementLabelModel>(mRestLabels) {
            @Override
            public View getView(FlowLayout parent, int position, RequirementLabelModel model) {
                CommonViewHolder holder = new CommonViewHolder(getActivity(), R.layout.view_item_drag, parent);
                holder.setText(R.id.tv_item, model.getName());
                // Every rest label uses the same gray style with no delete marker, whatever its
                // remove value.
                holder.setTextColor(R.id.tv_item, ResourceUtils.getColor(R.color.gray_666666));
                holder.setBackgroundRes(R.id.tv_item, R.drawable.shape_gray_border_normal);
                holder.setVisible(R.id.view_delete, false);

                return holder.getView();
            }
        };
        mRestLabelRecView.setAdapter(mRestLabelAdapter);

        mRestLabelRecView.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (mRestLabels.size() >= position + 1) {
                    RequirementLabelModel model = mRestLabels.get(position);
                    // Adding at index size appends, so a restored label goes to the end of the
                    // in-use row, not back to its old place.
                    if (model.getRemove() != 0) {
                        mRestLabels.remove(model);
                        mLabels.add(mLabels.size(), model);

                        mLabelAdapter.notifyDataChanged();
                        mRestLabelAdapter.notifyDataChanged();
                    }
                }

                return true;
            }
        });
    }

    @Override
    public void showPageView(Object model) {
        // Assumes the page model is a RequirementsLabelModel; the cast throws otherwise. The lists
        // are appended to, not replaced, so a second call adds the new entries after the existing
        // ones. A null list leaves its side unchanged.
        RequirementLabelListMode modeModel = ((RequirementsLabelModel)model).getRequirement();
        if(modeModel.getLables() != null) {
            mLabels.addAll(modeModel.getLables());
        }
        if (modeModel.getRestLables() != null) {
            mRestLabels.addAll(modeModel.getRestLables());
        }

        mLabelAdapter.notifyDataChanged();
        mRestLabelAdapter.notifyDataChanged();
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void updateSuccess() {
        // The DismissEvent goes out on the event bus before the hosting activity is finished.
        EventBusHelper.post(new DismissEvent());
        getActivity().finish();
    }

    @Override
    public void updateFail() {
        ToastUtils.show(R.string.toast_upgrade_failed);
    }

    public void updateLabels() {
        // Lists keep display order; capacities are preset to the source sizes.
        ArrayList<DecorationEditLabelModel> activeLabels = new ArrayList<>(mLabels.size());
        for(RequirementLabelModel item : mLabels) {
            DecorationEditLabelModel label = new DecorationEditLabelModel();
            label.fill(item);
            activeLabels.add(label);
        }

        // Each rest label is copied the same way into theftLabels.
        ArrayList<DecorationEditLabelModel> theftLabels = new ArrayList<>(mRestLabels.size());
        for(RequirementLabelModel item : mRestLabels) {
            DecorationEditLabelModel label = new DecorationEditLabelModel();
            label.fill(item);
            theftLabels.add(label);
        }

        // Sends both lists in one call, in-use labels first.
        mPresenter.saveLabels(activeLabels, theftLabels);
    }
}
