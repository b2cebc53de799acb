package com.selsavex.share.api;

import android.content.Context;
import android.text.TextUtils;

import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

/**
 * 持有各平台SDK的API对象
 */
public class ShareApiHolder {

    private static ShareApiHolder instance;

    private IWXAPI wxApi;

    public static synchronized ShareApiHolder getInstance() {
        if (instance == null) {
            instance = new ShareApiHolder();
        }
        return instance;
    }

    /**
     * Creates the WeChat API for the app id and registers the app with WeChat. Without an app id
     * there is no API and WeChat shares do nothing. The WeChat app's signature is not checked.
     */
    public void registerWxApi(Context context, String appId) {
        if (TextUtils.isEmpty(appId)) {
            wxApi = null;
            return;
        }
        wxApi = WXAPIFactory.createWXAPI(context, appId, false);
        wxApi.registerApp(appId);
    }

    /**
     * Null until ShareManager.init has registered an app id.
     */
    public IWXAPI getWxApi() {
        return wxApi;
    }
}
