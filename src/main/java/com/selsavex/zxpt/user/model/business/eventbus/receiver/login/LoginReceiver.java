/*
 * EventBus subscriber that turns each LoginEvent into one onLogin call on its listener, delivered
 * on the main thread.
 */
package com.selsavex.zxpt.user.model.business.eventbus.receiver.login;

import com.selsavex.zxpt.user.model.business.eventbus.login.LoginEvent;
import com.selsavex.zxpt.user.model.business.eventbus.receiver.EventReceiver;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LoginReceiver implements EventReceiver {
    /**
     * Replaced on each setListener call; passing null stops forwarding without unregistering from
     * EventBus.
     */
    private LoginListener listener;

    public interface LoginListener {
        void onLogin();
    }

    public void setListener(LoginListener listener) {
        this.listener = listener;
    }

    /**
     * Main-thread delivery means onLogin may update the UI directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEvent(LoginEvent event) {
        if (listener == null) {
            return;
        }
        listener.onLogin();
    }
}
