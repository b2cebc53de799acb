/*
 * Gson fills the list from the reply's "projects" array; clear does nothing, so the list is kept.
 */
package com.selsavex.zxpt.user.model.json.construction;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

/**
 * The user's projects (reply of "projects").
 */
public class MySelfProjectsModel implements Clearable {

    @SerializedName("projects")
    private List<ProjectModel> mProjects;

    @Override
    public void clear() {

    }

    public List<ProjectModel> getProjects() {
        // Null when the reply has no projects array.
        return mProjects;
    }
}
