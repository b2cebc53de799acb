/*
 * Groups the designer-call contracts: a package-private presenter contract and the view callbacks
 * that DesignerCallPresenter invokes after a call lookup.
 */
package com.selsavex.zxpt.user.presenter.designer;

import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class DesignerCallContracts {
    interface DesignerCallPresenterContract extends PageLoader {

    }

    public interface DesignerCallView extends BaseView {
        void showDialog(String callerNum);
        void callPhone(String customerPhone);
    }
}
