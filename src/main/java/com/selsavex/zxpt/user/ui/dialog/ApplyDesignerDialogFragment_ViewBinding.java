/*
 * Finds the three option views in the source, keeps a reference to each, and attaches a debouncing
 * click listener that calls the matching fragment handler. unbind detaches those listeners and
 * drops every reference, and it may run only once per binding.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class ApplyDesignerDialogFragment_ViewBinding<T extends ApplyDesignerDialogFragment> implements Unbinder {
  protected T target;

  /**
   * Kept only so that unbind can remove the click listener from this view.
   */
  private View viewApplyDesigner1;

  private View viewApplyDesigner2;

  private View viewApplyDesigner3;

  public ApplyDesignerDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout, and it uses the description
    // string in its error message.
    view = finder.findRequiredView(source, R.id.tv_apply_designer1, "method 'onClickApplyDesigner1'");
    viewApplyDesigner1 = view;
    // DebouncingOnClickListener drops further clicks until the main thread re-enables it, so a
    // quick double tap calls the handler once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApplyDesigner1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_designer2, "method 'onClickApplyDesigner2'");
    viewApplyDesigner2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApplyDesigner2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_designer3, "method 'onClickApplyDesigner3'");
    viewApplyDesigner3 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClickApplyDesigner3();
      }
    });
  }

  @Override
  public void unbind() {
    // target is nulled at the end of unbind, so a second call fails here rather than touching the
    // cleared views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    viewApplyDesigner1.setOnClickListener(null);
    viewApplyDesigner1 = null;
    viewApplyDesigner2.setOnClickListener(null);
    viewApplyDesigner2 = null;
    viewApplyDesigner3.setOnClickListener(null);
    viewApplyDesigner3 = null;

    this.target = null;
  }
}
