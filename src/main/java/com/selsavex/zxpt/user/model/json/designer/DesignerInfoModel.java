/*
 * Maps a designer profile from JSON: ids, name, portrait, introduction, style, chat group id, case
 * list, evaluation and questions. It can also be built from a RongIM UserInfo, in which case only
 * the designer id and name are set. Getters expose every field, and only those two have setters.
 */
package com.selsavex.zxpt.user.model.json.designer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import io.rong.imlib.model.UserInfo;

import java.util.List;

public class DesignerInfoModel implements Clearable {

  @SerializedName("user_id")
  private String mUserId;
  @SerializedName("real_name")
  private String mName;
  @SerializedName("head_image")
  private String mPortrait;
  @SerializedName("self_introduction")
  private String mIntroduction;
  @SerializedName("good_style")
  private String mGoodStyle;
  @SerializedName("rong_group_id")
  private String mChatId;
  @SerializedName("case_list")
  private List<DesignerInfoCaseListModel> mDesignerInfoCaseList;
  @SerializedName("designer_id")
  private String mDesignerId;
  /**
   * Nested evaluation with a score and a count; null when the key is absent.
   */
  @SerializedName("evaluate")
  private EvaluateModel mEvaluate;
  /**
   * An absent erp_user_id leaves this at 0, unlike the string ids, which stay null.
   */
  @SerializedName("erp_user_id")
  private int mERPUserId;
  @SerializedName("questions")
  private List<String> mQuestions;

  /**
   * The UserInfo user id goes into the designer id, not the user id; all other fields keep their
   * defaults, null or 0. userInfo must not be null.
   */
  public static DesignerInfoModel convert(UserInfo userInfo){
    DesignerInfoModel designerInfoModel=new DesignerInfoModel();
    designerInfoModel.setDesignerId(userInfo.getUserId());
    designerInfoModel.setName(userInfo.getName());

    return designerInfoModel;
  }
  public String getUserId() {
    return mUserId;
  }

  public String getName() {
    return mName;
  }

  public String getPortrait() {
    return mPortrait;
  }

  public String getIntroduction() {
    return mIntroduction;
  }

  public String getGoodStyle() {
    return mGoodStyle;
  }

  public String getChatId() {
    return mChatId;
  }

  public List<DesignerInfoCaseListModel> getDesignerInfoCaseList() {
    return mDesignerInfoCaseList;
  }

  public String getDesignerId() {
    return mDesignerId;
  }

  public EvaluateModel getEvaluate() {
    return mEvaluate;
  }

  public int getERPUserId() {
    return mERPUserId;
  }

  public List<String> getQuestions() {
    return mQuestions;
  }

  public void setDesignerId(String designerId) {
    mDesignerId = designerId;
  }

  public void setName(String name) {
    mName = name;
  }

  @Override
  public void clear() {

  }
}
