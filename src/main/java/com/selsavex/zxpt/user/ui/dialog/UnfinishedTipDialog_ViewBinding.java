package com.selsavex.zxpt.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

/**
 * Wires the single rl_tip_content click to UnfinishedTipDialog.yesIknow and keeps that view so
 * that unbind can detach the listener.
 */
public class UnfinishedTipDialog_ViewBinding<T extends UnfinishedTipDialog> implements Unbinder {
  protected T target;

  private View viewTipContent;

  public UnfinishedTipDialog_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // Throws if rl_tip_content is missing from the layout.
    view = finder.findRequiredView(source, R.id.rl_tip_content, "method 'yesIknow'");
    viewTipContent = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.yesIknow();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A repeated unbind throws here instead of failing on the nulled view.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewTipContent.setOnClickListener(null);
    viewTipContent = null;

    this.target = null;
  }
}
