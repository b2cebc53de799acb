/*
 * Fetches one group's info by id and, when a result arrives, passes it to
 * RongCloudManager.refreshGroupInfo and inserts it into FriendGroupTable.
 */
package com.selsavex.zxpt.user.request.rongcloud;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.database.region.FriendGroupTable;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.model.json.rongcloud.SvrFriendGroupModel;

import java.util.List;

/**
 * 获取圈子信息
 */
public class RongGroupRequest extends ApiResponse<SvrFriendGroupModel> {

    private String groupId;

    @Override
    public void readArguments(Intent intent) {
        groupId = intent.getStringExtra("intent.extra.FRIEND_GROUP_ID");
    }

    @Override
    protected void saveResult(SvrFriendGroupModel result) {
        // A null result skips both updates. The group model is converted once for the table row,
        // and that row is converted again for RongCloudManager.
        if (result != null) {
            RongCloudManager.getInstance().refreshGroupInfo(result.convert().convert());
            FriendGroupTable.insert(result.convert());
        }
    }

    @Override
    protected void addPathSegments(List pathSegments) {
        // The group id read from the Intent is the only segment added under rong/group.
        pathSegments.add(groupId);
    }

    @Override
    protected boolean requiresLogin() {
        return PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "rong/group";
    }

}
