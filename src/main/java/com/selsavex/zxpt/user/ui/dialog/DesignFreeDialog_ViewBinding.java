/*
 * Fills the dialog's content text view and attaches debouncing click listeners on the cancel and
 * confirm buttons. unbind clears the field and the listeners and may run only once.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DesignFreeDialog_ViewBinding<T extends DesignFreeDialog> implements Unbinder {
  protected T target;

  private View viewCancel;

  private View viewConfirm;

  public DesignFreeDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the content view is missing or is not a TextView.
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_alert_content, "field 'mTvContent'", TextView.class);
    // The buttons are bound only for clicks, so the dialog holds no field for them.
    view = finder.findRequiredView(source, R.id.btn_cancel, "method 'clickCancel'");
    viewCancel = view;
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
    // A second unbind throws because target has already been nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTvContent = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
