/*
 * Shows a confirm and cancel dialog whose content text, taken from the layout, has one substring
 * highlighted in colour. Each button dismisses the dialog and then calls sure or cancle on the
 * optional listener. Every dismissal, by button or otherwise, stores true under the home
 * requirement design flag in preferences.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.content.DialogInterface;
import android.text.SpannableStringBuilder;
import android.view.View;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;

public class DesignFreeDialog extends MyBaseDialogFragment {
    /**
     * Package-private and set through setListener. While it is null, the buttons only dismiss.
     */
    Listener mListener;
    @BindView(R.id.tv_alert_content)
    TextView mTvContent;

    public static DesignFreeDialog newInstance() {
        DesignFreeDialog dialog = new DesignFreeDialog();
        return dialog;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_design_free;
    }

    @Override
    protected void initView(View view) {
        // Reads the text the layout already holds, so the highlight applies to the content defined
        // in the layout resource rather than to any passed argument.
        SpannableStringBuilder highlightText = TextHighlighter.highlight(mTvContent.getText().toString(), ResourceUtils.getString(R.string.dialog_design_free_content_yellow), 0, R.color.yellow_FFAE00);

        mTvContent.setText(highlightText);
    }

    /**
     * Dismisses before calling cancle, which matches the order in clickConfirm.
     */
    @OnClick(R.id.btn_cancel)
    public void clickCancel() {
        dismissDialog();
        if (mListener != null) {
            mListener.cancle();
        }
    }

    @OnClick(R.id.btn_confirm)
    public void clickConfirm() {
        dismissDialog();
        if (mListener != null) {
            mListener.sure();
        }
    }

    /**
     * onDismiss runs for any dismissal of the dialog, so the flag is written even when no button
     * was pressed.
     */
    @Override
    public void onDismiss(DialogInterface dialog) {
        super.onDismiss(dialog);
        // The flag is only ever set to true here, never cleared.
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_HOME_REQUIREMENT_DESIGN_FLAG, Boolean.valueOf(true));
    }

    public interface Listener {
        public void sure();

        public void cancle();
    }

    public void setListener(Listener Listener) {
        mListener = Listener;
    }
}
