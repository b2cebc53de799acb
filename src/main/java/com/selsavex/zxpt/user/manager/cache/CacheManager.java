package com.selsavex.zxpt.user.manager.cache;

import com.google.gson.Gson;
import com.google.gson.JsonSyntaxException;
import com.selsavex.zxpt.user.database.region.CacheTable;

/**
 * Keeps reply models as JSON in CacheTable, so a screen can show the last data before its request
 * returns.
 */
public class CacheManager {
    private final Gson gson = new Gson();

    /**
     * Null when nothing is cached under the key or the cached JSON no longer fits the type.
     */
    public <T> T get(String key, Class<T> type) {
        String json = CacheTable.queryByKey(key);
        if (json == null) {
            return null;
        }
        try {
            return gson.fromJson(json, type);
        } catch (JsonSyntaxException e) {
            return null;
        }
    }

    /**
     * A null value is ignored.
     */
    public void put(String key, Object value) {
        if (value != null) {
            CacheTable.insert(key, gson.toJson(value));
        }
    }
}
