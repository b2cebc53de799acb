/*
 * Fills the dialog's content text view and its two button fields from the source, and attaches
 * debouncing click listeners that call onClickCancel and onClickConfirm. unbind nulls those
 * fields, removes the listeners and may run only once.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class ConfirmCancelDialog_ViewBinding<T extends ConfirmCancelDialog> implements Unbinder {
  protected T target;

  private View viewCancel;

  private View viewConfirm;

  public ConfirmCancelDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a TextView.
    target.mTvContent = finder.findRequiredViewAsType(source, R.id.tv_alert_content, "field 'mTvContent'", TextView.class);
    // One lookup serves both the mBtnCancel field and the onClickCancel click binding.
    view = finder.findRequiredView(source, R.id.btn_cancel, "field 'mBtnCancel' and method 'onClickCancel'");
    // castView throws if the found view is not a Button.
    target.mBtnCancel = finder.castView(view, R.id.btn_cancel, "field 'mBtnCancel'", Button.class);
    viewCancel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickCancel();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_confirm, "field 'mBtnConfirm' and method 'onClickConfirm'");
    target.mBtnConfirm = finder.castView(view, R.id.btn_confirm, "field 'mBtnConfirm'", Button.class);
    viewConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    // Clears the dialog's view fields so that they no longer point at this view tree.
    target.mTvContent = null;
    target.mBtnCancel = null;
    target.mBtnConfirm = null;

    viewCancel.setOnClickListener(null);
    viewCancel = null;
    viewConfirm.setOnClickListener(null);
    viewConfirm = null;

    this.target = null;
  }
}
