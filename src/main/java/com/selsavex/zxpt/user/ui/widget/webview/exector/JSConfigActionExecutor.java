package com.selsavex.zxpt.user.ui.widget.webview.exector;

import android.text.TextUtils;

import com.google.gson.JsonObject;

/**
 * The page's "config" call: it asks for the app's configuration and gets it back through its
 * callback, as a JSON object with the platform, the app name and the version (the values the
 * version check sends).
 */
public class JSConfigActionExecutor extends JSActionExecutor {

    @Override
    public void execute() {
        if (mOnJSCallbackListener == null || TextUtils.isEmpty(getCallBack())) {
            return;
        }
        JsonObject config = new JsonObject();
        config.addProperty("platform", "android");
        config.addProperty("app_name", "userapp");
        config.addProperty("version", "1.0.0");
        config.addProperty("version_code", 1);
        mOnJSCallbackListener.onJSCallback(getCallBack(), config.toString(), null);
    }
}
