/*
 * View callbacks for the default splash screen: show its built-in image and close.
 */
package com.selsavex.zxpt.user.b.splash;

import com.selsavex.zxpt.user.presenter.BaseView;

public interface SplashDefaultContract {
    interface SplashDefaultView extends BaseView {
        void finishView();

        void showDefaultImage();
    }
}
