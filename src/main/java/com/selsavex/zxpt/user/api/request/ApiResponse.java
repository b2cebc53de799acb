package com.selsavex.zxpt.user.api.request;

import android.content.Intent;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParseException;
import com.google.gson.JsonParser;
import com.selsavex.utils.EventBusHelper;
import com.selsavex.utils.ResourceUtils;
import com.selsavex.zxpt.user.R;
import com.selsavex.zxpt.user.api.failure.BusinessRequestFailure;
import com.selsavex.zxpt.user.api.failure.FormatRequestFailure;
import com.selsavex.zxpt.user.api.failure.LogoutRequestFailure;
import com.selsavex.zxpt.user.api.failure.NetworkRequestFailure;
import com.selsavex.zxpt.user.api.failure.RequestFailure;
import com.selsavex.zxpt.user.api.failure.ServerRequestFailure;
import com.selsavex.zxpt.user.api.params.FormParams;
import com.selsavex.zxpt.user.api.params.RequestParams;
import com.selsavex.zxpt.user.constant.SharedPreferenceKey;
import com.selsavex.zxpt.user.manager.preferences.AccountPreferences;
import com.selsavex.zxpt.user.manager.preferences.PreferenceManager;
import com.selsavex.zxpt.user.model.business.eventbus.result.RequestWhenEvent;
import com.selsavex.zxpt.user.model.business.eventbus.result.ResultEvent;
import com.selsavex.zxpt.user.model.json.EmptyModel;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.lang.reflect.TypeVariable;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * The root of every request (despite its name it is the request, not the reply): RequestRunnable
 * creates one per request intent, sets its action, hands it the intent and calls execute on a pool
 * thread. execute sends the HTTP request, parses the reply into T and posts RequestWhenEvent (when
 * 1 at the start, 2 at the end) and a ResultEvent (data on success, a RequestFailure otherwise).
 * <p>
 * The main API's base URL is the string resource api_base_url (res/values/api.xml, which also
 * describes the reply envelope {"code":0,"message":"","data":...}); code 1001 means the session
 * has expired. Each request sends the session the login reply gave as the cookie
 * qopen_sessionid (unless isSessionRequired is false) and the access token as the header
 * Access-Token.
 */
public abstract class ApiResponse<T> {

    /** Envelope code of a successful reply. */
    public static final int CODE_OK = 0;
    /** Envelope code of a reply that says the session has expired or is unknown. */
    public static final int CODE_SESSION_EXPIRED = 1001;

    private static final int TIMEOUT_MILLIS = 15000;

    private static volatile String baseUrlOverride;

    private int requestCode;

    /**
     * The main API's base URL, ending with '/': the api_base_url setting, or what
     * setApiBaseUrl set.
     */
    public static String getApiBaseUrl() {
        String url = baseUrlOverride;
        return url != null ? url : ResourceUtils.getString(R.string.api_base_url);
    }

    /**
     * Points the requests at another server (tests use it for the stand-in server on a free
     * port); null goes back to the setting.
     */
    public static void setApiBaseUrl(String url) {
        baseUrlOverride = url;
    }

    public void setRequestAction(int requestAction) {
        this.requestCode = requestAction;
    }

    /**
     * The request id the intent was built with; presenters and receivers tell results apart by it.
     */
    public int getRequestCode() {
        return requestCode;
    }

    public void applyIntent(Intent intent) {
        readArguments(intent);
    }

    /**
     * Reads the request's extras from its intent.
     */
    public void readArguments(Intent intent) {
    }

    /** "GET", "POST" or "PATCH". */
    public abstract String getMethod();

    /** Path relative to the base URL, without a leading '/'; it may carry a query string. */
    protected abstract String getPath();

    protected String getBaseUrl() {
        return getApiBaseUrl();
    }

    /** Segments appended to the path as "/segment". */
    protected void addPathSegments(List<String> segments) {
    }

    /** Parameters sent in the query string. */
    protected void addParams(Map<String, Object> params) {
    }

    /** The body; a FormParams of a GET goes into the query string. */
    public RequestParams buildParams() {
        return null;
    }

    /** Persists the result, before onSuccess. */
    protected void saveResult(T result) {
    }

    protected void onSuccess(T result) {
    }

    protected void onFailure(RequestFailure failure) {
    }

    /** False sends the request without the session cookie. */
    public boolean isSessionRequired() {
        return true;
    }

    /** The request is sent only while this returns true. */
    protected boolean requiresLogin() {
        return true;
    }

    /** A request with files to upload is sent only while this returns true. */
    protected boolean hasFilePaths() {
        return true;
    }

    /** No reply is cached; requests that must never be cached say so here. */
    public boolean useCache() {
        return false;
    }

    /** True sends the request once more after a network error. */
    public boolean isRetryEnabled() {
        return true;
    }

    public final void execute() {
        if (!requiresLogin() || !hasFilePaths()) {
            return;
        }
        postWhen(1);
        String method = getMethod();
        String url = buildUrl();
        RequestParams params = buildParams();
        boolean query = "GET".equals(method) && params instanceof FormParams;
        if (query && !((FormParams) params).isEmpty()) {
            url += (url.indexOf('?') >= 0 ? "&" : "?") + ((FormParams) params).encode();
        }
        RequestParams body = query ? null : params;
        String postParams = body == null ? null : body.toString();

        RequestFailure failure = null;
        T result = null;
        String text = null;
        try {
            text = sendWithRetry(method, url, body);
            JsonObject envelope = JsonParser.parseString(text).getAsJsonObject();
            int code = envelope.has("code") ? envelope.get("code").getAsInt() : CODE_OK;
            String message = envelope.has("message") && !envelope.get("message").isJsonNull()
                    ? envelope.get("message").getAsString() : null;
            if (code == CODE_OK) {
                JsonElement data = envelope.get("data");
                result = new Gson().fromJson(data, getResultType());
            } else if (code == CODE_SESSION_EXPIRED) {
                failure = new LogoutRequestFailure();
                // The user is logged out now; pages that failed reload once the flag turns true
                // again (PageStatePresenter).
                if (PreferenceManager.getInstance().getBoolean(SharedPreferenceKey.PREF_IS_LOGIN)) {
                    PreferenceManager.getInstance().putValue(SharedPreferenceKey.PREF_IS_LOGIN, false);
                }
            } else {
                BusinessRequestFailure business = new BusinessRequestFailure();
                business.setBusinessCode(code);
                business.setMessage(message);
                failure = business;
            }
        } catch (HttpStatusException e) {
            ServerRequestFailure server = new ServerRequestFailure();
            server.setCode(e.status);
            server.setMessage(e.getMessage());
            failure = server;
        } catch (IOException e) {
            NetworkRequestFailure network = new NetworkRequestFailure();
            network.setExceptionMessage(e.toString());
            failure = network;
        } catch (JsonParseException | IllegalStateException | UnsupportedOperationException | NumberFormatException e) {
            FormatRequestFailure format = new FormatRequestFailure();
            format.setResponse(text);
            format.setMessage(e.toString());
            failure = format;
        }

        ResultEvent event = new ResultEvent();
        event.setRequest(this);
        if (failure == null) {
            saveResult(result);
            onSuccess(result);
            event.setData(result);
        } else {
            failure.setUrl(url);
            failure.setMethod(method);
            failure.setPostParams(postParams);
            onFailure(failure);
            event.setPayload(failure);
        }
        EventBusHelper.post(event);
        postWhen(2);
    }

    private void postWhen(int when) {
        RequestWhenEvent event = new RequestWhenEvent();
        event.setRequest(this);
        event.setWhen(when);
        EventBusHelper.post(event);
    }

    private String buildUrl() {
        String path = getPath();
        String queryString = "";
        int q = path.indexOf('?');
        if (q >= 0) {
            queryString = path.substring(q + 1);
            path = path.substring(0, q);
        }
        StringBuilder url = new StringBuilder(getBaseUrl()).append(path);
        List<String> segments = new ArrayList<>();
        addPathSegments(segments);
        for (String segment : segments) {
            url.append('/').append(FormParams.encodeSegment(segment));
        }
        Map<String, Object> params = new LinkedHashMap<>();
        addParams(params);
        FormParams query = new FormParams();
        for (Map.Entry<String, Object> entry : params.entrySet()) {
            if (entry.getValue() != null) {
                query.put(entry.getKey(), String.valueOf(entry.getValue()));
            }
        }
        if (!query.isEmpty()) {
            queryString += (queryString.isEmpty() ? "" : "&") + query.encode();
        }
        if (!queryString.isEmpty()) {
            url.append('?').append(queryString);
        }
        return url.toString();
    }

    private String sendWithRetry(String method, String url, RequestParams body) throws IOException {
        try {
            return send(method, url, body);
        } catch (HttpStatusException e) {
            throw e;
        } catch (IOException e) {
            if (!isRetryEnabled()) {
                throw e;
            }
            return send(method, url, body);
        }
    }

    private String send(String method, String url, RequestParams body) throws IOException {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setConnectTimeout(TIMEOUT_MILLIS);
            connection.setReadTimeout(TIMEOUT_MILLIS);
            connection.setUseCaches(false);
            if ("PATCH".equals(method)) {
                // HttpURLConnection knows no PATCH; the server reads the override header.
                connection.setRequestMethod("POST");
                connection.setRequestProperty("X-HTTP-Method-Override", "PATCH");
            } else {
                connection.setRequestMethod(method);
            }
            String session = AccountPreferences.getInstance().getString(SharedPreferenceKey.PREF_SESSION_ID);
            if (isSessionRequired() && !TextUtils.isEmpty(session)) {
                connection.setRequestProperty("Cookie", "qopen_sessionid=" + session);
            }
            String accessToken = PreferenceManager.getInstance().getString(SharedPreferenceKey.PREF_ACCESS_TOKEN);
            if (!TextUtils.isEmpty(accessToken)) {
                connection.setRequestProperty("Access-Token", accessToken);
            }
            if (body != null && !"GET".equals(method)) {
                connection.setDoOutput(true);
                connection.setRequestProperty("Content-Type", body.getContentType());
                OutputStream out = connection.getOutputStream();
                try {
                    body.writeTo(out);
                } finally {
                    out.close();
                }
            }
            int status = connection.getResponseCode();
            if (status != HttpURLConnection.HTTP_OK) {
                throw new HttpStatusException(status, connection.getResponseMessage());
            }
            InputStream in = connection.getInputStream();
            try {
                ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                byte[] buffer = new byte[8192];
                int n;
                while ((n = in.read(buffer)) != -1) {
                    bytes.write(buffer, 0, n);
                }
                return bytes.toString("UTF-8");
            } finally {
                in.close();
            }
        } finally {
            connection.disconnect();
        }
    }

    /**
     * T as the subclass fixed it; a raw subclass gets EmptyModel.
     */
    private Type getResultType() {
        Class<?> c = getClass();
        while (c != null && c != ApiResponse.class) {
            Type superType = c.getGenericSuperclass();
            if (superType instanceof ParameterizedType) {
                Type argument = ((ParameterizedType) superType).getActualTypeArguments()[0];
                if (!(argument instanceof TypeVariable)) {
                    return argument;
                }
            }
            c = c.getSuperclass();
        }
        return EmptyModel.class;
    }

    /** A reply whose HTTP status is not 200. */
    private static final class HttpStatusException extends IOException {
        final int status;

        HttpStatusException(int status, String message) {
            super("HTTP " + status + " " + message);
            this.status = status;
        }
    }
}
