/*
 * Fragment shown on the service assessment screen when nobody is logged in; its only action is a
 * login view that opens the login screen.
 */
package com.selsavex.zxpt.user.ui.activity.assessment;

import android.view.View;

import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class ServiceAssessmentNoLoginFragment extends BaseFragment {

    public static ServiceAssessmentNoLoginFragment getInstance() {
        return new ServiceAssessmentNoLoginFragment();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_service_assessment_no_login;
    }

    @Override
    protected void initView(View layoutView) {}

    @OnClick(value = {R.id.tv_login})
    public void clickLogin() {
        // Passes the current context and the service assessment login title as the target text for
        // the login screen.
        ActivityNavigator.getInstance().openLoginWithTarget(getContext(), ResourceUtils.getString(R.string.login_title_service_assessment));
    }
}
