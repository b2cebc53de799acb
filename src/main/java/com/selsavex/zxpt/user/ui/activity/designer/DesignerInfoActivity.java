/*
 * Opens a designer's profile: the designer id travels as a string extra, the common layout is used
 * with the toolbar hidden, and the info fragment is shown without arguments from this class.
 */
package com.selsavex.zxpt.user.ui.activity.designer;

import android.content.Context;
import android.content.Intent;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;
import com.selsavex.zxpt.user.ui.fragment.designer.DesignerInfoFragment;

public class DesignerInfoActivity extends BaseActivity {

    public static Intent getCallingIntent(Context context, String designerId) {
        Intent intent = new Intent(context, DesignerInfoActivity.class);
        intent.putExtra("intent.extra.DESIGNER_ID", designerId);
        return intent;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initView() {
        setGoneToolbar();
        showFragment(DesignerInfoFragment.getInstance());
    }
}
