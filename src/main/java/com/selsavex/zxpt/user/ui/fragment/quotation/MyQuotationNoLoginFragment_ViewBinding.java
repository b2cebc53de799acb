/*
 * Finds the login button, forwards debounced taps on it to the fragment's clickLogin, and keeps
 * the view so unbind can detach the listener and release the fragment.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class MyQuotationNoLoginFragment_ViewBinding<T extends MyQuotationNoLoginFragment> implements Unbinder {
  protected T target;

  private View viewLogin;

  public MyQuotationNoLoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout has no view with this id.
    view = finder.findRequiredView(source, R.id.tv_Login, "method 'clickLogin'");
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // A second unbind fails here because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    viewLogin.setOnClickListener(null);
    viewLogin = null;

    this.target = null;
  }
}
