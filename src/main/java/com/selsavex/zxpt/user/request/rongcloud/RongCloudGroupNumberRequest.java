/*
 * Fetches the member list of one chat group with a GET, building the path from the chat id read
 * from the Intent after the base readArguments has run.
 */
package com.selsavex.zxpt.user.request.rongcloud;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.rongcloud.MemberModel;

/**
 * 获取圈子人员列表
 */

public class RongCloudGroupNumberRequest extends BaseQueryRequest<MemberModel> {

    private String chatToId;

    @Override
    public void readArguments(Intent intent) {
        super.readArguments(intent);
        chatToId = intent.getStringExtra("intent.extra.CHAT_TO_ID");
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        // The id is joined into the path text itself rather than added through addPathSegments; a
        // null chatToId becomes the text null.
        return "rongCloud/group_number/" + chatToId;
    }
}
