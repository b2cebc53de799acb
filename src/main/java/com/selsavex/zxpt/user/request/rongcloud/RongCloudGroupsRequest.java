/*
 * Fetches the contact data with a GET to rong-cloud/groups, parsed as a ContactModel;
 * RongCloudGroupsSyncRequest hits the same path but also writes the result to local tables.
 */
package com.selsavex.zxpt.user.request.rongcloud;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.rongcloud.ContactModel;

/**
 * 获取通讯录
 */

public class RongCloudGroupsRequest extends BaseQueryRequest<ContactModel> {

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "rong-cloud/groups";
    }

}
