/*
 * Accepts names of 1 to 12 characters drawn from CJK ideographs, digits, ASCII letters, hyphens
 * and underscores; empty or null names fail.
 */
package com.selsavex.zxpt.user.navigation;

import android.text.TextUtils;

public final class InputValidator {

    public static boolean isValidName(String name) {
        if (TextUtils.isEmpty(name)) {
            return false;
        }
        return name.matches("^[\\u4e00-\\u9fa50-9a-zA-Z\\-_]{1,12}$");
    }
}
