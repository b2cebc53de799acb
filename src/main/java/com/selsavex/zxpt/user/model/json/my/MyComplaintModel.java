/*
 * Holds one complaint read from JSON by Gson: a status label, images, reply records, an evaluation
 * and a nested detail object of the same type. getNextStatus() maps the current status to the
 * label of the next action, using the status constants below and string resources. clear() empties
 * only the image list.
 */
package com.selsavex.zxpt.user.model.json.my;

import com.google.gson.annotations.SerializedName;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.ArrayList;
import java.util.List;

public class MyComplaintModel implements Clearable {

    /**
     * These are the status labels matched against the complaint_status value. getNextStatus() uses
     * them as switch cases, so the server text must equal them exactly.
     */
    public static final String UN_FINISH = "未处理";
    public static final String FINISHING = "处理中";
    public static final String FINISHED = "已处理";
    public static final String CONFIRM_FINISH = "已验收";
    public static final String CLOSED = "关闭";

    @SerializedName("complaint_id") private int mComplaintId;
    @SerializedName("content") private String mContent;
    @SerializedName("createDate") private String mDate;
    @SerializedName("complaint_status") private String mStatus;
    @SerializedName("projectProgress_node_name") private String mNodeName;
    @SerializedName("complaint_image_list") private ArrayList<String> mImageList;
    /**
     * Nested complaint of the same class under complaint_detail, null unless that key is present.
     */
    @SerializedName("complaint_detail") private MyComplaintModel mMyComplaintModel;
    @SerializedName("reply_list") private List<ComplaintRecordModel> mRecordList;
    @SerializedName("evaluate") private ComplaintEvaluateModel mEvaluateModel;

    public int getComplaintId() {
        return mComplaintId;
    }

    public String getContent() {
        return mContent;
    }

    public String getDate() {
        return mDate;
    }

    public ComplaintEvaluateModel getEvaluateModel() {
        return mEvaluateModel;
    }

    public ArrayList<String> getImageList() {
        return mImageList;
    }

    public MyComplaintModel getMyComplaintModel() {
        return mMyComplaintModel;
    }

    /**
     * Open and in-progress complaints map to the close label, and finished ones map to the confirm
     * label. Every other status, including confirmed and closed, maps to an empty string. For
     * example, a status equal to FINISHING yields the complaint_status_close resource string. A
     * null status makes the String switch throw NullPointerException.
     */
    public String getNextStatus() {
        String nextStatus;
        switch (getStatus()) {
            case UN_FINISH:
            case FINISHING:
                nextStatus = ResourceUtils.getString(R.string.complaint_status_close);
                break;
            case FINISHED:
                nextStatus = ResourceUtils.getString(R.string.complaint_status_confirm);
                break;
            default:
                nextStatus = "";
                break;
        }
        return nextStatus;
    }

    public String getNodeName() {
        return mNodeName;
    }

    public List<ComplaintRecordModel> getRecordList() {
        return mRecordList;
    }

    public String getStatus() {
        return mStatus;
    }

    public void setEvaluateModel(ComplaintEvaluateModel pEvaluateModel) {
        mEvaluateModel = pEvaluateModel;
    }

    public void setMyComplaintModel(MyComplaintModel pMyComplaintModel) {
        mMyComplaintModel = pMyComplaintModel;
    }

    public void setRecordList(List<ComplaintRecordModel> pRecordList) {
        mRecordList = pRecordList;
    }

    public void setStatus(String pStatus) {
        mStatus = pStatus;
    }

    @Override
    public void clear() {
        // Empties the image list in place. The nested detail, the records and the evaluation are
        // not touched.
        if (mImageList != null) {
            mImageList.clear();
        }
    }
}
