package com.selsavex.zxpt.user.model.json.discover;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * Reply of my-house/check: whether the user has opened "my house" already.
 */
public class IsOpenMyHouseModel implements Clearable {

    @SerializedName("open") private boolean mOpen;

    public boolean isOpen() {
        return mOpen;
    }

    @Override
    public void clear() {
    }
}
