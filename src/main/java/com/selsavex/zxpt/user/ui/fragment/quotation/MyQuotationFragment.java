/*
 * Hosts the quotation screen and swaps in one child fragment for whichever state the presenter
 * reports: a list built from rows, an empty page, or a login prompt. The presenter is created in
 * createPresenter and kept in mPresenter. initView asks it to re-check login state, and it answers
 * through showHasData, showNoData or showNoLogin. Two click handlers, wired by the matching view
 * binding, open the upload and FAQ screens.
 */
package com.selsavex.zxpt.user.ui.fragment.quotation;

import android.view.View;

import butterknife.OnClick;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.navigation.ActivityNavigator;
import com.selsavex.zxpt.user.model.json.quotation.MyQuotationModel;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.page.MyQuotationContract;
import com.selsavex.zxpt.user.presenter.page.MyQuotationPresenter;
import com.selsavex.zxpt.user.ui.fragment.common.SwipeRefreshFragment;

import java.util.List;

public class MyQuotationFragment extends SwipeRefreshFragment implements MyQuotationContract.MyQuotationView {

    public static MyQuotationFragment getInstance() {
        return new MyQuotationFragment();
    }

    /**
     * Only assigned in createPresenter, so initView depends on that having run first or it
     * dereferences null.
     */
    private MyQuotationPresenter mPresenter;

    @OnClick(R.id.iv_add_quotation)
    public void clickUpload() {
        RequestLauncher.logTitle("");
        ActivityNavigator.getInstance().openQuotationUpload(getContext());
    }

    @OnClick(R.id.tv_see_more)
    public void clickClickToKnow() {
        ActivityNavigator.getInstance().openQuotationFAQ(getContext());
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_my_quotation;
    }

    @Override
    protected void initView(View view) {
        // The presenter's answer decides which child fragment fills the page.
        mPresenter.onLoginStateChanged();
    }

    @Override
    public void showHasData(List<MyQuotationModel> rows) {
        // The rows travel to the child in its argument bundle, so the list must be Serializable at
        // runtime.
        showFragment(MyQuotationListFragment.getInstance(rows));
    }

    @Override
    public void showPageView(Object o) {

    }

    @Override
    public void dismissPageLoadingView() {
        dismissPageLoading();
    }

    @Override
    public void showNoData() {
        showFragment(MyQuotationNoDataFragment.getInstance());
    }

    @Override
    public void showNoLogin() {
        showFragment(MyQuotationNoLoginFragment.getInstance());
    }

    @Override
    protected boolean isOpenUmengPageStatistics() {
        return true;
    }

    @Override
    protected BasePresenter createPresenter() {
        mPresenter = new MyQuotationPresenter();
        return mPresenter;
    }
}
