/*
 * Holds one bridge message: Gson fills the action field, and the raw JSON is kept so the matching
 * executor can be parsed from the same text. getJSActionExecutor maps config and redirect to their
 * executor classes and returns null for any other or missing action.
 */
package com.selsavex.zxpt.user.ui.widget.webview;

import com.google.gson.annotations.SerializedName;
import com.selsavex.utils.JsonUtils;
import com.selsavex.zxpt.user.ui.widget.webview.exector.JSActionExecutor;
import com.selsavex.zxpt.user.ui.widget.webview.exector.JSConfigActionExecutor;
import com.selsavex.zxpt.user.ui.widget.webview.exector.JSRedirectActionExecutor;

public class JSCallBean {

    private static final String ACTION_NAME_CONFIG_NAME = "config";
    private static final String ACTION_NAME_REDIRECT = "redirect";

    @SerializedName("action")
    private String mAction;

    /**
     * Raw message text set by the bridge after parsing; it must be set before getJSActionExecutor,
     * which parses it again.
     */
    private String mJsonStr;

    public String getAction() {
        return mAction;
    }

    public void setAction(String action) {
        this.mAction = action;
    }

    public void setJsonStr(String jsonStr){
        this.mJsonStr = jsonStr;
    }

    public JSActionExecutor getJSActionExecutor(){
        // Each call parses the text anew and so returns a new executor.
        JSActionExecutor jsActionExecutor = null;
        if (ACTION_NAME_CONFIG_NAME.equals(getAction())){
            jsActionExecutor = JsonUtils.fromJson(mJsonStr,JSConfigActionExecutor.class);
        }else if (ACTION_NAME_REDIRECT.equals(getAction())){
            jsActionExecutor = JsonUtils.fromJson(mJsonStr,JSRedirectActionExecutor.class);
        }
        return jsActionExecutor;
    }

    public String getJsonStr(){
        return mJsonStr;
    }
}
