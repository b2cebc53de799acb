package com.selsavex.zxpt.user.model.json.homepage;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * The offline "info space" (exhibition hall) of the user's city shown on the home page; the card is
 * hidden when the name is empty.
 */
public class HomepageInfoSpaceModel implements Clearable {

    @SerializedName("name")
    private String mName;

    @SerializedName("address")
    private String mAddress;

    @SerializedName("service_time")
    private String mServiceTime;

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getServiceTime() {
        return mServiceTime;
    }

    @Override
    public void clear() {
    }
}
