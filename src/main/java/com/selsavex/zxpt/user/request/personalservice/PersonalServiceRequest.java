/*
 * Requests the personal service data with a GET to personal/service, parsed as a
 * PersonalServiceModel.
 */
package com.selsavex.zxpt.user.request.personalservice;

import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.personal_service.PersonalServiceModel;

/**
 * 获取我的-》 个人管家
 */

public class PersonalServiceRequest extends BaseEntityRequest<PersonalServiceModel> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "personal/service";
    }

    @Override
    public boolean useCache() {
        // useCache is overridden to false here, unlike the other requests shown, which keep the
        // inherited setting.
        return false;
    }
}
