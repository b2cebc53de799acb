// Stand-in for the platform's backend: the home tab (homepage/info, apply/designer), the web pages
// the app shows (h5/...) and the upgrade package files. Not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * The home page of a user is computed from that user's house (house-type state 0 none, 1 being
 * matched, 2 matched), the number of requirement questions answered, the designers assigned to the
 * user (by apply/designer) and the "home" part of seed.json (number of questions, info space per
 * city, loan page). The house and the answered count are set by the house endpoints through
 * {@link #setHouse} and {@link #setAnswered}. Web pages are the seed's "home.pages", served as
 * HTML at h5/{name}. {@link #publishVersion} makes the version check offer a new package, served
 * at mobile-package-app-service/apk/{versionCode}.apk.
 */
public final class HomeEndpoints {

    static final int NO_DESIGNER_LEFT = 5001;

    private static final Map<ApiServer, HomeEndpoints> INSTANCES = new WeakHashMap<>();

    private final ApiServer server;
    private final JsonObject home;
    private final Map<Integer, JsonObject> houses = new LinkedHashMap<>();
    private final Map<Integer, Integer> answered = new LinkedHashMap<>();
    private final Map<Integer, List<JsonObject>> designers = new LinkedHashMap<>();
    private final Map<Integer, List<String>> applications = new LinkedHashMap<>();
    private final Map<String, byte[]> packages = new LinkedHashMap<>();

    private HomeEndpoints(ApiServer server) {
        this.server = server;
        this.home = server.getStore().seed().getAsJsonObject("home");
    }

    private static synchronized HomeEndpoints of(ApiServer server) {
        return INSTANCES.get(server);
    }

    /** Sets the user's house as the home page shows it. */
    public static void setHouse(ApiServer server, Store.User user, int state, String city, String houseName,
                                String area, String diagram) {
        JsonObject house = new JsonObject();
        house.addProperty("state", state);
        house.addProperty("city", city == null ? "" : city);
        house.addProperty("house_name", houseName == null ? "" : houseName);
        house.addProperty("area", area == null ? "" : area);
        house.addProperty("diagram", diagram == null ? "" : diagram);
        HomeEndpoints home = of(server);
        synchronized (home) {
            home.houses.put(user.id, house);
        }
    }

    /** Sets how many requirement questions the user has answered. */
    public static void setAnswered(ApiServer server, Store.User user, int count) {
        HomeEndpoints home = of(server);
        synchronized (home) {
            home.answered.put(user.id, count);
        }
    }

    /** What the user sent with apply/designer, in order (tests read it here). */
    public static List<String> applicationsOf(ApiServer server, Store.User user) {
        HomeEndpoints home = of(server);
        synchronized (home) {
            List<String> list = home.applications.get(user.id);
            return list == null ? new ArrayList<String>() : new ArrayList<>(list);
        }
    }

    /** The designers assigned to the user by apply/designer, in order. */
    static List<JsonObject> designersOf(ApiServer server, Store.User user) {
        HomeEndpoints home = of(server);
        synchronized (home) {
            return new ArrayList<>(home.designersOf(user.id));
        }
    }

    /**
     * Makes the version check offer this version, with the APK bytes served from this server;
     * returns the download URL.
     */
    public static String publishVersion(ApiServer server, int versionCode, String versionName, String content,
                                        byte[] apk) {
        HomeEndpoints home = of(server);
        String url = server.getBaseUrl() + "mobile-package-app-service/apk/" + versionCode + ".apk";
        JsonObject latest = new JsonObject();
        latest.addProperty("version_code", versionCode);
        latest.addProperty("version_name", versionName);
        latest.addProperty("download_url", url);
        latest.addProperty("update_content", content);
        latest.addProperty("size", apk.length);
        synchronized (home) {
            home.packages.put(versionCode + ".apk", apk);
        }
        synchronized (server.getStore()) {
            server.getStore().seed().add("latest_version", latest);
        }
        return url;
    }

    static void register(final ApiServer server) {
        final HomeEndpoints home = new HomeEndpoints(server);
        synchronized (HomeEndpoints.class) {
            INSTANCES.put(server, home);
        }

        // HomepageModel; a logged-out caller gets the empty home (no house, no designers).
        server.route("GET", "homepage/info", call -> home.homepage(call.user()));

        // SplashModel: the start page's advertisement (the seed's "home.start"), shown at the next launch.
        server.route("GET", "homepage/start", call -> home.home.get("start"));

        // Assigns a designer to the user: the designer named by the content (IM id or user id),
        // otherwise the next seed designer the user does not have yet.
        server.route("POST", "apply/designer", call -> {
            Store.User user = call.requireUser();
            String content = call.param("content");
            synchronized (home) {
                List<String> sent = home.applications.get(user.id);
                if (sent == null) {
                    sent = new ArrayList<>();
                    home.applications.put(user.id, sent);
                }
                sent.add(content);
                List<JsonObject> mine = home.designersOf(user.id);
                JsonObject chosen = null;
                for (JsonElement e : server.getStore().seed().getAsJsonArray("designers")) {
                    JsonObject d = e.getAsJsonObject();
                    if (d.get("rong_user_id").getAsString().equals(content)
                            || d.get("user_id").getAsString().equals(content)) {
                        chosen = d;
                    }
                }
                if (chosen == null) {
                    for (JsonElement e : server.getStore().seed().getAsJsonArray("designers")) {
                        if (!mine.contains(e.getAsJsonObject())) {
                            chosen = e.getAsJsonObject();
                            break;
                        }
                    }
                }
                if (chosen == null) {
                    throw new ApiServer.Failure(NO_DESIGNER_LEFT, "暂无可分配的设计师");
                }
                if (!mine.contains(chosen)) {
                    mine.add(chosen);
                }
            }
            return new JsonObject();
        });

        // The web pages of the seed ("home.pages": name → {title, body}), as HTML.
        server.route("GET", "h5/{name}", call -> {
            JsonObject pages = home.home.getAsJsonObject("pages");
            JsonObject page = pages.getAsJsonObject(call.pathParam("name"));
            if (page == null) {
                throw new ApiServer.Failure(404, "no such page");
            }
            String html = "<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>"
                    + page.get("title").getAsString() + "</title></head><body>"
                    + page.get("body").getAsString() + "</body></html>";
            return new ApiServer.RawReply("text/html; charset=UTF-8", html.getBytes(StandardCharsets.UTF_8));
        });

        // The upgrade packages given to publishVersion.
        server.route("GET", "mobile-package-app-service/apk/{name}", call -> {
            byte[] apk;
            synchronized (home) {
                apk = home.packages.get(call.pathParam("name"));
            }
            if (apk == null) {
                throw new ApiServer.Failure(404, "no such package");
            }
            return new ApiServer.RawReply("application/vnd.android.package-archive", apk);
        });
    }

    private List<JsonObject> designersOf(int userId) {
        List<JsonObject> mine = designers.get(userId);
        if (mine == null) {
            mine = new ArrayList<>();
            designers.put(userId, mine);
        }
        return mine;
    }

    private synchronized JsonObject homepage(Store.User user) {
        JsonObject house = user == null ? null : houses.get(user.id);
        if (house == null) {
            house = new JsonObject();
            house.addProperty("state", 0);
            house.addProperty("city", "");
            house.addProperty("house_name", "");
            house.addProperty("area", "");
            house.addProperty("diagram", "");
        }
        JsonObject reply = new JsonObject();
        reply.add("house", house);
        reply.addProperty("max_count", home.get("requirement_question_count").getAsInt());
        Integer count = user == null ? null : answered.get(user.id);
        reply.addProperty("my_count", count == null ? 0 : count);
        String city = house.get("city").getAsString();
        JsonObject spaces = home.getAsJsonObject("info_spaces");
        JsonElement space = spaces.get(city.isEmpty() ? home.get("default_city").getAsString() : city);
        reply.add("info_space", space == null ? new JsonObject() : space);
        JsonArray list = new JsonArray();
        if (user != null) {
            for (JsonObject d : designersOf(user.id)) {
                JsonObject designer = new JsonObject();
                designer.add("rong_user_id", d.get("rong_user_id"));
                designer.add("rong_user_name", d.get("real_name"));
                designer.add("rong_user_portrait", d.get("head_image"));
                designer.addProperty("rong_user_type", "designer");
                designer.add("user_title", d.has("title") ? d.get("title") : d.get("good_style"));
                list.add(designer);
            }
        }
        reply.add("designer_list", list);
        reply.addProperty("loan_url", server.getBaseUrl() + home.get("loan_page").getAsString());
        return reply;
    }
}
