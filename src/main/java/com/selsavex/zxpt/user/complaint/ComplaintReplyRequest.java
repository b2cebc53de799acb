/*
 * Builds a POST that adds a reply to an existing complaint. readArguments reads the complaint id,
 * the reply text and the image URL list from the Intent, and buildParams sends them as a JSON
 * body, so readArguments must come first.
 */
package com.selsavex.zxpt.user.complaint;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.JsonParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

import java.util.List;

public class ComplaintReplyRequest extends BaseEntityRequest<EmptyModel> {

    private int complaintId;
    private String content;
    private List<String> images;

    @Override
    public void readArguments(Intent intent) {
        // A missing id falls back to 0.
        complaintId = intent.getIntExtra("intent.extra.COMPLAINT_ID", 0);
        content = intent.getStringExtra("intent.extra.COMPLAINT_CONTENT");
        // Uses the same image-list extra key as the progress request, so both screens can hand
        // over image URLs the same way.
        images = intent.getStringArrayListExtra("intent.extra.IMG_URL_LIST");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "complaint/reply";
    }

    @Override
    public RequestParams buildParams() {
        JsonParams jsonParams = new JsonParams();
        // Null content or images are placed in the body unchanged.
        jsonParams.put("complaint_id", complaintId);
        jsonParams.put("content", content);
        jsonParams.put("complaint_images", images);

        return jsonParams;
    }
}
