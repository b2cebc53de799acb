/*
 * Shows a URL or data payload in a CustomWebView inside a pull-to-refresh layout, with a progress
 * bar, and passes page titles to the host activity. getInstance stores the url, data and log key
 * as arguments. initArgumentsData reads them back, and initView wires the listeners and starts
 * loading, so the arguments must be read first. Web progress callbacks drive the progress bar and
 * end the refresh spinner, while a pull reloads the current page. When a log key is present,
 * opening and destruction are logged through RequestLauncher, the latter with the seconds the
 * fragment lived.
 */
package com.selsavex.zxpt.user.ui.fragment.webview;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.widget.SwipeRefreshLayout;
import android.text.TextUtils;
import android.view.View;
import android.widget.ProgressBar;

import com.selsavex.utils.LogUtils;
import com.selsavex.utils.TextHighlighter;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.navigation.AnalyticsHelper;
import com.selsavex.zxpt.user.manager.operationlog.RequestLauncher;
import com.selsavex.zxpt.user.ui.fragment.BaseFragment;
import com.selsavex.zxpt.user.ui.widget.swipe.CustomSwipeRefreshLayout;
import com.selsavex.zxpt.user.ui.widget.webview.CustomWebView;

public class WebViewFragment extends BaseFragment implements SwipeRefreshLayout.OnRefreshListener,
        CustomWebView.OnGetWebViewTitleListener, CustomWebView.OnWebProgressChangedListener {
    private static final int PROGRESS_MAX_VALUE = 100;
    private long mBeginTime;
    private String mData;
    private CustomWebView mCustomWebView;
    private ProgressBar mProgressBar;
    private CustomSwipeRefreshLayout mSwipeRefreshLayout;
    private String mUrl;
    private OnTitleFromWebViewListener mOnTitleFromWebViewListener;
    private String mLogKey;

    public interface OnTitleFromWebViewListener {//WebView界面向Activity传递标题头
        void onTitleFromWebView(String title);
    }

    /**
     * Argument keys here must match those read in initArgumentsData; any value may be null, and a
     * null or empty logKey turns off the RequestLauncher logging.
     */
    public static WebViewFragment getInstance(String url, String data, String logKey) {
        WebViewFragment fragment = new WebViewFragment();
        Bundle b = new Bundle();
        b.putString("intent.extra.WEBVIEW_URL", url);
        b.putString("intent.extra.WEBVIEW_DATA", data);
        b.putString("intent.extra.LOG_KEY",logKey);
        fragment.setArguments(b);
        return fragment;
    }

    /**
     * Walks back through the WebView's history first, and only finishes the host activity when no
     * history is left or the view has not been created yet.
     */
    public void back() {
        if (mCustomWebView != null && mCustomWebView.canGoBack()) {
            mCustomWebView.goBack();
        } else {
            finishActivity();
        }
    }

    @Override
    protected int getLayoutViewId() {
        return R.layout.fragment_webview;
    }

    @Override
    protected void initArgumentsData(Bundle b) {
        mUrl = b.getString("intent.extra.WEBVIEW_URL");
        mData = b.getString("intent.extra.WEBVIEW_DATA");
        mLogKey = b.getString("intent.extra.LOG_KEY");
    }

    @Override
    protected void initView(View view) {
        mSwipeRefreshLayout = (CustomSwipeRefreshLayout) view.findViewById(R.id.view_swipe_refresh);
        mSwipeRefreshLayout.setOnRefreshListener(this);
        mSwipeRefreshLayout.init();
        mProgressBar = (ProgressBar) view.findViewById(R.id.pb_webview);
        mProgressBar.setMax(PROGRESS_MAX_VALUE);
        mCustomWebView = (CustomWebView) view.findViewById(R.id.view_webview);
        mCustomWebView.setOnWebProgressChangedListener(this);
        mCustomWebView.setOnGetWebViewTitleListener(this);
        loadWebView(mUrl);
        // The start time is taken after load() is called; onDestroy subtracts it to get how long
        // the page was open.
        mBeginTime = System.currentTimeMillis();
        if(!TextUtils.isEmpty(mLogKey)) {
            RequestLauncher.logTitle(mLogKey);
        }
    }

    private void loadWebView(String url) {
        mCustomWebView.setUrl(url);
        mCustomWebView.setData(mData);
        mCustomWebView.load();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Only a host that implements OnTitleFromWebViewListener receives titles; otherwise
        // onGetWebViewTitle drops them.
        if (context != null && context instanceof OnTitleFromWebViewListener) {
            mOnTitleFromWebViewListener = (OnTitleFromWebViewListener) context;
        }
    }

    @Override
    public void onDestroy() {
        mCustomWebView.removeAllViews();
        mCustomWebView.destroy();
        if(!TextUtils.isEmpty(mLogKey)) {
            // Integer division truncates to whole seconds, e.g. 2999 ms logs time:0 and 2999999
            // ms... rather 2999 ms gives time:2.
            long time = (System.currentTimeMillis() - mBeginTime) / 1000;
            RequestLauncher.logWithFooter(mLogKey,"time:" + time);
        }
        super.onDestroy();
    }

    @Override
    public void onGetWebViewTitle(String title) {
        if (mOnTitleFromWebViewListener != null) {
            mOnTitleFromWebViewListener.onTitleFromWebView(title);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        AnalyticsHelper.trackPageView(TextHighlighter.highlight(mUrl, "userId"));
    }

    @Override
    public void onRefresh() {
        mCustomWebView.reloadCurrentPage();
    }

    @Override
    public void onResume() {
        super.onResume();
        AnalyticsHelper.trackEvent(TextHighlighter.highlight(mUrl, "userId"));
        LogUtils.log(mUrl);
    }

    @Override
    public void onWebProgressChanged(int newProgress) {
        // Each callback shows the bar again; at exactly 100, e.g. after 30, 70, 100, it is hidden
        // and the pull-to-refresh spinner is stopped, so the spinner keeps running until a load
        // reports 100.
        mProgressBar.setVisibility(View.VISIBLE);
        mProgressBar.setProgress(newProgress);
        if (newProgress == PROGRESS_MAX_VALUE) {
            mProgressBar.setVisibility(View.GONE);
            mSwipeRefreshLayout.setRefreshing(false);
        }
    }
}
