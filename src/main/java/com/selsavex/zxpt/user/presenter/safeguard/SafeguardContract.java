/*
 * View for the safeguard page, with bound and unbound panels, a bound view taking a time value,
 * two dialogs, and a PageLoader presenter contract.
 */
package com.selsavex.zxpt.user.presenter.safeguard;

import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public interface SafeguardContract {
    interface SafeguardView extends BaseView {

        void showUnbindView();

        void showBindView(long time);

        void showSafeguardCreatedDialog();

        void showConfirmDialog();

    }

    interface SafeguardPresenterContract extends PageLoader {

    }
}
