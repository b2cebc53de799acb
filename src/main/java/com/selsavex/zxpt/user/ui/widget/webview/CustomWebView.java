/*
 * A WebView with JavaScript, wide viewport, overview mode and pinch zoom turned on, wired during
 * construction to this package's chrome client, view client and JS bridge. Content comes from
 * setUrl or setData and is shown by load, where a URL takes precedence over raw HTML. Progress
 * flows from the chrome client into onProgressChanged, which republishes the title and the
 * progress to two optional listeners. Executors reached through the bridge call onJSCallback,
 * which runs a named page function with an escaped string argument on the UI thread and then posts
 * an optional follow-up task.
 */
package com.selsavex.zxpt.user.ui.widget.webview;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.Context;
import android.os.Build;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.KeyEvent;
import android.webkit.WebSettings;
import android.webkit.WebView;

import com.selsavex.utils.DeviceUtil;
import com.orhanobut.logger.Logger;

public class CustomWebView extends WebView implements AndroidJSBridge.OnJSCallbackListener,CustomWebChromeClient.OnProgressChangedListener{

    /**
     * Set before load; when both this and mData are set, the URL is used.
     */
    private String mUrl;

    private String mData;

    private static final String ANDROID_JS_BRIDGE = "AndroidJSBridge";
    private static final String MIME_TYPE = "text/html";
    private static final String ENCODING = "UTF-8";
    /**
     * Prefix that makes loadUrl run the rest as script in the current page.
     */
    private static final String JAVASCRIPT = "javascript: ";

    private AndroidJSBridge mJsBridge;

    private OnGetWebViewTitleListener mOnGetWebViewTitleListener;
    private OnWebProgressChangedListener mOnWebProgressChangedListener;

    public CustomWebView(Context context) {
        super(context);
        init(context);
    }

    public CustomWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init(context);
    }

    public interface OnGetWebViewTitleListener{
        public void onGetWebViewTitle(String title);
    }

    public interface OnWebProgressChangedListener{
        public void onWebProgressChanged(int progress);
    }

    @SuppressLint({"SetJavaScriptEnabled", "AddJavascriptInterface"}) @TargetApi(Build.VERSION_CODES.KITKAT)
    private void init(Context context){
        setVerticalScrollBarEnabled(true);
        WebSettings settings = getSettings();
        // 设置WebView支持JavaScript脚本解析
        settings.setJavaScriptEnabled(true);
        // 设置webview推荐使用的窗口,使html界面自适应屏幕
        settings.setUseWideViewPort(true);
        // 设置webview加载的页面的模式
        settings.setLoadWithOverviewMode(true);
        settings.setBuiltInZoomControls(true);
        settings.setDisplayZoomControls(false);
        // Text autosizing exists only from KitKat, hence the version check and the TargetApi
        // annotation.
        if (DeviceUtil.hasKitKat()) {
            settings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.TEXT_AUTOSIZING);
        }

        CustomWebChromeClient chrome = new CustomWebChromeClient();
        // Registering this view here routes page progress into onProgressChanged.
        chrome.setOnProgressChangedListener(this);
        CustomWebViewClient client = new CustomWebViewClient();
        setWebChromeClient(chrome);
        setWebViewClient(client);
        mJsBridge = new AndroidJSBridge();
        mJsBridge.setOnJSCallbackListener(this);
        addJavascriptInterface(mJsBridge, ANDROID_JS_BRIDGE);
    }

    public void load() {
        // Nothing loads when both are null or empty; raw data is loaded with no base or history
        // URL.
        if (!TextUtils.isEmpty(mUrl)) {
            loadUrl(mUrl);
        }else if (!TextUtils.isEmpty(mData)) {
            loadDataWithBaseURL(null, mData, MIME_TYPE, ENCODING, null);
        }
    }

    public void reloadCurrentPage(){
        reload();
    }

    @Override
    public void onJSCallback(final String methodName, final String params, final Runnable runnable) {
        if (!TextUtils.isEmpty(methodName)){
            post(new Runnable() {
                @Override
                public void run() {
                    Logger.d("onJSCallback" + JAVASCRIPT + methodName + "(" + params + ")");
                    loadUrl(JAVASCRIPT + methodName + "(" + "'" + escapeJsString(params) + "'" + ")");
                }
            });
        }

        if (null != runnable){
            post(runnable);
        }
    }

    private static String escapeJsString(String value) {
        if (value == null) {
            return "null";
        }
        StringBuilder sb = new StringBuilder(value.length() + 16);
        for (int i = 0; i < value.length(); i++) {
            char c = value.charAt(i);
            switch (c) {
                case '\\': sb.append("\\\\"); break;
                case '\'': sb.append("\\'"); break;
                case '"': sb.append("\\\""); break;
                case '\n': sb.append("\\n"); break;
                case '\r': sb.append("\\r"); break;
                case '%': sb.append("\\u0025"); break;
                case '<': sb.append("\\u003C"); break;
                case '>': sb.append("\\u003E"); break;
                case '\u2028': sb.append("\\u2028"); break;
                case '\u2029': sb.append("\\u2029"); break;
                default: sb.append(c);
            }
        }
        return sb.toString();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // 返回键退回
        if (keyCode == KeyEvent.KEYCODE_BACK && canGoBack()) {
            // Back steps through page history first and reaches the default handling only when
            // there is none.
            goBack();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public void onProgressChanged(int newProgress) {
        // The title is read again on every progress tick, because it can change while the page
        // loads.
        if (null!=mOnGetWebViewTitleListener){
            mOnGetWebViewTitleListener.onGetWebViewTitle(getTitle());
        }
        if (null!=mOnWebProgressChangedListener){
            mOnWebProgressChangedListener.onWebProgressChanged(newProgress);
        }
    }

    public void setData(String data) {
        this.mData = data;
    }

    public void setUrl(String url) {
        this.mUrl = url;
    }

    public void setOnGetWebViewTitleListener(OnGetWebViewTitleListener listener){
        this.mOnGetWebViewTitleListener = listener;
    }

    public void setOnWebProgressChangedListener(OnWebProgressChangedListener listener){
        this.mOnWebProgressChangedListener = listener;
    }
}
