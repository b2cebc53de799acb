/*
 * Complaint push message. Tapping its dialog logs the notify type, reads complaintId from the
 * target-page JSON and opens the complaint detail screen. The in-app dialog it supplies is a
 * ComplaintDialog bound to this message.
 */
package com.selsavex.zxpt.user.model.business.getui;

import com.selsavex.utils.JsonUtils;
import com.selsavex.view.dialog.BaseDialogFragment;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.ui.dialog.notify.ComplaintDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 投诉单通知
 */
public class ComplaintMsg extends SampleNotifyMsg {

    @Override
    public void afterOnClickNotifyHandle(Object... args) {
        try {
            RequestLauncher.logWithFooter("通知推送", "notify_type" + getNotifyType());
            JSONObject complaintDetail = JsonUtils.parse(getTargetPage());
            // getInt throws JSONException when complaintId is missing or not numeric. The catch
            // then skips navigation, but the log call above has already run.
            int complaintId = complaintDetail.getInt("complaintId");
            ActivityNavigator.getInstance().openComplaintDetail(UserApplication.getInstance(), complaintId);
        } catch (JSONException e) {
            e.printStackTrace();
        }

    }

    @Override
    public BaseDialogFragment getDialogFragment() {
        return ComplaintDialog.getComplaintDialogInstance(this);
    }

}
