/*
 * Handles phone login. It prefills the stored mobile, checks input before sending captcha or login
 * requests, and reacts to responses by request code. A captcha response stores the image captcha
 * id and binds the base64 image; requestImgCaptchaLogin later sends that id back with the typed
 * code. The caller sets pageType and agreementChecked before a code 24 result, which may send an
 * insurance bind and then finishes the page, opening the main screen for page type 1.
 */
package com.selsavex.zxpt.user.presenter.login;

import android.text.TextUtils;

import com.selsavex.utils.TextHighlighter;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.model.json.login.CaptchaModel;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.api.failure.RequestFailure;

public class LoginPresenter extends BasePresenter<LoginContract.LoginView> {

    /**
     * A value of 1 makes finishWithResult open the main screen before finishing; any other value
     * only finishes.
     */
    private int pageType;
    private boolean agreementChecked;

    /**
     * The id of the last image captcha that carried data. It is kept when a response has no image,
     * so a later login may send an older id, or null if none has arrived.
     */
    private String imgCaptchaId;

    public void registerEventReceivers() {
        // A mobile of 0 means none is stored and the field stays empty; the cursor moves to the
        // end only for numbers of 11 digits or fewer.
        if (UserManager.getInstance().getUser().getMobile() != 0) {
            String mobile = String.valueOf(UserManager.getInstance().getUser().getMobile());
            getView().bindMobileView(mobile);
            if (mobile.length() <= 11) {
                getView().setMobileViewSelection(mobile.length());
            }
        }
    }

    @Override
    public void onRequestFailure(ApiResponse apiResponse, RequestFailure failure) {
        super.onRequestFailure(apiResponse, failure);
        // On failure, code 24 still finishes the page and code 1 still starts the countdown, as
        // they do on success, but without the extra steps.
        if (apiResponse.getRequestCode() == 24) {
            finishWithResult();
        } else if (apiResponse.getRequestCode() == 1) {
            getView().startCaptchaCountdown();
        }
    }

    @Override
    public void onRequestSuccess(ApiResponse apiResponse, Object result) {
        super.onRequestSuccess(apiResponse, result);
        // Code 2 sends a follow-up request with the loading flag set and logs a title string.
        // Codes 1 and 87 both parse a captcha, but only code 1 starts the countdown.
        if (apiResponse.getRequestCode() == 2) {
            handleIntent(RequestIntents.forLoadingFlag(true));
            RequestLauncher.logTitle("施工进度页面跳转登录");
        } else if (apiResponse.getRequestCode() == 24) {
            fetchCaptchaIfAgreed();
            finishWithResult();
        } else if (apiResponse.getRequestCode() == 1) {
            getView().startCaptchaCountdown();
            handleCaptchaResponse(result);
        } else if (apiResponse.getRequestCode() == 87) {
            handleCaptchaResponse(result);
        }
    }

    private void handleCaptchaResponse(Object result) {
        CaptchaModel captchaModel = (CaptchaModel) result;
        // A null model or empty image data dismisses the image captcha view and leaves
        // imgCaptchaId unchanged.
        if (captchaModel != null && !TextUtils.isEmpty(captchaModel.getImgBase64Data())) {
            imgCaptchaId = captchaModel.getId();
            // the view expects the bare base64 data without the data URI prefix
            getView().bindImgVerificationCodeView(captchaModel.getImgBase64Data().replace("data:image/jpg;base64,", ""));
        } else {
            getView().dismissImgVerificationCodeView();
        }
    }

    /**
     * The caller finishes the page right after, so only the insurance bind is sent here.
     */
    private void fetchCaptchaIfAgreed() {
        if (agreementChecked) {
            handleIntent(RequestIntents.forInsuranceBind());
        }
    }

    private void finishWithResult() {
        // Page type 1 opens the main screen with flag 1 using the application context; the page is
        // finished in every case.
        switch (pageType) {
            case 1:
                ActivityNavigator.getInstance().openMainWithFlags(UserApplication.getInstance(), 1);
                break;
            default:
        }
        getView().finishPage();
    }

    public void setPageType(int pageType) {
        this.pageType = pageType;
    }

    public void requestLogin(String phone, String captcha) {
        // Checks run in order: empty phone, then the trimmed phone's format, then an empty
        // captcha, and a toast is shown for the first one that fails. The untrimmed phone is what
        // gets sent.
        if (TextUtils.isEmpty(phone)) {
            ToastUtils.show(R.string.toast_phone_number_illegal);
        } else if (!TextHighlighter.isMobileNumber(phone.trim())) {
            ToastUtils.show(R.string.toast_phone_number_illegal);
        } else if (TextUtils.isEmpty(captcha)) {
            ToastUtils.show(R.string.toast_captcha_illegal);
        } else {
            handleIntent(RequestIntents.forPhoneCaptcha(phone, captcha));
        }
    }

    public void requestImgCaptchaLogin(String phone, String imgCaptcha, int verifyImageNum) {
        // The phone is checked without trimming. An empty image code is accepted when
        // verifyImageNum is nonzero: an empty code with 2 goes through, while an empty code with 0
        // shows a toast.
        if (!TextHighlighter.isMobileNumber(phone)) {
            ToastUtils.show(R.string.toast_phone_number_illegal);
        } else if (TextUtils.isEmpty(imgCaptcha) && verifyImageNum == 0) {
            ToastUtils.show(R.string.toast_img_captcha_illegal);
        } else {
            handleIntent(RequestIntents.forCaptchaImage(phone, imgCaptchaId, imgCaptcha));
        }
    }

    public void setAgreementChecked(boolean checked) {
        agreementChecked = checked;
    }

    public void unregisterEventReceivers() {
        // Opens the user agreement page in a web view with the application context; no receivers
        // are unregistered here.
        ActivityNavigator.getInstance().openWebViewSimple(UserApplication.getInstance(), "http://wap-event.example/user/agreement");
    }

    public void refreshCaptcha() {
       handleIntent(RequestIntents.forCaptchaRefresh());
    }
}
