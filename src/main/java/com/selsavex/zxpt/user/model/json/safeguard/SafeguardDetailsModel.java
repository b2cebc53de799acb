/*
 * Holds one warranty record that Gson fills from the JSON keys bind_status, insurance_num and
 * end_date, with getters and setters for each and a boolean view of the bind flag.
 */
package com.selsavex.zxpt.user.model.json.safeguard;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * 保修详情
 */
public class SafeguardDetailsModel implements Clearable {

    @SerializedName("bind_status")
    private int mIsBind;

    @SerializedName("insurance_num")
    private String mCode;

    @SerializedName("end_date")
    private long mExpiryDate;

    public String getCode() {
        return mCode;
    }

    public long getExpiryDate() {
        return mExpiryDate;
    }

    public int getIsBind() {
        return mIsBind;
    }

    /**
     * Only the exact value 1 counts as bound; 0, which is also the default when the key is
     * missing, and any other integer give false.
     */
    public boolean isBind() {
        return getIsBind() == 1;
    }

    public void setCode(String code) {
        mCode = code;
    }

    public void setExpiryDate(long expiryDate) {
        mExpiryDate = expiryDate;
    }

    public void setIsBind(int isBind) {
        mIsBind = isBind;
    }

    @Override
    public void clear() {
    }
}
