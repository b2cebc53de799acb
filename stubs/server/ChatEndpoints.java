// Stand-in for the platform's backend: the service tab, chat (IM tokens, users, groups, members),
// red-dot flags and service assessments, over the "service" and "designers" parts of seed.json.
// Not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * IM ids: a user's is Store.User.rongUserId, a designer's its seed rong_user_id, the steward's the
 * seed steward_rong_user_id; an IM token is "{IM id}:{random}" (the IM stand-in takes the part
 * before ':' as the user). Every logged-in user is in each seed designer's group, with that
 * designer and the steward, and gets one assessment per seed template; list 0 holds those not yet
 * rated, list 1 the rated ones.
 */
public final class ChatEndpoints {

    static final int NO_SUCH_USER = 4001;
    static final int NO_SUCH_GROUP = 4002;
    static final int NO_SUCH_EVALUATION = 4003;
    static final int NOT_ALL_RATED = 4004;
    static final int ALREADY_RATED = 4005;

    private static final Map<ApiServer, ChatEndpoints> INSTANCES = new WeakHashMap<>();

    private final Store store;
    private final JsonObject service;
    /** User id → that user's assessments (AssessmentDetailModel JSON), in seed order. */
    private final Map<Integer, List<JsonObject>> evaluations = new LinkedHashMap<>();
    private int nextEvaluateId = 1;
    private int nextGuest = 1;

    private ChatEndpoints(Store store) {
        this.store = store;
        this.service = store.seed().getAsJsonObject("service");
    }

    /** The assessments the server holds for a user (tests read the stored ratings here). */
    public static synchronized List<JsonObject> evaluationsOf(ApiServer server, Store.User user) {
        return INSTANCES.get(server).evaluations(user);
    }

    static void register(final ApiServer server) {
        final ChatEndpoints chat = new ChatEndpoints(server.getStore());
        synchronized (ChatEndpoints.class) {
            INSTANCES.put(server, chat);
        }

        server.route("GET", "rong-cloud/token", call -> token(call.requireUser().rongUserId, chat.store));
        server.route("GET", "rong-cloud/register_token", call -> {
            int guest;
            synchronized (chat) {
                guest = chat.nextGuest++;
            }
            return token("guest" + guest, chat.store);
        });

        // SvrUserInfoModel of a designer, the steward or a user, by IM id.
        server.route("GET", "rong/user/{id}", call -> {
            String id = call.pathParam("id");
            JsonObject user = new JsonObject();
            user.addProperty("id", id);
            user.addProperty("portraitUri", "");
            if (id.equals(chat.stewardId())) {
                user.addProperty("nickname", chat.service.get("steward_name").getAsString());
                return user;
            }
            for (JsonElement e : chat.store.seed().getAsJsonArray("designers")) {
                JsonObject designer = e.getAsJsonObject();
                if (designer.get("rong_user_id").getAsString().equals(id)) {
                    user.addProperty("nickname", designer.get("real_name").getAsString());
                    user.add("portraitUri", designer.get("head_image"));
                    return user;
                }
            }
            Store.User self = call.user();
            if (self != null && id.equals(self.rongUserId)) {
                user.addProperty("nickname", self.nickname);
                user.addProperty("portraitUri", self.portrait);
                return user;
            }
            throw new ApiServer.Failure(NO_SUCH_USER, "用户不存在");
        });

        // SvrFriendGroupModel of a designer's group.
        server.route("GET", "rong/group/{id}", call -> {
            JsonObject designer = chat.designerOfGroup(call.pathParam("id"));
            JsonObject group = new JsonObject();
            group.addProperty("id", designer.get("rong_group_id").getAsString());
            group.addProperty("name", groupName(designer));
            return group;
        });

        // ContactModel: the steward for everyone, the designer groups for a logged-in user.
        server.route("GET", "rong-cloud/groups", call -> {
            JsonObject contacts = new JsonObject();
            JsonArray users = new JsonArray();
            JsonObject steward = new JsonObject();
            steward.addProperty("rong_user_id", chat.stewardId());
            steward.addProperty("user_name", chat.service.get("steward_name").getAsString());
            steward.addProperty("user_protrait", "");
            users.add(steward);
            contacts.add("user_list", users);
            JsonArray groups = new JsonArray();
            if (call.user() != null) {
                for (JsonElement e : chat.store.seed().getAsJsonArray("designers")) {
                    JsonObject group = new JsonObject();
                    group.addProperty("group_id", e.getAsJsonObject().get("rong_group_id").getAsString());
                    group.addProperty("group_name", groupName(e.getAsJsonObject()));
                    groups.add(group);
                }
            }
            contacts.add("group_list", groups);
            return contacts;
        });

        // MemberModel: the group's designer, the steward and the user.
        server.route("GET", "rongCloud/group_number/{id}", call -> {
            Store.User user = call.requireUser();
            JsonObject designer = chat.designerOfGroup(call.pathParam("id"));
            JsonArray list = new JsonArray();
            list.add(member(designer.get("rong_user_id").getAsString(), designer.get("real_name").getAsString(),
                    designer.get("head_image").getAsString()));
            list.add(member(chat.stewardId(), chat.service.get("steward_name").getAsString(), ""));
            list.add(member(user.rongUserId, user.nickname, user.portrait));
            JsonObject members = new JsonObject();
            members.add("list", list);
            return members;
        });

        // PersonalServiceModel: the H5 rows, and for a logged-in user the assessment row (red while
        // some assessment is not rated).
        server.route("GET", "personal/service", call -> {
            JsonObject reply = new JsonObject();
            reply.add("site_list", chat.service.get("site_list"));
            Store.User user = call.user();
            if (user != null) {
                int pending = chat.list(user, 0).size();
                JsonObject evaluate = new JsonObject();
                evaluate.addProperty("title", "服务评价");
                evaluate.addProperty("description", pending > 0 ? pending + " 项服务待评价" : "感谢您的评价");
                evaluate.addProperty("red_flag", pending);
                reply.add("evaluate", evaluate);
            }
            return reply;
        });

        // RongCloudChatModel: who a user asks for design advice, the first designer's group when
        // logged in, else the steward.
        server.route("GET", "rong-cloud/designer/group/get", call -> {
            JsonObject target = new JsonObject();
            if (call.user() != null) {
                target.addProperty("rong_id", chat.store.seed().getAsJsonArray("designers").get(0)
                        .getAsJsonObject().get("rong_group_id").getAsString());
                target.addProperty("type", "group");
            } else {
                target.addProperty("rong_id", chat.stewardId());
                target.addProperty("type", "single");
            }
            return target;
        });

        // The steward's service message to a user (form rong_gj_user_id, rong_user_id, service_key,
        // service_type): accepted when the steward and the user are named.
        server.route("POST", "rong-cloud/service/message", call -> {
            if (!chat.stewardId().equals(call.param("rong_gj_user_id")) || call.param("rong_user_id") == null
                    || call.param("rong_user_id").isEmpty()) {
                throw new ApiServer.Failure(NO_SUCH_USER, "用户不存在");
            }
            return new JsonObject();
        });

        // RedCheckModel.
        server.route("GET", "read/check", call -> chat.service.get("red_check"));

        // ServiceAssessmentModel lists: 0 not yet rated, 1 rated.
        server.route("GET", "evaluate/list/{type}", call -> {
            Store.User user = call.requireUser();
            JsonArray list = new JsonArray();
            for (JsonObject e : chat.list(user, "1".equals(call.pathParam("type")) ? 1 : 0)) {
                JsonObject item = new JsonObject();
                for (String name : new String[]{"evaluate_id", "evaluate_process", "operator", "role", "create_time", "status"}) {
                    item.add(name, e.get(name));
                }
                list.add(item);
            }
            return list;
        });

        server.route("GET", "evaluate/detail/{id}", call -> chat.evaluation(call.requireUser(), call.pathParam("id")));

        // Stores the rating: every item must have a score of 1 to 5; the labels must be offered ones.
        server.route("POST", "evaluate/commit", call -> {
            Store.User user = call.requireUser();
            JsonObject body = call.json == null ? new JsonObject() : call.json;
            synchronized (chat) {
                JsonObject evaluation = chat.evaluation(user, body.has("evaluate_id") ? body.get("evaluate_id").getAsString() : "");
                if (evaluation.get("status").getAsInt() > 0) {
                    throw new ApiServer.Failure(ALREADY_RATED, "已评价");
                }
                JsonArray items = evaluation.getAsJsonArray("evaluate_type_list");
                JsonArray rated = body.has("evaluate_type_list") && body.get("evaluate_type_list").isJsonArray()
                        ? body.getAsJsonArray("evaluate_type_list") : new JsonArray();
                JsonArray scores = new JsonArray();
                float total = 0;
                for (JsonElement item : items) {
                    String type = item.getAsJsonObject().get("evaluate_type").getAsString();
                    float score = 0;
                    for (JsonElement r : rated) {
                        JsonObject o = r.getAsJsonObject();
                        if (o.has("evaluate_type") && type.equals(o.get("evaluate_type").getAsString()) && o.has("evaluate_score")) {
                            score = o.get("evaluate_score").getAsFloat();
                        }
                    }
                    if (score < 1 || score > 5) {
                        throw new ApiServer.Failure(NOT_ALL_RATED, "请为每一项打分");
                    }
                    JsonObject s = new JsonObject();
                    s.addProperty("evaluate_type", type);
                    s.addProperty("evaluate_score", score);
                    scores.add(s);
                    total += score;
                }
                JsonArray labels = new JsonArray();
                if (body.has("labels") && body.get("labels").isJsonArray()) {
                    for (JsonElement label : body.getAsJsonArray("labels")) {
                        if (evaluation.getAsJsonArray("labels").contains(label)) {
                            labels.add(label);
                        }
                    }
                }
                evaluation.add("evaluate_type_list", scores);
                evaluation.add("labels", labels);
                evaluation.addProperty("comment", body.has("comment") && !body.get("comment").isJsonNull()
                        ? body.get("comment").getAsString() : "");
                evaluation.addProperty("score", items.size() == 0 ? 0 : total / items.size());
                evaluation.addProperty("status", 1);
            }
            return new JsonObject();
        });
    }

    private static JsonObject token(String imId, Store store) {
        JsonObject token = new JsonObject();
        token.addProperty("token", imId + ":" + store.newToken(16, "0123456789abcdef"));
        return token;
    }

    private static JsonObject member(String id, String name, String image) {
        JsonObject member = new JsonObject();
        member.addProperty("rong_user_id", id);
        member.addProperty("rong_user_name", name);
        member.addProperty("rong_head_img", image);
        return member;
    }

    private static String groupName(JsonObject designer) {
        return designer.get("real_name").getAsString() + "的装修群";
    }

    private String stewardId() {
        return store.seed().get("steward_rong_user_id").getAsString();
    }

    private JsonObject designerOfGroup(String groupId) throws ApiServer.Failure {
        for (JsonElement e : store.seed().getAsJsonArray("designers")) {
            if (e.getAsJsonObject().get("rong_group_id").getAsString().equals(groupId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Failure(NO_SUCH_GROUP, "群组不存在");
    }

    private synchronized List<JsonObject> list(Store.User user, int status) {
        List<JsonObject> list = new ArrayList<>();
        for (JsonObject e : evaluations(user)) {
            if ((e.get("status").getAsInt() > 0 ? 1 : 0) == status) {
                list.add(e);
            }
        }
        return list;
    }

    private synchronized JsonObject evaluation(Store.User user, String id) throws ApiServer.Failure {
        for (JsonObject e : evaluations(user)) {
            if (e.get("evaluate_id").getAsString().equals(id)) {
                return e;
            }
        }
        throw new ApiServer.Failure(NO_SUCH_EVALUATION, "评价不存在");
    }

    /** The user's assessments, made from the seed templates the first time. */
    private synchronized List<JsonObject> evaluations(Store.User user) {
        List<JsonObject> list = evaluations.get(user.id);
        if (list == null) {
            list = new ArrayList<>();
            for (JsonElement t : service.getAsJsonArray("evaluations")) {
                JsonObject template = t.getAsJsonObject();
                JsonObject designer;
                try {
                    designer = DesignerEndpoints.designer(store, template.get("designer").getAsString());
                } catch (ApiServer.Failure f) {
                    continue;
                }
                JsonObject e = new JsonObject();
                e.addProperty("evaluate_id", nextEvaluateId++);
                e.add("evaluate_process", template.get("evaluate_process"));
                e.add("head_img", designer.get("head_image"));
                e.add("operator", designer.get("real_name"));
                e.addProperty("role", "设计师");
                e.addProperty("score", 0);
                e.addProperty("comment", "");
                e.addProperty("create_time", "2026-12-01");
                e.addProperty("status", 0);
                e.add("labels", service.get("evaluate_labels").deepCopy());
                JsonArray items = new JsonArray();
                for (JsonElement type : template.getAsJsonArray("evaluate_types")) {
                    JsonObject item = new JsonObject();
                    item.add("evaluate_type", type);
                    item.addProperty("evaluate_score", 0);
                    items.add(item);
                }
                e.add("evaluate_type_list", items);
                list.add(e);
            }
            evaluations.put(user.id, list);
        }
        return list;
    }
}
