/*
 * Connects the btn_open view of a DiscoverHouseStepFragment to its openClick method through a
 * debouncing click listener. It keeps the view so unbind can detach the listener and drop both
 * references.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class DiscoverHouseStepFragment_ViewBinding<T extends DiscoverHouseStepFragment> implements Unbinder {
  protected T target;

  private View btnOpenView;

  public DiscoverHouseStepFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    // findRequiredView fails if btn_open is absent, and the description string names the method in
    // that error.
    View btnOpen = finder.findRequiredView(source, R.id.btn_open, "method 'openClick'");
    btnOpenView = btnOpen;
    btnOpen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.openClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second unbind throws here, because the first one already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    btnOpenView.setOnClickListener(null);
    btnOpenView = null;

    this.target = null;
  }
}
