/*
 * Shows a title, an optional second text and one button that only dismisses. Both strings travel
 * in the arguments bundle and are placed in the views during initView.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.widget.TextView;

import com.selsavex.zxpt.user.R;

public class HitMsgDialog extends MyBaseDialogFragment implements View.OnClickListener {


    private TextView mTvContent;
    private TextView mCancelBtn;
    private TextView mTvTitle;
    private String mTitle;
    private String mContent;

    /**
     * The title goes under its own key, and the content goes under the shared message key.
     */
    public static HitMsgDialog newInstance(String title,String content){
        Bundle bundle = new Bundle();
        bundle.putString("intent.extra.hit.dialog.title",title);
        bundle.putString("intent.extra.DIALOG_MESSAGE",content);
        HitMsgDialog dialog = new HitMsgDialog();
        dialog.setArguments(bundle);

        return dialog;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_hit_msg;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        // The super call runs before this class reads its own keys.
        super.initArgumentsData(bundle);
        mTitle = bundle.getString("intent.extra.hit.dialog.title");
        mContent = bundle.getString("intent.extra.DIALOG_MESSAGE");
    }


    @Override
    protected void initView(View view) {
        mTvContent = (TextView) view.findViewById(R.id.tv_content);
        mCancelBtn = (TextView) view.findViewById(R.id.btn_cancel);
        mTvTitle = (TextView) view.findViewById(R.id.tv_title);
        mCancelBtn.setOnClickListener(this);
        // The title argument fills tv_content. The content argument, when non-empty, fills
        // tv_title and makes it visible. For example, newInstance("Saved", null) shows "Saved"
        // centred, with tv_title gone.
        mTvContent.setText(mTitle);
        if (!TextUtils.isEmpty(mContent)){
            mTvTitle.setVisibility(View.VISIBLE);
            mTvTitle.setText(mContent);
        }else {
            mTvTitle.setVisibility(View.GONE);
            mTvContent.setGravity(Gravity.CENTER);

        }
    }

    /**
     * Final, and handles only btn_cancel, so clicks from any other id do nothing.
     */
    @Override
    public final void onClick(View v) {
        switch (v.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                break;
        }
    }
}
