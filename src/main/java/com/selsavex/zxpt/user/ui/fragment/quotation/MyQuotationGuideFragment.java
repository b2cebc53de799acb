/*
 * Shows a guide page that can be closed two ways: the upload button or the toolbar's right-hand
 * close icon. Both routes go through closeGuide, which stores a preference flag marking the guide
 * as shown and then notifies the host activity if it implements OnClickGuideListener. initView
 * styles the toolbar with a white close icon, a blue background and no bottom line, and registers
 * this fragment for its right-side click.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.content.Context;
import android.view.View;

import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

public class MyQuotationGuideFragment extends BaseFragment implements ToolbarView.OnToolbarRightClickListener {

    public static MyQuotationGuideFragment getInstance() {
        return new MyQuotationGuideFragment();
    }

    private ToolbarView mToolbarView;
    /**
     * Stays null when the hosting activity does not implement the interface; closing then only
     * writes the flag.
     */
    private OnClickGuideListener mOnClickGuideListener;

    /**
     * Goes through the same path as the toolbar close icon.
     */
    @OnClick(R.id.tv_upload)
    public void clickUpload() {
        closeGuide();
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_my_quotation_guide;
    }

    @Override
    protected void initView(View view) {
        mToolbarView = (ToolbarView) view.findViewById(R.id.toolbar);
        mToolbarView.setRightRes(R.drawable.toolbar_close_white);
        mToolbarView.setOnToolbarRightClickListener(this);
        mToolbarView.setBgColor(R.color.blue_45CCE9);
        mToolbarView.setLineGone();
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onToolbarRightClick() {
        closeGuide();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only the context is checked, so a parent fragment implementing the interface would not
        // be notified.
        if (context instanceof OnClickGuideListener) {
            mOnClickGuideListener = (OnClickGuideListener) context;
        }
    }

    private void closeGuide() {
        // The flag is written before the callback, so both close routes record it even when no
        // listener is attached.
        PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_IS_SHOW_MY_QUOTATION_GUIDE, true);
        if (mOnClickGuideListener != null) {
            mOnClickGuideListener.onClickGuide();
        }
    }

    /**
     * Implemented by the host activity to react once the guide is dismissed.
     */
    public interface OnClickGuideListener {
        void onClickGuide();
    }
}
