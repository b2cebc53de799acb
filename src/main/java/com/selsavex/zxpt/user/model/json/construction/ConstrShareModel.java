/*
 * Gson-mapped share data: a house cover, title, address, a share URL and the process entries shown
 * with it.
 */
package com.selsavex.zxpt.user.model.json.construction;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class ConstrShareModel implements Clearable {

    @SerializedName("house_cover")
    private String mCover;
    @SerializedName("house_title")
    private String mTitle;
    @SerializedName("house_address")
    private String mHouseAddress;
    @SerializedName("share_url")
    private String mUrl;

    /**
     * Here the "project_nodes" key is read as process models, whereas ConstrNodeParentModel reads
     * the same key as node models.
     */
    @SerializedName("project_nodes")
    private List<ConstrProcessModel> mConstrProcessList;

    @Override
    public void clear() {

    }

    public List<ConstrProcessModel> getConstrProcessList() {
        return mConstrProcessList;
    }

    public String getCover() {
        return mCover;
    }

    public String getHouseAddress() {
        return mHouseAddress;
    }

    public String getTitle() {
        return mTitle;
    }

    public String getUrl() {
        return mUrl;
    }
}
