/*
 * Notification dialog that keeps SampleNotifyDialog's title and text but on confirm opens the
 * decoration-need screen, ignoring the target page. Unlike the other subclasses it leaves the
 * title visible and navigates from the host activity, not the application.
 */
package com.selsavex.zxpt.user.ui.dialog.notify;

import android.os.Bundle;

import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

public class RedirectNotifyDialog extends SampleNotifyDialog {
    @Override
    public void onSure() {
        ActivityNavigator.getInstance().openDecorationNeed(getActivity());
    }

    public static RedirectNotifyDialog getRedirectInstance(SampleNotifyMsg sampleNotifyMsg) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", sampleNotifyMsg);
        RedirectNotifyDialog redirectNotifyDialog = new RedirectNotifyDialog();
        redirectNotifyDialog.setArguments(bundle);
        return redirectNotifyDialog;
    }
}
