/*
 * First step of opening the house: a single-choice tag screen using the first-step layouts.
 * getInstance passes the control to the base class through the fragment arguments, and the next
 * button advances the step.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.discover.control.OpenMyHouseControl;

public class HouseFirstStepFragment extends HouseBaseStepFragment {

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_house_first_step;
    }

    @Override
    int tagLayoutId() {
        return R.layout.list_item_house_first_step;
    }

    /**
     * The control goes into the arguments under the key that initArgumentsData reads.
     */
    public static HouseFirstStepFragment getInstance(OpenMyHouseControl control) {
        HouseFirstStepFragment fragment = new HouseFirstStepFragment();
        Bundle args = new Bundle();
        args.putParcelable("intent.extra.OPEN_HOUSE", control);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    /**
     * Does nothing when no step listener is set. When no label is chosen, it shows a toast instead
     * of advancing.
     */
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
