/*
 * Third step of the house setup: it lists options using the second step's item layout and, on
 * next, advances through the base class only when something is selected. With nothing selected it
 * shows a toast and stays on this step; back goes through the base class.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.os.Bundle;
import android.text.TextUtils;

import butterknife.OnClick;

import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.discover.control.OpenMyHouseControl;

public class HouseThirdStepFragment extends HouseBaseStepFragment {
    public static HouseThirdStepFragment getInstance(OpenMyHouseControl control) {
        HouseThirdStepFragment fragment = new HouseThirdStepFragment();
        Bundle bundle = new Bundle();
        bundle.putParcelable("intent.extra.OPEN_HOUSE", control);
        fragment.setArguments(bundle);
        return fragment;
    }

    private void nextStep() {
        // With no step listener set, the click does nothing, not even the toast.
        if (this.mStepListener != null) {
            // An empty selection keeps the user here, so the control's index only moves when next
            // runs.
            if (TextUtils.isEmpty(getSelectedData())) {
                ToastUtils.show(R.string.start_my_home_toast3);
            } else {
                next(getSelectedData());
            }
        }
    }

    @OnClick(R.id.btn_back_step)
    void backClick() {
        back();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_house_third_step;
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @OnClick(R.id.btn_next_step)
    void nextStepClick() {
        nextStep();
    }

    @Override
    int tagLayoutId() {
        // Tags reuse the second step's list item layout.
        return R.layout.list_item_house_second_step;
    }
}
