// Stand-in for the platform's backend: the complaint endpoints (list, detail, create, status,
// reply, evaluation), with complaints kept per user in memory. Not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Date;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * A user's complaints (MyComplaintModel JSON names). A new complaint is 未处理 (unhandled). The
 * owner may close an unhandled or in-progress one (关闭) and accept a rectified one (已验收); the
 * company side, played by {@link #handle}, takes one on (处理中) and rectifies it (已整改). Only an
 * accepted complaint can be evaluated, once. Lists are paged by page-index (from 0) and page-size,
 * newest first; a complaint's handling records are newest first too.
 */
public final class ComplaintEndpoints {

    public static final String UNHANDLED = "未处理";
    public static final String HANDLING = "处理中";
    public static final String RECTIFIED = "已整改";
    public static final String ACCEPTED = "已验收";
    public static final String CLOSED = "关闭";

    static final int NO_COMPLAINT = 4001;
    static final int BAD_STATUS = 4002;
    static final int BAD_EVALUATION = 4003;
    static final int EMPTY_CONTENT = 4004;

    /** Which status may become which, for the owner (the app) and for the company side. */
    private static final String[][] OWNER_MOVES = {{UNHANDLED, CLOSED}, {HANDLING, CLOSED}, {RECTIFIED, ACCEPTED}};
    private static final String[][] COMPANY_MOVES = {{UNHANDLED, HANDLING}, {HANDLING, RECTIFIED}};

    private static final Map<Store, List<Complaint>> COMPLAINTS = new WeakHashMap<>();

    private static final class Complaint {
        int id;
        int userId;
        int nodeId;
        String nodeName;
        String content;
        String date;
        String status = UNHANDLED;
        List<String> images = new ArrayList<>();
        JsonArray replies = new JsonArray();
        JsonObject evaluation;
    }

    private ComplaintEndpoints() {
    }

    static void register(final ApiServer server) {
        final Store store = server.getStore();

        server.route("GET", "complaint/list", call -> {
            Store.User user = call.requireUser();
            int page = parseInt(call.param("page-index"), 0);
            int size = parseInt(call.param("page-size"), 10);
            JsonArray list = new JsonArray();
            synchronized (store) {
                List<Complaint> mine = new ArrayList<>();
                for (Complaint c : complaints(store)) {
                    if (c.userId == user.id) {
                        mine.add(0, c);
                    }
                }
                for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
                    list.add(json(mine.get(i)));
                }
            }
            JsonObject reply = new JsonObject();
            reply.add("complaint_list", list);
            return reply;
        });

        server.route("GET", "complaint/detail/{id}", call -> {
            Store.User user = call.requireUser();
            JsonObject reply = new JsonObject();
            synchronized (store) {
                reply.add("complaint_detail", json(find(store, user, call.pathParam("id"))));
            }
            return reply;
        });

        server.route("POST", "complaint", call -> {
            Store.User user = call.requireUser();
            JsonObject body = body(call);
            String content = string(body, "content");
            if (content == null || content.trim().isEmpty()) {
                throw new ApiServer.Failure(EMPTY_CONTENT, "请填写投诉内容");
            }
            synchronized (store) {
                List<Complaint> all = complaints(store);
                Complaint c = new Complaint();
                c.id = all.size() + 1;
                c.userId = user.id;
                c.nodeId = body.has("projectProgress_node_id") ? body.get("projectProgress_node_id").getAsInt() : 0;
                c.nodeName = string(body, "projectProgress_node_name");
                c.content = content;
                c.date = now();
                c.images.addAll(strings(body, "complaint_images"));
                all.add(c);
                JsonObject reply = new JsonObject();
                reply.addProperty("complaint_id", c.id);
                return reply;
            }
        });

        server.route("PATCH", "complaint", call -> {
            Store.User user = call.requireUser();
            synchronized (store) {
                Complaint c = find(store, user, call.param("complaint_id"));
                move(c, call.param("complaint_status"), OWNER_MOVES);
                return new JsonObject();
            }
        });

        server.route("POST", "complaint/reply", call -> {
            Store.User user = call.requireUser();
            JsonObject body = body(call);
            synchronized (store) {
                Complaint c = find(store, user, string(body, "complaint_id"));
                if (CLOSED.equals(c.status) || ACCEPTED.equals(c.status)) {
                    throw new ApiServer.Failure(BAD_STATUS, "投诉已" + c.status + "，不能回复");
                }
                String content = string(body, "content");
                List<String> images = strings(body, "complaint_images");
                if ((content == null || content.trim().isEmpty()) && images.isEmpty()) {
                    throw new ApiServer.Failure(EMPTY_CONTENT, "请填写回复内容");
                }
                c.replies.add(record("业主", user.nickname, content, images));
                return new JsonObject();
            }
        });

        server.route("POST", "complaint/evaluate", call -> {
            Store.User user = call.requireUser();
            JsonObject body = body(call);
            synchronized (store) {
                Complaint c = find(store, user, string(body, "complaint_id"));
                int score = body.has("score") ? body.get("score").getAsInt() : 0;
                if (!ACCEPTED.equals(c.status) || c.evaluation != null) {
                    throw new ApiServer.Failure(BAD_EVALUATION, "只能评价已验收且未评价的投诉");
                }
                if (score < 1 || score > 5) {
                    throw new ApiServer.Failure(BAD_EVALUATION, "评分应为1到5");
                }
                JsonObject evaluation = new JsonObject();
                evaluation.addProperty("score", score);
                JsonArray labels = new JsonArray();
                for (String label : strings(body, "labels")) {
                    labels.add(label);
                }
                evaluation.add("labels", labels);
                evaluation.addProperty("comment", string(body, "comment"));
                c.evaluation = evaluation;
                return new JsonObject();
            }
        });
    }

    /**
     * The company side: moves a complaint on (未处理 → 处理中 → 已整改) with a handling record.
     * Returns false when the complaint does not exist or may not take that status.
     */
    public static boolean handle(ApiServer server, int complaintId, String status, String reply) {
        Store store = server.getStore();
        synchronized (store) {
            for (Complaint c : complaints(store)) {
                if (c.id == complaintId) {
                    try {
                        move(c, status, COMPANY_MOVES);
                    } catch (ApiServer.Failure e) {
                        return false;
                    }
                    c.replies.add(record("项目经理", "项目经理", reply, new ArrayList<String>()));
                    return true;
                }
            }
        }
        return false;
    }

    /** The complaint's current status, or null (for tests and the console). */
    public static String status(ApiServer server, int complaintId) {
        Store store = server.getStore();
        synchronized (store) {
            for (Complaint c : complaints(store)) {
                if (c.id == complaintId) {
                    return c.status;
                }
            }
        }
        return null;
    }

    private static void move(Complaint c, String status, String[][] moves) throws ApiServer.Failure {
        for (String[] move : moves) {
            if (move[0].equals(c.status) && move[1].equals(status)) {
                c.status = status;
                return;
            }
        }
        throw new ApiServer.Failure(BAD_STATUS, "投诉" + c.status + "，不能改为" + status);
    }

    private static List<Complaint> complaints(Store store) {
        synchronized (COMPLAINTS) {
            List<Complaint> list = COMPLAINTS.get(store);
            if (list == null) {
                list = new ArrayList<>();
                COMPLAINTS.put(store, list);
            }
            return list;
        }
    }

    private static Complaint find(Store store, Store.User user, String id) throws ApiServer.Failure {
        int complaintId = parseInt(id, -1);
        for (Complaint c : complaints(store)) {
            if (c.id == complaintId && c.userId == user.id) {
                return c;
            }
        }
        throw new ApiServer.Failure(NO_COMPLAINT, "投诉不存在");
    }

    private static JsonObject json(Complaint c) {
        JsonObject o = new JsonObject();
        o.addProperty("complaint_id", c.id);
        o.addProperty("content", c.content);
        o.addProperty("createDate", c.date);
        o.addProperty("complaint_status", c.status);
        o.addProperty("projectProgress_node_id", c.nodeId);
        o.addProperty("projectProgress_node_name", c.nodeName);
        JsonArray images = new JsonArray();
        for (String image : c.images) {
            images.add(image);
        }
        o.add("complaint_image_list", images);
        JsonArray replies = new JsonArray();
        for (int i = c.replies.size() - 1; i >= 0; i--) {
            replies.add(c.replies.get(i).deepCopy());
        }
        o.add("reply_list", replies);
        if (c.evaluation != null) {
            o.add("evaluate", c.evaluation.deepCopy());
        }
        return o;
    }

    private static JsonObject record(String role, String name, String content, List<String> images) {
        JsonObject r = new JsonObject();
        r.addProperty("reply_role", role);
        r.addProperty("reply_name", name);
        r.addProperty("reply_content", content);
        JsonArray imgs = new JsonArray();
        for (String image : images) {
            imgs.add(image);
        }
        r.add("reply_img", imgs);
        r.addProperty("reply_date", now());
        return r;
    }

    /** The JSON body, or the form parameters as one when the body is a form. */
    private static JsonObject body(ApiServer.Call call) {
        if (call.json != null) {
            return call.json;
        }
        JsonObject o = new JsonObject();
        for (Map.Entry<String, List<String>> e : call.params.entrySet()) {
            o.addProperty(e.getKey(), e.getValue().isEmpty() ? "" : e.getValue().get(0));
        }
        return o;
    }

    private static String string(JsonObject o, String name) {
        JsonElement e = o.get(name);
        return e == null || e.isJsonNull() ? null : e.getAsString();
    }

    private static List<String> strings(JsonObject o, String name) {
        List<String> list = new ArrayList<>();
        JsonElement e = o.get(name);
        if (e != null && e.isJsonArray()) {
            for (JsonElement item : e.getAsJsonArray()) {
                if (!item.isJsonNull()) {
                    list.add(item.getAsString());
                }
            }
        } else if (e != null && e.isJsonPrimitive() && !e.getAsString().isEmpty()) {
            list.addAll(Arrays.asList(e.getAsString().split(",")));
        }
        return list;
    }

    static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s.trim());
        } catch (RuntimeException e) {
            return fallback;
        }
    }

    private static String now() {
        return new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date());
    }
}
