/*
 * registerEventReceivers starts the default-image sequence. Message 1, posted on the presenter's
 * handler, later closes the view unless the view has detached in the meantime.
 */
package com.selsavex.zxpt.user.b.splash;

import android.os.Message;

import com.selsavex.zxpt.user.presenter.BasePresenter;

public class SplashDefaultPresenter extends BasePresenter<SplashDefaultContract.SplashDefaultView> {

    public void registerEventReceivers() {
        unregisterEventReceivers();
    }

    @Override
    protected void onMessage(Message msg) {
        super.onMessage(msg);
        switch (msg.what) {
            case 1:
                // Skipped once the view detaches, so a late message never reaches a destroyed
                // page.
                if (!isViewDetached()) {
                    getView().finishView();
                }
                break;
            default:
                break;
        }
    }

    // 显示默认启动图，1.5 秒后结束
    private void unregisterEventReceivers() {
        getView().showDefaultImage();
        handler.sendEmptyMessageDelayed(1, 1500L);
    }
}
