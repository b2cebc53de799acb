package com.selsavex.zxpt.user.model.json.getui;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * A push payload as GeTui hands it over: {"notify_type":1..8,"notify_title":"...",
 * "notify_message":"...","target_page":"{...}"}, target_page being a JSON string whose keys
 * depend on the type (url, qId, quotation_id, evaluateId, complaintId). It travels in intents,
 * hence Serializable.
 */
public abstract class BaseMsgModel implements Serializable {

    @SerializedName("notify_type")
    private int mNotifyType;

    @SerializedName("notify_title")
    private String mNotifyTitle;

    @SerializedName("notify_message")
    private String mNotifyMessage;

    @SerializedName("target_page")
    private String mTargetPage;

    public int getNotifyType() {
        return mNotifyType;
    }

    public String getNotifyTitle() {
        return mNotifyTitle;
    }

    public String getNotifyMessage() {
        return mNotifyMessage;
    }

    public String getTargetPage() {
        return mTargetPage;
    }

    public boolean verifyMsg() {
        return verifyTypeInt(mNotifyType) && verifyTitleStr(mNotifyTitle)
                && verifyMessageStr(mNotifyMessage) && verifyTargetPageStr(mTargetPage);
    }

    public abstract boolean verifyTypeInt(int type);

    public abstract boolean verifyTitleStr(String str);

    public abstract boolean verifyMessageStr(String message);

    public abstract boolean verifyTargetPageStr(String str);

    public abstract void execute();

    public abstract void verifyError();
}
