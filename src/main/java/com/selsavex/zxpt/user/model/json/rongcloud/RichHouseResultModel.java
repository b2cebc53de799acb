/*
 * Rich message payload describing a house result: house name, quotation id, evaluation id and
 * city, with message_type inherited from the base.
 */
package com.selsavex.zxpt.user.model.json.rongcloud;

import com.google.gson.annotations.SerializedName;

public class RichHouseResultModel extends BaseRichMessageModel {

    @SerializedName("house_name")
    private String mHouseName;

    @SerializedName("quotation_id")
    private int mQuotationId;

    /**
     * Unlike the other keys this one is camelCase, and it must match the JSON exactly.
     */
    @SerializedName("evaluateId")
    private int mEvaluateId;

    @SerializedName("city")
    private String mCity;

    public String getCity() {
        return mCity;
    }

    public int getEvaluateId() {
        return mEvaluateId;
    }

    public String getHouseName() {
        return mHouseName;
    }

    public int getQuotationId() {
        return mQuotationId;
    }
}
