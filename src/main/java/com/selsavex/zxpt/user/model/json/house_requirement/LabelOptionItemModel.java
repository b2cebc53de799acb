package com.selsavex.zxpt.user.model.json.house_requirement;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.io.Serializable;

/**
 * Holds one selectable option: its text plus a 0/1 flag that callers can read and flip before the
 * model goes back out as JSON.
 */
public class LabelOptionItemModel implements Clearable, Serializable {

  @SerializedName(value = "option")
  private String mOption;

  @SerializedName(value = "choose")
  private int mChoose;

  public String getOption() {
    return mOption;
  }

  public boolean isChoosed() {
    // Only exactly 1 counts as chosen; 0, 2 or any other value reads as not chosen.
    return mChoose == 1;
  }

  public void setChoose(boolean choose) {
    if (choose) {
      mChoose = 1;
    } else {
      mChoose = 0;
    }
  }

  @Override
  public void clear() {

  }
}
