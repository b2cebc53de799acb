/*
 * Shows a house-requirement page. A base-info view sits at the top, and one MyLabelModelView per
 * label is appended below it in a scrolling linear container. A header selector lists the label
 * names and stays in step with the scroll position: clicking a header item scrolls to the matching
 * child, and scrolling moves the selection using the cumulative offsets in mPosArrayY.
 * DesignerAskPresenter handles asking and selecting a designer and reports back through toast
 * callbacks. Editing the labels sets a flag, so the page reloads the next time it resumes.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import android.view.View;
import android.widget.LinearLayout;

import com.selsavex.utils.ToastUtils;
import com.selsavex.view.scrollview.MyScrollView;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.requirement.DesignerAskPresenter;
import com.selsavex.zxpt.user.requirement.DesignerContract;
import com.selsavex.zxpt.user.model.json.house_requirement.MyHouseRequirementModel;
import com.selsavex.zxpt.user.model.json.house_requirement.MyLabelsModel;
import com.selsavex.zxpt.user.ui.dialog.ApplyDesignerDialogFragment;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshFragment;
import com.selsavex.zxpt.user.ui.view.house_requirement.HouseSpaceLabelSelector;
import com.selsavex.zxpt.user.ui.view.house_requirement.MyHouseBaseInfoModelView;
import com.selsavex.zxpt.user.ui.view.house_requirement.MyLabelModelView;

import java.util.ArrayList;

public class MyHouseRequirementFragment extends SwipeRefreshFragment implements DesignerContract.DesignerView,
        HouseSpaceLabelSelector.OnItemClickListener, MyHouseBaseInfoModelView.EditListener, MyLabelModelView.AskDesingerListener {

    private MyScrollView mScrollView;
    private LinearLayout mLinearLayout;
    private HouseSpaceLabelSelector mHeadView;
    /**
     * Index into mPosArrayY of the range the scroll position is in, and also the header label
     * index passed to setLabelSelected.
     */
    private int mFirstVisible = 0;
    /**
     * Switches scroll syncing on or off. It is false when there are no labels and while
     * onItemClick scrolls programmatically.
     */
    private boolean mIsCheck = false;
    /**
     * Cumulative top offsets, built in showPageView.
     */
    private int[] mPosArrayY;
    private MyHouseBaseInfoModelView mTopView;
    private MyHouseRequirementModel mRootInfo;
    private DesignerAskPresenter mPresenter;
    /**
     * mFirstPos and mLastPos bound the scroll positions the listener reacts to: 0 and the total
     * measured height.
     */
    private int mLastPos = 0;
    private int mFirstPos = 0;
    /**
     * Set by editLabelOnClick and consumed by the next onResume.
     */
    private boolean mNeedRefresh = false;

    public static MyHouseRequirementFragment getInstance() {
        return new MyHouseRequirementFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new DesignerAskPresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_house_requirement;
    }

    @Override
    protected void initView(View view) {
        mHeadView = (HouseSpaceLabelSelector) view.findViewById(R.id.view_head);
        mHeadView.setOnItemClickListener(this);

        mLinearLayout = (LinearLayout) view.findViewById(R.id.ll_requirement_container);
        mTopView = (MyHouseBaseInfoModelView) view.findViewById(R.id.view_baseinfo);
        mTopView.setEditListener(this);

        mScrollView = (MyScrollView) view.findViewById(R.id.vsv_scrollview);
        // Keeps the selected header label in step with the section currently scrolled into view
        mScrollView.setOnScrollViewListener(new MyScrollView.OnScrollViewListener() {
            @Override
            public void onScrollChanged(int l, int t, int oldl, int oldt) {
                if (mIsCheck) {
                    if (t >= mFirstPos && t <= mLastPos) {
                        // Moves at most one range per scroll event. With offsets [0, 300, 500,
                        // 900] and mFirstVisible 0, t = 320 is at or past 300, so the index
                        // becomes 1. A later t = 510 makes it 2, and t = 290 from 1 goes back to
                        // 0.
                        if (t < mPosArrayY[mFirstVisible] || t >= mPosArrayY[mFirstVisible + 1]) {
                            if (t < mPosArrayY[mFirstVisible]) {
                                mFirstVisible--;
                                mHeadView.setLabelSelected(mFirstVisible, true);
                            } else if (t >= mPosArrayY[mFirstVisible + 1]) {
                                mFirstVisible++;
                                mHeadView.setLabelSelected(mFirstVisible, true);
                            }
                        }
                    }
                }
            }
        });
    }

    /**
     * UNSPECIFIED in both dimensions gives the natural size, so getMeasuredHeight has a value
     * before the view has been laid out.
     */
    private void measureViewHeight(View view) {
        int w = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        int h = View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED);
        view.measure(w, h);
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onClick(MyLabelsModel labelsModel) {
        mPresenter.askDesigner(labelsModel.getLabelName());
    }

    @Override
    public void onItemClick(int pos, String item) {
        // The header position is used directly as a child index of the container.
        View view = mLinearLayout.getChildAt(pos);
        // Syncing is turned off during scrollTo, so any scroll change reported during that call
        // does not shift mFirstVisible. It is then set to pos and syncing is turned back on.
        mIsCheck = false;
        mFirstVisible = pos;
        mScrollView.scrollTo(0, view.getTop());
        mIsCheck = true;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when a label edit was started. The flag is then cleared, so later resumes
        // do not reload.
        if (mNeedRefresh) {
            onRefresh();
        }
        mNeedRefresh = false;
    }

    @Override
    public void selectDesignerFail() {
        ToastUtils.show(R.string.select_designer_fail);
    }

    @Override
    public void selectDesignerSuccess() {
        ToastUtils.show(R.string.select_designer_success);
    }

    @Override
    public void showPageView(Object data) {
        // Binds the base info before measuring, so the measured height reflects the bound data.
        mRootInfo = (MyHouseRequirementModel) data;
        mTopView.bindData(mRootInfo.getBaseInfo());
        measureViewHeight(mTopView);
        ArrayList<MyLabelsModel> labelsModels = mRootInfo.getLabels();
        // Keeps the first child and drops the label sections of an earlier load, so a refresh
        // does not duplicate them or keep them when no labels come back.
        mLinearLayout.removeViews(1, mLinearLayout.getChildCount() - 1);
        // With no labels, the header is hidden and scroll syncing stays off, so mPosArrayY is not
        // read.
        if (labelsModels == null || labelsModels.isEmpty()) {
            mIsCheck = false;
            mHeadView.setVisibility(View.GONE);
        } else {
            mIsCheck = true;
            mHeadView.setVisibility(View.VISIBLE);
            mFirstPos = 0;
            mFirstVisible = 0;
            // Cumulative top offsets: base info view first, then one entry per label section
            mPosArrayY = new int[labelsModels.size() + 2];
            // lastPos is the index just written; each section's offset is its height added to the
            // previous entry.
            int lastPos = 1;
            mPosArrayY[0] = mFirstPos;
            mPosArrayY[lastPos] = mTopView.getMeasuredHeight();
            ArrayList<String> tagsList = new ArrayList<String>();
            for (int i = 1; i <= labelsModels.size(); i++) {
                MyLabelsModel model = labelsModels.get(i - 1);
                MyLabelModelView view = new MyLabelModelView(getActivity());
                view.setAskLintener(this);
                view.bindData(model, i);
                measureViewHeight(view);
                // With a top view of 300 and sections of 200 and 400, the array becomes [0, 300,
                // 500, 900].
                mPosArrayY[++lastPos] = view.getMeasuredHeight() + mPosArrayY[lastPos - 1];
                mLinearLayout.addView(view);
                tagsList.add(model.getLabelName());
            }
            // The last entry is the bottom of the final section; it is 900 in the example above.
            mLastPos = mPosArrayY[labelsModels.size() + 1];
            mHeadView.bindData(tagsList);
        }
    }

    @Override
    public void showSelectDesignerDialog() {
        ApplyDesignerDialogFragment fragment = ApplyDesignerDialogFragment.getInstance();
        fragment.setApplyDesignerListener(new ApplyDesignerDialogFragment.ApplyDesignerListener() {
            @Override
            public void onApplyDesignerListener(String text) {
                // The text entered in the dialog goes straight to the presenter.
                mPresenter.selectDesigner(text);
            }
        });
        showDialog(fragment);
    }

    @Override
    public void toastAskSuccess() {
        ToastUtils.show(R.string.send_msg_success);
    }

    @Override
    public void editLabelOnClick() {
        // Only marks the page as stale; the reload happens in onResume.
        mNeedRefresh = true;
    }

    @Override
    public void askDesignerFail() {

    }
}
