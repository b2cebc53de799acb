package com.selsavex.zxpt.user.manager.rongcloud.listener;

import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.model.json.rongcloud.FriendModel;

import io.rong.imkit.RongIM;
import io.rong.imlib.model.UserInfo;

/**
 * Answers RongIM's user info from the friend table. An unknown user is fetched (rong/user/{id}),
 * whose reply refreshes RongIM's cache; until then null is returned.
 */
public class RongUserInfoProvider implements RongIM.UserInfoProvider {

    @Override
    public UserInfo getUserInfo(String userId) {
        FriendModel friend = FriendTable.queryByFriendId(userId);
        UserInfo userInfo = friend == null ? null : friend.convert();
        if (userInfo == null) {
            UserApplication.getInstance().startService(RequestIntents.forUserId(userId));
        }
        return userInfo;
    }
}
