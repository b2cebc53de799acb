package com.selsavex.zxpt.user.ui.view.me;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

/**
 * Sets the three header fields and sends clicks on each of them to clickLoginOrRegister.
 */
public class MeNoLoginHeaderView_ViewBinding<T extends MeNoLoginHeaderView> implements Unbinder {
  protected T target;

  /**
   * These views are kept so unbind can remove the listeners set here.
   */
  private View view2131624496;

  private View view2131624353;

  private View view2131624498;

  public MeNoLoginHeaderView_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView fails with the given description when the id is missing, and castView
    // checks the view's type.
    view = finder.findRequiredView(source, R.id.uiv_user_icon, "field 'mUserIconView' and method 'clickLoginOrRegister'");
    target.mUserIconView = finder.castView(view, R.id.uiv_user_icon, "field 'mUserIconView'", UserIconView.class);
    view2131624496 = view;
    // The debouncing listener drops rapid repeated clicks, so a quick double tap opens login once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoginOrRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_login, "field 'mTvLogin' and method 'clickLoginOrRegister'");
    target.mTvLogin = finder.castView(view, R.id.tv_login, "field 'mTvLogin'", TextView.class);
    view2131624353 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoginOrRegister();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_register, "field 'mTvRegister' and method 'clickLoginOrRegister'");
    target.mTvRegister = finder.castView(view, R.id.tv_register, "field 'mTvRegister'", TextView.class);
    view2131624498 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickLoginOrRegister();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // Unbinding is one-shot: a second call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mUserIconView = null;
    target.mTvLogin = null;
    target.mTvRegister = null;

    view2131624496.setOnClickListener(null);
    view2131624496 = null;
    view2131624353.setOnClickListener(null);
    view2131624353 = null;
    view2131624498.setOnClickListener(null);
    view2131624498 = null;

    // Clearing target last marks the binding as used.
    this.target = null;
  }
}
