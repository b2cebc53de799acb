/*
 * Notification dialog that hides the title block of SampleNotifyDialog and on confirm opens the
 * main screen instead of reading the message's target page.
 */
package com.selsavex.zxpt.user.ui.dialog.notify;

import android.os.Bundle;
import android.view.View;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

public class ConstrProcessDialog extends SampleNotifyDialog {
    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.layout_dialog_title).setVisibility(View.GONE);
    }

    @Override
    public void onSure() {
        // The fixed value 2 is passed to openMainWithFlags whatever the message contains; the
        // application context is used, not the host activity.
        ActivityNavigator.getInstance().openMainWithFlags(UserApplication.getInstance(), 2);
    }

    public static ConstrProcessDialog getConstrProcessDialogInstance(SampleNotifyMsg sampleNotifyMsg) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", sampleNotifyMsg);
        ConstrProcessDialog constrProcessDialog = new ConstrProcessDialog();
        constrProcessDialog.setArguments(bundle);
        return constrProcessDialog;
    }
}
