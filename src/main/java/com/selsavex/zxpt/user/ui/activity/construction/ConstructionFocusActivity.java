/*
 * Shows the followed-processes list: the fragment from getShowFragment supplies the content, and
 * initView only adds a back arrow and a title to the toolbar. getCallingIntent puts no extras on
 * the intent, so the fragment gets nothing from it.
 */
package com.selsavex.zxpt.user.ui.activity.construction;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.construction.ConstructionFocusFragment;

/**
 * The processes the user follows (ConstructionFocusFragment).
 */
public class ConstructionFocusActivity extends CommonActivity {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, ConstructionFocusActivity.class);
    }

    @Override
    protected BaseFragment getShowFragment() {
        return ConstructionFocusFragment.getInstance();
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_construction_focus);
    }
}
