/*
 * Describes a GET request that fetches one complaint's details as a MyComplaintModel, with the
 * complaint id taken from the launching Intent and placed in the URL path.
 */
package com.selsavex.zxpt.user.complaint;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.my.MyComplaintModel;

public class ComplaintDetailRequest extends BaseQueryRequest<MyComplaintModel> {

    /**
     * Starts at 0, and readArguments keeps the current value when the extra is absent, so a
     * missing id yields the path "complaint/detail/0".
     */
    private int complaintId;

    @Override
    public void readArguments(Intent intent) {
        super.readArguments(intent);
        complaintId = intent.getIntExtra("intent.extra.COMPLAINT_ID", complaintId);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        // For example, id 42 builds "complaint/detail/42".
        return "complaint/detail/"+complaintId;
    }
}
