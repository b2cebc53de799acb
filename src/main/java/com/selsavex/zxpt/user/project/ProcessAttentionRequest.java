/*
 * Builds a GET that sets whether the user follows a template process, with both the process id and
 * the follow value encoded in the URL path; getters expose the parsed values to callers.
 */
package com.selsavex.zxpt.user.project;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

public class ProcessAttentionRequest extends BaseEntityRequest<EmptyModel> {

    private int templateProcessId;
    private int followChange;

    @Override
    public void readArguments(Intent intent) {
        templateProcessId = intent.getIntExtra("intent.extra.TEMPLATE_PROCESS_ID", 0);
        // Both values default to 0 when absent.
        followChange = intent.getIntExtra("intent.extra.FOLLOW_CHANGE", 0);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        // For example, id 15 and followChange 1 give "projects/process_attention/15/1".
        return "projects/process_attention/" + templateProcessId + "/" + followChange;
    }

    public int getTemplateProcessId() {
        return templateProcessId;
    }

    public boolean isFollowChanged() {
        // Any positive value counts as following, while 0 or a negative value counts as not
        // following.
        return followChange > 0;
    }
}
