/*
 * Receives calls from page JavaScript under the name CustomWebView registers, parses each JSON
 * message into a JSCallBean and runs the executor chosen by its action. The listener set here is
 * handed to each executor so it can call back into the page.
 */
package com.selsavex.zxpt.user.ui.widget.webview;

import android.webkit.JavascriptInterface;

import com.selsavex.utils.JsonUtils;
import com.selsavex.utils.LogUtils;
import com.selsavex.zxpt.user.ui.widget.webview.exector.JSActionExecutor;

public class AndroidJSBridge {

    private OnJSCallbackListener mOnJSCallbackListener;

    private JSActionExecutor mExecutor;

    /**
     * WebView invokes this on its JavaScript thread, not the UI thread.
     */
    @JavascriptInterface
    public void onCall(String result) {
        LogUtils.log("onJSCall:" + result);

        JSCallBean bean = JsonUtils.fromJson(result,JSCallBean.class);
        bean.setJsonStr(result);
        // An action that matches no executor gives null, and the message is dropped after logging.
        mExecutor = bean.getJSActionExecutor();
        if (null != mExecutor){
            mExecutor.parseData();
            mExecutor.setOnJSCallbackListener(mOnJSCallbackListener);
            mExecutor.execute();
        }
    }

    public void setOnJSCallbackListener(final OnJSCallbackListener onJSCallbackListener) {
        this.mOnJSCallbackListener = onJSCallbackListener;
    }

    public interface OnJSCallbackListener{
        public void onJSCallback(String methodName, String params, final Runnable runnable);
    }
}
