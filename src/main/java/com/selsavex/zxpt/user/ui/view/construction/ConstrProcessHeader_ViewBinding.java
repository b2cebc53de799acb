/*
 * Connects ConstrProcessHeader's annotated fields to the views found in source by id, and routes
 * clicks on the not-logged-in group to onClickLogin. unbind reverses both: it nulls the fields and
 * removes the listener.
 */
package com.selsavex.zxpt.user.ui.view.construction;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class ConstrProcessHeader_ViewBinding<T extends ConstrProcessHeader> implements Unbinder {
  protected T target;

  private View viewNoLogin;

  public ConstrProcessHeader_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    target.mTvBeginDate = finder.findRequiredViewAsType(source, R.id.tv_begin_date, "field 'mTvBeginDate'", TextView.class);
    target.mTvEndDate = finder.findRequiredViewAsType(source, R.id.tv_end_date, "field 'mTvEndDate'", TextView.class);
    target.mTvProjectManager = finder.findRequiredViewAsType(source, R.id.tv_constr_project_manager, "field 'mTvProjectManager'", TextView.class);
    target.mTvSupervisor = finder.findRequiredViewAsType(source, R.id.tv_constr_supervisor, "field 'mTvSupervisor'", TextView.class);
    target.mViewGroupLogin = finder.findRequiredViewAsType(source, R.id.ll_login, "field 'mViewGroupLogin'", ViewGroup.class);
    // ll_no_login is looked up once and serves as both the mViewGroupNoLogin field and the click
    // target. The view is also kept in viewNoLogin so that unbind can still reach it after the
    // target's field is nulled.
    View view = finder.findRequiredView(source, R.id.ll_no_login, "field 'mViewGroupNoLogin' and method 'onClickLogin'");
    target.mViewGroupNoLogin = finder.castView(view, R.id.ll_no_login, "field 'mViewGroupNoLogin'", ViewGroup.class);
    viewNoLogin = view;
    // DebouncingOnClickListener ignores clicks that come in rapid succession, so a quick double
    // tap calls onClickLogin only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.onClickLogin();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws, because target is set to null at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvBeginDate = null;
    target.mTvEndDate = null;
    target.mTvProjectManager = null;
    target.mTvSupervisor = null;
    target.mViewGroupLogin = null;
    target.mViewGroupNoLogin = null;

    // Removing the listener drops its captured reference to target, so the header is not kept
    // alive through this view.
    viewNoLogin.setOnClickListener(null);
    viewNoLogin = null;

    this.target = null;
  }
}
