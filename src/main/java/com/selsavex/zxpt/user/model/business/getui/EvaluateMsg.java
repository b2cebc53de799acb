/*
 * Evaluation push message. Tapping its dialog logs the notify type, reads evaluateId from the
 * target-page JSON and opens the assessment detail screen. The dialog it supplies is an
 * AssessmentDialog.
 */
package com.selsavex.zxpt.user.model.business.getui;

import com.selsavex.utils.JsonUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.ui.dialog.MyBaseDialogFragment;
import com.selsavex.zxpt.user.ui.dialog.notify.AssessmentDialog;

import org.json.JSONException;
import org.json.JSONObject;

public class EvaluateMsg extends SampleNotifyMsg {
    @Override
    public void afterOnClickNotifyHandle(Object... args) {
        try {
            RequestLauncher.logWithFooter("通知推送", "notify_type" + getNotifyType());
            JSONObject evaluateDetail = JsonUtils.parse(getTargetPage());
            // A missing or non-numeric evaluateId throws JSONException, which is caught below, so
            // no screen opens.
            int evaluateId = evaluateDetail.getInt("evaluateId");
            ActivityNavigator.getInstance().openAssessmentDetail(UserApplication.getInstance(), evaluateId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    /**
     * Narrows the parent's BaseDialogFragment return type to its subtype MyBaseDialogFragment,
     * which Java allows in an override.
     */
    @Override
    public MyBaseDialogFragment getDialogFragment() {
        return     AssessmentDialog.getAssessmentDialogInstance(this);
    }
}
