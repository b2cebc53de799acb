/*
 * Holds a captcha reply read from JSON by Gson, keeping the image data string and its matching id
 * side by side. clear() leaves both fields untouched.
 */
package com.selsavex.zxpt.user.model.json.login;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class CaptchaModel implements Clearable {

    @SerializedName("captcha") private String mImgBase64Data;
    @SerializedName("captcha_id") private String mId;

    public String getId() {
        return mId;
    }

    public String getImgBase64Data() {
        return mImgBase64Data;
    }

    public void setId(String pId) {
        mId = pId;
    }

    public void setImgBase64Data(String pImgBase64Data) {
        mImgBase64Data = pImgBase64Data;
    }

    @Override
    public void clear() {

    }
}
