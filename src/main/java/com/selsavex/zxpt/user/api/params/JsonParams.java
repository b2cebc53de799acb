package com.selsavex.zxpt.user.api.params;

import com.google.gson.Gson;

import java.io.IOException;
import java.io.OutputStream;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Fields sent as one JSON object. Values go through Gson, so model lists keep their
 * SerializedName names.
 */
public class JsonParams extends RequestParams {

    private final Map<String, Object> fields = new LinkedHashMap<>();

    public void put(String key, Object value) {
        fields.put(key, value);
    }

    @Override
    public String getContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(toString().getBytes("UTF-8"));
    }

    @Override
    public String toString() {
        return new Gson().toJson(fields);
    }
}
