/*
 * Fetches one user's info by id, stores it in FriendTable and then passes it to
 * RongCloudManager.refreshUserInfo; requiresLogin follows the stored login flag.
 */
package com.selsavex.zxpt.user.request.rongcloud;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.ApiResponse;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.database.region.FriendTable;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.model.json.rongcloud.SvrUserInfoModel;

import java.util.List;

/**
 * 获取User信息
 */
public class RongUserRequest extends ApiResponse<SvrUserInfoModel> {

    private String userId;

    @Override
    public void readArguments(Intent intent) {
        userId = intent.getStringExtra("intent.extra.USER_ID");
    }

    @Override
    protected void saveResult(SvrUserInfoModel result) {
        // The table insert runs first, then the model is converted again and that row's own
        // convert output goes to RongCloudManager.
        FriendTable.insert(result.convert());
        RongCloudManager.getInstance().refreshUserInfo(result.convert().convert());
    }

    @Override
    protected void addPathSegments(List pathSegments) {
        // The user id read from the Intent is the only segment added; a missing extra adds null.
        pathSegments.add(userId);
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
        return "rong/user";
    }

}
