/*
 * Returns false from shouldOverrideUrlLoading, so the WebView loads each navigation itself.
 */
package com.selsavex.zxpt.user.ui.widget.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public class CustomWebViewClient extends WebViewClient {

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }
}
