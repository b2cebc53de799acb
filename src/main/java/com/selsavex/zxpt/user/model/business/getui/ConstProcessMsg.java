/*
 * Construction-progress push message. Tapping its dialog opens the main screen with flag value 2
 * and makes no log call, and its dialog is a ConstrProcessDialog.
 */
package com.selsavex.zxpt.user.model.business.getui;

import com.selsavex.view.dialog.BaseDialogFragment;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.dialog.notify.ConstrProcessDialog;

/**
 * 施工进度提醒
 */
public class ConstProcessMsg extends SampleNotifyMsg {

    @Override
    public void afterOnClickNotifyHandle(Object... args) {
        ActivityNavigator.getInstance().openMainWithFlags(UserApplication.getInstance(), 2);
    }

    @Override
    public BaseDialogFragment getDialogFragment() {
        return ConstrProcessDialog.getConstrProcessDialogInstance(this);
    }

}
