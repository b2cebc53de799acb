/*
 * Uploads a quotation as a JSON body holding a memo and a list of image URLs, both read from the
 * launching Intent before buildParams builds the body.
 */
package com.selsavex.zxpt.user.request.quotation;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.JsonParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

import java.util.ArrayList;

/**
 * 上传清单接口
 */

public class QuotationUploadRequest extends BaseEntityRequest<EmptyModel> {

    private ArrayList<String> imageUrls;
    private String remark;

    @Override
    public void readArguments(Intent intent) {
        remark = intent.getStringExtra("intent.extra.QUOTATION_REMARK");
        imageUrls = intent.getStringArrayListExtra("intent.extra.IMG_URL_LIST");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "quotation/upload";
    }

    @Override
    public RequestParams buildParams() {
        JsonParams jsonParams = new JsonParams();
        jsonParams.put("quotation_memo", remark);
        // The whole URL list is put as one JSON value rather than as separate fields; if the extra
        // is absent, getStringArrayListExtra returns null and null is what gets put.
        jsonParams.put("quotation_url", imageUrls);
        return jsonParams;
    }
}
