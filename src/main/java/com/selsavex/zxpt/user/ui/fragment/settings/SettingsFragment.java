/*
 * Builds the settings screen: version text, a login or logout button, and rows for upgrade check,
 * cache clearing and profile. All clicks go through one onClick to the presenter. The presenter
 * drives the view back through the AboutView callbacks: it shows the version, switches between the
 * login and logout buttons, and shows upgrade dialogs. There are two upgrade dialogs. The download
 * dialog starts the download on confirm, but only when the storage permission check passes. The
 * install dialog's confirm calls installApk.
 */
package com.selsavex.zxpt.user.ui.fragment.settings;

import android.view.View;
import android.widget.TextView;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.utils.ToastUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.b.about.AboutContract;
import com.selsavex.zxpt.user.b.about.AboutPresenter;
import com.selsavex.zxpt.user.navigation.PermissionHelper;
import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;
import com.selsavex.zxpt.user.ui.dialog.ConfirmDialogFragment;
import com.selsavex.zxpt.user.ui.dialog.UpgradeDialog;
import com.selsavex.zxpt.user.ui.fragment.common.NetworkFragment;

public class SettingsFragment extends NetworkFragment implements View.OnClickListener, AboutContract.AboutView {

    private TextView mTvVersion;

    private TextView mTvLogout;

    private TextView mTvLogin;

    private AboutPresenter mPresenter;

    public static SettingsFragment getInstance() {
        return new SettingsFragment();
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new AboutPresenter();
        return mPresenter;
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_settings;
    }

    @Override
    protected void initView(View view) {
        mTvVersion = (TextView) view.findViewById(R.id.tv_version_name);
        mTvLogout = (TextView) view.findViewById(R.id.tv_logout);
        mTvLogout.setOnClickListener(this);
        mTvLogin = (TextView) view.findViewById(R.id.tv_login);
        mTvLogin.setOnClickListener(this);
        view.findViewById(R.id.layout_check_upgrade).setOnClickListener(this);
        view.findViewById(R.id.layout_clear_cache).setOnClickListener(this);
        view.findViewById(R.id.layout_my_profile).setOnClickListener(this);
        // Both requests come after the views and listeners are bound. Their callbacks write to
        // mTvVersion, mTvLogin and mTvLogout, which must already be set.
        mPresenter.loadVersion();
        mPresenter.checkLoginState();
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.layout_my_profile: {
                mPresenter.openAgreementPage();
                break;
            }
            case R.id.layout_check_upgrade: {
                mPresenter.requestCheckUpgrade();
                break;
            }
            case R.id.layout_clear_cache: {
                mPresenter.clearCache();
                // The toast is shown as soon as clearCache returns, without waiting for any result
                // from the presenter.
                ToastUtils.show(R.string.toast_clear_cache);
                break;
            }
            case R.id.tv_logout: {
                mPresenter.requestLogout();
                break;
            }
            case R.id.tv_login: {
                mPresenter.openLoginPage();
                break;
            }
            default:
                break;
        }
    }

    @Override
    public void showCheckUpgradeFailedToast() {
        ToastUtils.show(R.string.toast_check_upgrade_failed);
    }

    @Override
    public void showLoginView() {
        // showLoginView shows only the logout button and showLogoutView shows only the login
        // button, so after either call exactly one of the two is visible.
        mTvLogout.setVisibility(View.VISIBLE);
        mTvLogin.setVisibility(View.GONE);
    }

    @Override
    public void showLogoutView() {
        mTvLogin.setVisibility(View.VISIBLE);
        mTvLogout.setVisibility(View.GONE);
    }

    @Override
    public void showUpgradeDownloadingDialog(final UpgradeModel upgradeModel) {
        // The flags match the install dialog's except the last one, which is false here and true
        // there.
        UpgradeDialog upgradeDialog = UpgradeDialog.newInstance(upgradeModel, R.string.dialog_upgrade_immediately_upgrade,
                true, false);
        upgradeDialog.setOnUpgradeConfirmClickListener(new UpgradeDialog.OnUpgradeConfirmClickListener() {
            @Override
            public void onUpgradeCancelClick() {

            }

            @Override
            public void onUpgradeConfirmClick() {
                // If the storage permission check fails, confirming does nothing more here, and
                // startUpgrade is not called.
                if (PermissionHelper.checkStoragePermission(getActivity())) {
                    mPresenter.startUpgrade(upgradeModel);
                }
            }
        });
        showDialog(upgradeDialog);
    }

    @Override
    public void showUpgradeInstallDialog(final UpgradeModel upgradeModel) {
        UpgradeDialog upgradeDialog = UpgradeDialog.newInstance(upgradeModel, R.string.dialog_upgrade_immediately_install,
                true, true);
        upgradeDialog.setOnUpgradeConfirmClickListener(new UpgradeDialog.OnUpgradeConfirmClickListener() {
            @Override
            public void onUpgradeCancelClick() {

            }

            @Override
            public void onUpgradeConfirmClick() {
                // Unlike the download confirm, installing runs without a permission check here.
                mPresenter.installApk();
            }
        });
        showDialog(upgradeDialog);
    }

    @Override
    public void showUpgradeNewestDialog() {
        // Reports that the app is already at the newest version, in a confirm dialog with a
        // success icon.
        showDialog(ConfirmDialogFragment.newInstance(ResourceUtils.getString(R.string.dialog_upgrade_title),
                ResourceUtils.getString(R.string.upgrade_already_newest), R.drawable.dialog_success));
    }

    @Override
    public void showVersion(String version) {
        mTvVersion.setText(version);
    }
}
