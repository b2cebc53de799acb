package com.selsavex.zxpt.user.ui.dialog;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class ApplyDesignerDialogFragment_ViewBinding<T extends ApplyDesignerDialogFragment> implements Unbinder {
  protected T target;

  private View view2131624208;

  private View view2131624209;

  private View view2131624210;

  public ApplyDesignerDialogFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    view = finder.findRequiredView(source, R.id.tv_apply_designer1, "method 'onClickApplyDesigner1'");
    view2131624208 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyDesigner1();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_designer2, "method 'onClickApplyDesigner2'");
    view2131624209 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyDesigner2();
      }
    });
    view = finder.findRequiredView(source, R.id.tv_apply_designer3, "method 'onClickApplyDesigner3'");
    view2131624210 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClickApplyDesigner3();
      }
    });
  }

  @Override
  public void unbind() {
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    view2131624208.setOnClickListener(null);
    view2131624208 = null;
    view2131624209.setOnClickListener(null);
    view2131624209 = null;
    view2131624210.setOnClickListener(null);
    view2131624210 = null;

    this.target = null;
  }
}
