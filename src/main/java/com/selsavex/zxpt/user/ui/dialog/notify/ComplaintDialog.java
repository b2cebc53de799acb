/*
 * Notification dialog for a complaint message: it reuses SampleNotifyDialog's layout, button and
 * queue handling, hides the title block, and on confirm opens the complaint detail screen for the
 * id in the message.
 */
package com.selsavex.zxpt.user.ui.dialog.notify;

import android.os.Bundle;
import android.view.View;

import com.selsavex.utils.JsonUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;

import org.json.JSONException;
import org.json.JSONObject;

public class ComplaintDialog extends SampleNotifyDialog {
    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.layout_dialog_title).setVisibility(View.GONE);
    }

    @Override
    public void onSure() {
        try {
            // The target page is JSON such as {"complaintId":7}, which opens detail 7; a missing
            // or non-numeric complaintId raises JSONException, which is only printed, so nothing
            // opens.
            JSONObject json = JsonUtils.parse(mSampleNotifyMsg.getTargetPage());
            int complaintId = json.getInt("complaintId");
            ActivityNavigator.getInstance().openComplaintDetail(UserApplication.getInstance(), complaintId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static ComplaintDialog getComplaintDialogInstance(SampleNotifyMsg sampleNotifyMsg) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", sampleNotifyMsg);
        ComplaintDialog complaintDialog = new ComplaintDialog();
        complaintDialog.setArguments(bundle);
        return complaintDialog;
    }
}
