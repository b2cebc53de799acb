package com.selsavex.zxpt.user.mvp.list;

import com.selsavex.zxpt.user.exception.InitializationNotCompleteException;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.view.ListView2;

import java.util.List;

/**
 * Drives a paged list on a ListView2. A pageIndex of 0 means the first page or a refresh; any
 * higher value appends the next page.
 */
public class PageListPresenter extends PageStatePresenter {

    private int pageIndex = 0;
    private boolean hasFooter;

    public PageListPresenter(BaseView baseView, BasePresenter mvpPresenter) {
        super(baseView, mvpPresenter);
    }

    /**
     * Throws unless the view is a ListView2. Null or empty data shows the empty view on page 0,
     * and the footer's no-more-data state on later pages.
     */
    public final void showData(List data) {
        boolean isListEmpty = isEmpty(data);
        if (mvpView instanceof ListView2) {
            ListView2 listView2 = (ListView2) mvpView;
            if (!isListEmpty) {
                boolean isFirst = listView2.initAdapter(data);
                if (isFirst) { // 第一次创建
                    if (hasFooter) { // 判断是否有脚视图
                        listView2.initFooter();
                    }
                } else { // 非第一次创建
                    if (hasFooter && pageIndex == 0) { // 是刷新操作
                       listView2.showFooterLoading();
                    }
                }
                // When initAdapter reports first creation, it has already taken the data, so data
                // is set only on later calls. Page 0 clears the old rows first.
                if (!isFirst) { // 非第一次创建
                    if (pageIndex == 0) { // 是刷新动作
                        listView2.clearDataOnRefresh();
                    }
                    listView2.setAdapterData(data);
                }
            } else {
                if (pageIndex == 0) { // 页码计数为0
                    listView2.showPageLoadingEmptyView();
                } else {
                    listView2.showFooterNoMoreData();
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
