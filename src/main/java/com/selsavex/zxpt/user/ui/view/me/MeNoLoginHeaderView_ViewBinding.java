/*
 * Connects MeNoLoginHeaderView to its inflated children. Each of the three ids is looked up as
 * required, cast to the field's type, and stored both on the target and locally. Each also gets a
 * debouncing click listener that calls clickLoginOrRegister. unbind reverses all of this, using
 * the local view references to remove listeners after the target's fields are nulled.
 */
package com.selsavex.zxpt.user.ui.view.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class MeNoLoginHeaderView_ViewBinding<T extends MeNoLoginHeaderView> implements Unbinder {
  protected T target;

  private View viewUserIcon;

  private View viewLogin;

  private View viewRegister;

  public MeNoLoginHeaderView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // The description string only feeds the finder's error message when the id is missing or has
    // the wrong type.
    view = finder.findRequiredView(source, R.id.uiv_user_icon, "field 'mUserIconView' and method 'clickLoginOrRegister'");
    target.mUserIconView = finder.castView(view, R.id.uiv_user_icon, "field 'mUserIconView'", UserIconView.class);
    viewUserIcon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoginOrRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'clickLoginOrRegister'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    viewLogin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoginOrRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'clickLoginOrRegister'");
    target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    viewRegister = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoginOrRegister();
      }
    });
  }

  /**
   * Can run once only: a second call finds target already null and throws IllegalStateException.
   * Fields are cleared before listeners, which works because listeners are removed through the
   * local copies.
   */
  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserIconView = null;
    target.mTvLogin = null;
    target.mTvRegister = null;

    viewUserIcon.setOnClickListener(null);
    viewUserIcon = null;
    viewLogin.setOnClickListener(null);
    viewLogin = null;
    viewRegister.setOnClickListener(null);
    viewRegister = null;

    this.target = null;
  }
}
