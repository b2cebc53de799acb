/*
 * Wires the tv_login view of ServiceAssessmentNoLoginFragment to its clickLogin method and undoes
 * this on unbind; the view reference is kept only so unbind can detach the listener.
 */
package com.selsavex.zxpt.user.ui.activity.assessment;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class ServiceAssessmentNoLoginFragment_ViewBinding<T extends ServiceAssessmentNoLoginFragment> implements
    Unbinder {
  protected T target;

  private View loginView;

  public ServiceAssessmentNoLoginFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the layout has no tv_login view, so the fragment layout must contain it.
    view = finder.findRequiredView(source, R.id.tv_login, "method 'clickLogin'");
    loginView = view;
    // The debouncing listener drops rapid repeat taps, so a double tap does not open the login
    // screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    // unbind may run only once; a second call hits this check and throws.
    if (this.target == null) throw new IllegalStateException("Bindings already cleared.");

    loginView.setOnClickListener(null);
    loginView = null;

    this.target = null;
  }
}
