/*
 * List view that PageListPresenter.showData drives; when initAdapter returns true, showData skips
 * setAdapterData for that data.
 */
package com.selsavex.zxpt.user.mvp.list.view;

import java.util.List;

public interface PageListView {

    boolean initAdapter(List data);

    void initFooter();

    void showFooterLoading();

    void clearDataOnRefresh();

    void setAdapterData(List data);

    void showPageLoadingEmptyView();

    void showFooterNoMoreData();

}
