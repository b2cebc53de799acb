/*
 * Shared base for the house-opening step screens. It reads an OpenMyHouseControl from the fragment
 * arguments, shows the step counter and the current HouseInfoModel title, and renders the model's
 * labels as tags in a TagFlowLayout. Subclasses choose the tag layout and whether selection is
 * single (mSelectedData) or multiple (mSelectedListData). They then call next with the chosen
 * value, or back, and both update the control first and then notify the HouseStepListener. The
 * presenter created here is kept so subclasses can submit the finished control.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.json.discover.HouseInfoModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.house.HouseSubmitPresenter;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.fragment.discover.control.HouseStepListener;
import com.selsavex.zxpt.user.ui.fragment.discover.control.OpenMyHouseControl;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import java.util.ArrayList;
import java.util.List;

public abstract class HouseBaseStepFragment extends NetworkFragment {
    @BindView(R.id.layout_tag)
    TagFlowLayout mTagFlowLayout;
    @BindView(R.id.tv_next)
    TextView mTvNext;
    @BindView(R.id.tv_title)
    TextView mTvTitle;

    protected OpenMyHouseControl mControl;
    protected HouseInfoModel mHouseInfoModel;
    protected HouseSubmitPresenter mOpenMyHousePresenter;
    protected HouseStepListener mStepListener;
    protected LayoutInflater mLayoutInflater;
    private TagAdapter<String> mTagAdapter;
    /**
     * Single-choice selection. Empty means nothing is picked, which the subclasses test before
     * moving on.
     */
    private String mSelectedData = "";
    /**
     * Multi-choice selection, toggled by tag clicks and possibly replaced in initView by the
     * control's saved labels.
     */
    private List<String> mSelectedListData = new ArrayList<>();

    /**
     * Subclasses override this to switch tag behaviour. It is read during initView and again each
     * time a tag view is built, so it should return a constant.
     */
    public boolean isMultiChoice() {
        return false;
    }

    public void setStepListener(HouseStepListener listener) {
        mStepListener = listener;
    }

    abstract int tagLayoutId();

    /**
     * The presenter is also kept in mOpenMyHousePresenter so subclasses can call submitHouse on
     * it.
     */
    @Override
    protected BasePresenter createPresenter() {
        mOpenMyHousePresenter = new HouseSubmitPresenter();
        return mOpenMyHousePresenter;
    }

    @Override
    protected void initArgumentsData(Bundle arguments) {
        // Uses the same key that the subclasses' getInstance methods store the control under. A
        // different key would leave mControl null.
        mControl = arguments.getParcelable("intent.extra.OPEN_HOUSE");
    }

    @Override
    protected void initView(View view) {
        if (mControl != null) {
            mHouseInfoModel = mControl.get();
            if (mHouseInfoModel != null) {
                // The counter reads step over total, so step 2 of 4 shows 2/4.
                mTvNext.setText(mControl.getStep() + "/" + mControl.count());
                mTvTitle.setText(mHouseInfoModel.getTitle());
            }
        }
        mLayoutInflater = LayoutInflater.from(getActivity());
        if (!isMultiChoice()) {
            // In single-choice mode, a click stores the label at that position and redraws every
            // tag so only the new one is highlighted. Returning true marks the click as handled.
            mTagFlowLayout.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
                @Override
                public boolean onTagClick(View view, int position, FlowLayout parent) {
                    mSelectedData = mHouseInfoModel.getLabels().get(position);
                    mTagAdapter.notifyDataChanged();
                    return true;
                }
            });
        }

        // Restores an earlier choice kept in the control. Multi-choice takes the whole list, while
        // single-choice takes only the first label.
        if (!mControl.getSelectedLabels().isEmpty()) {
            if (isMultiChoice()) {
                mSelectedListData = mControl.getSelectedLabels();
            } else {
                mSelectedData = mControl.getSelectedLabels().get(0);
            }
        }
        // The adapter draws from the model's labels, so mHouseInfoModel must be loaded by this
        // point.
        mTagAdapter = new TagAdapter<String>(mHouseInfoModel.getLabels()) {
            @Override
            public View getView(FlowLayout parent, int position, final String label) {
                TextView textView = (TextView) mLayoutInflater.inflate(tagLayoutId(), parent, false);

                // Selected tags get white text on the yellow rounded shape, and the others get
                // yellow text on the step background.
                if (isMultiChoice()) {
                    if (mSelectedListData.contains(label)) {
                        textView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff));
                        textView.setBackgroundResource(R.drawable.shape_r_yellow_50);
                    } else {
                        textView.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                        textView.setBackgroundResource(R.drawable.shape_bg_my_home_step);
                    }

                    // Multi-choice tags use their own click listener that adds or removes the
                    // label, so several labels can be on at once. notifyDataChanged then redraws
                    // all tags with the new state.
                    textView.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            if (mSelectedListData.contains(label)) {
                                mSelectedListData.remove(label);
                            } else {
                                mSelectedListData.add(label);
                            }
                            notifyDataChanged();
                        }
                    });
                } else {
                    if (mSelectedData.equals(label)) {
                        textView.setTextColor(ResourceUtils.getColor(R.color.white_ffffff));
                        textView.setBackgroundResource(R.drawable.shape_r_yellow_50);
                    } else {
                        textView.setTextColor(ResourceUtils.getColor(R.color.yellow_FFAE00));
                        textView.setBackgroundResource(R.drawable.shape_bg_my_home_step);
                    }
                }

                textView.setText(label);
                return textView;
            }
        };
        mTagFlowLayout.setAdapter(mTagAdapter);
    }

    public String getSelectedData() {
        return mSelectedData;
    }

    public List<String> getSelectedListData() {
        return mSelectedListData;
    }

    /**
     * Records value in the control before notifying the listener, so onStep receives the control
     * already advanced.
     */
    public void next(String value) {
        mControl.next(value);
        mStepListener.onStep(mControl);
    }

    /**
     * Steps the control back before calling the listener's onBack, keeping the same order that
     * next uses.
     */
    public void back() {
        mControl.back();
        mStepListener.onBack();
    }
}
