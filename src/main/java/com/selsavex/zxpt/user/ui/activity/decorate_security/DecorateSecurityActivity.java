/*
 * Shows DecorateSecurityFragment with a white title on a coloured toolbar with no bottom line. The
 * fragment reports page changes through onPageChanged, which gives the toolbar and status bar one
 * colour per page index.
 */
package com.selsavex.zxpt.user.ui.activity.decorate_security;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.decorate_security.DecorateSecurityFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

public class DecorateSecurityActivity extends BaseActivity implements DecorateSecurityFragment.DecorateSecurityPageChangedListener {

    /**
     * These constants are page positions from 0 to 4 and must match the order of the fragment's
     * pages.
     */
    private static final int DECORATE_SECURITY_PAGE_1 = 0;
    private static final int DECORATE_SECURITY_PAGE_2 = 1;
    private static final int DECORATE_SECURITY_PAGE_3 = 2;
    private static final int DECORATE_SECURITY_PAGE_4 = 3;
    private static final int DECORATE_SECURITY_PAGE_5 = 4;

    public static Intent getCallingIntent(Context context) {
        Intent intent = new Intent(context, DecorateSecurityActivity.class);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        // The left toolbar button simply closes the screen.
        setToolbarLeft(R.drawable.toolbar_arrow_write_left, new ToolbarView.OnToolbarLeftClickListener() {
            @Override
            public void onToolbarLeftClick() {
                finish();
            }
        });
        setToolbarTitle(R.string.toolbar_decorate_security);
        setToolbarTitleColor(R.color.white_ffffff);
        // The starting colour is the same as page 0, so the first page matches before any
        // page-change callback arrives.
        setToolbarAndStatusBarColor(R.color.page_F5CC46);
        setToolbarLineGone();

        showFragment(DecorateSecurityFragment.getInstance());
    }

    /**
     * Setting both together keeps the status bar and toolbar the same colour on every page.
     */
    private void setToolbarAndStatusBarColor(int colorId) {
        setToolbarBackgroundColor(colorId);
        setStatusBarColor(colorId);
    }

    @Override
    public void onPageChanged(int position) {
        // For example, position 2 selects the third colour and position 4 the fifth.
        switch (position) {
            case DECORATE_SECURITY_PAGE_1:
                setToolbarAndStatusBarColor(R.color.page_F5CC46);
                break;
            case DECORATE_SECURITY_PAGE_2:
                setToolbarAndStatusBarColor(R.color.page_20B8AC);
                break;
            case DECORATE_SECURITY_PAGE_3:
                setToolbarAndStatusBarColor(R.color.page_EF9DC3);
                break;
            case DECORATE_SECURITY_PAGE_4:
                setToolbarAndStatusBarColor(R.color.page_43AEF9);
                break;
            case DECORATE_SECURITY_PAGE_5:
                setToolbarAndStatusBarColor(R.color.page_7ECBFF);
                break;
            default:
                // Any position outside 0 to 4, such as 5 if the fragment had a sixth page, throws
                // here.
                throw new IllegalArgumentException("error page");
        }
    }
}
