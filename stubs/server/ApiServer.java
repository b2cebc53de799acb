// Stand-in for the platform's backend (main API, push service, package service): not the real
// server. A plain JDK HTTP server on loopback; state in memory, catalogue data from seed.json
// beside this file.
package server;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.io.PrintStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * The stand-in backend. Every reply is HTTP 200 with the envelope
 * {"code":0,"message":"","data":...} (code 1001: session expired; other codes: business errors),
 * or HTTP 404 for a path it does not serve. Paths are those of the app's requests under "/"
 * (main API), "/push-notification-service/" and "/mobile-package-app-service/".
 * <p>
 * Run: {@code java -cp <classes and gson> server.ApiServer [port] [seed file]} (port 18080, the
 * app's api_base_url, and stubs/server/seed.json by default). Tests use {@link #start(int)} with
 * port 0 and {@link #getBaseUrl()}.
 */
public class ApiServer {

    public static final int DEFAULT_PORT = 18080;
    public static final String DEFAULT_SEED = "stubs/server/seed.json";

    /** Envelope codes. */
    public static final int OK = 0;
    public static final int SESSION_EXPIRED = 1001;

    /** Answers one call; returns the envelope's data, or throws {@link Failure}. */
    public interface Handler {
        Object handle(Call call) throws Failure;
    }

    private final Store store;
    private final PrintStream console;
    private final Gson gson = new GsonBuilder().serializeNulls().create();
    private final List<Route> routes = new ArrayList<>();
    private HttpServer http;
    private ExecutorService executor;

    public ApiServer(Store store, PrintStream console) {
        this.store = store;
        this.console = console;
        CoreEndpoints.register(this);
        DesignerEndpoints.register(this);
        ComplaintEndpoints.register(this);
        ConstructionEndpoints.register(this);
        AccountEndpoints.register(this);
        ChatEndpoints.register(this);
        PushEndpoints.register(this);
        QuotationEndpoints.register(this);
        HomeEndpoints.register(this);
        HouseEndpoints.register(this);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : DEFAULT_PORT;
        File seed = new File(args.length > 1 ? args[1] : DEFAULT_SEED);
        ApiServer server = new ApiServer(Store.load(seed), System.out);
        server.start(port);
        System.out.println("stand-in API server at " + server.getBaseUrl());
    }

    /** Starts listening on 127.0.0.1; port 0 takes a free port. */
    public void start(int port) throws IOException {
        http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        http.createContext("/", this::serve);
        executor = Executors.newFixedThreadPool(4);
        http.setExecutor(executor);
        http.start();
    }

    public void stop() {
        if (http != null) {
            http.stop(0);
            executor.shutdownNow();
        }
    }

    public int getPort() {
        return http.getAddress().getPort();
    }

    /** The base URL to give the app, ending with '/'. */
    public String getBaseUrl() {
        return "http://127.0.0.1:" + getPort() + "/";
    }

    public Store getStore() {
        return store;
    }

    /** What the server "sends" elsewhere, such as SMS texts, goes here. */
    public PrintStream getConsole() {
        return console;
    }

    /**
     * Adds an endpoint. The pattern is a path without leading '/', where "{name}" matches one
     * segment, e.g. "designer-info/evaluate/{userId}/{page}".
     */
    public void route(String method, String pattern, Handler handler) {
        StringBuilder regex = new StringBuilder();
        List<String> names = new ArrayList<>();
        Matcher m = Pattern.compile("\\{(\\w+)\\}").matcher(pattern);
        int last = 0;
        while (m.find()) {
            regex.append(Pattern.quote(pattern.substring(last, m.start()))).append("([^/]+)");
            names.add(m.group(1));
            last = m.end();
        }
        regex.append(Pattern.quote(pattern.substring(last)));
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, handler));
    }

    private void serve(HttpExchange exchange) throws IOException {
        try {
            String method = exchange.getRequestMethod();
            String override = exchange.getRequestHeaders().getFirst("X-HTTP-Method-Override");
            if (override != null) {
                method = override.toUpperCase();
            }
            String path = exchange.getRequestURI().getRawPath();
            path = path.startsWith("/") ? path.substring(1) : path;
            for (Route route : routes) {
                Matcher m = route.pattern.matcher(path);
                if (route.method.equals(method) && m.matches()) {
                    Call call = new Call(this, exchange, method, path);
                    for (int i = 0; i < route.names.size(); i++) {
                        call.pathParams.put(route.names.get(i), decode(m.group(i + 1)));
                    }
                    Object data;
                    try {
                        data = route.handler.handle(call);
                    } catch (Failure f) {
                        reply(exchange, 200, envelope(f.code, f.getMessage(), null));
                        return;
                    }
                    if (data instanceof RawReply) {
                        RawReply raw = (RawReply) data;
                        exchange.getResponseHeaders().set("Content-Type", raw.contentType);
                        reply(exchange, 200, raw.bytes);
                    } else {
                        reply(exchange, 200, envelope(OK, "", data));
                    }
                    return;
                }
            }
            reply(exchange, 404, envelope(404, "no such endpoint: " + method + " /" + path, null));
        } catch (RuntimeException e) {
            e.printStackTrace(console);
            reply(exchange, 500, envelope(500, String.valueOf(e), null));
        } finally {
            exchange.close();
        }
    }

    private byte[] envelope(int code, String message, Object data) {
        JsonObject env = new JsonObject();
        env.addProperty("code", code);
        env.addProperty("message", message == null ? "" : message);
        env.add("data", data instanceof JsonElement ? (JsonElement) data : gson.toJsonTree(data));
        // seed.json names this server as http://127.0.0.1/ (its port is known once it listens)
        return gson.toJson(env).replace("http://127.0.0.1/", getBaseUrl()).getBytes(StandardCharsets.UTF_8);
    }

    private static void reply(HttpExchange exchange, int status, byte[] body) throws IOException {
        if (!exchange.getResponseHeaders().containsKey("Content-Type")) {
            exchange.getResponseHeaders().set("Content-Type", "application/json; charset=UTF-8");
        }
        exchange.sendResponseHeaders(status, body.length);
        OutputStream out = exchange.getResponseBody();
        out.write(body);
        out.close();
    }

    static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    private static final class Route {
        final String method;
        final Pattern pattern;
        final List<String> names;
        final Handler handler;

        Route(String method, Pattern pattern, List<String> names, Handler handler) {
            this.method = method;
            this.pattern = pattern;
            this.names = names;
            this.handler = handler;
        }
    }

    /** A business error (or, with SESSION_EXPIRED, a lost session) sent in the envelope. */
    public static class Failure extends Exception {
        final int code;

        public Failure(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /** Bytes sent as they are instead of an envelope (uploaded files served back). */
    public static final class RawReply {
        final String contentType;
        final byte[] bytes;

        public RawReply(String contentType, byte[] bytes) {
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** An uploaded file part. */
    public static final class Part {
        public final String name;
        public final String fileName;
        public final String contentType;
        public final byte[] bytes;

        Part(String name, String fileName, String contentType, byte[] bytes) {
            this.name = name;
            this.fileName = fileName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    /** One request as the handlers see it: path, query, form or JSON body, files, session. */
    public static final class Call {
        public final ApiServer server;
        public final String method;
        public final String path;
        public final Map<String, String> pathParams = new LinkedHashMap<>();
        public final Map<String, List<String>> params = new LinkedHashMap<>();
        public final List<Part> files = new ArrayList<>();
        public JsonObject json;
        private final HttpExchange exchange;

        Call(ApiServer server, HttpExchange exchange, String method, String path) throws IOException {
            this.server = server;
            this.exchange = exchange;
            this.method = method;
            this.path = path;
            parseForm(exchange.getRequestURI().getRawQuery());
            byte[] body = readAll(exchange.getRequestBody());
            String type = exchange.getRequestHeaders().getFirst("Content-Type");
            type = type == null ? "" : type;
            if (type.startsWith("application/x-www-form-urlencoded")) {
                parseForm(new String(body, StandardCharsets.UTF_8));
            } else if (type.startsWith("application/json") && body.length > 0) {
                JsonElement element = JsonParser.parseString(new String(body, StandardCharsets.UTF_8));
                json = element.isJsonObject() ? element.getAsJsonObject() : null;
            } else if (type.startsWith("multipart/form-data")) {
                parseMultipart(body, type.substring(type.indexOf("boundary=") + 9));
            }
        }

        /** A query or form parameter, or null. */
        public String param(String name) {
            List<String> values = params.get(name);
            return values == null || values.isEmpty() ? null : values.get(0);
        }

        public List<String> paramList(String name) {
            List<String> values = params.get(name);
            return values == null ? new ArrayList<String>() : values;
        }

        public String pathParam(String name) {
            return pathParams.get(name);
        }

        public String header(String name) {
            return exchange.getRequestHeaders().getFirst(name);
        }

        public String cookie(String name) {
            List<String> cookies = exchange.getRequestHeaders().get("Cookie");
            if (cookies != null) {
                for (String line : cookies) {
                    for (String pair : line.split(";")) {
                        String[] kv = pair.trim().split("=", 2);
                        if (kv.length == 2 && kv[0].equals(name)) {
                            return kv[1];
                        }
                    }
                }
            }
            return null;
        }

        /** The logged-in user, or null. */
        public Store.User user() {
            return server.store.userOf(cookie("qopen_sessionid"), header("Access-Token"));
        }

        /** The logged-in user; without one the reply says the session has expired. */
        public Store.User requireUser() throws Failure {
            Store.User user = user();
            if (user == null) {
                throw new Failure(SESSION_EXPIRED, "session expired");
            }
            return user;
        }

        private void parseForm(String encoded) {
            if (encoded == null || encoded.isEmpty()) {
                return;
            }
            for (String pair : encoded.split("&")) {
                if (pair.isEmpty()) {
                    continue;
                }
                String[] kv = pair.split("=", 2);
                String key = decode(kv[0]);
                List<String> values = params.get(key);
                if (values == null) {
                    values = new ArrayList<>();
                    params.put(key, values);
                }
                values.add(kv.length > 1 ? decode(kv[1]) : "");
            }
        }

        private void parseMultipart(byte[] body, String boundary) {
            byte[] delimiter = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
            int pos = indexOf(body, delimiter, 0);
            while (pos >= 0) {
                int start = pos + delimiter.length;
                if (start + 1 < body.length && body[start] == '-' && body[start + 1] == '-') {
                    break;
                }
                start += 2; // CRLF after the delimiter
                int headerEnd = indexOf(body, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
                int next = indexOf(body, delimiter, headerEnd);
                if (headerEnd < 0 || next < 0) {
                    break;
                }
                String headers = new String(body, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = new byte[Math.max(0, next - 2 - (headerEnd + 4))];
                System.arraycopy(body, headerEnd + 4, content, 0, content.length);
                String name = attribute(headers, "name");
                String fileName = attribute(headers, "filename");
                Matcher type = Pattern.compile("(?i)Content-Type:\\s*([^\\r\\n]+)").matcher(headers);
                if (fileName != null) {
                    files.add(new Part(name, fileName, type.find() ? type.group(1).trim()
                            : "application/octet-stream", content));
                } else if (name != null) {
                    List<String> values = params.get(name);
                    if (values == null) {
                        values = new ArrayList<>();
                        params.put(name, values);
                    }
                    values.add(new String(content, StandardCharsets.UTF_8));
                }
                pos = next;
            }
        }

        private static String attribute(String headers, String name) {
            Matcher m = Pattern.compile("[; ]" + name + "=\"([^\"]*)\"").matcher(headers);
            return m.find() ? m.group(1) : null;
        }

        private static int indexOf(byte[] data, byte[] pattern, int from) {
            outer:
            for (int i = Math.max(0, from); i <= data.length - pattern.length; i++) {
                for (int j = 0; j < pattern.length; j++) {
                    if (data[i + j] != pattern[j]) {
                        continue outer;
                    }
                }
                return i;
            }
            return -1;
        }

        private static byte[] readAll(InputStream in) throws IOException {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toByteArray();
        }
    }
}
