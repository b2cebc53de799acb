/*
 * Intro page for opening the house feature. It inflates the open-step layout and opts into page
 * statistics. Its open button, wired by ButterKnife to openClick, starts the house-step activity.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.view.View;

import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class DiscoverHouseStepFragment extends BaseFragment {

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_house_open_step;
    }

    @Override
    protected void initView(View view) {

    }

    public static DiscoverHouseStepFragment getInstance() {
        return new DiscoverHouseStepFragment();
    }


    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    /**
     * DiscoverHouseStepFragment_ViewBinding calls this through a debouncing listener, so rapid
     * repeat taps do not open the activity twice.
     */
    @OnClick(R.id.btn_open)
    void openClick() {
        ActivityNavigator.getInstance().openHouseStep(getActivity(), false);
    }
}
