/*
 * Declares what the designer-question screen must show: failures of asking and of selecting,
 * selection success, the selection dialog and a notice that the question was asked. Its presenter
 * interface is only a PageLoader.
 */
package com.selsavex.zxpt.user.requirement;

import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class DesignerContract {

    public interface DesignerView extends BaseView {

        void askDesignerFail();

        void selectDesignerSuccess();

        void selectDesignerFail();

        /**
         * 选择指定的设计师
         */
        void showSelectDesignerDialog();

        /**
         * 提示已成功提问
         */
        void toastAskSuccess();
    }

    public interface DesignerPresenterApi extends PageLoader {
    }
}
