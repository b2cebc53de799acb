/*
 * Base for bridge actions: Gson builds a subclass from the message JSON and fills the callback
 * name, then the bridge calls parseData, sets the listener and calls execute, in that order. The
 * protected listener lets subclasses call back into the page.
 */
package com.selsavex.zxpt.user.ui.widget.webview.exector;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.ui.widget.webview.AndroidJSBridge;

public abstract class JSActionExecutor {

    /**
     * Name of the page function to answer, read from the callback key.
     */
    @SerializedName("callback")
    private String mCallBack;

    protected AndroidJSBridge.OnJSCallbackListener mOnJSCallbackListener;

    public abstract void execute();

    /**
     * Does nothing by default; subclasses override it to derive state from fields Gson filled.
     */
    public void parseData(){

    }

    public void setCallBack(String callBack){
        mCallBack = callBack;
    }

    public String getCallBack(){
        return mCallBack;
    }

    public void setOnJSCallbackListener(AndroidJSBridge.OnJSCallbackListener onJSCallbackListener){
        this.mOnJSCallbackListener = onJSCallbackListener;
    }
}
