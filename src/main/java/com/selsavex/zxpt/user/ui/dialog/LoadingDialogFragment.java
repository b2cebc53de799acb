/*
 * The message travels in the fragment arguments, so it is still there when the fragment is
 * recreated. initArgumentsData reads it, and initView either shows it or hides the text view.
 * Cancelable is set directly on the dialog at creation.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;

import com.selsavex.zxpt.user.R;

/**
 * The small dialog shown while a request runs: a spinner and a message.
 */
public class LoadingDialogFragment extends MyBaseDialogFragment {

    @BindView(R.id.tv_message)
    TextView mTvMessage;

    private String mMessage;

    public static LoadingDialogFragment newInstance(String message, boolean cancelable) {
        LoadingDialogFragment dialog = new LoadingDialogFragment();
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.DIALOG_MESSAGE", message);
        dialog.setArguments(bundle);
        dialog.setCancelable(cancelable);
        return dialog;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_loading;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        super.initArgumentsData(bundle);
        mMessage = bundle.getString("intent.extra.DIALOG_MESSAGE");
    }

    @Override
    protected void initView(View rootView) {
        // A null or empty message hides the text, leaving only the spinner.
        if (TextUtils.isEmpty(mMessage)) {
            mTvMessage.setVisibility(View.GONE);
        } else {
            mTvMessage.setText(mMessage);
        }
    }
}
