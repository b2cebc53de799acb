/*
 * Builds a GET to "projects/stages" that returns a ConstrProjectModel for one project, with the
 * project id taken from the Intent and passed through the base class's addParams hook rather than
 * the path.
 */
package com.selsavex.zxpt.user.project;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.construction.ConstrProjectModel;

import java.util.Map;

/**
 * 查询项目详情
 */
public class ProjectStagesRequest extends BaseQueryRequest<ConstrProjectModel> {

    /**
     * Held as a String and read with getStringExtra, so the Intent has to carry it as a string
     * extra.
     */
    String projectId;

    @Override
    public void readArguments(Intent intent) {
        // Lets the base class read its own arguments before the project id is read.
        super.readArguments(intent);
        projectId = intent.getStringExtra("intent.extra.PROJECT_ID");
    }

    @Override
    protected void addParams(Map<String, Object> prams) {
        // Fills the map that BaseQueryRequest supplies; the id stays null if the extra was absent.
        prams.put("projectId", projectId);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        return "projects/stages";
    }
}
