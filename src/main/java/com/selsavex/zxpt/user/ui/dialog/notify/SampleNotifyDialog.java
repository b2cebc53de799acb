/*
 * Base confirm/cancel dialog for push notification messages, also used as the plain variant that
 * opens a web page. The message arrives as a Serializable argument read in onAttach, and initView
 * fills title and body from it. A button click records whether confirm was chosen, runs onCancle
 * or onSure, then dismisses. onDismiss advances NotifyMsgQueue, with resume(2000L) after confirm
 * or wakeUp otherwise, clears the message and finishes the hosting activity. Subclasses override
 * onSure and onCancle to change the actions.
 */
package com.selsavex.zxpt.user.ui.dialog.notify;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.selsavex.utils.JsonUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.manager.push.queue.NotifyMsgQueue;
import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.dialog.MyBaseDialogFragment;

public class SampleNotifyDialog extends MyBaseDialogFragment implements View.OnClickListener {
    protected SampleNotifyMsg mSampleNotifyMsg;

    private TextView mTitle;

    private TextView mContent;

    private TextView mCancleBtn;

    private TextView mSureBtn;

    /**
     * Set only in onClick and read in onDismiss; any dismissal not caused by the confirm button,
     * such as a back press, leaves it false.
     */
    protected boolean mIsClickSureBtn;

    private String mTag = getClass().getSimpleName();

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_sample_notify;
    }

    @Override
    protected void initView(View view) {
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mContent = (TextView) view.findViewById(R.id.tv_content);
        mCancleBtn = (TextView) view.findViewById(R.id.btn_cancel);
        mSureBtn = (TextView) view.findViewById(R.id.btn_confirm);
        mCancleBtn.setOnClickListener(this);
        mSureBtn.setOnClickListener(this);
        mTitle.setText(mSampleNotifyMsg.getNotifyTitle());
        mContent.setText(mSampleNotifyMsg.getNotifyMessage());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mIsClickSureBtn = false;
        // Runs before initView, so the message is available when the text views are filled; the
        // flag is reset so each attach begins unconfirmed.
        mSampleNotifyMsg = (SampleNotifyMsg) getArguments().getSerializable("intent.extra.NOTIFY_MSG");
    }

    /**
     * Hook for subclasses; here cancel only dismisses, through onClick.
     */
    public void onCancle() {

    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                mIsClickSureBtn = false;
                onCancle();
                break;
            case R.id.btn_confirm:
                mIsClickSureBtn = true;
                onSure();
                break;
        }
        // The action runs before dismissal, while the message and activity are still available.
        dismissDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        if (mIsClickSureBtn) {
            NotifyMsgQueue.getInstance().resume(2000L);
        } else {
            NotifyMsgQueue.getInstance().wakeUp();
        }

        mSampleNotifyMsg = null;
        // No null check here, so the dialog must still be attached to an activity when it is
        // dismissed.
        getActivity().finish();
    }

    public void onSure() {
        // Reads the url field of the target-page JSON; when it is null or empty nothing opens, yet
        // the dialog still dismisses and the queue resumes as after any confirm.
        String webviewUrl = JsonUtils.getString(JsonUtils.parse(mSampleNotifyMsg.getTargetPage()), "url");
        //进行判空处理
        if(!TextUtils.isEmpty(webviewUrl)) {
            ActivityNavigator.getInstance().openWebViewSimple(UserApplication.getInstance(), webviewUrl);
        }
    }

    /**
     * Subclasses have their own factories that store the message under this same key, which
     * onAttach reads.
     */
    public static SampleNotifyDialog getSampleInstance(SampleNotifyMsg sampleNotifyMsg) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", sampleNotifyMsg);
        SampleNotifyDialog sampleNotifyDialog = new SampleNotifyDialog();
        sampleNotifyDialog.setArguments(bundle);
        return sampleNotifyDialog;
    }
}
