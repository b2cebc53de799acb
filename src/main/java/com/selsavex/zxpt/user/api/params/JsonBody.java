/*
 * Sends a JSON string given to setJson unchanged, as a UTF-8 application/json body.
 */
package com.selsavex.zxpt.user.api.params;

import java.io.IOException;
import java.io.OutputStream;

/**
 * A JSON text sent as it is.
 */
public class JsonBody extends RequestParams {

    private String json;

    public void setJson(String json) {
        this.json = json;
    }

    @Override
    public String getContentType() {
        return "application/json; charset=UTF-8";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        // A null json writes an empty body, while toString returns null.
        out.write((json == null ? "" : json).getBytes("UTF-8"));
    }

    @Override
    public String toString() {
        return json;
    }
}
