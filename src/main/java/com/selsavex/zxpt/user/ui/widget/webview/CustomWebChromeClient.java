/*
 * Forwards page-load progress from the WebView to one optional listener and does nothing while
 * none is set.
 */
package com.selsavex.zxpt.user.ui.widget.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public class CustomWebChromeClient extends WebChromeClient {

    private OnProgressChangedListener mOnProgressChangedListener;

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        if (null != mOnProgressChangedListener){
            mOnProgressChangedListener.onProgressChanged(newProgress);
        }
    }

    public void setOnProgressChangedListener(OnProgressChangedListener onProgressChangedListener){
        this.mOnProgressChangedListener = onProgressChangedListener;
    }

    public interface OnProgressChangedListener{
        void onProgressChanged(int newProgress);
    }
}
