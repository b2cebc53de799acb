/*
 * Drives a phone-number login screen with an SMS captcha and an optional image captcha, passing
 * user input to LoginPresenter and applying the presenter's callbacks through
 * LoginContract.LoginView. Arguments give the safeguard flag, the finish-target type and the
 * toolbar title; the first two are handed to the presenter when it is created. The image captcha
 * row starts hidden and appears only when the presenter supplies an image. When login completes,
 * finishPage can launch a target activity taken from the launching intent, and then it closes this
 * one.
 */
package com.selsavex.zxpt.user.ui.fragment.login;

import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.BitmapUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.login.LoginContract;
import com.selsavex.zxpt.user.presenter.login.LoginPresenter;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;
import com.selsavex.zxpt.user.ui.widget.textview.CaptchaTextView;

/**
 * Description 登录Fragment
 */
public class LoginFragment extends NetworkFragment implements LoginContract.LoginView, CaptchaTextView.OnGetCaptchaClickListener {

    @BindView(R.id.tv_title)
    public TextView mTvTitle;
    @BindView(R.id.et_phone_number)
    public EditText mEtPhoneNumber;
    @BindView(R.id.et_captcha)
    public EditText mEtCaptcha;
    @BindView(R.id.view_get_captcha)
    public CaptchaTextView mCaptchaTextView;
    @BindView(R.id.iv_img_verification_code)
    ImageView mIvImgVerificationCode;
    @BindView(R.id.ll_img_verification_code)
    ViewGroup mLayoutImgVerificationCode;
    @BindView(R.id.et_img_verification_code)
    EditText mEtImgVerificationCode;
    Intent mTargetIntent;

    private String mTitle;
    private LoginPresenter mPresenter;
    private boolean mIsBindSafeguard;
    private int mFinishTargetType;

    /**
     * Puts the two values under the keys that initArgumentsData reads; the title key is not set
     * here.
     */
    public static LoginFragment getInstance(boolean isBindSafeguard, int finishTargetType) {
        LoginFragment fragment = new LoginFragment();
        Bundle args = new Bundle();
        args.putBoolean("intent.extra.IS_BIND_SAFEGUARD", isBindSafeguard);
        args.putInt("intent.extra.LOGIN_FINISH_TARGET", finishTargetType);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BasePresenter createPresenter() {
        // mIsBindSafeguard and mFinishTargetType must already be read from the arguments, or the
        // presenter gets false and 0.
        mPresenter = new LoginPresenter();
        mPresenter.setAgreementChecked(mIsBindSafeguard);
        mPresenter.setPageType(mFinishTargetType);
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_login;
    }

    @Override
    protected void initArgumentsData(Bundle savedInstanceState) {
        super.initArgumentsData(savedInstanceState);
        mIsBindSafeguard = savedInstanceState.getBoolean("intent.extra.IS_BIND_SAFEGUARD");
        mFinishTargetType = savedInstanceState.getInt("intent.extra.LOGIN_FINISH_TARGET");
        mTitle = savedInstanceState.getString("intent.extra.TOOLBAR_TITLE");
        // Logs page entry with a fixed label and the toolbar title.
        RequestLauncher.logWithFooter("\u767b\u5f55\u6ce8\u518c\u9875\u9762", mTitle);
    }

    @Override
    protected void initData(Intent intentExtras) {
        // The intent is kept only if it names a target class, so finishPage redirects only when a
        // destination was supplied.
        if (intentExtras.getStringExtra("intent.extra.TARGET_CLASS_NAME") != null) {
            mTargetIntent = intentExtras;
        }
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    protected void initView(View parentView) {
        mLayoutImgVerificationCode.setVisibility(View.GONE);
        mCaptchaTextView.setOnGetCaptchaClickListener(this);
        mTvTitle.setText(mTitle);
        mPresenter.registerEventReceivers();
    }

    @Override
    public void finishPage() {
        if (mTargetIntent != null) {
            // Rebuilds the component from the stored class and package names, so the same intent,
            // extras included, is started against that activity.
            String className = mTargetIntent.getStringExtra("intent.extra.TARGET_CLASS_NAME");
            String packageName = mTargetIntent.getStringExtra("intent.extra.TARGET_PACKAGE_NAME ");
            ComponentName componentName = new ComponentName(packageName, className);
            mTargetIntent.setComponent(componentName);
            ActivityNavigator.getInstance().startActivityChecked(getActivity(), mTargetIntent);
        }
        // Runs with or without a redirect, so the login screen closes in both cases.
        finishActivity();
    }

    @OnClick(R.id.iv_toolbar_close)
    public void clickToolbarClose() {
        finishActivity();
    }

    @OnClick(R.id.tv_get_img_verification_code)
    public void clickGetImgVerificationCode() {
        mPresenter.refreshCaptcha();
    }

    @OnClick(R.id.tv_login)
    public void clickLogin() {
        // Both fields are trimmed, so leading and trailing spaces never reach the presenter.
        mPresenter.requestLogin(mEtPhoneNumber.getText().toString().trim(),
                mEtCaptcha.getText().toString().trim());
        RequestLauncher.logTitle("click_login");
    }

    @OnClick(R.id.tv_user_license)
    public void clickLicense() {
        mPresenter.unregisterEventReceivers();
    }

    @Override
    public void bindImgVerificationCodeView(String verificationCode) {
        // The presenter's string is decoded into a bitmap; after that the row is made visible and
        // any running SMS countdown is stopped.
        Bitmap imgCaptchaBitmap = BitmapUtils.toBitmap(verificationCode);
        mIvImgVerificationCode.setImageBitmap(imgCaptchaBitmap);
        mLayoutImgVerificationCode.setVisibility(View.VISIBLE);
        mCaptchaTextView.stopCountdown();
    }

    @Override
    public void onGetCaptchaClick() {
        // The row's visibility constant (View.VISIBLE or View.GONE) is sent along with the phone
        // number and the image code.
        mPresenter.requestImgCaptchaLogin(mEtPhoneNumber.getText().toString().trim(),
                mEtImgVerificationCode.getText().toString().trim(), mLayoutImgVerificationCode.getVisibility());
    }

    @Override
    public void bindMobileView(String telephoneNumber) {
        mEtPhoneNumber.setText(telephoneNumber);
    }

    @Override
    public void setMobileViewSelection(int telephoneNumberLength) {
        mEtPhoneNumber.setSelection(telephoneNumberLength);
    }

    @Override
    public void dismissImgVerificationCodeView() {
        // Clearing the text first means a reopened row does not show an old code.
        mEtImgVerificationCode.setText("");
        mLayoutImgVerificationCode.setVisibility(View.GONE);
    }

    @Override
    public void startCaptchaCountdown() {
        mCaptchaTextView.startCountdown();
    }

}
