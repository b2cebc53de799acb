/*
 * Makes a guide dialog close when its root view is tapped, so each subclass only supplies a layout
 * and inherits tap-anywhere dismissal.
 */
package com.selsavex.zxpt.user.ui.dialog.guide;

import android.view.View;

import com.selsavex.zxpt.user.ui.dialog.MyBaseDialogFragment;

public abstract class BaseGuideDialog extends MyBaseDialogFragment {
    @Override
    protected void initView(View view) {
        view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismissDialog();
            }
        });
    }
}
