/*
 * Pairs a view that is told whether the decoration-label save succeeded with a presenter interface
 * that is only a PageLoader.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class DecorationLabelContract {

    public interface LabelView extends BaseView {

        void updateSuccess();

        void updateFail();
    }

    public interface LabelPresenterApi extends PageLoader {

    }
}
