/*
 * Only a setter is given: the app fills this model and Gson writes it under the infoGroup key.
 */
package com.selsavex.zxpt.user.model.json.discover;

import com.google.gson.annotations.SerializedName;

import java.util.List;

/**
 * The my-house/start body: {"infoGroup": [{"id", "value", "title"}, ...]}.
 */
public class HouseInfoResultListModel {

    @SerializedName("infoGroup") private List<HouseInfoResultModel> mInfoGroup;

    public void setInfoGroup(List<HouseInfoResultModel> infoGroup) {
        mInfoGroup = infoGroup;
    }
}
