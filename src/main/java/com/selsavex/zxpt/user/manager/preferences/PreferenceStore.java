package com.selsavex.zxpt.user.manager.preferences;

import android.content.SharedPreferences;

import java.util.HashSet;
import java.util.Set;

/**
 * Reads and writes one SharedPreferences file by value class. A stored value of another type than
 * the one asked for throws ClassCastException, which BasePreferences turns into the key's default.
 */
public class PreferenceStore {
    public static final HashSet<String> DEFAULT_STRING_SET = DefaultValues.EMPTY_SET;

    private final SharedPreferences preferences;

    public PreferenceStore(SharedPreferences preferences) {
        this.preferences = preferences;
    }

    public Object get(Class type, String key, Object defaultValue) {
        if (!preferences.contains(key)) {
            return defaultValue;
        }
        if (type == Boolean.class) {
            return preferences.getBoolean(key, false);
        } else if (type == Integer.class) {
            return preferences.getInt(key, 0);
        } else if (type == Long.class) {
            return preferences.getLong(key, 0L);
        } else if (type == Float.class) {
            return preferences.getFloat(key, 0.0f);
        } else if (type == String.class) {
            return preferences.getString(key, null);
        } else if (type == HashSet.class) {
            Set<String> set = preferences.getStringSet(key, null);
            return set == null ? defaultValue : new HashSet<>(set);
        }
        return defaultValue;
    }

    /**
     * Written with commit(), so the value is on disk when this returns; listeners of the file are
     * told on the main thread.
     */
    @SuppressWarnings("unchecked")
    public void put(String key, Object value) {
        SharedPreferences.Editor editor = preferences.edit();
        if (value instanceof Boolean) {
            editor.putBoolean(key, (Boolean) value);
        } else if (value instanceof Integer) {
            editor.putInt(key, (Integer) value);
        } else if (value instanceof Long) {
            editor.putLong(key, (Long) value);
        } else if (value instanceof Float) {
            editor.putFloat(key, (Float) value);
        } else if (value instanceof String) {
            editor.putString(key, (String) value);
        } else if (value instanceof HashSet) {
            editor.putStringSet(key, new HashSet<>((HashSet<String>) value));
        } else {
            throw new IllegalArgumentException("unsupported preference value " + value);
        }
        editor.commit();
    }

    public void clear() {
        preferences.edit().clear().commit();
    }
}
