/*
 * Button-only fragment: tapping the complaint view opens the default create-complaint screen
 * through ActivityNavigator. It has no presenter, and initView stays empty because the click is
 * wired by the ButterKnife binding.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.view.View;

import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class MyComplaintBtnFragment extends BaseFragment {

    public static MyComplaintBtnFragment getInstance() {

        return new MyComplaintBtnFragment();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_btn_my_complaint;
    }

    @Override
    protected void initView(View view) {

    }

    @OnClick(R.id.tv_complaint)
    void btnComplaintClick() {
        ActivityNavigator.getInstance().openCreateComplainDefault(getActivity());
    }

}
