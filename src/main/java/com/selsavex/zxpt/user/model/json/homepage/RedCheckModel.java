package com.selsavex.zxpt.user.model.json.homepage;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * The red-dot flags of read/check; a missing flag is false.
 */
public class RedCheckModel implements Clearable {

    @SerializedName("discovery_red")
    private boolean mDiscoveryRed;

    @SerializedName("apply_designer_red")
    private boolean mApplyDesignerRed;

    @SerializedName("quotation_red")
    private boolean mQuotationRed;

    /**
     * True while chat messages built by the app must not be sent.
     */
    @SerializedName("construction_flag")
    private boolean mConstructionFlag;

    public boolean isDiscoveryRed() {
        return mDiscoveryRed;
    }

    public boolean isApplyDesignerRed() {
        return mApplyDesignerRed;
    }

    public boolean isQuotationRed() {
        return mQuotationRed;
    }

    public boolean isConstructionFlag() {
        return mConstructionFlag;
    }

    @Override
    public void clear() {

    }
}
