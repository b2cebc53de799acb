/*
 * Gson and Serializable model for one quotation entry: memo text, a count, id, status code and
 * image URLs. Two derived flags read the raw fields, and clear() does nothing.
 */
package com.selsavex.zxpt.user.model.json.quotation;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;
import java.util.List;

public class MyQuotationModel implements Clearable, Serializable {

    /**
     * Status value that isChecked treats as checked; any other status, including 0 or 1, is not.
     */
    private static final int STATUS_ALREADY_CHECK = 2;

    @SerializedName("quotation_memo")
    private String mName;

    @SerializedName("count")
    private int mCount;

    @SerializedName("quotation_id")
    private int mId;

    @SerializedName("status")
    private int mStatus;

    @SerializedName("quotation_url")
    private List<String> mImageUrlList;

    @Override
    public void clear() {
    }

    public int getCount() {
        return mCount;
    }

    public int getId() {
        return mId;
    }

    public List<String> getImageUrlList() {
        return mImageUrlList;
    }

    public String getName() {
        return mName;
    }

    public int getStatus() {
        return mStatus;
    }

    public boolean isChecked() {
        return getStatus() == STATUS_ALREADY_CHECK;
    }

    /**
     * True when count is zero or negative; for example, a count of 3 gives false.
     */
    public boolean isSafe() {
        return getCount() <= 0;
    }
}
