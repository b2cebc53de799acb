/*
 * Fetches a new image captcha with a parameterless GET to refresh-captcha-code, parsed into a
 * CaptchaModel.
 */
package com.selsavex.zxpt.user.api.login;

import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.login.CaptchaModel;

/**
 * 获取随机的验证图片
 *
 */
public class CaptchaRefreshRequest extends BaseEntityRequest<CaptchaModel> {
    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "refresh-captcha-code";
    }

}
