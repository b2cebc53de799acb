/*
 * Holds the complaint screen's contracts: ComplainPresenter implements ComplainLoader, a
 * PageLoader, and drives a CompressView's compress and request dialogs.
 */
package com.selsavex.zxpt.user.mvp.complain;

import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class ComplainContract {

    interface ComplainLoader extends PageLoader {

    }

    public interface CompressView extends BaseView {

        void showCompressDialog();

        void hideCompressDialog();

        void dismissDialog();

    }

}
