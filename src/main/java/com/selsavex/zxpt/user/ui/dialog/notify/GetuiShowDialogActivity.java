/*
 * Activity that only hosts the dialog a notification message supplies. getCallIntent packs the
 * message into the intent; initData reads it and, if absent, wakes NotifyMsgQueue and finishes;
 * initView asks the message for its dialog and shows it, or wakes the queue and finishes when
 * there is none. mIsFinished carries the early exit from initData to initView.
 */
package com.selsavex.zxpt.user.ui.dialog.notify;

import android.content.Context;
import android.content.Intent;

import com.selsavex.view.dialog.BaseDialogFragment;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.push.queue.NotifyMsgQueue;
import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;
import com.selsavex.zxpt.user.ui.activity.BaseActivity;

public class GetuiShowDialogActivity extends BaseActivity {
    private SampleNotifyMsg mSampleNotifyMsg;

    private boolean mIsFinished = false;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_getui_show_dialog;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mSampleNotifyMsg = (SampleNotifyMsg) intent.getSerializableExtra("intent.extra.NOTIFY_MSG");
        if(mSampleNotifyMsg == null) {
            // nothing to show, let the notify queue go on
            NotifyMsgQueue.getInstance().wakeUp();
            finish();
            // finish does not stop the current lifecycle work, so this flag tells initView to skip
            // the missing message.
            mIsFinished = true;
        }
    }

    @Override
    protected void initView() {
        if(!mIsFinished) {
            BaseDialogFragment dialog = mSampleNotifyMsg.getDialogFragment();
            if (dialog != null) {
                // The notify dialogs in this package advance the queue and finish this activity in
                // their onDismiss, so nothing here does it on this path.
                dialog.show(getSupportFragmentManager(), dialog.getTag());
            } else {
                NotifyMsgQueue.getInstance().wakeUp();
                finish();
            }
        }
    }

    public static Intent getCallIntent(Context context, SampleNotifyMsg sampleNotifyMsg) {
        Intent intent = new Intent(context, GetuiShowDialogActivity.class);
        intent.putExtra("intent.extra.NOTIFY_MSG", sampleNotifyMsg);
        return intent;
    }
}
