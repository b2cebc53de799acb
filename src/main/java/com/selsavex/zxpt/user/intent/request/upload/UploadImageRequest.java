/*
 * Uploads images the same way as UploadImageListRequest: paths from an Intent list, a non-empty
 * check, and a FileListBody. The only difference is the "upload-image" path, without the "sys/"
 * prefix.
 */
package com.selsavex.zxpt.user.intent.request.upload;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FileListBody;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.file.UploadImageFileModel;

import java.util.ArrayList;

public class UploadImageRequest extends BaseEntityRequest<ArrayList<UploadImageFileModel>> {

    private ArrayList<String> filePaths;

    @Override
    public void readArguments(Intent intent) {
        this.filePaths = intent.getStringArrayListExtra("intent.extra.FILE_PATH_LIST");
    }

    @Override
    protected boolean hasFilePaths() {
        // A null list and an empty list are treated alike and both give false.
        return filePaths != null && filePaths.size() > 0;
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "upload-image";
    }

    @Override
    public RequestParams buildParams() {
        FileListBody body = new FileListBody();
        body.setFilePaths(filePaths);
        return body;
    }
}
