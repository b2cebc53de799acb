/*
 * Fetches the same rong-cloud/groups contact data as RongCloudGroupsRequest and, in saveResult,
 * writes the user list into FriendTable and the group list into FriendGroupTable.
 */
package com.selsavex.zxpt.user.request.rongcloud;

import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.database.region.FriendGroupTable;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.model.json.rongcloud.ContactModel;

/**
 * 获取好友列表
 */

public class RongCloudGroupsSyncRequest extends ApiResponse<ContactModel> {

    @Override
    protected void saveResult(ContactModel result) {
        // Users are inserted before groups, and each table gets its own list from the one
        // ContactModel.
        FriendTable.insertAll(result.getUserList());
        FriendGroupTable.insertAll(result.getGroupList());
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "rong-cloud/groups";
    }
}
