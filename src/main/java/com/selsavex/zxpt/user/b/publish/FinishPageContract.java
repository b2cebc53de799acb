/*
 * Declares a view that can close itself and a presenter contract that adds nothing to PageLoader.
 */
package com.selsavex.zxpt.user.b.publish;

import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;
import com.selsavex.zxpt.user.presenter.BaseView;

public interface FinishPageContract {
    interface FinishPageView extends BaseView {
        void finishPage();
    }

    interface FinishPagePresenter extends PageLoader {

    }
}
