/*
 * Gson model for a chat target, holding the target id and a conversation type string that the type
 * checks compare against fixed values.
 */
package com.selsavex.zxpt.user.model.json.rongcloud;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * RongCloudChatModel 融云会话对象
 */

public class RongCloudChatModel implements Clearable {

    private static final String TYPE_USER = "single";

    private static final String TYPE_GROUP = "group";

    // 目标id
    @SerializedName("rong_id")
    private String mTargetId;

    // 会话类型
    @SerializedName("type")
    private String mType;

    // 人
    public boolean isUserType() {
        return TYPE_USER.equals(mType);
    }

    // 群组
    public boolean isGroupType() {
        return TYPE_GROUP.equals(mType);
    }

    /**
     * Returns 2 for the group type and 1 otherwise, so a null or unknown type such as "private" is
     * sent as a single-user chat.
     */
    public int getSendType() {
        int sendType;
        if (isGroupType()) {
            sendType = 2;
        } else {
            sendType = 1;
        }
        return sendType;
    }

    public String getTargetId() {
        return mTargetId;
    }

    @Override
    public void clear() {

    }
}
