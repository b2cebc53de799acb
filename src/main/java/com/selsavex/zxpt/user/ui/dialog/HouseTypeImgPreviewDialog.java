/*
 * Shows a confirm and cancel dialog with an image loaded from a URL above a message. The short
 * factory passes empty labels, so initArgumentsData keeps the resource defaults. initView finds
 * the views by id, sets the texts and starts the image load. Either button dismisses the dialog
 * and then notifies the optional listener.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.ImageLoadHelper;

public class HouseTypeImgPreviewDialog extends MyBaseDialogFragment implements View.OnClickListener {
    /**
     * Optional callback. While it is null, the buttons only dismiss.
     */
    private OnConfirmCancelClickListener mOnConfirmCancelClickListener;
    private String mContent;
    private String mImageUrl;
    private String mCancelText = ResourceUtils.getString(R.string.dialog_cancel);
    private String mConfirmText = ResourceUtils.getString(R.string.dialog_confirm);

    public static HouseTypeImgPreviewDialog newInstance(String content, String imgUrl) {
        // The empty labels fail the non-empty checks, so both buttons show the default resource
        // labels.
        return newInstance(content, "", "", imgUrl);
    }

    /**
     * Any label that is null or empty falls back to the default, and content and imgUrl are stored
     * without checks.
     */
    public static HouseTypeImgPreviewDialog newInstance(String content, String confirmText, String cancelText, String imgUrl) {
        HouseTypeImgPreviewDialog dialog = new HouseTypeImgPreviewDialog();
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.DIALOG_MESSAGE", content);
        bundle.putString("intent.extra.DIALOG_CONFIRM_BTN", confirmText);
        bundle.putString("intent.extra.DIALOG_CANCEL_BTN", cancelText);
        bundle.putString("intent.extra.IMAGE_URL", imgUrl);
        dialog.setArguments(bundle);
        return dialog;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_confirm_cancel_img;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        mContent = bundle.getString("intent.extra.DIALOG_MESSAGE");
        String cancelText = bundle.getString("intent.extra.DIALOG_CANCEL_BTN");
        if (!TextUtils.isEmpty(cancelText)) {
            mCancelText = cancelText;
        }
        String confirmText = bundle.getString("intent.extra.DIALOG_CONFIRM_BTN");
        if (!TextUtils.isEmpty(confirmText)) {
            mConfirmText = confirmText;
        }
        // The URL has no fallback and is handed to the image loader exactly as given.
        mImageUrl = bundle.getString("intent.extra.IMAGE_URL");
    }

    @Override
    protected void initView(View view) {
        ImageView imgView = (ImageView) view.findViewById(R.id.iv_img);
        TextView tv = (TextView) view.findViewById(R.id.tv_alert_content);
        Button btnCancel = (Button) view.findViewById(R.id.btn_cancel);
        btnCancel.setOnClickListener(this);
        Button btnConfirm = (Button) view.findViewById(R.id.btn_confirm);
        btnConfirm.setOnClickListener(this);

        tv.setText(mContent);
        btnCancel.setText(mCancelText);
        btnConfirm.setText(mConfirmText);
        // The image load is started after the texts are set.
        ImageLoadHelper.loadImageUrl(mImageUrl, imgView);
    }

    @Override
    public void onClick(View v) {
        // Both cases dismiss before calling back, so the listener runs while the dialog is
        // closing.
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                if (mOnConfirmCancelClickListener != null) {
                    mOnConfirmCancelClickListener.onClickDialogCancel();
                }
                break;
            case R.id.btn_confirm:
                dismissDialog();
                if (mOnConfirmCancelClickListener != null) {
                    mOnConfirmCancelClickListener.onClickDialogConfirm();
                }
                break;
        }
    }

    /**
     * This is a separate nested type from ConfirmCancelDialog's listener even though the methods
     * match, so a caller must implement this interface specifically.
     */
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
