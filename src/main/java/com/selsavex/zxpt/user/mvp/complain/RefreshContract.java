/*
 * Contracts for the complaint list: ComplainListPresenter is a RefreshLoader page loader and asks
 * a RefreshableView to refresh.
 */
package com.selsavex.zxpt.user.mvp.complain;

import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class RefreshContract {

    interface RefreshLoader extends PageLoader {

    }

    public interface RefreshableView extends BaseView {
        void refresh();
    }

}
