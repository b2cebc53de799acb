/*
 * Defines the app's shared-preference keys, each pairing a stored key string with the type of
 * value kept under it and, for a few keys, an explicit default. Callers use getKey for the stored
 * name, getClazz to choose the typed read or write, and getDefaultValue for the fallback when
 * nothing is stored. Any key built without a default gets one derived from its type the first time
 * getDefaultValue runs, and that value is then cached on the constant.
 */
package com.selsavex.zxpt.user.constant;

import com.selsavex.zxpt.user.manager.preferences.DefaultValues;

import java.util.HashSet;

/**
 * 偏好设置的键值
 */
public enum SharedPreferenceKey {

    /* 首页 */
    PREF_HOME_REQUIREMENT_FINISH_FLAG("pref.home_requirement.finish.flag", Boolean.class),
    PREF_HOME_REQUIREMENT_DESIGN_FLAG("pref.home_requirement.design.flag", Boolean.class),
    PREF_HOME_REQUIREMENT_TIPS_OPERATE("pref.home_requirement.tips.operate", Boolean.class),
    /**
     * PREF_FIRST_HOME_PAGE is the only key here whose explicit default is true; the explicit false
     * defaults on other Boolean keys match what the type fallback would give anyway.
     */
    PREF_FIRST_HOME_PAGE("pref.first.home.page", Boolean.class, true),
    /* check */
    PREF_APPLY_DESIGNER_CHECK("pref.apply.designer.check", Boolean.class),
    PREF_QUOTATION_RED_CHECK("pref.quotation.red.check", Boolean.class),
    PREF_QUOTATION_CONSTR_CHECK("pref.constr.check", Boolean.class),

    //个推ID
    PREF_GETUI_CLIENT_ID("pref.getui.client.id", String.class),
    PREF_GETUI_IS_BIND_USER("pref.is.bind.user", Boolean.class, false),
    PREF_GETUI_IS_BIND_DEVICE("pref.is.bind.device", Boolean.class, false),
    // 是否登录
    PREF_IS_LOGIN("pref.is.login", Boolean.class),
    /* 当前登录用户ID */
    PREF_CURRENT_USER_ID("pref.current.user.id", Integer.class),
    // 是否第一次启动应用
    PREF_IS_FIRST_LAUNCH("pref.is.first.launch", Boolean.class),
    PREF_IS_FIRST_INSTALL("pref.is.first.install", Boolean.class),

    PREF_DECORATION_BROADCAST("pref.decoration_broadcast", Boolean.class, false),

    // 当前版本号
    PREF_CURRENT_VERSION_CODE("pref.current.version.code", Integer.class),
    // 是否点击服务tab页
    PREF_IS_CLICK_SERVICE_TAB("pref.is.click.service.tab", Boolean.class),
    // 取消下载升级的版本号
    PREF_CANCEL_DOWNLOAD_UPGRADE_VERSION_CODE("pref.cancel.download.upgrade.version.code", Integer.class),
    // 取消安装升级的版本号
    PREF_CANCEL_INSTALL_UPGRADE_VERSION_CODE("pref.cancel.install.upgrade.version.code", Integer.class),
    // 升级文件的版本号
    PREF_UPGRADE_FILE_VERSION_CODE("pref.upgrade.file.version.code", Integer.class),
    // 升级文件是否完整
    PREF_UPGRADE_FILE_IS_COMPLETE("pref.upgrade.file.is.complete", Boolean.class),
    // 定位的城市
    PREF_LOCATION_CITY("pref.location.city", String.class),
    // 用户取消定位的城市名
    PREF_LOCATION_CANCELED_CITY_NAME("pref.location.canceled.city.name", String.class),
    //      access token
    PREF_ACCESS_TOKEN("pref.access.token", String.class),
    //      authorization code
    PREF_AUTHORIZATION_CODE("pref.authorization.code", String.class),
    PREF_H5_URL("pref.h5.url", String.class),
    PREF_IMAGE_URL("pref.image.url", String.class),
    PREF_IS_SHOW_MY_QUOTATION_GUIDE("pref.is.show.my.quotation.guide", Boolean.class),
    PREF_IS_SHOW_CONSTRUCTION_NO_LOGIN_GUIDE("pref.is.show.construction_no_login_guide", Boolean.class),
    PREF_IS_SHOW_DECORATION_NEED_GUIDE("pref.is.show.decoration.need.guide.1.2.0", Boolean.class),

    /* 融云用户ID */
    PREF_RONG_USER_ID("pref.rong.user.id", String.class),
    /* 融云令牌 */
    PREF_RONG_CLOUD_TOKEN("pref.rong.cloud.token", String.class),
    PREF_RONG_CLOUD_UNREAD_COUNT("pref.rong.unread.count", Integer.class),
    /* 管家融云用户ID */
    PREF_STEWARD_RONG_USER_ID("pref.rong.steward.user.id", String.class),

    /**
     * Cookies are stored as a HashSet, so with no stored value the default is
     * DefaultValues.EMPTY_SET rather than null.
     */
    PREF_COOKIES("pref.cookies", HashSet.class),

    PREF_IS_BIND_SAFEGUARD("pref.is.bind.safeguard", Boolean.class),
    PREF_SAFEGUARD_CODE("pref.safeguard.code", String.class),
    /**
     * The Long type makes the derived default 0L, so a missing value reads as zero, not null.
     */
    PREF_SAFEGUARD_EXPIRY_DATE("pref.safeguard.expiry.date", Long.class),
    PREF_IS_GET_SAFEGUARD("pref.is.get.safeguard", Boolean.class),
    PREF_SESSION_ID("pref.session.id", String.class),
    PREF_DISCOVER_RED_CHECK("pref.discover.requirements.red.check", Boolean.class);


    /**
     * mKey and mClazz are fixed at construction, while mDefaultValue is also written later by
     * getDefaultValue; enum constants are single instances, so that cached value is shared by
     * every caller.
     */
    private String mKey;
    private Class mClazz;
    private Object mDefaultValue;

    /**
     * Leaves mDefaultValue null so that getDefaultValue derives it from clazz on first use.
     */
    SharedPreferenceKey(String key, Class clazz) {
        mKey = key;
        mClazz = clazz;
    }

    SharedPreferenceKey(String key, Class clazz, Object defaultValue) {
        mKey = key;
        mClazz = clazz;
        mDefaultValue = defaultValue;
    }

    public Class getClazz() {
        return mClazz;
    }

    /**
     * Returns the explicit or cached default, or else picks one by class and stores it. For
     * example, PREF_CURRENT_USER_ID is Integer with no default, so the first call stores and
     * returns 0 and later calls return it at once; for a class outside the six checked here the
     * result stays null.
     */
    public Object getDefaultValue() {
        if (mDefaultValue != null) {
            return mDefaultValue;
        }

        if (getClazz() == Boolean.class) {
            mDefaultValue = false;
        } else if (getClazz() == Integer.class) {
            mDefaultValue = 0;
        } else if (getClazz() == String.class) {
            mDefaultValue = "";
        } else if (getClazz() == Long.class) {
            mDefaultValue = 0L;
        } else if (getClazz() == Float.class) {
            mDefaultValue = 0.0f;
        } else if (getClazz() == HashSet.class) {
            mDefaultValue = DefaultValues.EMPTY_SET;
        }

        return mDefaultValue;
    }

    public String getKey() {
        return mKey;
    }
}
