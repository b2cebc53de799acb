/*
 * Dialog hooks RequestPresenter uses for entity requests that ask for a dialog.
 */
package com.selsavex.zxpt.user.mvp.list.view;

import com.selsavex.zxpt.user.presenter.BaseView;

public interface RequestView extends BaseView {

    void showRequestDialog(String message, boolean cancelable);

    void dismissRequestDialog();
}
