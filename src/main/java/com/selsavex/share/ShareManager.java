package com.selsavex.share;

import android.content.Context;

import com.selsavex.share.api.ShareApiHolder;
import com.selsavex.share.extra.ShareExtra;

/**
 * 分享库的入口：保存应用Context、各平台的appKey和当前的分享回调
 */
public class ShareManager {

    private static ShareManager instance;

    private Context context;
    private String wxAppId;
    private ShareListener listener;

    public static synchronized ShareManager getInstance() {
        if (instance == null) {
            instance = new ShareManager();
        }
        return instance;
    }

    /**
     * Keeps the application context and registers the WeChat app id read from
     * ShareResources.StringRes.share_wechat_app_id. Calling it again with the same context does nothing.
     */
    public void init(Context context) {
        Context appContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        if (appContext == this.context) {
            return;
        }
        this.context = appContext;
        wxAppId = appContext.getString(ShareResources.StringRes.share_wechat_app_id);
        ShareApiHolder.getInstance().registerWxApi(appContext, wxAppId);
    }

    public Context getContext() {
        return context;
    }

    public String getWxAppId() {
        return wxAppId;
    }

    public ShareListener getListener() {
        return listener;
    }

    public void setListener(ShareListener listener) {
        this.listener = listener;
    }

    /**
     * Tells the listener, if any, whether the share was handed to the platform's app.
     */
    public void notifyResult(String platformName, boolean success) {
        if (listener == null) {
            return;
        }
        ShareExtra extra = new ShareExtra();
        extra.setValue(platformName);
        if (success) {
            listener.onShareSuccess(extra);
        } else {
            listener.onShareFailed(extra);
        }
    }
}
