package com.selsavex.zxpt.user.model.json.file;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

/**
 * One uploaded image, as the upload endpoints list them. The file id is what other requests send
 * to refer to the image (portrait, quotation and complaint images).
 */
public class UploadImageFileModel implements Clearable {

    @SerializedName("file_id") private String mFileId;
    @SerializedName("original_name") private String mOriginalName;

    public String getFileId() {
        return mFileId;
    }

    public String getOriginalName() {
        return mOriginalName;
    }

    @Override
    public void clear() {
        mFileId = null;
        mOriginalName = null;
    }
}
