/*
 * Binds the third step fragment after the base binding: it finds the next and back buttons and
 * sends debounced clicks to nextStepClick and backClick. No fragment fields are set; only the View
 * references are kept so unbind can detach both listeners after the base unbind runs.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class HouseThirdStepFragment_ViewBinding<T extends HouseThirdStepFragment> extends HouseBaseStepFragment_ViewBinding<T> {
    private View btnNextStepView;
    private View btnBackStepView;

    public HouseThirdStepFragment_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // A missing button makes binding fail, with a message naming the handler method it was
        // meant for.
        View btnNextStep = finder.findRequiredView(source, R.id.btn_next_step, "method 'nextStepClick'");
        this.btnNextStepView = btnNextStep;
        // The debouncing listener drops a quick second tap, so one press cannot advance two steps.
        btnNextStep.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.nextStepClick();
            }
        });
        View btnBackStep = finder.findRequiredView(source, R.id.btn_back_step, "method 'backClick'");
        this.btnBackStepView = btnBackStep;
        btnBackStep.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View view) {
                target.backClick();
            }
        });
    }

    @Override
    public void unbind() {
        super.unbind();
        // The listeners capture target, so detaching them lets the fragment be released.
        this.btnNextStepView.setOnClickListener(null);
        this.btnNextStepView = null;
        this.btnBackStepView.setOnClickListener(null);
        this.btnBackStepView = null;
    }
}
