/*
 * Quotation re-review result push message. Tapping its dialog logs the notify type, reads
 * quotation_id from the target-page JSON and opens the review result screen. That key is snake
 * case, unlike the other message types. The dialog it supplies is a QuotationReviewDialog.
 */
package com.selsavex.zxpt.user.model.business.getui;

import com.selsavex.utils.JsonUtils;
import com.selsavex.view.dialog.BaseDialogFragment;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.ui.dialog.notify.QuotationReviewDialog;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * 量房报价复审结果提醒
 */
public class QuotationReviewMsg extends SampleNotifyMsg {
    
    @Override
    public void afterOnClickNotifyHandle(Object... args) {
        try {
            RequestLauncher.logWithFooter("通知推送", "notify_type" + getNotifyType());
            JSONObject quotationReview = JsonUtils.parse(getTargetPage());
            // A missing or non-numeric quotation_id throws JSONException, which is caught below,
            // so no screen opens.
            int quotationId = quotationReview.getInt("quotation_id");
            ActivityNavigator.getInstance().openQuotationReviewResult(UserApplication.getInstance(), quotationId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public BaseDialogFragment getDialogFragment() {
        return QuotationReviewDialog.getQuotationReviewDialogInstance(this);
    }
}
