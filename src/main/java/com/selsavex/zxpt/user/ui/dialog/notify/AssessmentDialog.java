/*
 * Notification dialog for an assessment message: it reuses SampleNotifyDialog's layout, button and
 * queue handling, hides the title block, and on confirm opens the assessment detail screen for the
 * id carried in the message.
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

public class AssessmentDialog extends SampleNotifyDialog {
    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.layout_dialog_title).setVisibility(View.GONE);
    }

    @Override
    public void onSure() {
        try {
            // The target page is JSON such as {"evaluateId":12}, which opens detail 12; a missing
            // or non-numeric evaluateId raises JSONException, which is only printed, so confirm
            // opens nothing.
            JSONObject json = JsonUtils.parse(mSampleNotifyMsg.getTargetPage());
            int evaluateId = json.getInt("evaluateId");
            ActivityNavigator.getInstance().openAssessmentDetail(UserApplication.getInstance(), evaluateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static AssessmentDialog getAssessmentDialogInstance(SampleNotifyMsg sampleNotifyMsg) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", sampleNotifyMsg);
        AssessmentDialog assessmentDialog = new AssessmentDialog();
        assessmentDialog.setArguments(bundle);
        return assessmentDialog;
    }
}
