/*
 * Multi-choice step screen whose chosen labels are joined into one semicolon-terminated string
 * before the control moves on. Like the fourth step, initView shows the done button on the last
 * step and the next button otherwise. A single click handler covers next, back and done. Done also
 * checks the stored login flag, submitting through the presenter when logged in and opening login
 * otherwise.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.fragment.discover.control.OpenMyHouseControl;

public class HouseSecondStepFragment extends HouseBaseStepFragment {
    @BindView(R.id.btn_next_step)
    TextView mBtnNextStep;
    @BindView(R.id.btn_open)
    TextView mBtnDone;
    /**
     * Rebuilt from scratch on each next or done click; labels A and B become A;B; with a trailing
     * separator.
     */
    private String mSelectedLabel = "";

    /**
     * Turns on the base class's multi-choice mode, so selections land in getSelectedListData
     * rather than getSelectedData.
     */
    @Override
    public boolean isMultiChoice() {
        return true;
    }

    @Override
    int tagLayoutId() {
        return R.layout.list_item_house_second_step;
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }


    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_house_second_step;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
        // Only one of the two buttons is made visible, based on whether the control is at its last
        // step.
        if (mControl.isLast()) {
            mBtnDone.setVisibility(View.VISIBLE);
        } else {
            mBtnNextStep.setVisibility(View.VISIBLE);
        }
    }

    public static HouseSecondStepFragment getInstance(OpenMyHouseControl control) {
        HouseSecondStepFragment fragment = new HouseSecondStepFragment();
        Bundle args = new Bundle();
        args.putParcelable("intent.extra.OPEN_HOUSE", control);
        fragment.setArguments(args);
        return fragment;
    }

    @OnClick({R.id.btn_next_step, R.id.btn_open, R.id.btn_back_step})
    void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_next_step:
                // An empty list shows a toast and keeps the user on this step.
                if (getSelectedListData().isEmpty()) {
                    ToastUtils.show(R.string.start_my_home_toast3);
                } else {
                    mSelectedLabel = "";
                    for (String item : getSelectedListData()) {
                        mSelectedLabel += item + ";";
                    }
                    next(mSelectedLabel);
                }
                break;
            case R.id.btn_back_step:
                back();
                break;
            case R.id.btn_open:
                // The not-logged-in title is logged before the listener check, so it is recorded
                // even when no listener is set.
                if (!PreferenceManager.getInstance().
                        getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
                    RequestLauncher.logTitle("开启我的家-未登录");
                }
                if (mStepListener != null) {
                    if (getSelectedListData().isEmpty()) {
                        ToastUtils.show(R.string.start_my_home_toast3);
                    } else {
                        mSelectedLabel = "";
                        for (String item : getSelectedListData()) {
                            mSelectedLabel += item + ";";
                        }
                        // The control is advanced before the login check, so the joined labels are
                        // already stored when login opens instead of a submission.
                        mControl.next(mSelectedLabel);
                        if (PreferenceManager.getInstance().
                                getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
                            mOpenMyHousePresenter.submitHouse(mStepListener, mControl);
                        } else {
                            ActivityNavigator.getInstance().openLogin(getActivity());
                        }
                    }
                }
                break;
        }

    }
}
