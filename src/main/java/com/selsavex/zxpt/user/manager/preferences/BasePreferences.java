/*
 * Wraps one private SharedPreferences file, named by the subclass, with typed getters and a
 * type-checked putValue. Reads and writes go through a PreferenceStore built over the same
 * SharedPreferences object. Getters never throw on a type mismatch: readValue falls back to the
 * key's default, and each getter then maps null or an unexpected type to a fixed fallback. Change
 * listeners attach to the underlying SharedPreferences directly.
 */
package com.selsavex.zxpt.user.manager.preferences;

import android.content.Context;
import android.content.SharedPreferences;

import com.selsavex.zxpt.user.UserApplication;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.exception.IllegalParamException;

import java.util.HashSet;

public abstract class BasePreferences {
    /**
     * getPreferenceName() runs here, while BasePreferences is being constructed and before any
     * subclass field is assigned, so implementations must return a value that needs no subclass
     * state.
     */
    protected SharedPreferences preferences = UserApplication.getInstance().getSharedPreferences(getPreferenceName(), Context.MODE_PRIVATE);
    private PreferenceStore store = new PreferenceStore(preferences);

    protected abstract String getPreferenceName();

    /**
     * A stored value of the wrong type makes the store throw ClassCastException, and that is
     * turned into the key's default so callers still get a value.
     */
    private Object readValue(SharedPreferenceKey key) {
        Object o = null;
        try {
            o = store.get(key.getClazz(), key.getKey(), key.getDefaultValue());
        } catch (ClassCastException e) {
            o = key.getDefaultValue();
        }

        return o;
    }

    public String getString(SharedPreferenceKey key) {
        Object o = readValue(key);

        if (o == null) {
            return "";
        } else if (o instanceof String) {
            return (String) o;
        } else {
            return "";
        }
    }

    public int getInt(SharedPreferenceKey key) {
        Object o = readValue(key);

        if (o == null) {
            return 0;
        } else if (o instanceof Integer) {
            return (Integer) o;
        } else {
            return 0;
        }
    }

    public boolean getBoolean(SharedPreferenceKey key) {
        Object o = readValue(key);

        if (o == null) {
            return false;
        } else if (o instanceof Boolean) {
            return (Boolean) o;
        } else {
            return false;
        }
    }

    public void registerListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.registerOnSharedPreferenceChangeListener(listener);
    }

    public void unregisterListener(SharedPreferences.OnSharedPreferenceChangeListener listener) {
        preferences.unregisterOnSharedPreferenceChangeListener(listener);
    }

    public void clear() {
        store.clear();
    }

    /**
     * A null value is dropped without touching storage. The value's runtime class must equal the
     * key's declared class exactly, so an Integer written to a key declared as Boolean throws
     * IllegalParamException.
     */
    public void putValue(SharedPreferenceKey key, Object value) {
        if (null == value) {
            return;
        }

        if (value.getClass().equals(key.getClazz())) {
            store.put(key.getKey(), value);
        } else {
            throw new IllegalParamException("param type is illegal key class:" + key.getClazz() +
                " value:" + value.getClass());
        }
    }

    /**
     * The cast is unchecked, so the element type of a stored HashSet is not verified here.
     */
    public HashSet<String> getStringSet(SharedPreferenceKey key) {
        Object value = readValue(key);
        if (value == null) {
            //如果获取到的为NULL,则返回set的默认值
            return PreferenceStore.DEFAULT_STRING_SET;
        }

        if (value instanceof HashSet) {
            return (HashSet<String>) value;
        }

        return PreferenceStore.DEFAULT_STRING_SET;
    }
}
