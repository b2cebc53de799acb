/*
 * Holds the state of the step-by-step house questionnaire and carries it between fragments as a
 * Parcelable: the questions, the answers given so far, saved answers for an edit, the edit flag
 * and the current index. next records an answer for the current question and moves forward, while
 * back moves back and drops the answer at the new index. Used in that order, the answer list stays
 * as long as the index. buildJson wraps the answers for saving, and the parcel constructor must
 * read fields in the order writeToParcel writes them.
 */
package com.selsavex.zxpt.user.ui.fragment.discover.control;

import android.os.Parcel;
import android.os.Parcelable;

import com.selsavex.utils.JsonUtils;
import com.selsavex.zxpt.user.model.json.discover.HouseInfoModel;
import com.selsavex.zxpt.user.model.json.discover.HouseInfoResultListModel;
import com.selsavex.zxpt.user.model.json.discover.HouseInfoResultModel;

import java.util.ArrayList;
import java.util.List;

public class OpenMyHouseControl implements Parcelable {
    public static final Creator<OpenMyHouseControl> CREATOR = new Creator<OpenMyHouseControl>() {
        @Override
        public OpenMyHouseControl createFromParcel(Parcel source) {
            return new OpenMyHouseControl(source);
        }

        @Override
        public OpenMyHouseControl[] newArray(int size) {
            return new OpenMyHouseControl[size];
        }
    };
    private List<HouseInfoModel> mInfoModelList = new ArrayList<>();
    private List<HouseInfoModel> mInfoModelSelected = new ArrayList<>();
    /**
     * Holds one answer per completed step, in step order.
     */
    private List<HouseInfoResultModel> mHouseInfoResultList;
    private boolean mIsEdit;
    private int mIndex;

    public OpenMyHouseControl() {
        this.mHouseInfoResultList = new ArrayList<>();
    }

    /**
     * The read order must match writeToParcel exactly, or fields are filled from the wrong bytes.
     */
    protected OpenMyHouseControl(Parcel in) {
        this.mInfoModelList = in.createTypedArrayList(HouseInfoModel.CREATOR);
        this.mHouseInfoResultList = in.createTypedArrayList(HouseInfoResultModel.CREATOR);
        this.mInfoModelSelected = in.createTypedArrayList(HouseInfoModel.CREATOR);
        this.mIsEdit = in.readByte() != (byte) 0;
        this.mIndex = in.readInt();
    }

    private boolean isNext() {
        return this.mIndex < this.mInfoModelList.size();
    }

    /**
     * At least one next() must have run; at index 0 the decrement gives -1 and remove throws.
     * After two answers, the index goes from 2 to 1 and the second answer is removed.
     */
    public void back() {
        this.mIndex--;
        this.mHouseInfoResultList.remove(this.mIndex);
    }

    public String buildJson() {
        HouseInfoResultListModel model = new HouseInfoResultListModel();
        model.setInfoGroup(this.mHouseInfoResultList);
        return JsonUtils.toJson(model);
    }

    public int count() {
        return this.mInfoModelList.size();
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public HouseInfoModel get() {
        // Returns null once every question is answered; for example, with three questions and an
        // index of 3.
        if (this.mIndex < this.mInfoModelList.size()) {
            return this.mInfoModelList.get(this.mIndex);
        }
        return null;
    }

    public List<String> getSelectedLabels() {
        // Saved labels are offered only in edit mode, and a missing or null entry for this index
        // gives an empty list.
        if (!this.mIsEdit) {
            return new ArrayList<>();
        }
        if (this.mInfoModelSelected.isEmpty() || this.mIndex >= this.mInfoModelSelected.size() || this.mInfoModelSelected.get(this.mIndex) == null) {
            return new ArrayList<>();
        }
        return this.mInfoModelSelected.get(this.mIndex).getLabels();
    }

    public int getStep() {
        // One-based, so index 0 is step 1.
        return this.mIndex + 1;
    }

    public boolean isEdit() {
        return this.mIsEdit;
    }

    public boolean isLast() {
        // With four questions this is true from index 3 (step 4), the last question.
        return getStep() >= this.mInfoModelList.size();
    }

    public void next(String str) {
        // Past the end, the answer is ignored and the index stays put.
        if (isNext()) {
            // Each answer keeps the current question's id and title beside the chosen string.
            this.mHouseInfoResultList.add(new HouseInfoResultModel(this.mInfoModelList.get(this.mIndex).getId(), str, this.mInfoModelList.get(this.mIndex).getTitle()));
            this.mIndex++;
        }
    }

    public void setEdit(boolean edit) {
        this.mIsEdit = edit;
    }

    public void setInfoModelList(List<HouseInfoModel> infoModelList) {
        this.mInfoModelList = infoModelList;
    }

    public void setInfoModelSelected(List<HouseInfoModel> infoModelSelected) {
        this.mInfoModelSelected = infoModelSelected;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeTypedList(this.mInfoModelList);
        dest.writeTypedList(this.mHouseInfoResultList);
        dest.writeTypedList(this.mInfoModelSelected);
        // The flag is written as one byte, 1 or 0, which the parcel constructor reads back as
        // non-zero for true.
        dest.writeByte((byte) (this.mIsEdit ? 1 : 0));
        dest.writeInt(this.mIndex);
    }
}
