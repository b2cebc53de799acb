/*
 * Adds the next-step button of HouseFirstStepFragment on top of the base tag bindings. The button
 * calls nextStepClick through a debouncing listener.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class HouseFirstStepFragment_ViewBinding<T extends HouseFirstStepFragment>
    extends HouseBaseStepFragment_ViewBinding<T> {
  private View btnNextStepView;

  public HouseFirstStepFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    View btnNextStep = finder.findRequiredView(source, R.id.btn_next_step, "method 'nextStepClick'");
    btnNextStepView = btnNextStep;
    btnNextStep.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStepClick();
      }
    });
  }

  @Override
  public void unbind() {
    // The base unbind runs first and throws if the bindings are already cleared, so the listener
    // is removed only once.
    super.unbind();

    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
  }
}
