/*
 * Wires the tv_complaint view in the source to btnComplaintClick and keeps that view so unbind can
 * detach the listener. unbind clears the view and the target, and a second call throws
 * IllegalStateException.
 */
package com.selsavex.zxpt.user.ui.fragment.complain;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class MyComplaintBtnFragment_ViewBinding<T extends MyComplaintBtnFragment> implements Unbinder {

  protected T target;

  private View complaintView;

  public MyComplaintBtnFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    complaintView = finder.findRequiredView(source, R.id.tv_complaint, "method 'btnComplaintClick'");
    // The debouncing listener drops rapid repeat taps, so a double tap opens the create screen
    // once.
    complaintView.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View view) {
        target.btnComplaintClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    complaintView.setOnClickListener(null);
    complaintView = null;

    this.target = null;
  }
}
