/*
 * Shows a web page in a WebViewFragment inside the common layout. getCallingIntent packs a URL,
 * inline data, a title and a log key into extras; initData reads them back, and initView builds
 * the fragment and wires the toolbar's back arrow and refresh icon to it. A title from the web
 * page is used only when none was passed in.
 */
package com.selsavex.zxpt.user.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.ui.fragment.webview.WebViewFragment;
import com.selsavex.zxpt.user.ui.widget.toolbar.ToolbarView;

/**
 * 主要显示网页，可以接收外部传递的网页地址来显示。
 */
public class WebViewActivity extends BaseActivity implements WebViewFragment.OnTitleFromWebViewListener {


    public static Intent getCallingIntent(Context context, String url, String data, String title, String logKey) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("intent.extra.WEBVIEW_URL", url);
        intent.putExtra("intent.extra.WEBVIEW_DATA", data);
        intent.putExtra("intent.extra.WEBVIEW_TITLE", title);
        intent.putExtra("intent.extra.LOG_KEY",logKey);
        return intent;
    }

    private WebViewFragment mWebViewFragment;

    private String mUrl;

    private String mData;

    private String mTitle;

    private String mLogKey;

    @Override
    protected int getLayoutViewId() {
        return R.layout.activity_common;
    }

    @Override
    protected void initData(Intent intent) {
        super.initData(intent);
        mUrl = intent.getStringExtra("intent.extra.WEBVIEW_URL");
        mData = intent.getStringExtra("intent.extra.WEBVIEW_DATA");
        mTitle = intent.getStringExtra("intent.extra.WEBVIEW_TITLE");
        mLogKey = intent.getStringExtra("intent.extra.LOG_KEY");
        // Either a URL or inline data is enough; with both empty the activity finishes.
        if (TextUtils.isEmpty(mUrl) && TextUtils.isEmpty(mData)) {
            finish();
        }
    }

    @Override
    protected void initView() {
        mWebViewFragment = WebViewFragment.getInstance(mUrl, mData, mLogKey);
        setToolbarTitle(mTitle);
        setToolbarLeft(R.drawable.toolbar_arrow_left, new ToolbarView.OnToolbarLeftClickListener() {

            @Override
            public void onToolbarLeftClick() {
                // The back arrow goes through the fragment, just like the system back key, instead
                // of closing the activity directly.
                mWebViewFragment.back();
            }
        });
        setToolbarRight(R.drawable.toolbar_refresh, new ToolbarView.OnToolbarRightClickListener() {
            @Override
            public void onToolbarRightClick() {
                mWebViewFragment.onRefresh();
            }
        });
        showFragment(mWebViewFragment);
    }

    @Override
    public void onBackPressed() {
        // Once the fragment exists, the back key is left to its back method; super.onBackPressed
        // runs only before initView has created it.
        if (mWebViewFragment != null) {
            mWebViewFragment.back();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onTitleFromWebView(String title) {
        // A title passed in the intent takes priority, so the page's title fills the toolbar only
        // when none was given.
        if(TextUtils.isEmpty(mTitle)){
            setToolbarTitle(title);
        }
    }
}
