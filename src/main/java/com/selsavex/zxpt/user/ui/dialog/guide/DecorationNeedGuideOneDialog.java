/*
 * First guide page: inflates its own guide layout and keeps the inherited tap-to-dismiss handler,
 * but unlike pages two and three it does not override isTop.
 */
package com.selsavex.zxpt.user.ui.dialog.guide;

import android.view.View;

import com.selsavex.zxpt.user.R;

public class DecorationNeedGuideOneDialog extends BaseGuideDialog {
    public static DecorationNeedGuideOneDialog newInstance() {
        return new DecorationNeedGuideOneDialog();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_guide_decoration_need_1;
    }

    @Override
    protected void initView(View view) {
        super.initView(view);
    }
}
