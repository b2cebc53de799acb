/*
 * Routes the RequestView dialog callbacks to the base fragment's loading dialog. Both methods are
 * final, so subclasses cannot send request dialogs anywhere else.
 */
package com.selsavex.zxpt.user.ui.fragment.common;

import com.selsavex.zxpt.user.mvp.list.view.RequestView;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;

public abstract class NetworkFragment extends BaseFragment implements RequestView {
    @Override
    final public void showRequestDialog(String message, boolean cancelable) {
        showLoadingDialog(message, cancelable);
    }

    @Override
    final public void dismissRequestDialog() {
        dismissLoadingDialog();
    }
}
