/*
 * Reads status flags with a GET to read/check and, on success, copies each of the four flags of
 * the RedCheckModel into preferences through the shared PreferenceManager instance, one key per
 * flag. The result is kept in preferences rather than in the request, and this class takes no
 * arguments from an Intent and builds no parameters of its own.
 */
package com.selsavex.zxpt.user.homepage;

import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.json.homepage.RedCheckModel;
import com.selsavex.zxpt.user.api.request.BaseRequest;

public class RedCheckRequest extends BaseRequest<RedCheckModel> {
  @Override protected void onSuccess(RedCheckModel redCheckModel) {
    PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_DISCOVER_RED_CHECK,
        redCheckModel.isDiscoveryRed());
    PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_APPLY_DESIGNER_CHECK,
        redCheckModel.isApplyDesignerRed());
    PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_QUOTATION_RED_CHECK,
        redCheckModel.isQuotationRed());
    PreferenceManager.getInstance().put(SharedPreferenceKey.PREF_QUOTATION_CONSTR_CHECK, redCheckModel.isConstructionFlag());
  }

  @Override public String getMethod() {
    return "GET";
  }

  @Override protected String getPath() {
    return "read/check";
  }
}
