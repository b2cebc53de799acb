/*
 * Builds a PATCH to "complaint" that changes one complaint's status, sending the id and new status
 * from the Intent as form fields rather than JSON.
 */
package com.selsavex.zxpt.user.complaint;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

public class ComplaintStatusRequest extends BaseEntityRequest<EmptyModel> {
    private int complaintId;
    private String status;

    @Override
    public void readArguments(Intent intent) {
        // Defaults to 0 if absent; the status string stays null if its extra is missing.
        complaintId = intent.getIntExtra("intent.extra.COMPLAINT_ID", 0);
        status = intent.getStringExtra("intent.extra.COMPLAINT_STATUS");
    }

    @Override
    public String getMethod() {
        return "PATCH";
    }

    @Override
    protected String getPath() {
        return "complaint";
    }

    @Override
    public RequestParams buildParams() {
        final FormParams formParams = new FormParams();
        // Form values are sent as strings, so the id is converted first, for example 7 becomes
        // "7".
        formParams.put("complaint_id", String.valueOf(complaintId));
        formParams.put("complaint_status", status);
        return formParams;
    }
}
