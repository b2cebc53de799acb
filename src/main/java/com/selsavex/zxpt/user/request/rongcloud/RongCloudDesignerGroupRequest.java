/*
 * Fetches the user's designer group with a GET to rong-cloud/designer/group/get, parsed as a
 * RongCloudChatModel; it overrides neither readArguments nor buildParams.
 */
package com.selsavex.zxpt.user.request.rongcloud;

import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.rongcloud.RongCloudChatModel;

/**
 * 获取用户设计师圈子
 */
public class RongCloudDesignerGroupRequest extends BaseEntityRequest<RongCloudChatModel> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "rong-cloud/designer/group/get";
    }
}
