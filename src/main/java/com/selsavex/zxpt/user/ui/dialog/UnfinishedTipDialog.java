/*
 * A one-tap tip dialog. Tapping rl_tip_content dismisses it, and every dismissal, whatever its
 * cause, stores true under PREF_HOME_REQUIREMENT_FINISH_FLAG. It has no arguments and no view
 * setup of its own.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;

import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;

/**
 * @描述 未完成记录提示
 */

public class UnfinishedTipDialog extends MyBaseDialogFragment {

    public static UnfinishedTipDialog newInstance() {
        return new UnfinishedTipDialog();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_unfinished_tip;
    }

    @Override
    protected void initView(View root) {}

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState) {
        // setStyle must come before super.onCreateDialog, because the dialog is built with the
        // theme set here; calling it later would not restyle the dialog.
        setStyle(STYLE_NORMAL, R.style.dialog_transparent);
        return super.onCreateDialog(savedInstanceState);
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Written on every dismissal, not only after the tap in yesIknow.
        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_HOME_REQUIREMENT_FINISH_FLAG, true);
    }

    @OnClick(R.id.rl_tip_content)
    public void yesIknow() {
        dismissDialog();
    }
}
