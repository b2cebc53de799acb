/*
 * Maps call settings from JSON: an open flag, the customer phone and the caller display number.
 */
package com.selsavex.zxpt.user.model.json.designer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

public class DYCallModel implements Clearable {

  @SerializedName("open")
  private String mOpen;

  @SerializedName("customer_phone")
  private String mCustomerPhone;

  @SerializedName("caller_show_num")
  private String mCallerShowNum;

  /**
   * Case-sensitive: only exactly "Y" is true, and the flag must be present, since equals is called
   * on it.
   */
  public boolean isOpen() {
    return mOpen.equals("Y");
  }

  public String getCustomerPhone() {
    return mCustomerPhone;
  }

  public String getCallerShowNum() {
    return mCallerShowNum;
  }

  @Override
  public void clear() {

  }
}
