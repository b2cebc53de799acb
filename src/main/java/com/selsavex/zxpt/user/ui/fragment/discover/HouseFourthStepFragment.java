/*
 * Single-choice step screen that can also be the final step. After the base setup, it shows either
 * the done button or the next button, depending on whether the control is at its last step. Next
 * and back move the control through the base helpers. Done records the choice and hands the
 * control and listener to the presenter for submission.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.discover.control.OpenMyHouseControl;

public class HouseFourthStepFragment extends HouseBaseStepFragment {
    @BindView(R.id.btn_next_step)
    TextView mBtnNextStep;
    @BindView(R.id.btn_open)
    TextView mBtnDone;

    @Override
    int tagLayoutId() {
        return R.layout.list_item_house_second_step;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_house_fourth_step;
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    public static HouseFourthStepFragment getInstance(OpenMyHouseControl control) {
        HouseFourthStepFragment fragment = new HouseFourthStepFragment();
        Bundle args = new Bundle();
        args.putParcelable("intent.extra.OPEN_HOUSE", control);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Only one of the two buttons is made visible here; the other keeps the visibility set in
        // the layout.
        if (mControl.isLast()) {
            mBtnDone.setVisibility(View.VISIBLE);
        } else {
            mBtnNextStep.setVisibility(View.VISIBLE);
        }
    }

    @OnClick(R.id.btn_back_step)
    void backClick() {
        back();
    }

    /**
     * Unlike next, this calls mControl.next directly, so onStep is not fired and submitHouse
     * receives the listener instead. Nothing happens without a listener, and an empty choice only
     * shows a toast.
     */
    @OnClick(R.id.btn_open)
    void btnOpenClick() {
        if (mStepListener != null) {
            if (TextUtils.isEmpty(getSelectedData())) {
                ToastUtils.show(R.string.start_my_home_toast3);
            } else {
                mControl.next(getSelectedData());
                mOpenMyHousePresenter.submitHouse(mStepListener, mControl);
            }
        }
    }

    @OnClick(R.id.btn_next_step)
    void nextStepClick() {
        if (mStepListener != null) {
            if (TextUtils.isEmpty(getSelectedData())) {
                ToastUtils.show(R.string.start_my_home_toast3);
            } else {
                next(getSelectedData());
            }
        }
    }
}
