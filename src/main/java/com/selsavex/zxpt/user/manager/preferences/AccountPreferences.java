/*
 * Lazily creates one shared preferences object backed by the private file "account_preferences".
 * All reads and writes go through the BasePreferences accessors.
 */
package com.selsavex.zxpt.user.manager.preferences;

public class AccountPreferences extends BasePreferences {
    private static AccountPreferences instance;

    public static AccountPreferences getInstance() {
        synchronized (AccountPreferences.class) {
            if (instance == null) {
                instance = new AccountPreferences();
            }
        }

        return instance;
    }

    @Override
    protected String getPreferenceName() {
        return "account_preferences";
    }
}
