/*
 * Declares a GET to homepage/start whose result is a SplashModel, and answers false to
 * isShowDialog without reading any arguments.
 */
package com.selsavex.zxpt.user.api.request.splash;

import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.splash.SplashModel;

public class SplashRequest extends BaseEntityRequest<SplashModel> {

    @Override
    public boolean isShowDialog() {
        return false;
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "homepage/start";
    }
}
