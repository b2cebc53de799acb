/*
 * Fills LoginFragment's seven view fields from the layout and routes four clickable views to its
 * click handlers, keeping those four so unbind can detach them. Every lookup is required, so a
 * missing id or a wrong view type fails at bind time rather than later. unbind reverses this work
 * and may run only once: afterwards target is null and a repeat call throws.
 */
package com.selsavex.zxpt.user.ui.fragment.login;

import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.widget.textview.CaptchaTextView;

public class LoginFragment_ViewBinding<T extends LoginFragment> implements Unbinder {
  /**
   * Null after unbind; unbind checks it to detect a second call.
   */
  protected T target;

  private View viewGetImgVerificationCode;

  private View viewUserLicense;

  private View viewLogin;

  private View viewToolbarClose;

  public LoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the view is missing or of the wrong class; the quoted text names the field in that
    // error.
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    target.mEtPhoneNumber = finder.findRequiredViewAsType(source, R.id.et_phone_number, "field 'mEtPhoneNumber'", EditText.class);
    target.mEtCaptcha = finder.findRequiredViewAsType(source, R.id.et_captcha, "field 'mEtCaptcha'", EditText.class);
    target.mCaptchaTextView = finder.findRequiredViewAsType(source, R.id.view_get_captcha, "field 'mCaptchaTextView'", CaptchaTextView.class);
    target.mIvImgVerificationCode = finder.findRequiredViewAsType(source, R.id.iv_img_verification_code, "field 'mIvImgVerificationCode'", ImageView.class);
    target.mLayoutImgVerificationCode = finder.findRequiredViewAsType(source, R.id.ll_img_verification_code, "field 'mLayoutImgVerificationCode'", ViewGroup.class);
    target.mEtImgVerificationCode = finder.findRequiredViewAsType(source, R.id.et_img_verification_code, "field 'mEtImgVerificationCode'", EditText.class);
    view = finder.findRequiredView(source, R.id.tv_get_img_verification_code, "method 'clickGetImgVerificationCode'");
    viewGetImgVerificationCode = view;
    // The debouncing listener drops rapid repeat clicks before it calls the fragment's handler.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickGetImgVerificationCode();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_user_license, "method 'clickLicense'");
    viewUserLicense = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLicense();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "method 'clickLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickLogin();
      }
    });
    // The close icon is bound only for its click; the fragment keeps no field for it.
    view = finder.findRequiredView(source, R.id.iv_toolbar_close, "method 'clickToolbarClose'");
    viewToolbarClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.clickToolbarClose();
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local before the check, so the rest of the method works on a non-null reference.
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mEtPhoneNumber = null;
    target.mEtCaptcha = null;
    target.mCaptchaTextView = null;
    target.mIvImgVerificationCode = null;
    target.mLayoutImgVerificationCode = null;
    target.mEtImgVerificationCode = null;

    // Listeners are removed as well as references dropped, so the views no longer call into the
    // fragment after unbind.
    viewGetImgVerificationCode.setOnClickListener(null);
    viewGetImgVerificationCode = null;
    viewUserLicense.setOnClickListener(null);
    viewUserLicense = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewToolbarClose.setOnClickListener(null);
    viewToolbarClose = null;

    // Cleared last; this is what makes a second unbind throw.
    this.target = null;
  }
}
