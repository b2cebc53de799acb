/*
 * Connects LabelStepFragment's views and click handlers, and can later undo that. The constructor
 * looks up each required view in source, stores it in the fragment's fields, and attaches
 * listeners that forward clicks to stepClick, backClick or saveClick. unbind clears those fields
 * and listeners and may be called only once, because it nulls target as its last step.
 */
package com.selsavex.zxpt.user.ui.fragment.house_requirements;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;
import com.zhy.view.flowlayout.TagFlowLayout;

public class LabelStepFragment_ViewBinding<T extends LabelStepFragment> implements Unbinder {
  /**
   * Becomes null after unbind; a null value means the bindings are already cleared.
   */
  protected T target;

  /**
   * Every clicked view is kept, including the ones with no fragment field, so unbind can remove
   * its listener.
   */
  private View viewFirstStep;

  private View viewNextStep;

  private View viewLastBack;

  private View viewBack;

  private View viewSave;

  public LabelStepFragment_ViewBinding(final T target, Finder finder, Object source) {
    this.target = target;

    View view;
    target.mTagFlowLayout = finder.findRequiredViewAsType(source, R.id.layout_tag, "field 'mTagFlowLayout'", TagFlowLayout.class);
    target.mTvIndex = finder.findRequiredViewAsType(source, R.id.tv_index, "field 'mTvIndex'", TextView.class);
    target.mTvTitle = finder.findRequiredViewAsType(source, R.id.tv_title, "field 'mTvTitle'", TextView.class);
    // btn_first_step is both a field and a click target, so a single lookup serves both. castView
    // gives it the TextView type the field needs.
    view = finder.findRequiredView(source, R.id.btn_first_step, "field 'mBtnFirstStep' and method 'stepClick'");
    target.mBtnFirstStep = finder.castView(view, R.id.btn_first_step, "field 'mBtnFirstStep'", TextView.class);
    viewFirstStep = view;
    // The listener forwards to the fragment. Both the first-step and next-step buttons call
    // stepClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stepClick();
      }
    });
    target.mLayoutStep = finder.findRequiredView(source, R.id.layout_step, "field 'mLayoutStep'");
    target.mLayoutSave = finder.findRequiredView(source, R.id.layout_save, "field 'mLayoutSave'");
    view = finder.findRequiredView(source, R.id.btn_next_step, "method 'stepClick'");
    viewNextStep = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.stepClick();
      }
    });
    // Both back buttons share backClick.
    view = finder.findRequiredView(source, R.id.btn_last_back, "method 'backClick'");
    viewLastBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_back, "method 'backClick'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
    view = finder.findRequiredView(source, R.id.btn_save, "method 'saveClick'");
    viewSave = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.saveClick();
      }
    });
  }

  @Override
  public void unbind() {
    T target = this.target;
    // A second call throws, because target is nulled at the end of the first call.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");

    target.mTagFlowLayout = null;
    target.mTvIndex = null;
    target.mTvTitle = null;
    target.mBtnFirstStep = null;
    target.mLayoutStep = null;
    target.mLayoutSave = null;

    // The anonymous listeners capture target, so they are removed here to stop the views keeping
    // the fragment reachable.
    viewFirstStep.setOnClickListener(null);
    viewFirstStep = null;
    viewNextStep.setOnClickListener(null);
    viewNextStep = null;
    viewLastBack.setOnClickListener(null);
    viewLastBack = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewSave.setOnClickListener(null);
    viewSave = null;

    this.target = null;
  }
}
