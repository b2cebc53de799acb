/*
 * Declares the login view's callbacks: filling and positioning the mobile field, starting the
 * captcha countdown, showing or hiding the image code, and closing the page.
 */
package com.selsavex.zxpt.user.presenter.login;

import com.selsavex.zxpt.user.presenter.BaseView;

public class LoginContract {

    public interface LoginView extends BaseView {

        void bindMobileView(String mobile);

        void setMobileViewSelection(int selection);

        void startCaptchaCountdown();

        void dismissImgVerificationCodeView();

        void bindImgVerificationCodeView(String data);

        void finishPage();

    }

}
