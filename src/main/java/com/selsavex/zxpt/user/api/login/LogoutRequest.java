/*
 * Logs out with a GET to user/logout. Push messaging is unbound only on success, after the base
 * success handling runs; a failed logout keeps the push binding.
 */
package com.selsavex.zxpt.user.api.login;

import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.manager.push.PushMessageManager;
import com.selsavex.zxpt.user.model.json.EmptyModel;

/**
 * 退出登录
 */
public class LogoutRequest extends BaseEntityRequest<EmptyModel> {
    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "user/logout";
    }

    @Override
    protected void onSuccess(EmptyModel model) {
        super.onSuccess(model);
        PushMessageManager.getInstance().unbindUser();
    }
}
