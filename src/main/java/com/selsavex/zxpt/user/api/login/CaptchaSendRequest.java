/*
 * Asks for an SMS code for a phone number by sending the typed image captcha and its id as GET
 * values. The request runs silently. Both result hooks are empty and do not call their base
 * versions.
 */
package com.selsavex.zxpt.user.api.login;

import android.content.Intent;
import android.text.TextUtils;

import com.selsavex.zxpt.user.api.request.BaseEntityRequest;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.model.json.login.CaptchaModel;

import java.util.Map;

/**
 * 获取手机验证码
 *
 */
public class CaptchaSendRequest extends BaseEntityRequest<CaptchaModel> {
    private String phoneNumber;
    private String captchaImgId;
    /**用户输入的验证码*/
    private String captchaText;
    @Override
    public void readArguments(Intent intent) {
        phoneNumber = intent.getStringExtra("intent.extra.PHONE_NUMBER");
        captchaImgId = intent.getStringExtra("intent.extra.CAPTCHA_IMG_ID");
        captchaText = intent.getStringExtra("intent.extra.CAPTCHA_IMG_TEXT");
    }

    @Override
	public String getMethod() {
		return "GET";
	}

    @Override
    public boolean isSilentRequest() {
        return true;
    }

    @Override
    protected String getPath() {
		return "v2/send-mobile-code";       //获取手机短信验证码接口v2
	}

    @Override
    protected void addParams(Map map) {
        map.put("mobileNum", phoneNumber);
        map.put("captcha", captchaText);
        // A missing captcha id becomes an empty string instead of null, so the captcha_id key is
        // put in the map with a value on every call.
        if(TextUtils.isEmpty(captchaImgId)){
            captchaImgId = "";
        }
        map.put("captcha_id", captchaImgId);
    }

    /**
     * super.onSuccess is not called, so the base success handling is skipped here.
     */
    @Override
    protected void onSuccess(CaptchaModel model) {

    }

    @Override
    protected void onFailure(RequestFailure error) {
    }
}
