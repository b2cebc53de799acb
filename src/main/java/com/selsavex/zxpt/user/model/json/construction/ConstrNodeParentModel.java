/*
 * Gson-mapped top of the construction node tree: stage dates, team and supervisor names, and the
 * nodes. clear() walks down, parent to nodes to processes, emptying lists on the way.
 */
package com.selsavex.zxpt.user.model.json.construction;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class ConstrNodeParentModel implements Clearable {

    /**
     * Both dates stay as the raw JSON strings.
     */
    @SerializedName("stage_start_date")
    private String mBeginDate;
    @SerializedName("stage_finish_date")
    private String mEndDate;
    @SerializedName("team_group")
    private String mProjectManager;
    @SerializedName("supervisor")
    private String mSupervisor;
    @SerializedName("project_nodes")
    private List<ConstrNodeModel> mNodeList;

    @Override
    public void clear() {
        if (mNodeList != null) {
            for (ConstrNodeModel model : mNodeList) {
                model.clear();
            }
            mNodeList.clear();
        }

    }

    public String getBeginDate() {
        return mBeginDate;
    }

    public String getEndDate() {
        return mEndDate;
    }

    public List<ConstrNodeModel> getNodeList() {
        return mNodeList;
    }

    public String getProjectManager() {
        return mProjectManager;
    }

    public String getSupervisor() {
        return mSupervisor;
    }

    public void setBeginDate(String beginDate) {
        mBeginDate = beginDate;
    }

    public void setEndDate(String endDate) {
        mEndDate = endDate;
    }

    public void setNodeList(List<ConstrNodeModel> nodeList) {
        mNodeList = nodeList;
    }

    public void setProjectManager(String projectManager) {
        mProjectManager = projectManager;
    }

    public void setSupervisor(String supervisor) {
        mSupervisor = supervisor;
    }
}
