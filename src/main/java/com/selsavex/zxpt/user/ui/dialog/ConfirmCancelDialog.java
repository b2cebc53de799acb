/*
 * Shows a two-button confirm and cancel dialog whose message and button labels arrive in its
 * arguments bundle. newInstance packs them, initArgumentsData unpacks them and keeps resource
 * defaults for blank labels, and initView writes them into the views filled by the view binding.
 * Either button dismisses the dialog and then notifies the optional listener.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;

public class ConfirmCancelDialog extends MyBaseDialogFragment {
    private String mContent;
    /**
     * Default labels come from string resources and stay in place when the matching argument is
     * null or empty.
     */
    private String mCancelText = ResourceUtils.getString(R.string.dialog_cancel);
    private String mConfirmText = ResourceUtils.getString(R.string.dialog_confirm);

    @BindView(R.id.tv_alert_content)
    public TextView mTvContent;

    @BindView(R.id.btn_cancel)
    public Button mBtnCancel;

    @BindView(R.id.btn_confirm)
    public Button mBtnConfirm;

    private OnConfirmCancelClickListener mOnConfirmCancelClickListener;

    /**
     * Labels may be null or empty. For example, newInstance("Delete?", "", null) shows the default
     * confirm and cancel labels.
     */
    public static ConfirmCancelDialog newInstance(String content, String confirmText, String cancelText) {
        ConfirmCancelDialog dialog = new ConfirmCancelDialog();
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.DIALOG_MESSAGE", content);
        bundle.putString("intent.extra.DIALOG_CONFIRM_BTN", confirmText);
        bundle.putString("intent.extra.DIALOG_CANCEL_BTN", cancelText);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_confirm_cancel;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        // The message has no fallback, so it stays null when it is not supplied.
        mContent = bundle.getString("intent.extra.DIALOG_MESSAGE");
        String cancelText = bundle.getString("intent.extra.DIALOG_CANCEL_BTN");
        if (!TextUtils.isEmpty(cancelText)) {
            mCancelText = cancelText;
        }
        String confirmText = bundle.getString("intent.extra.DIALOG_CONFIRM_BTN");
        if (!TextUtils.isEmpty(confirmText)) {
            mConfirmText = confirmText;
        }
    }

    @Override
    protected void initView(View view) {
        // The message is parsed as HTML, so markup such as bold tags renders styled instead of as
        // literal text.
        mTvContent.setText(Html.fromHtml(mContent));

        mBtnCancel.setText(mCancelText);
        mBtnConfirm.setText(mConfirmText);
    }

    @OnClick(R.id.btn_cancel)
    public void onClickCancel() {
        // Dismisses first and then calls back, so the listener runs while the dialog is already
        // closing.
        dismissDialog();
        if (mOnConfirmCancelClickListener != null) {
            mOnConfirmCancelClickListener.onClickDialogCancel();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void onClickConfirm() {
        dismissDialog();
        if (mOnConfirmCancelClickListener != null) {
            mOnConfirmCancelClickListener.onClickDialogConfirm();
        }
    }

    public interface OnConfirmCancelClickListener {
        void onClickDialogCancel();
        void onClickDialogConfirm();
    }

    /**
     * Holds one listener, and a new call replaces the old one.
     */
    public void setOnConfirmCancelClickListener(OnConfirmCancelClickListener listener) {
        mOnConfirmCancelClickListener = listener;
    }
}
