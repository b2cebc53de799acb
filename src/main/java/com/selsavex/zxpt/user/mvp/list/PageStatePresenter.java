/*
 * Tracks full-page state for query requests on top of RequestPresenter's dialog and callback
 * handling. Only BaseQueryRequest responses change page state. The primary event shows page
 * loading, data marks the page shown, failure shows an error with retry text, and the secondary
 * event ends loading and refresh. requestPage starts loads through the owning presenter as a
 * PageLoader. Between register and unregister it also listens to preferences, retrying the page
 * when login turns true after a logout failure.
 */
package com.selsavex.zxpt.user.mvp.list;

import android.content.SharedPreferences;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.api.failure.LogoutRequestFailure;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.presenter.BasePresenter;
import com.selsavex.zxpt.user.presenter.BaseView;
import com.selsavex.zxpt.user.mvp.list.loader.PageLoader;
import com.selsavex.zxpt.user.mvp.list.view.PageView;
import com.selsavex.zxpt.user.mvp.list.view.RefreshView;

public class PageStatePresenter extends RequestPresenter implements SharedPreferences.OnSharedPreferenceChangeListener {

    private boolean pageShown = false;
    private boolean loading = false;
    private boolean failed;

    public PageStatePresenter(BaseView baseView, BasePresenter mvpPresenter) {
        super(baseView, mvpPresenter);
    }

    @Override
    public void onPrimary(ApiResponse r) {
        super.onPrimary(r);
        if (r instanceof BaseQueryRequest) {
            // Full-page loading appears only for a load started by requestPage before any data was
            // shown; once pageShown is true, later loads skip it.
            if (!pageShown && loading) {
                if (mvpView instanceof PageView) {
                    ((PageView)mvpView).showPageLoading();
                }
            }
        }
    }

    @Override
    public void onFailure(ApiResponse r, RequestFailure rf) {
        super.onFailure(r, rf);
        if (r instanceof BaseQueryRequest) {
            // Only logout failures arm the login retry; other failures leave failed unchanged.
            if (rf instanceof LogoutRequestFailure) {
                failed = true;
            }
            if (mvpView instanceof PageView) {
                ((PageView)mvpView).showPageFailed(rf.getErrorMessage(), ResourceUtils.getString(R.string.page_click_retry));
            }
        }
    }

    @Override
    public void onData(ApiResponse r, Object data) {
        super.onData(r, data);
        if (r instanceof BaseQueryRequest) {
            pageShown = true;
            // Data disarms the login retry.
            failed = false;
            if (mvpView instanceof PageView) {
                ((PageView)mvpView).showPageView(data);
            }
        }
    }

    @Override
    public void onSecondary(ApiResponse r) {
        super.onSecondary(r);
        if (r instanceof BaseQueryRequest) {
            if (mvpView instanceof PageView) {
                ((PageView)mvpView).dismissPageLoading();
            }
            if (mvpView instanceof RefreshView) {
                ((RefreshView)mvpView).onRefreshEnd();
            }
            // Cleared at the end, so a later primary event not started by requestPage shows no
            // page loading.
            loading = false;
        }
    }

    @Override
    public void register() {
        super.register();
        PreferenceManager.getInstance().registerListener(this);
    }

    @Override
    public void unregister() {
        super.unregister();
        PreferenceManager.getInstance().unregisterListener(this);
    }

    public final void requestPage() {
        if (mvpPresenter instanceof PageLoader) {
            PageLoader pageLoader = (PageLoader) mvpPresenter;
            // On false nothing is requested and loading keeps its value.
            if (pageLoader.unregisterEventReceivers()) {
                loading = true;
                pageLoader.registerEventReceivers();
            }
        }
    }

    @Override
    public void onSharedPreferenceChanged(SharedPreferences sharedPreferences, String s) {
        if (SharedPreferenceKey.PREF_IS_LOGIN.getKey().equals(s)) {
            // Example: a query fails with LogoutRequestFailure, then the login flag is written as
            // true; both checks pass and the page is requested again.
            if (failed && PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
                requestPage();
            }
        }
    }
}
