/*
 * Posts edited profile fields and, on success, merges them into the local UserAccount, then saves
 * it through UserManager. Only non-empty strings and a positive gender overwrite the account, so
 * fields the caller left out keep their old values. The icon URL is taken from the response, while
 * the others come from the request fields.
 */
package com.selsavex.zxpt.user.api.profile;

import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.manager.rongcloud.RongCloudManager;
import com.selsavex.zxpt.user.model.business.account.UserAccount;
import com.selsavex.zxpt.user.model.json.my.UserProfileModel;

public class UserProfileSaveRequest extends BaseEntityRequest<UserProfileModel> {
    
    private String iconUrl;
    private String nickname;
    private int gender;
    private String provinceId;
    private String cityId;
    private String districtId;

    @Override
    public void readArguments(Intent intent) {
        iconUrl = intent.getStringExtra("intent.extra.ICON_URL");
        nickname = intent.getStringExtra("intent.extra.NICKNAME");
        gender = intent.getIntExtra("intent.extra.GENDER", 0);
        provinceId = intent.getStringExtra("intent.extra.PROVINCE_ID");
        cityId = intent.getStringExtra("intent.extra.CITY_ID");
        districtId = intent.getStringExtra("intent.extra.DISTRICT_ID");
    }
    
    @Override
    protected void onSuccess(UserProfileModel model) {
        UserAccount userAccount = UserManager.getInstance().getUserAccount();
        // A changed icon or nickname pushes the account to the IM user info. When both change,
        // refreshUserInfo runs twice.
        if (!TextUtils.isEmpty(model.getIconUrl())) {
			userAccount.setIconUrl(model.getIconUrl());
            RongCloudManager.getInstance().refreshUserInfo(userAccount.toRongUserInfo());
		}
        if (!TextUtils.isEmpty(nickname)) {
            userAccount.setNickname(nickname);
            RongCloudManager.getInstance().refreshUserInfo(userAccount.toRongUserInfo());
		}
        // Gender 0, the extra's default when none was passed, counts as unchanged.
        if (gender > 0) {
            userAccount.setGender(gender);
		}
        if (!TextUtils.isEmpty(provinceId)) {
            userAccount.setProvinceCode(provinceId);
		}
        if (!TextUtils.isEmpty(cityId)) {
            userAccount.setCityCode(cityId);
		}
        if (!TextUtils.isEmpty(districtId)) {
            userAccount.setDistrictCode(districtId);
		}
        // The region is rebuilt only after all codes are merged, so it reflects whichever of
        // province, city and district were changed.
        userAccount.setRegion(userAccount.getFullAddress());
        UserManager.getInstance().save();

    }

	@Override
	public String getMethod() {
		return "POST";
	}

	@Override
	protected String getPath() {
		return "personal-info/save";      //保存个人资料
	}

    @Override
    public RequestParams buildParams() {
        FormParams formParams = new FormParams();
        formParams.add("user_protrait", iconUrl);
        formParams.add("nick_name", nickname);
        formParams.add("gender", String.valueOf(gender));
        // Only the district code is posted, as area_code. Province and city are applied locally
        // but not sent.
        formParams.add("area_code", String.valueOf(districtId));
        return formParams;
    }
}
