/*
 * Handles Getui push through the igexin SDK: it starts the SDK, turns push payloads into message
 * models, and keeps the binding of this device and of the logged-in user in step with flags stored
 * in preferences. Each binding request is sent by starting a service with an intent from
 * RequestIntents that carries the Getui client id saved in preferences. If no id is saved, nothing
 * is sent.
 */
package com.selsavex.zxpt.user.manager.push;

import android.content.Context;
import android.text.TextUtils;

import com.igexin.sdk.PushManager;
import com.selsavex.utils.AppUtils;
import com.selsavex.utils.JsonUtils;
import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.intent.RequestIntents;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.business.getui.ComplaintMsg;
import com.selsavex.zxpt.user.model.business.getui.ConstProcessMsg;
import com.selsavex.zxpt.user.model.business.getui.EvaluateMsg;
import com.selsavex.zxpt.user.model.business.getui.QuotationReviewMsg;
import com.selsavex.zxpt.user.model.business.getui.RedirectAddShowNotifyMsg;
import com.selsavex.zxpt.user.model.business.getui.RedirectNotifyMsg;
import com.selsavex.zxpt.user.model.business.getui.SampleNotifyMsg;
import com.selsavex.zxpt.user.model.json.getui.BaseMsgModel;

public final class PushMessageManager {

    private PushMessageManager() {
    }

    /**
     * Holds the simple class name, "PushMessageManager".
     */
    public String tag = getClass().getSimpleName();

    private static PushMessageManager instance;

    public static PushMessageManager getInstance() {
        if (instance == null) {
            synchronized (PushMessageManager.class) {
                if (instance == null) {
                    instance = new PushMessageManager();
                }
            }
        }
        return instance;
    }


    public BaseMsgModel parseMessage(String message) {

        // The payload is parsed twice: once into a tree to read notify_type, then again into the
        // class that the type selects.
        final int notifyType = JsonUtils.getInt(JsonUtils.parse(message), "notify_type");
        BaseMsgModel baseMsgModel = null;
        switch (notifyType) {
            case 1:
                baseMsgModel = JsonUtils.fromJson(message, SampleNotifyMsg.class);
                break;
            case 2:

                baseMsgModel = JsonUtils.fromJson(message, RedirectNotifyMsg.class);

                break;
            case 3:
                baseMsgModel = JsonUtils.fromJson(message, RedirectAddShowNotifyMsg.class);
                break;
            case 4:
                baseMsgModel = JsonUtils.fromJson(message, QuotationReviewMsg.class);
                break;
            case 5:
                baseMsgModel = JsonUtils.fromJson(message, EvaluateMsg.class);
                break;
            // both types carry a construction process message
            case 6:
            case 7:
                baseMsgModel = JsonUtils.fromJson(message, ConstProcessMsg.class);
                break;
            case 8:
                baseMsgModel = JsonUtils.fromJson(message, ComplaintMsg.class);
                break;
            // Any notify_type outside 1 to 8 lands here and the method returns null, so callers
            // must check for null before using the result.
            default:
                break;
        }
        return baseMsgModel;
    }


    public void init(Context context) {
        if (context == null) {
            return;
        }

        // Initialisation happens only when the running package is com.selsavex.boruosen.user;
        // under any other package name this returns and the SDK is never started.
        if (!"com.selsavex.boruosen.user".equals(AppUtils.getPackageName())) {
            return;
        }

        // Error is caught too, so an SDK failure is printed and init returns normally.
        try {
            PushManager.getInstance().initialize(context);
        } catch (Exception e) {
            e.printStackTrace();
        } catch (java.lang.Error e) {
            e.printStackTrace();
        }
    }

    /**
     * Sends at most one request per call, in priority order. Device binding comes first; a user
     * bind or unbind follows on a later call, once the device flag is true. For example, a
     * logged-in user with neither flag set only sends bindDevice, and a logged-out user with both
     * flags set sends unbindUser.
     */
    public void syncBindState() {
        final boolean isLogin = PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN);
        final boolean isBindDevice = PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_GETUI_IS_BIND_DEVICE);
        final boolean isBindUser = PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_GETUI_IS_BIND_USER);
        if (!isBindDevice) {
            bindDevice();
        } else if (isLogin && !isBindUser) {
            bindUser();
        } else if (!isLogin && isBindUser) {
            unbindUser();
        }
    }

    public void bindUser() {
        final String cid = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_GETUI_CLIENT_ID);
        if (!TextUtils.isEmpty(cid)) {
            // Sends the user-binding request for the saved client id; an empty id skips it.
            UserApplication.getInstance().startService(RequestIntents.forGetuiCid(cid));
        }

    }

    public void unbindUser() {
        final String cid = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_GETUI_CLIENT_ID);
        if (!TextUtils.isEmpty(cid)) {
            UserApplication.getInstance().startService(RequestIntents.forUnbindUser(cid));
        }

    }

    public void bindDevice() {
        final String cid = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_GETUI_CLIENT_ID);
        if (!TextUtils.isEmpty(cid)) {
            UserApplication.getInstance().startService(RequestIntents.forBindDevice(cid));
        }
    }


}
