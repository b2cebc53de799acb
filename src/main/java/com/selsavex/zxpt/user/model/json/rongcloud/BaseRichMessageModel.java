/*
 * Base for rich message payloads, carrying the message_type integer that subclasses inherit from
 * the JSON.
 */
package com.selsavex.zxpt.user.model.json.rongcloud;

import com.google.gson.annotations.SerializedName;

public class BaseRichMessageModel {

    @SerializedName("message_type")
    private int mMessageType;

    public int getMessageType() {
        return mMessageType;
    }
}
