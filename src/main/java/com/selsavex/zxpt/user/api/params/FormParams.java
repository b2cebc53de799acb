package com.selsavex.zxpt.user.api.params;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.ArrayList;
import java.util.List;

/**
 * Fields sent as application/x-www-form-urlencoded, or as the query string of a GET. Null values
 * are left out; a list repeats its key once per element.
 */
public class FormParams extends RequestParams {

    private final List<String[]> fields = new ArrayList<>();

    public void put(String key, String value) {
        if (value != null) {
            fields.add(new String[]{key, value});
        }
    }

    public void put(String key, CharSequence value) {
        if (value != null) {
            put(key, value.toString());
        }
    }

    public void put(String key, List<String> values) {
        if (values != null) {
            for (String value : values) {
                put(key, value);
            }
        }
    }

    public void add(String key, String value) {
        put(key, value);
    }

    public boolean isEmpty() {
        return fields.isEmpty();
    }

    /**
     * The fields url-encoded and joined with '&amp;', as a form body or a query string carries them.
     */
    public String encode() {
        StringBuilder sb = new StringBuilder();
        for (String[] field : fields) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(urlEncode(field[0])).append('=').append(urlEncode(field[1]));
        }
        return sb.toString();
    }

    /**
     * One path segment, url-encoded (spaces as %20).
     */
    public static String encodeSegment(String s) {
        return urlEncode(s).replace("+", "%20");
    }

    static String urlEncode(String s) {
        try {
            return URLEncoder.encode(s, "UTF-8");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }

    @Override
    public String getContentType() {
        return "application/x-www-form-urlencoded; charset=UTF-8";
    }

    @Override
    public void writeTo(OutputStream out) throws IOException {
        out.write(encode().getBytes("UTF-8"));
    }

    @Override
    public String toString() {
        return encode();
    }
}
