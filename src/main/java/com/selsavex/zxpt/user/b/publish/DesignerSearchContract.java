/*
 * Pairs a designer search view, which only shows a search-by-designer dialog, with a presenter
 * contract that adds nothing to PageLoader.
 */
package com.selsavex.zxpt.user.b.publish;

import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;
import com.selsavex.zxpt.user.presenter.BaseView;

public interface DesignerSearchContract {
    interface DesignerSearchView extends BaseView {
        void showSearchHouseByDesignerDialog();
    }

    interface DesignerSearchPresenter extends PageLoader {
    }
}
