/*
 * Base for screens that show a single fragment in the shared common layout: each subclass supplies
 * the fragment, and onCreate shows it after the base setup.
 */
package com.selsavex.zxpt.user.ui.activity;

import android.os.Bundle;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.exception.InitializationNotCompleteException;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

/**
 * 封装BaseActivity，只包含一个通用的fragment显示。
 */
public abstract class CommonActivity extends BaseActivity {

    @Override
    protected final int getLayoutViewId() {
        return R.layout.activity_common;
    }

    /**
     * @return 当前页面显示的颗粒
     */
    protected abstract BaseFragment getShowFragment();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        BaseFragment fragment = getShowFragment();
        // A null fragment throws InitializationNotCompleteException with the concrete subclass
        // name, so a subclass that supplies none fails at creation.
        if (fragment == null) {
            throw new InitializationNotCompleteException(getClass().getSimpleName()
                    + "  getShowFragment must be not null");
        }
        showFragment(fragment);
    }
}
