/*
 * Gson-mapped construction node holding its list of process entries; clear() cascades into each
 * process before emptying the list.
 */
package com.selsavex.zxpt.user.model.json.construction;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class ConstrNodeModel implements Clearable {

    @SerializedName("project_node_id")
    private int mId;
    @SerializedName("name")
    private String mName;
    /**
     * Package-private, unlike the other fields, so classes in this package can reach it directly.
     */
    @SerializedName("project_processes")
    List<ConstrProcessModel> mProcessModelList;

    @Override
    public void clear() {
        if (mProcessModelList != null) {
            for (ConstrProcessModel model : mProcessModelList) {
                model.clear();
            }
            mProcessModelList.clear();
        }
    }

    public int getId() {
        return mId;
    }

    public String getName() {
        return mName;
    }

    public List<ConstrProcessModel> getProcessModelList() {
        return mProcessModelList;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setProcessModelList(List<ConstrProcessModel> processModelList) {
        mProcessModelList = processModelList;
    }
}
