package com.selsavex.zxpt.user.manager.push.deliver;

import android.os.Handler;
import android.os.Looper;

import com.selsavex.zxpt.user.model.business.getui.NotifyMsgModel;
import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;

/**
 * Deliverers for the notify queue.
 */
public final class DeliverFactory {

    private static final NotifyMsgDeliver DEFAULT = new NotifyMsgDeliver() {
        /**
         * Runs the message's delivery on the main thread (it opens a dialog screen).
         */
        @Override
        public void deliver(final NotifyMsgModel model) {
            new Handler(Looper.getMainLooper()).post(new Runnable() {
                @Override
                public void run() {
                    ((SampleNotifyMsg) model).deliveryCallback();
                }
            });
        }

        /**
         * One dialog at a time: the queue waits until the dialog wakes it (NotifyMsgQueue.wakeUp
         * or resume).
         */
        @Override
        public boolean shouldPause() {
            return true;
        }
    };

    private DeliverFactory() {
    }

    public static NotifyMsgDeliver getDefault() {
        return DEFAULT;
    }
}
