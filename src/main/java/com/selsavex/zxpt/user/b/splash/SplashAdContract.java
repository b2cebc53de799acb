/*
 * View callbacks for the splash ad screen: show the ad image file, or close the page.
 */
package com.selsavex.zxpt.user.b.splash;

import com.selsavex.zxpt.user.presenter.BaseView;

import java.io.File;

public interface SplashAdContract {
    interface SplashAdView extends BaseView {
        void showActivityImage(File file);

        void finishPage();
    }
}
