/*
 * Builds a POST to "complaint" that files a new complaint against a project progress node.
 * readArguments takes the node id and name, the text and the image URL list from the Intent, and
 * buildParams turns those four values into a JSON body under the server's field names, so
 * readArguments has to run before buildParams.
 */
package com.selsavex.zxpt.user.complaint;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.JsonParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

import java.util.ArrayList;

public class ComplaintProgressRequest extends BaseEntityRequest<EmptyModel> {

    private int nodeId;
    private String nodeName;
    private String content;
    private ArrayList<String> images;

    @Override
    public void readArguments(Intent intent) {
        // Defaults to 0 when the Intent lacks the node id.
        nodeId = intent.getIntExtra("intent.extra.complain.progress.id", 0);
        nodeName = intent.getStringExtra("intent.extra.complain.progress.name");
        content = intent.getStringExtra("intent.extra.complain.text");
        // Image URLs arrive already as strings, so any upload happens before this request is made;
        // a missing extra leaves null.
        images = intent.getStringArrayListExtra("intent.extra.IMG_URL_LIST");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "complaint";
    }

    @Override
    public RequestParams buildParams() {
        JsonParams jsonParams = new JsonParams();
        // Each Intent value maps to one JSON key, and these keys must match what the server
        // expects.
        jsonParams.put("projectProgress_node_id", nodeId);
        jsonParams.put("projectProgress_node_name", nodeName);
        jsonParams.put("content", content);
        jsonParams.put("complaint_images", images);

        return jsonParams;
    }
}
