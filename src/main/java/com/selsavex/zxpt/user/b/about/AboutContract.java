/*
 * Declares the callbacks the about screen's presenter drives: login or logout state, the version
 * label, three upgrade outcomes and a toast for a failed upgrade check.
 */
package com.selsavex.zxpt.user.b.about;

import com.selsavex.zxpt.user.model.json.settings.UpgradeModel;
import com.selsavex.zxpt.user.presenter.BaseView;

public interface AboutContract {

    interface AboutView extends BaseView {
        void showLoginView();
        void showLogoutView();
        void showVersion(String version);
        void showUpgradeNewestDialog();
        void showUpgradeDownloadingDialog(UpgradeModel upgrade);
        void showUpgradeInstallDialog(UpgradeModel upgrade);
        void showCheckUpgradeFailedToast();
    }
}
