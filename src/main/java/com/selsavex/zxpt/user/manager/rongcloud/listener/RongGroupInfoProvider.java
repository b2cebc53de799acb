package com.selsavex.zxpt.user.manager.rongcloud.listener;

import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.database.region.FriendGroupTable;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendGroupModel;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.Group;

/**
 * Answers RongIM's group info from the group table. An unknown group is fetched
 * (rong/group/{id}), whose reply refreshes RongIM's cache; until then null is returned.
 */
public class RongGroupInfoProvider implements RongIM.GroupInfoProvider {

    @Override
    public Group getGroupInfo(String groupId) {
        FriendGroupModel group = FriendGroupTable.queryByGroupId(groupId);
        Group info = group == null ? null : group.convert();
        if (info == null) {
            UserApplication.getInstance().startService(RequestIntents.forFriendGroup(groupId));
        }
        return info;
    }
}
