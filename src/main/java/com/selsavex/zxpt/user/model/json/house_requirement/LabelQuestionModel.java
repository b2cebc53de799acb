/*
 * Holds one label's questions plus the id and name of the label that follows it, read from JSON
 * and passed between Android components as a Parcelable. The parcel constructor and writeToParcel
 * must handle the fields in the same order. The position helpers let a caller step through the
 * questions one at a time, asking for the item, an "n/total" title and whether the current one is
 * the last.
 */
package com.selsavex.zxpt.user.model.json.house_requirement;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.ArrayList;
import java.util.List;

public class LabelQuestionModel implements Parcelable, Clearable {

  @SerializedName(value = "label_id")
  private int mLabelId;

  @SerializedName(value = "label_name")
  private String mLabelName;

  @SerializedName(value = "next_label_id")
  private int mNextLabelId;

  @SerializedName(value = "next_label_name")
  private String mNextLabelName;

  @SerializedName(value = "questions")
  private List<LabelQuestionItemModel> mQuestionList;

  public LabelQuestionModel() {
  }

  public int getLabelId() {
    return mLabelId;
  }

  public String getLabelName() {
    return mLabelName;
  }

  public int getNextLabelId() {
    return mNextLabelId;
  }

  public String getNextLabelName() {
    return mNextLabelName;
  }

  public List<LabelQuestionItemModel> getQuestionList() {
    return mQuestionList;
  }

  public LabelQuestionItemModel getLabelQuestionItemModel(int position) {
    // Returns null when position is at or past the end, e.g. size 3 and position 3; a negative
    // position still reaches get() and throws, and the list must not be null.
    if (mQuestionList.size() > position) {
      return mQuestionList.get(position);
    }
    return null;
  }

  protected LabelQuestionModel(Parcel in) {
    // Reads in exactly the order writeToParcel writes: int, string, int, string, list; changing
    // one side without the other shifts every later field.
    mLabelId = in.readInt();
    mLabelName = in.readString();
    mNextLabelId = in.readInt();
    mNextLabelName = in.readString();
    // Starts as an empty list that readList then fills with the parcelled items.
    mQuestionList = new ArrayList<>();
    in.readList(mQuestionList, LabelQuestionItemModel.class.getClassLoader());
  }

  @Override
  public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(mLabelId);
    dest.writeString(mLabelName);
    dest.writeInt(mNextLabelId);
    dest.writeString(mNextLabelName);
    // writeList stores each item through Parcel.writeValue, which accepts LabelQuestionItemModel
    // because it is Serializable.
    dest.writeList(mQuestionList);
  }

  @Override
  public int describeContents() {
    return 0;
  }

  public static final Parcelable.Creator<LabelQuestionModel> CREATOR =
      new Parcelable.Creator<LabelQuestionModel>() {
        @Override
        public LabelQuestionModel createFromParcel(Parcel in) {
          return new LabelQuestionModel(in);
        }

        @Override
        public LabelQuestionModel[] newArray(int size) {
          return new LabelQuestionModel[size];
        }
      };

  @Override
  public void clear() {

  }

  public boolean isLast(int position) {
    // True at the last index or beyond: with 4 questions, positions 3 and 5 both give true; with
    // an empty list every position from -1 up gives true.
    return position >= mQuestionList.size() - 1;
  }

  public String getTitle(int position) {
    // Builds a 1-based progress label, e.g. position 0 with 5 questions gives "1/5".
    return (position + 1) + "/" + mQuestionList.size();
  }
}
