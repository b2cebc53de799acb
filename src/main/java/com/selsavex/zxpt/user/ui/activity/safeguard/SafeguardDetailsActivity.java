/*
 * Hosts SafeguardDetailsFragment inside CommonActivity: the base class asks getShowFragment for
 * the content and initView for the toolbar set-up, and other screens start it with the intent from
 * getCallingIntent.
 */
package com.selsavex.zxpt.user.ui.activity.safeguard;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.safeguard.SafeguardDetailsFragment;

/**
 * Decoration insurance (safeguard) details screen.
 */
public class SafeguardDetailsActivity extends CommonActivity {

    /**
     * The intent is explicit and carries no extras, since SafeguardDetailsFragment.getInstance
     * takes no arguments and so nothing from the caller reaches the screen.
     */
    public static Intent getCallingIntent(Context context) {
        return new Intent(context, SafeguardDetailsActivity.class);
    }

    @Override
    protected BaseFragment getShowFragment() {
        return SafeguardDetailsFragment.getInstance();
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_safeguard);
    }
}
