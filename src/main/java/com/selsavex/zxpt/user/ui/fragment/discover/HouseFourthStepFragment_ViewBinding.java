/*
 * Binds HouseFourthStepFragment's next and done buttons to both fields and click methods, and the
 * back button to backClick only. Each uses a debouncing listener and sits on top of the base tag
 * bindings.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class HouseFourthStepFragment_ViewBinding<T extends HouseFourthStepFragment>
    extends HouseBaseStepFragment_ViewBinding<T> {
  private View btnNextStepView;

  private View btnOpenView;

  private View btnBackStepView;

  public HouseFourthStepFragment_ViewBinding(final T target, Finder finder, Object source) {
    super(target, finder, source);

    // The view is found once and cast separately, so the same instance backs both the field and
    // the click listener.
    View __btnNextStep = finder.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'nextStepClick'");
    target.mBtnNextStep = finder.castView(__btnNextStep, R.id.btn_next_step, "field 'mBtnNextStep'", TextView.class);
    btnNextStepView = __btnNextStep;
    __btnNextStep.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.nextStepClick();
      }
    });

    View __btnOpen = finder.findRequiredView(source, R.id.btn_open, "field 'mBtnDone' and method 'btnOpenClick'");
    target.mBtnDone = finder.castView(__btnOpen, R.id.btn_open, "field 'mBtnDone'", TextView.class);
    btnOpenView = __btnOpen;
    __btnOpen.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.btnOpenClick();
      }
    });

    View btnBackStep = finder.findRequiredView(source, R.id.btn_back_step, "method 'backClick'");
    btnBackStepView = btnBackStep;
    btnBackStep.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.backClick();
      }
    });
  }

  @Override
  public void unbind() {
    // Target is read before super.unbind because the base clears this.target, and it is still
    // needed to null the button fields.
    HouseFourthStepFragment target = (HouseFourthStepFragment) this.target;
    super.unbind();

    target.mBtnNextStep = null;
    target.mBtnDone = null;

    // Removing the listeners stops the views from calling into the fragment after unbinding.
    btnNextStepView.setOnClickListener(null);
    btnNextStepView = null;
    btnOpenView.setOnClickListener(null);
    btnOpenView = null;
    btnBackStepView.setOnClickListener(null);
    btnBackStepView = null;
  }
}
