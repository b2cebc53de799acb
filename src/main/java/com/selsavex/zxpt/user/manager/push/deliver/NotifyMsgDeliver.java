/*
 * Delivers one queued message; shouldPause makes the dispatcher wait for a resume afterwards.
 */
package com.selsavex.zxpt.user.manager.push.deliver;

import com.selsavex.zxpt.user.model.business.getui.NotifyMsgModel;

public interface NotifyMsgDeliver {

    void deliver(NotifyMsgModel model);

    boolean shouldPause();
}
