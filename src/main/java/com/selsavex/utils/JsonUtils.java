/*
 * JSON helpers that do not throw on bad input: parse gives an empty JSONObject, field reads give
 * "" or 0, and fromJson gives null after logging.
 */
package com.selsavex.utils;

import com.google.gson.Gson;
import com.google.gson.JsonParseException;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * JSON工具：对象映射用Gson，字段读取用JSONObject；出错时返回空值而不抛出
 */
public final class JsonUtils {

    private static final Gson GSON = new Gson();

    private JsonUtils() {
    }

    /**
     * 解析JSON对象，无效输入返回空对象
     */
    public static JSONObject parse(String json) {
        if (json == null || json.trim().isEmpty()) {
            return new JSONObject();
        }
        try {
            return new JSONObject(json);
        } catch (JSONException e) {
            LogUtils.logError(e);
            return new JSONObject();
        }
    }

    public static String getString(JSONObject object, String key) {
        // optString returns "" for a missing key, and a null object also gives "".
        return object == null ? "" : object.optString(key);
    }

    public static int getInt(JSONObject object, String key) {
        // optInt coerces numeric strings such as "12" and returns 0 when the key is missing or not
        // a number.
        return object == null ? 0 : object.optInt(key);
    }

    public static <T> T fromJson(String json, Class<T> clazz) {
        try {
            return GSON.fromJson(json, clazz);
        } catch (JsonParseException e) {
            LogUtils.logError(e);
            return null;
        }
    }

    public static String toJson(Object object) {
        return GSON.toJson(object);
    }
}
