package com.selsavex.zxpt.user.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

/**
 * Binds LocationChangeDialog's two title and content TextViews and its cancel and confirm buttons.
 * It keeps the button views so that unbind can detach their listeners and drop every reference to
 * the fragment.
 */
public class LocationChangeDialog_ViewBinding<T extends LocationChangeDialog> implements Unbinder {
  protected T target;

  private View viewCancel;

  private View viewConfirm;

  /**
   * findRequiredView and findRequiredViewAsType throw if the id is missing from the layout. The
   * message strings name the field or method that needed it.
   */
  public LocationChangeDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_alert_title, "field 'mTvTitle'", TextView.class);
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_alert_content, "field 'mTvContent'", TextView.class);
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    viewCancel = view;
    // The debouncing listener drops rapid repeat clicks, so one tap calls clickCancel only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "method 'clickConfirm'");
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.clickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind on the same binding fails here instead of hitting the nulled fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvTitle = null;
    target.mTvContent = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
