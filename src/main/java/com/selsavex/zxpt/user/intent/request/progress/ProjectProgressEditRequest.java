/*
 * Submits an edit to a project progress entry as a POST form to "projects/progress/edit".
 * readArguments collects a title and a list of photo ids from the Intent, and buildParams sends
 * them as "comment" and "photos".
 */
package com.selsavex.zxpt.user.intent.request.progress;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

import java.util.List;

public class ProjectProgressEditRequest extends BaseEntityRequest<EmptyModel> {

    private List<String> photoIds;

    private CharSequence title;

    @Override
    public void readArguments(Intent intent) {
        // Unlike the other requests shown, this one runs the base class's argument reading before
        // its own.
        super.readArguments(intent);
        // Read as a CharSequence, not a String, so any text styling stays attached until it is put
        // into the form.
        title = intent.getCharSequenceExtra("intent.extra.EXPERIENCE_TITLE");
        photoIds = intent.getStringArrayListExtra("intent.extra.PHOTO_ID_LIST");
    }

    @Override
    public String getMethod() {
        return "POST";
    }

    @Override
    protected String getPath() {
        return "projects/progress/edit";
    }

    @Override
    public RequestParams buildParams() {
        FormParams body = new FormParams();
        body.put("photos", photoIds);
        body.put("comment", title);
        return body;
    }
}
