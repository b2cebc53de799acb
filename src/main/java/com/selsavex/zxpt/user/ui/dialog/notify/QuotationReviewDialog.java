/*
 * Notification dialog for a quotation review: it reuses SampleNotifyDialog's layout, button and
 * queue handling, hides the title block, and on confirm opens the review result screen for the
 * quotation id in the message.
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

public class QuotationReviewDialog extends SampleNotifyDialog {
    @Override
    protected void initView(View view) {
        super.initView(view);
        view.findViewById(R.id.layout_dialog_title).setVisibility(View.GONE);
    }

    @Override
    public void onSure() {
        try {
            // Unlike the other notify dialogs the key is snake_case: {"quotation_id":5} opens
            // result 5; a missing or non-numeric value raises JSONException, which is only
            // printed.
            JSONObject json = JsonUtils.parse(mSampleNotifyMsg.getTargetPage());
            int quotationReviewId = json.getInt("quotation_id");
            ActivityNavigator.getInstance().openQuotationReviewResult(UserApplication.getInstance(), quotationReviewId);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public static QuotationReviewDialog getQuotationReviewDialogInstance(SampleNotifyMsg sampleNotifyMsg) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", sampleNotifyMsg);
        QuotationReviewDialog designerAuthDialog = new QuotationReviewDialog();
        designerAuthDialog.setArguments(bundle);
        return designerAuthDialog;
    }
}
