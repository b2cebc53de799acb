/*
 * Told by PageStatePresenter when a query request's secondary event arrives.
 */
package com.selsavex.zxpt.user.mvp.list.view;

public interface RefreshView {

    void onRefreshEnd();

}
