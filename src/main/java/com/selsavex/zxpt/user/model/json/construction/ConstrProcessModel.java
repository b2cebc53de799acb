/*
 * Gson-mapped construction process step: name, standard, finish date, comments, a public flag, the
 * follow state, photos and the operator. Several answers are derived from raw numbers and strings
 * rather than stored: follow state and its toggle from mFollowStatus, finished from the date, and
 * photo URLs from the photo models. The node id and URL list have no JSON key and are filled
 * through setters or built on demand.
 */
package com.selsavex.zxpt.user.model.json.construction;

import android.text.TextUtils;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;
import com.selsavex.zxpt.user.model.json.file.PhotoModel;

import java.util.ArrayList;
import java.util.List;

public class ConstrProcessModel implements Clearable {

    @SerializedName("project_process_id")
    private int mId;
    @SerializedName("project_stage")
    private String mProjectStage;
    @SerializedName("project_node_name")
    private String mNodeName;
    @SerializedName("project_process_name")
    private String mProcessName;
    @SerializedName("name")
    private String mName;
    @SerializedName("standard")
    private String mContent;
    @SerializedName("finish_date")
    private String mFinishedDate;
    @SerializedName("comment")
    private String mComment;
    @SerializedName("my_comment")
    private String mMyComment;
    @SerializedName("public_flag")
    private int mFlag;
    @SerializedName("attention")
    private int mFollowStatus;
    @SerializedName("operator")
    private String mOperatorName;
    @SerializedName("project_template_process_id")
    private int mTemplateId;

    private int mNodeId;

    @SerializedName("photos")
    private List<PhotoModel> mPhotoModelList;

    private List<String> mPhotoUrlList;

    public void changeFollowStatus() {
        // A toggle: any positive status becomes 0, and 0 or a negative status becomes 1. For
        // example, 2 goes to 0, and 0 goes to 1.
        if (isFollowing()) {
            mFollowStatus = 0;
        } else {
            mFollowStatus = 1;
        }
    }

    @Override
    public void clear() {

    }

    public String getComment() {
        return mComment;
    }

    public String getContent() {
        return mContent;
    }

    public String getFinishedDate() {
        return mFinishedDate;
    }

    public int getFlag() {
        return mFlag;
    }

    public int getFollowChange() {
        // Gives the status the toggle would set, without changing it: following (say 1) gives 0,
        // and not following gives 1.
        return isFollowing() ? 0 : 1;
    }

    public int getFollowStatus() {
        return mFollowStatus;
    }

    public int getId() {
        return mId;
    }

    public String getMyComment() {
        return mMyComment;
    }

    public String getName() {
        return mName;
    }

    public int getNodeId() {
        return mNodeId;
    }

    public String getNodeName() {
        return mNodeName;
    }

    public String getOperatorName() {
        return mOperatorName;
    }

    public List<PhotoModel> getPhotoModelList() {
        return mPhotoModelList;
    }

    public List<String> getPhotoUrlList() {
        // Built lazily once, from each photo's URL in list order; after that the cache is returned
        // even if the photo list later changes. It stays null while the photo list is null or
        // empty, and a list given to setPhotoUrlList stops the build entirely.
        if (null == mPhotoUrlList && null != mPhotoModelList && mPhotoModelList.size() > 0) {
            mPhotoUrlList = new ArrayList<>();
            for (PhotoModel photoModel : mPhotoModelList) {
                mPhotoUrlList.add(photoModel.getUrl());
            }
        }

        return mPhotoUrlList;
    }

    public String getProcessName() {
        return mProcessName;
    }

    public String getProjectStage() {
        return mProjectStage;
    }

    public int getTemplateId() {
        return mTemplateId;
    }

    public boolean isFinished() {
        // Finished means the finish date is neither null nor empty; the date's content is not
        // checked.
        return !TextUtils.isEmpty(getFinishedDate());
    }

    public boolean isFlag() {
        // True only when the flag is 0, so a flag of 1 gives false.
        return mFlag == 0;
    }

    public boolean isFollowing() {
        return mFollowStatus > 0;
    }

    public void setComment(String comment) {
        mComment = comment;
    }

    public void setContent(String content) {
        mContent = content;
    }

    public void setFinishedDate(String finishedDate) {
        mFinishedDate = finishedDate;
    }

    public void setFlag(int flag) {
        mFlag = flag;
    }

    public void setFollowStatus(int followStatus) {
        mFollowStatus = followStatus;
    }

    public void setId(int id) {
        mId = id;
    }

    public void setMyComment(String myComment) {
        mMyComment = myComment;
    }

    public void setName(String name) {
        mName = name;
    }

    public void setNodeId(int nodeId) {
        mNodeId = nodeId;
    }

    public void setNodeName(String nodeName) {
        mNodeName = nodeName;
    }

    public void setOperatorName(String operatorName) {
        mOperatorName = operatorName;
    }

    public void setPhotoModelList(List<PhotoModel> photoModelList) {
        mPhotoModelList = photoModelList;
    }

    public void setPhotoUrlList(List<String> photoUrlList) {
        mPhotoUrlList = photoUrlList;
    }

    public void setProcessName(String processName) {
        mProcessName = processName;
    }

    public void setProjectStage(String projectStage) {
        mProjectStage = projectStage;
    }

    public void setTemplateId(int templateId) {
        mTemplateId = templateId;
    }
}
