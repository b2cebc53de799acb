package com.selsavex.zxpt.user.presenter.assessment;

import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

public class RefreshContract {

    public interface Presenter extends PageLoader{
    }

    /**
     * refresh is called when a RefreshEvent reaches the presenter while the view is attached.
     */
    public interface RefreshView extends BaseView{

        public void refresh();
    }
}
