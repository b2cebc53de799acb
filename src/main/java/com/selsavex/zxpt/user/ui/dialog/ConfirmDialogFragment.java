/*
 * Shows a notice with an icon, an optional title and an optional message, all read from the
 * arguments, plus a single button that closes it. No listener is involved, so closing tells the
 * caller nothing.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

/**
 * 已知悉提示弹框
 */
public class ConfirmDialogFragment extends MyBaseDialogFragment implements View.OnClickListener {
    private String mTitle;
    private String mMessage;
    private int mIcon;

    /**
     * iconRes is stored as an int resource id and later passed to setImageResource.
     */
    public static ConfirmDialogFragment newInstance(String title, String message, int iconRes) {
        ConfirmDialogFragment fragment = new ConfirmDialogFragment();
        Bundle args = new Bundle();
        args.putString("intent.extra.DIALOG_TITLE", title);
        args.putString("intent.extra.DIALOG_MESSAGE", message);
        args.putInt("intent.extra.DIALOG_ICON", iconRes);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_confirm;
    }

    @Override
    protected void initArgumentsData(Bundle args) {
        mTitle = args.getString("intent.extra.DIALOG_TITLE");
        mMessage = args.getString("intent.extra.DIALOG_MESSAGE");
        // getInt yields 0 when the key is absent.
        mIcon = args.getInt("intent.extra.DIALOG_ICON");
    }

    @Override
    protected void initView(View view) {
        ImageView iconView = (ImageView) view.findViewById(R.id.iv_alert_icon);
        iconView.setImageResource(mIcon);

        TextView titleView = (TextView) view.findViewById(R.id.tv_alert_title);
        // A null or empty title hides the title view, and its text is still assigned afterwards.
        if (TextUtils.isEmpty(mTitle)) {
            titleView.setVisibility(View.GONE);
        }
        titleView.setText(mTitle);

        TextView messageView = (TextView) view.findViewById(R.id.tv_alert_content);
        messageView.setText(mMessage);
        // The message view is hidden under the same empty rule, so a dialog with neither title nor
        // message shows only the icon and the button.
        if (TextUtils.isEmpty(mMessage)) {
            messageView.setVisibility(View.GONE);
        }

        view.findViewById(R.id.btn_got_it).setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.btn_got_it) {
            // Closes through dismiss directly and makes no callback.
            dismiss();
        }
    }
}
