/*
 * A version-upgrade prompt. newInstance packs the upgrade model, a resolved confirm label and two
 * flags into the arguments, initArgumentsData unpacks them, and initView shows the version name,
 * the HTML content and the label. Cancel dismisses the dialog, may record the declined version
 * code, then notifies the listener. Confirm dismisses the dialog and then notifies the listener.
 * The two flags together pick the preference key for a declined version, or skip recording it.
 */
package com.selsavex.zxpt.user.ui.dialog;

import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;

/**
 * 版本升级
 */
public class UpgradeDialog extends MyBaseDialogFragment implements View.OnClickListener {

    private UpgradeModel mUpgradeModel;
    private String mConfirmText;
    /**
     * True when the user started the update check; a cancel is then not recorded.
     */
    private boolean mIsManual;
    private OnUpgradeConfirmClickListener mOnUpgradeConfirmClickListener;
    /**
     * Selects which preference key onCancel writes: the install key when true, the download key
     * when false.
     */
    private boolean mIsInstall;

    /**
     * confirmBtnText is a string resource id, resolved to text now, so the arguments carry the
     * string rather than the id.
     */
    public static UpgradeDialog newInstance(UpgradeModel upgradeModel, int confirmBtnText, boolean isManual, boolean isInstall) {
        UpgradeDialog upgradeDialog = new UpgradeDialog();
        Bundle bundle = new Bundle();
        bundle.putSerializable("intent.extra.UPGRADE_MODEL", upgradeModel);
        bundle.putString("intent.extra.DIALOG_CONFIRM_BTN", ResourceUtils.getString(confirmBtnText));
        bundle.putBoolean("intent.extra.UPGRADE_DIALOG_IS_MANUAL", isManual);
        bundle.putBoolean("intent.extra.UPGRADE_IS_INSTALL", isInstall);
        upgradeDialog.setArguments(bundle);
        return upgradeDialog;
    }


    @Override
    protected int getLayoutViewId() {
        return R.layout.dialog_upgrade;
    }

    @Override
    protected void initArgumentsData(Bundle bundle) {
        mUpgradeModel = (UpgradeModel) bundle.getSerializable("intent.extra.UPGRADE_MODEL");
        mConfirmText = bundle.getString("intent.extra.DIALOG_CONFIRM_BTN");
        mIsManual = bundle.getBoolean("intent.extra.UPGRADE_DIALOG_IS_MANUAL");
        mIsInstall = bundle.getBoolean("intent.extra.UPGRADE_IS_INSTALL");
        if (mUpgradeModel == null) {
            dismissDialog();
        }
    }

    @Override
    protected void initView(View root) {
        root.findViewById(R.id.btn_cancel).setOnClickListener(this);
        Button confirmBtn = (Button) root.findViewById(R.id.btn_confirm);
        confirmBtn.setOnClickListener(this);

        TextView versionName = (TextView) root.findViewById(R.id.tv_version_name);
        TextView content = (TextView) root.findViewById(R.id.tv_upgrade_content);
        versionName.setText(mUpgradeModel.getVersionName());
        // The content is parsed as HTML, so markup from the model is rendered as styling.
        content.setText(Html.fromHtml(mUpgradeModel.getContent()));
        confirmBtn.setText(mConfirmText);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.btn_cancel:
                dismissDialog();
                // Recording happens before the listener is told, so a listener reading the
                // preference sees the new value.
                onCancel();
                // The listener is optional; without it both buttons only close the dialog, and
                // cancel may still record the version.
                if (mOnUpgradeConfirmClickListener != null) {
                    mOnUpgradeConfirmClickListener.onUpgradeCancelClick();
                }
                break;
            case R.id.btn_confirm:
                dismissDialog();
                if (mOnUpgradeConfirmClickListener != null) {
                    mOnUpgradeConfirmClickListener.onUpgradeConfirmClick();
                }
                break;
            default:
                break;
        }
    }

    private void onCancel() {
        // Example: an automatic check (mIsManual false) offering an install (mIsInstall true) of
        // version code 42 stores 42 under PREF_CANCEL_INSTALL_UPGRADE_VERSION_CODE. With
        // mIsInstall false it goes under PREF_CANCEL_DOWNLOAD_UPGRADE_VERSION_CODE. With mIsManual
        // true nothing is stored.
        if (!mIsManual) {
            // 只有非手动检测更新时，用户取消才记录该版本号
            if (mIsInstall) {
                PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_CANCEL_INSTALL_UPGRADE_VERSION_CODE,
                        mUpgradeModel.getVersionCode());
            } else {
                PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_CANCEL_DOWNLOAD_UPGRADE_VERSION_CODE,
                        mUpgradeModel.getVersionCode());
            }
        }
    }

    /**
     * The listener is not kept in the arguments, so it has to be set again on every instance.
     */
    public void setOnUpgradeConfirmClickListener(OnUpgradeConfirmClickListener onUpgradeConfirmClickListener) {
        mOnUpgradeConfirmClickListener = onUpgradeConfirmClickListener;
    }

    public interface OnUpgradeConfirmClickListener {
        void onUpgradeConfirmClick();

        void onUpgradeCancelClick();
    }
}
