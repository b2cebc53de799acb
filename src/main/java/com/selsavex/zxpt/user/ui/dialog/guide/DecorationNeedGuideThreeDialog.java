/*
 * Third guide page: inflates its own guide layout, keeps the inherited tap-to-dismiss handler, and
 * returns true from isTop, a hook whose effect is decided by the base dialog class.
 */
package com.selsavex.zxpt.user.ui.dialog.guide;

import android.view.View;

import com.selsavex.zxpt.user.R;

public class DecorationNeedGuideThreeDialog extends BaseGuideDialog {
    public static DecorationNeedGuideThreeDialog newInstance() {
        return new DecorationNeedGuideThreeDialog();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_guide_decoration_need_3;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }

    @Override
    protected boolean isTop() {
        return true;
    }
}
