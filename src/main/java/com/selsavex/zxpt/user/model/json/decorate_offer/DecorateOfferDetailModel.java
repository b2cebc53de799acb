/*
 * Decoration offer response that Gson fills from JSON: basic info, reports, packages and question
 * strings, each read through a getter.
 */
package com.selsavex.zxpt.user.model.json.decorate_offer;

import com.google.gson.annotations.SerializedName;
import com.selsavex.zxpt.user.model.Clearable;

import java.util.List;

public class DecorateOfferDetailModel implements Clearable {

  @SerializedName("report_list")
  private List<ReportModel> mReportList;

  @SerializedName("report_basic_info")
  private BasicInfoModel mBasicInfoModel;

  @SerializedName("package_detail_list")
  private List<PackageModel> mPackageList;

  @SerializedName("questions")
  private List<String> mQuestions;

  public BasicInfoModel getBasicInfoModel() {
    return mBasicInfoModel;
  }

  public List<ReportModel> getReportList() {
    return mReportList;
  }

  public List<PackageModel> getPackageList() {
    return mPackageList;
  }

  public List<String> getQuestions() {
    return mQuestions;
  }

  /**
   * Clears each report and package before emptying its list, and skips a list that is null; the
   * basic info and the questions are left as they were.
   */
  @Override
  public void clear() {
    if (mReportList != null) {
      for (ReportModel reportModel : mReportList) {
        reportModel.clear();
      }
      // Emptying the list itself means later getters return an empty list, not null.
      mReportList.clear();
    }
    if (mPackageList != null) {
      for (PackageModel packageModel : mPackageList) {
        packageModel.clear();
      }
      mPackageList.clear();
    }
  }
}
