/*
 * Full-page states PageStatePresenter toggles for query requests: loading, content and failure.
 */
package com.selsavex.zxpt.user.mvp.list.view;

public interface PageView {

    void showPageView(Object ret);

    void showPageLoading();

    void dismissPageLoading();

    void showPageFailed(String errorMessage, String clickRetry);

}
