/*
 * Two-button dialog for a designer-suggestion message. onAttach reads the message from the
 * arguments, initView shows its question name as the title, and each button runs its action and
 * then dismisses. Cancel opens the requirement question screen for the message's question id;
 * confirm sends a chat message about that question. On dismiss NotifyMsgQueue is advanced, with a
 * delay after confirm and at once otherwise, and the hosting activity is finished.
 */
package com.selsavex.zxpt.user.ui.dialog.notify;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.push.queue.NotifyMsgQueue;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongMessageSender;
import com.selsavex.zxpt.user.model.business.getui.RedirectAddShowNotifyMsg;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.ui.dialog.MyBaseDialogFragment;

public class DesignerSuggestDialog extends MyBaseDialogFragment implements View.OnClickListener {
    private TextView mCancelBtn;

    private TextView mSureBtn;

    protected RedirectAddShowNotifyMsg mNotifyMsg;

    private TextView mTitle;

    protected boolean mIsClickSureBtn;

    private String mTag = getClass().getSimpleName();

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_designer_suggest_notify;
    }

    @Override
    protected void initView(View view) {
        mTitle = (TextView) view.findViewById(R.id.tv_title);
        mCancelBtn = (TextView) view.findViewById(R.id.btn_cancel);
        mSureBtn = (TextView) view.findViewById(R.id.btn_confirm);
        mCancelBtn.setOnClickListener(this);
        mSureBtn.setOnClickListener(this);
        // mNotifyMsg must already be set here; onAttach runs before the view is created, so it is.
        mTitle.setText(mNotifyMsg.getQName());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        mIsClickSureBtn = false;
        // The confirm flag is reset on attach so a reattached dialog starts as not confirmed; the
        // key matches the one getInstance writes.
        mNotifyMsg = (RedirectAddShowNotifyMsg) getArguments().getSerializable("intent.extra.NOTIFY_MSG");
    }

    public void onCancel() {
        // Uses the host activity as context, so this must run while the dialog is attached, which
        // onClick ensures by calling it before dismissDialog.
        ActivityNavigator.getInstance().openRequirementQuestion(getActivity(), mNotifyMsg.getQid());
    }

    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                mIsClickSureBtn = false;
                onCancel();
                break;
            case R.id.btn_confirm:
                mIsClickSureBtn = true;
                onSure();
                break;
        }
        // The flag is set before dismissDialog so onDismiss can tell which button closed the
        // dialog.
        dismissDialog();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // Only the confirm button sets the flag, so back presses and outside taps take the wakeUp
        // branch, while confirm calls resume with 2000 ms.
        if (mIsClickSureBtn) {
            NotifyMsgQueue.getInstance().resume(2000L);
        } else {
            NotifyMsgQueue.getInstance().wakeUp();
        }

        // The message is cleared after dismissal, so onSure and onCancel must not run once the
        // dialog is gone.
        mNotifyMsg = null;
        // getActivity returns null once the fragment is detached; the check keeps finish from
        // being called on nothing in that case.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    public void onSure() {
        // Content is the question name followed by a fixed string resource, sent to the message's
        // rid with the fixed conversation type 2; sending is switched off when the
        // PREF_QUOTATION_CONSTR_CHECK preference is true.
        new RongMessageSender.Builder()
                .setContent(mNotifyMsg.getQName() + ResourceUtils.getString(R.string.rong_chat_ask_designer_suggest))
                .setTargetId(mNotifyMsg.getRid())
                .setConversationType(2)
                .setSendEnabled(!PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK))
                .setShowName(true)
                .build()
                .send();
    }

    /**
     * The message travels as a Serializable fragment argument, so it is kept across fragment
     * recreation and read back in onAttach.
     */
    public static DesignerSuggestDialog getInstance(RedirectAddShowNotifyMsg notifyMsg) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.NOTIFY_MSG", notifyMsg);
        DesignerSuggestDialog designerSuggestDialog = new DesignerSuggestDialog();
        designerSuggestDialog.setArguments(bundle);
        return designerSuggestDialog;
    }
}
