/*
 * Declares the view for a user's quotation list, with data, empty and logged-out states and a
 * dismissible loading view, plus a presenter contract that is a PageLoader.
 */
package com.selsavex.zxpt.user.presenter.page;

import com.selsavex.zxpt.user.model.json.quotation.MyQuotationModel;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;

import java.util.List;

public class MyQuotationContract {

    public interface MyQuotationView extends BaseView {

        void showHasData(List<MyQuotationModel> list);

        void showNoData();

        void showNoLogin();

        void dismissPageLoadingView();

    }

    public interface MyQuotationPresenterContract extends PageLoader {

    }
}
