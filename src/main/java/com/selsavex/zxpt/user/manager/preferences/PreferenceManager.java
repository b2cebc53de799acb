package com.selsavex.zxpt.user.manager.preferences;

import com.selsavex.zxpt.user.constant.SharedPreferenceKey;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/**
 * The app-wide store: login state, tokens, red-dot flags, upgrade and location keys. Unlike
 * AccountPreferences it is kept on logout.
 */
public final class PreferenceManager extends BasePreferences {
    private static PreferenceManager instance;

    /**
     * Per key, whether the last write changed the stored value.
     */
    private final Map<String, Boolean> changes = new ConcurrentHashMap<>();

    public static PreferenceManager getInstance() {
        synchronized (PreferenceManager.class) {
            if (instance == null) {
                instance = new PreferenceManager();
            }
        }

        return instance;
    }

    @Override
    protected String getPreferenceName() {
        return "app_preferences";
    }

    /**
     * The change is recorded before the value is stored, so a listener told of this write already
     * sees it through isChanged.
     */
    @Override
    public void putValue(SharedPreferenceKey key, Object value) {
        if (value != null) {
            changes.put(key.getKey(), !value.equals(preferences.getAll().get(key.getKey())));
        }
        super.putValue(key, value);
    }

    public void put(SharedPreferenceKey key, Object value) {
        putValue(key, value);
    }

    public void putString(SharedPreferenceKey key, String value) {
        putValue(key, value);
    }

    /**
     * True when the last write of this key gave it a new value.
     */
    public boolean isChanged(SharedPreferenceKey key) {
        Boolean changed = changes.get(key.getKey());
        return changed != null && changed;
    }
}
