package com.selsavex.zxpt.user.project;

import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.zxpt.user.api.params.JsonParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;

import java.util.ArrayList;

/**
 * 编辑项目进度
 */
public class ProjectProgressEditRequest extends BaseEntityRequest<EmptyModel> {

    /**
     * Uses -1 as the "not given" marker, because 0 may be a real flag value.
     */
    private int publicFlag;
    private ArrayList<String> photos;
    private String comment;
    /**
     * Uses 0 as "not given" in buildParams.
     */
    private int templateProcessId;

    @Override
    public void readArguments(Intent intent) {
        // The -1 default makes an absent extra skip the public_flag field.
        publicFlag = intent.getIntExtra("intent.extra_PUBLIC_FLAG", -1);
        photos = intent.getStringArrayListExtra("intent.extra.IMG_URL_LIST");
        templateProcessId = intent.getIntExtra("intent.extra.TEMPLATE_PROCESS_ID", 0);
        comment = intent.getStringExtra("intent.extra.COMMENT");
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
        JsonParams jsonParams = new JsonParams();
        // Optional fields are left out instead of sent as defaults, so the server only changes
        // what the caller provided.
        if (templateProcessId != 0) {
            jsonParams.put("project_template_process_id", templateProcessId);
        }
        if (publicFlag != -1) {
            jsonParams.put("public_flag", publicFlag);
        }
        // Both null and "" count as empty, so an empty comment is never sent.
        if (!TextUtils.isEmpty(comment)) {
            jsonParams.put("comment", comment);
        }
        // Photos are always present in the body, as an empty array when the extra was missing. For
        // example, id 9 with no flag, no comment and no photos sends {project_template_process_id:
        // 9, photos: []}.
        if (photos == null) {
            jsonParams.put("photos", new ArrayList());
        } else {
            jsonParams.put("photos", photos);
        }
        return jsonParams;
    }

}
