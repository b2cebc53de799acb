package com.selsavex.zxpt.user.manager.user;

import android.text.TextUtils;

import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.database.region.AccountTable;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.business.account.UserAccount;
import com.selsavex.zxpt.user.model.json.login.LoginModel;
import com.selsavex.zxpt.user.model.json.my.UserProfileModel;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Keeps the logged-in user in memory and in AccountTable. The user id of the last login is kept in
 * PreferenceManager (PREF_CURRENT_USER_ID), so the account is read back on the next start and,
 * after a logout, still fills in the login screen's mobile.
 */
public final class UserManager {

    /**
     * Told whenever the user changes (login, profile read or saved). May be called off the main
     * thread.
     */
    public interface UserListener {
        void registerEventReceivers();
    }

    private static UserManager instance;

    private final List<UserListener> listeners = new CopyOnWriteArrayList<>();
    private UserAccount userAccount;

    private UserManager() {
        userAccount = AccountTable.queryByUserId(PreferenceManager.getInstance().getInt(SharedPreferenceKey.PREF_CURRENT_USER_ID));
        if (userAccount == null) {
            userAccount = new UserAccount();
        }
    }

    public static UserManager getInstance() {
        synchronized (UserManager.class) {
            if (instance == null) {
                instance = new UserManager();
            }
        }

        return instance;
    }

    /**
     * Never null: before any login it is an empty account with user id 0.
     */
    public UserAccount getUser() {
        return userAccount;
    }

    public UserAccount getUserInfo() {
        return userAccount;
    }

    public UserAccount getUserAccount() {
        return userAccount;
    }

    /**
     * Keeps the profile of the same user; another user starts from an empty account. The login
     * name is the mobile number the user logged in with.
     */
    public void updateLoginInfo(LoginModel loginModel) {
        UserAccount account = userAccount.getUserId() == loginModel.getUserId() ? userAccount : new UserAccount();
        account.setUserId(loginModel.getUserId());
        if (!TextUtils.isEmpty(loginModel.getLoginName())) {
            account.setLoginName(loginModel.getLoginName());
            if (TextUtils.isDigitsOnly(loginModel.getLoginName())) {
                account.setMobile(Long.parseLong(loginModel.getLoginName()));
            }
        }
        account.setRongCloudUserId(loginModel.getRongCloudUserId());
        account.setLoginTime(System.currentTimeMillis());
        userAccount = account;
        PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_CURRENT_USER_ID, loginModel.getUserId());
        AccountPreferences.getInstance().putValue(SharedPreferenceKey.PREF_RONG_USER_ID, loginModel.getRongCloudUserId());
        save();
    }

    /**
     * Copies what the personal-info reply holds; empty fields keep the stored values.
     */
    public void updateProfile(UserProfileModel profile) {
        if (profile == null) {
            return;
        }
        if (!TextUtils.isEmpty(profile.getNickname())) {
            userAccount.setNickname(profile.getNickname());
        }
        if (!TextUtils.isEmpty(profile.getIconUrl())) {
            userAccount.setIconUrl(profile.getIconUrl());
        }
        if (profile.getMobile() > 0) {
            userAccount.setMobile(profile.getMobile());
        }
        userAccount.setGender(profile.getGender());
        if (!TextUtils.isEmpty(profile.getProvinceCode())) {
            userAccount.setProvinceCode(profile.getProvinceCode());
        }
        if (!TextUtils.isEmpty(profile.getCityCode())) {
            userAccount.setCityCode(profile.getCityCode());
        }
        if (!TextUtils.isEmpty(profile.getDistrictCode())) {
            userAccount.setDistrictCode(profile.getDistrictCode());
        }
        String address = userAccount.getFullAddress();
        if (!TextUtils.isEmpty(address)) {
            userAccount.setRegion(address);
        }
        save();
    }

    /**
     * Writes the account to AccountTable (only once a user has logged in) and tells the listeners.
     */
    public void save() {
        if (userAccount.getUserId() > 0) {
            AccountTable.insert(userAccount);
        }
        for (UserListener listener : listeners) {
            listener.registerEventReceivers();
        }
    }

    public void saveUser() {
        save();
    }

    public void addListener(UserListener listener) {
        if (!listeners.contains(listener)) {
            listeners.add(listener);
        }
    }

    public void removeListener(UserListener listener) {
        listeners.remove(listener);
    }
}
