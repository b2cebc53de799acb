package com.selsavex.zxpt.user.project;

import android.content.Intent;

import com.selsavex.zxpt.user.api.request.BaseQueryRequest;
import com.selsavex.zxpt.user.model.json.construction.ConstrNodeParentModel;

/**
 * 查询施工阶段下的节点
 */
public class ProjectNodesRequest extends BaseQueryRequest<ConstrNodeParentModel> {

    /**
     * Both ids default to 0 when their extras are missing, and both go into the path.
     */
    private int projectId;
    private int stageId;

    @Override
    public void readArguments(Intent intent) {
        projectId = intent.getIntExtra("intent.extra.PROJECT_ID", 0);
        stageId = intent.getIntExtra("intent.extra.STAGE_ID", 0);
    }

    @Override
    public String getMethod() {
        return "GET";
    }

    @Override
    protected String getPath() {
        // Project 3 and stage 5 give "projects/3/stage/5/nodes".
        return "projects/" + projectId + "/stage/" + stageId + "/nodes";
    }

    /**
     * Exposes the ids read from the Intent, so callers can match a response to the project and
     * stage it was requested for.
     */
    public int getProjectId() {
        return projectId;
    }

    public int getStageId() {
        return stageId;
    }
}
