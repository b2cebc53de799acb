/*
 * A read-only value that Gson parses from the exhibition-hall reply. Each getter returns its field
 * unchanged, and clear() does nothing because the model holds no nested models.
 */
package com.selsavex.zxpt.user.model.json.offline_experience;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * Reply of exhibition-hall/info: the exhibition hall of a city, with its place on the map.
 */
public class OfflineExperienceModel implements Clearable {

    @SerializedName("name") private String mName;
    @SerializedName("address") private String mAddress;
    @SerializedName("number") private String mNumber;
    @SerializedName("time") private String mTime;
    /**
     * The coordinates are primitive doubles, so a reply without them gives 0.0 rather than null.
     */
    @SerializedName("latitude") private double mLatitude;
    @SerializedName("longitude") private double mLongitude;

    public String getName() {
        return mName;
    }

    public String getAddress() {
        return mAddress;
    }

    public String getNumber() {
        return mNumber;
    }

    public String getTime() {
        return mTime;
    }

    public double getLatitude() {
        return mLatitude;
    }

    public double getLongitude() {
        return mLongitude;
    }

    @Override
    public void clear() {
    }
}
