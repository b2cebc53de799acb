/*
 * Login prompt page shown by the host when the user is not logged in; its one button opens the
 * login screen.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.view.View;

import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public class MyQuotationNoLoginFragment extends BaseFragment {

    public static MyQuotationNoLoginFragment getInstance() {
        return new MyQuotationNoLoginFragment();
    }

    @OnClick(R.id.tv_Login)
    public void clickLogin() {
        // Passes a resource string as the login screen's target title, so the login page can show
        // which view asked for it.
        ActivityNavigator.getInstance().openLoginWithTarget(getContext(), ResourceUtils.getString(R.string.login_title_quotation_view));
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_my_quotation_no_login;
    }

    @Override
    protected void initView(View view) {
    }
}
