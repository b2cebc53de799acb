/*
 * Binds the second step fragment's open, next and back buttons after the base binding has run,
 * storing the first two in the fragment's mBtnDone and mBtnNextStep fields. Clicks on all three go
 * through debounced listeners to the fragment's single onClick, which tells them apart by the view
 * passed in. unbind reverses this by clearing the fields and detaching each listener.
 */
package com.selsavex.zxpt.user.ui.fragment.discover;

import android.view.View;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Finder;

import com.selsavex.zxpt.user.R;

public class HouseSecondStepFragment_ViewBinding<T extends HouseSecondStepFragment> extends HouseBaseStepFragment_ViewBinding<T> {
    private View btnOpenView;
    private View btnNextStepView;
    private View btnBackStepView;

    public HouseSecondStepFragment_ViewBinding(final T target, Finder finder, Object source) {
        super(target, finder, source);
        // findRequiredView fails when the view is absent, and the message names the field and
        // method so the failure points at this binding.
        View btnOpen = finder.findRequiredView(source, R.id.btn_open, "field 'mBtnDone' and method 'onClick'");
        target.mBtnDone = finder.castView(btnOpen, R.id.btn_open, "field 'mBtnDone'", TextView.class);
        this.btnOpenView = btnOpen;
        btnOpen.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        View btnNextStep = finder.findRequiredView(source, R.id.btn_next_step, "field 'mBtnNextStep' and method 'onClick'");
        target.mBtnNextStep = finder.castView(btnNextStep, R.id.btn_next_step, "field 'mBtnNextStep'", TextView.class);
        this.btnNextStepView = btnNextStep;
        btnNextStep.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
        // The back button has no field on the fragment, so only the View reference is kept here,
        // which unbind needs to detach its listener.
        View btnBackStep = finder.findRequiredView(source, R.id.btn_back_step, "method 'onClick'");
        this.btnBackStepView = btnBackStep;
        btnBackStep.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.onClick(v);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read before super.unbind, so these fields can still be cleared even if the
        // base unbind resets its stored target.
        HouseSecondStepFragment target = (HouseSecondStepFragment) this.target;
        super.unbind();
        target.mBtnDone = null;
        target.mBtnNextStep = null;
        // The anonymous listeners capture target, so detaching them stops the views from keeping
        // the fragment reachable.
        this.btnOpenView.setOnClickListener(null);
        this.btnOpenView = null;
        this.btnNextStepView.setOnClickListener(null);
        this.btnNextStepView = null;
        this.btnBackStepView.setOnClickListener(null);
        this.btnBackStepView = null;
    }
}
