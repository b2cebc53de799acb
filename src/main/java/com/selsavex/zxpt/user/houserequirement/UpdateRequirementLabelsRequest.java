/*
 * Sends two lists of DecorationEditLabelModel with a POST to my-house/requirement/update. Both
 * lists are read as serializable extras from the launching Intent and sent as JSON under my_labels
 * and rest_labels, so readArguments has to run before buildParams.
 */
package com.selsavex.zxpt.user.houserequirement;

import android.content.Intent;

import com.selsavex.zxpt.user.api.params.JsonParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.model.json.EmptyModel;
import com.selsavex.zxpt.user.model.json.house_requirement.DecorationEditLabelModel;

import java.util.ArrayList;

public class UpdateRequirementLabelsRequest extends BaseEntityRequest<EmptyModel> {
  private ArrayList<DecorationEditLabelModel> myLabels;
  private ArrayList<DecorationEditLabelModel> restLabels;

  @Override public void readArguments(Intent data) {
    // The casts are unchecked: an extra that is not an ArrayList throws ClassCastException here,
    // element types are not checked at runtime, and a missing extra leaves the field null.
    myLabels =
        (ArrayList<DecorationEditLabelModel>) data.getSerializableExtra("intent.extra.MY_LABELS");
    restLabels = (ArrayList<DecorationEditLabelModel>) data.getSerializableExtra(
        "intent.extra.REST_LABELS");
  }

  @Override public String getMethod() {
    return "POST";
  }

  @Override protected String getPath() {
    return "my-house/requirement/update";
  }

  @Override public RequestParams buildParams() {
    JsonParams params = new JsonParams();
    params.put("my_labels", myLabels);
    params.put("rest_labels", restLabels);
    return params;
  }
}
