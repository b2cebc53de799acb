/*
 * Dialog that hosts a BottomInputView from the dialog_bottom_input layout and forwards its submit
 * clicks to the listener the caller supplies.
 */
package com.selsavex.view.dialog.menu;

import android.view.View;

import com.selsavex.view.ResourceIds;

/**
 * 底部输入框
 */
public class BottomInputDialogFragment extends BaseMenuDialogFragment {

    private BottomInputView inputView;

    private BottomInputView.OnClickSubmitListener listener;

    public static BottomInputDialogFragment newInstance() {
        return new BottomInputDialogFragment();
    }

    public void setSubmitListener(BottomInputView.OnClickSubmitListener listener) {
        this.listener = listener;
    }

    @Override
    protected int getLayoutViewId() {
        return ResourceIds.layout.dialog_bottom_input;
    }

    @Override
    protected void initView(View rootView) {
        inputView = (BottomInputView) rootView.findViewById(ResourceIds.id.bottom_input_view);
        // The listener is copied into the view only here, so setSubmitListener must be called
        // before the dialog view is created.
        inputView.setOnClickSubmitListener(listener);
    }
}
