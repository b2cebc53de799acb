/*
 * Quotation-review screen that shows a guide page until a stored preference flag is set, then the
 * quotation list. getShowFragment and initView both read PREF_IS_SHOW_MY_QUOTATION_GUIDE: while it
 * is false the guide is shown with the toolbar hidden, otherwise the list appears under a blue
 * toolbar. A guide click arrives through OnClickGuideListener and calls showCloseGuide.
 */
package com.selsavex.zxpt.user.ui.activity.quotation;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.quotation.MyQuotationFragment;
import com.selsavex.zxpt.user.ui.fragment.quotation.MyQuotationGuideFragment;

public class MyQuotationActivity extends CommonActivity implements MyQuotationGuideFragment.OnClickGuideListener {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, MyQuotationActivity.class);
    }

    private void showCloseGuide() {
        // initView re-reads the flag here, so the toolbar only reappears if the flag is already
        // true when the guide is closed.
        initView();
        showFragment(MyQuotationFragment.getInstance());
    }

    @Override
    protected BaseFragment getShowFragment() {
        final boolean isShow = PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_SHOW_MY_QUOTATION_GUIDE);
        return !isShow ? MyQuotationGuideFragment.getInstance() : MyQuotationFragment.getInstance();
    }

    @Override
    protected void initView() {
        if (!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_SHOW_MY_QUOTATION_GUIDE)) {
            setGoneToolbar();
        } else {
            setToolbarTitle(R.string.toolbar_my_quotation);
            setToolbarBackView(R.drawable.toolbar_arrow_write_left);
            setToolbarTitleColor(R.color.white_ffffff);
            setToolbarRightGone();
            setToolbarBackgroundColor(R.color.blue_45CCE9);
            setToolbarLineGone();
        }
        // This is set in both branches, so the status bar is blue on the guide and on the list
        // alike.
        setStatusBarColor(R.color.blue_45CCE9);
        // Logs a fixed screen title through RequestLauncher on every initView run, including the
        // extra run made from showCloseGuide.
        RequestLauncher.logTitle("\u6211\u7684\u88c5\u4fee\u62a5\u4ef7\u5ba1\u6838");
    }

    @Override
    public void onClickGuide() {
        showCloseGuide();
    }

}
