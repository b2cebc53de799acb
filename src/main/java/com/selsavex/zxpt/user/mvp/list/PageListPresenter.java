package com.selsavex.zxpt.user.mvp.list;

import com.selsavex.zxpt.user.exception.InitializationNotCompleteException;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.view.PageListView;

import java.util.List;

/**
 * Drives a paged list on a PageListView. A pageIndex of 0 means the first page or a refresh; any
 * higher value appends the next page.
 */
public class PageListPresenter extends PageStatePresenter {

    private int pageIndex = 0;
    private boolean hasFooter;

    public PageListPresenter(BaseView baseView, BasePresenter mvpPresenter) {
        super(baseView, mvpPresenter);
    }

    /**
     * Throws unless the view is a PageListView. Null or empty data shows the empty view on page 0,
     * and the footer's no-more-data state on later pages.
     */
    public final void showData(List data) {
        boolean isListEmpty = isEmpty(data);
        if (mvpView instanceof PageListView) {
            PageListView pageListView = (PageListView) mvpView;
            if (!isListEmpty) {
                boolean isFirst = pageListView.initAdapter(data);
                if (isFirst) { // 第一次创建
                    if (hasFooter) { // 判断是否有脚视图
                        pageListView.initFooter();
                    }
                } else { // 非第一次创建
                    if (hasFooter && pageIndex == 0) { // 是刷新操作
                       pageListView.showFooterLoading();
                    }
                }
                // When initAdapter reports first creation, it has already taken the data, so data
                // is set only on later calls. Page 0 clears the old rows first.
                if (!isFirst) { // 非第一次创建
                    if (pageIndex == 0) { // 是刷新动作
                        pageListView.clearDataOnRefresh();
                    }
                    pageListView.setAdapterData(data);
                }
            } else {
                if (pageIndex == 0) { // 页码计数为0
                    pageListView.showPageLoadingEmptyView();
                } else {
                    pageListView.showFooterNoMoreData();
                }
            }
        } else {
            throw new InitializationNotCompleteException("MvpView must instanceof MvpSwipeRefreshListView");
        }
    }

    private boolean isEmpty(List list) {
        return list == null || list.size() <= 0;
    }

    public final void setHasFooter(boolean hasFooter) {
        this.hasFooter = hasFooter;
    }

    public int getPageIndex() {
        return pageIndex;
    }

    public final void refresh() {
        pageIndex = 0;
        requestPage();
    }

    /**
     * Without a footer no next page is requested and pageIndex stays unchanged.
     */
    public final void loadNextPage() {
        if (hasFooter) {
            pageIndex++;
            requestPage();
        }
    }

}
