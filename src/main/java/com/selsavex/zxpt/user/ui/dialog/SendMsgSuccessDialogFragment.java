/*
 * A dialog that closes itself after a fixed delay. Each call to initView posts one delayed message
 * to a Handler that holds the fragment only weakly. When the message arrives after DELAY_TIME
 * (3000 ms), dismissDialog is called if the fragment still exists.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.os.Handler;
import android.os.Message;
import android.view.View;

import com.selsavex.zxpt.user.R;

import java.lang.ref.WeakReference;

/**
 * @描述 发送信息后提示的dialog，自动隐藏
 */

public class SendMsgSuccessDialogFragment extends MyBaseDialogFragment {

    /**
     * 3000L milliseconds, which is three seconds between initView and the dismiss attempt.
     */
    private static final long DELAY_TIME = 3000L;
    private static final int MSG_WHAT_FINISH = 1;

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_send_msg_success;
    }

    @Override
    protected void initView(View root) {

        // The weak reference keeps the queued message from holding the fragment in memory. If the
        // fragment is collected within the 3 seconds, the message does nothing.
        MyHandler handler = new MyHandler(new WeakReference<SendMsgSuccessDialogFragment>(this));
        handler.sendEmptyMessageDelayed(MSG_WHAT_FINISH, DELAY_TIME);
    }

    /**
     * Static so that it holds no hidden reference to the enclosing fragment, only the weak one.
     */
    private static class MyHandler extends Handler {

        private WeakReference<SendMsgSuccessDialogFragment> mReference;

        public MyHandler(WeakReference<SendMsgSuccessDialogFragment> weakReference) {
            this.mReference = weakReference;
        }

        @Override
        public void handleMessage(Message msg) {
            if (mReference.get() != null) {
                switch (msg.what) {
                    case MSG_WHAT_FINISH:
                        mReference.get().dismissDialog();
                        break;
                }
            }
        }
    }
}
