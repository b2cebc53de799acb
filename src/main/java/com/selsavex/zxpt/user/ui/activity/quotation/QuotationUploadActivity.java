/*
 * Quotation upload screen that asks for confirmation before the user leaves. The hardware back key
 * and the toolbar's left button both call showDialog. It builds a ConfirmCancelDialog with a
 * quit-upload message, registers this activity as its listener and shows it through the
 * QuotationUploadFragment kept in mFragment. Only the dialog's cancel callback finishes the
 * activity.
 */
package com.selsavex.zxpt.user.ui.activity.quotation;

import android.content.Context;
import android.content.Intent;
import android.view.KeyEvent;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.activity.CommonActivity;
import com.selsavex.zxpt.user.ui.dialog.ConfirmCancelDialog;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.fragment.quotation.QuotationUploadFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

public class QuotationUploadActivity extends CommonActivity implements ConfirmCancelDialog.OnConfirmCancelClickListener, ToolbarView.OnToolbarLeftClickListener {

    public static Intent getCallingIntent(Context context) {
        return new Intent(context, QuotationUploadActivity.class);
    }

    /**
     * This field is set in getShowFragment and is needed by showDialog, so the dialog can only be
     * shown after CommonActivity has asked for the fragment.
     */
    private QuotationUploadFragment mFragment;

    private void showDialog() {
        ConfirmCancelDialog dialog = ConfirmCancelDialog.newInstance(ResourceUtils.getString(R.string.dialog_quit_upload_quotation), ResourceUtils.getString(R.string.dialog_think_again), ResourceUtils.getString(R.string.dialog_quit));
        dialog.setOnConfirmCancelClickListener(this);
        mFragment.showDialog(dialog);
    }

    @Override
    protected BaseFragment getShowFragment() {
        mFragment = QuotationUploadFragment.getInstance();
        return mFragment;
    }

    @Override
    protected void initView() {
        setToolbarBackView();
        setToolbarTitle(R.string.toolbar_quotation_upload);
        // This overload is given the activity itself, which implements OnToolbarLeftClickListener,
        // so taps on the left button reach onToolbarLeftClick.
        setToolbarBackView(this);
    }

    @Override
    public void onClickDialogConfirm() {

    }

    @Override
    public void onClickDialogCancel() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 监听back键
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            showDialog();
            // Returning true consumes the back press, so the activity stays open until the
            // dialog's cancel callback finishes it.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onToolbarLeftClick() {
        showDialog();
    }

}
