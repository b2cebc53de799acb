/*
 * Base class for this package's dialogs. It binds annotated views when the base class hands over
 * the root view and releases those bindings in onDestroy. On resume and pause it reports a page
 * view and an event under mTag, but only for subclasses that override isOpenUmengPageStatistics to
 * return true.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;

import com.selsavex.view.dialog.BaseDialogFragment;
import com.selsavex.zxpt.user.navigation.AnalyticsHelper;
import com.selsavex.zxpt.user.navigation.ViewBinderUtils;

/**
 * @描述 dialogfragment基类
 */

public abstract class MyBaseDialogFragment extends BaseDialogFragment {

    private Unbinder mUnbinder;

    @Override
    protected void initViewInjection(View rootView) {
        // The returned Unbinder is kept so that onDestroy can release the same bindings.
        mUnbinder = ViewBinderUtils.bindObject(this, rootView);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        ViewBinderUtils.unbindQuietly(mUnbinder);
    }

    @Override
    public void onPause() {
        super.onPause();
        if (isOpenUmengPageStatistics()) {
            // mTag is the same value used in onResume, so the resume and pause records can be
            // paired.
            AnalyticsHelper.trackEvent(mTag);
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        if (isOpenUmengPageStatistics()) {
            AnalyticsHelper.trackPageView(mTag);
        }
    }

    /**
     * 是否开启友盟的页面统计，默认不开启，需要开启时重写
     */
    protected boolean isOpenUmengPageStatistics() {
        return false;
    }
}
