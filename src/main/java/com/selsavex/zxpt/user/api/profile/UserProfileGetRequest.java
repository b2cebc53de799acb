/*
 * Fetches the user profile with a GET and hands it to UserManager. A loading dialog is shown
 * unless the caller passes false, and no session is required.
 */
package com.selsavex.zxpt.user.api.profile;

import android.content.Intent;

import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.manager.user.UserManager;
import com.selsavex.zxpt.user.model.json.my.UserProfileModel;

public class UserProfileGetRequest extends BaseEntityRequest<UserProfileModel> {
	
	private boolean showLoadingDialog;
	
	@Override
	public void readArguments(Intent intent) {
		// The dialog defaults to shown, so hiding it takes an explicit false extra.
		showLoadingDialog = intent.getBooleanExtra("intent.extra.IS_SHOW_LOADING_DIALOG", true);
	}
	
	@Override
    protected void onSuccess(UserProfileModel model) {
        // super.onSuccess is not called here.
        UserManager.getInstance().updateProfile(model);
	}
	
	@Override
	public String getMethod() {
		return "GET";
	}

	@Override
	protected String getPath() {
		return "personal-info";   //获取个人资料
	}
	
	@Override
	public String getDialogMessage() {
		return ResourceUtils.getString(R.string.dialog_get_my_profile);
	}
	
	@Override
	public boolean isShowDialog() {
		return showLoadingDialog;
	}

    @Override
    public boolean isSessionRequired() {
        return false;
    }
}
