// Stand-in for the platform's backend: "my house" (open, base info, requirement labels and
// questions), house-type search and upload, the house assistant and the offline experience hall,
// over the "house" part of seed.json. Not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Per user: whether my house is open and its base-info answers (my-house/start), the labels chosen
 * (seed "default_labels" until my-house/requirement/update or cancel), the options answered per
 * question, the labels read and finished, and the house type (confirmed or uploaded, shown on the
 * home page through {@link HomeEndpoints#setHouse}). Progress is questions answered over the
 * questions of the chosen labels. A "don't know" question is one of the seed's
 * "unknown_questions" not answered yet.
 */
public final class HouseEndpoints {

    static final int NO_SUCH_ITEM = 6001;
    static final int BAD_INPUT = 6002;

    private final ApiServer server;
    private final JsonObject seed;
    private final Map<Integer, Mine> users = new LinkedHashMap<>();

    /** What one user has told the server. */
    static final class Mine {
        JsonArray baseInfo;
        List<Integer> labels;
        final Map<Integer, List<String>> answers = new LinkedHashMap<>();
        final Map<Integer, String> feedback = new LinkedHashMap<>();
        final List<Integer> read = new ArrayList<>();
        final List<JsonObject> uploads = new ArrayList<>();
        final List<JsonObject> assistantRequests = new ArrayList<>();
    }

    private HouseEndpoints(ApiServer server) {
        this.server = server;
        this.seed = server.getStore().seed().getAsJsonObject("house");
    }

    private synchronized Mine mine(Store.User user) {
        Mine mine = users.get(user.id);
        if (mine == null) {
            mine = new Mine();
            mine.labels = new ArrayList<>();
            for (JsonElement e : seed.getAsJsonArray("default_labels")) {
                mine.labels.add(e.getAsInt());
            }
            users.put(user.id, mine);
        }
        return mine;
    }

    static void register(final ApiServer server) {
        final HouseEndpoints h = new HouseEndpoints(server);
        synchronized (HouseEndpoints.class) {
            INSTANCES.put(server, h);
        }

        // ---- my house: open and base info ----
        server.route("GET", "my-house/check", call -> {
            JsonObject reply = new JsonObject();
            Store.User user = call.user();
            reply.addProperty("open", user != null && h.mine(user).baseInfo != null);
            return reply;
        });
        // The groups to choose from (the steps), and the user's own choices as groups of labels.
        server.route("GET", "my-house/my-baseinfo", call -> h.seed.getAsJsonArray("base_groups"));
        server.route("GET", "my-house/baseinfo", call -> {
            Mine mine = h.mine(call.requireUser());
            JsonArray reply = new JsonArray();
            synchronized (h) {
                if (mine.baseInfo != null) {
                    for (JsonElement e : mine.baseInfo) {
                        JsonObject answer = e.getAsJsonObject();
                        JsonObject group = new JsonObject();
                        group.add("id", answer.get("id"));
                        group.add("title", answer.get("title"));
                        JsonArray labels = new JsonArray();
                        for (String label : answer.get("value").getAsString().split("[;,]")) {
                            labels.add(label);
                        }
                        group.add("labels", labels);
                        reply.add(group);
                    }
                }
            }
            return reply;
        });
        server.route("POST", "my-house/start", call -> {
            Store.User user = call.requireUser();
            if (call.json == null || !call.json.has("infoGroup") || call.json.getAsJsonArray("infoGroup").size() == 0) {
                throw new ApiServer.Failure(BAD_INPUT, "请选择房屋信息");
            }
            synchronized (h) {
                h.mine(user).baseInfo = call.json.getAsJsonArray("infoGroup");
            }
            return null;
        });

        // ---- requirements page ----
        server.route("GET", "my-house/requirement/group", call -> h.requirementGroups(call.user()));
        server.route("GET", "my-house/requirement/label", call -> {
            Mine mine = h.mine(call.requireUser());
            JsonObject lists = new JsonObject();
            JsonArray my = new JsonArray();
            JsonArray rest = new JsonArray();
            synchronized (h) {
                for (int id : mine.labels) {
                    my.add(h.labelItem(mine, h.label(id)));
                }
                for (JsonElement e : h.seed.getAsJsonArray("labels")) {
                    if (!mine.labels.contains(e.getAsJsonObject().get("label_id").getAsInt())) {
                        rest.add(h.labelItem(mine, e.getAsJsonObject()));
                    }
                }
            }
            lists.add("my_labels", my);
            lists.add("rest_labels", rest);
            JsonObject reply = new JsonObject();
            reply.add("requirement", lists);
            return reply;
        });
        server.route("POST", "my-house/requirement/update", call -> {
            Mine mine = h.mine(call.requireUser());
            if (call.json == null || !call.json.has("my_labels")) {
                throw new ApiServer.Failure(BAD_INPUT, "标签为空");
            }
            List<Integer> labels = new ArrayList<>();
            for (JsonElement e : call.json.getAsJsonArray("my_labels")) {
                int id = e.getAsJsonObject().get("label_id").getAsInt();
                h.label(id);
                labels.add(id);
            }
            synchronized (h) {
                mine.labels = labels;
            }
            return null;
        });
        server.route("POST", "my-house/send/requirement", call -> {
            Store.User user = call.requireUser();
            JsonObject reply = new JsonObject();
            JsonArray messages = new JsonArray();
            JsonArray groups = h.seed.getAsJsonArray("requirement_groups");
            Mine mine = h.mine(user);
            synchronized (h) {
                if (mine.baseInfo != null) {
                    for (JsonElement e : groups) {
                        JsonObject message = new JsonObject();
                        message.add("rong_group_id", e);
                        message.addProperty("title", "我的装修需求");
                        message.addProperty("img_uri", "");
                        message.addProperty("content", "已完成 " + h.answeredCount(mine) + "/" + h.totalCount(mine) + " 个问题");
                        message.addProperty("extra", "");
                        message.addProperty("group_url", server.getBaseUrl() + "h5/requirement");
                        messages.add(message);
                    }
                }
            }
            reply.addProperty("content", messages.size() == 0 ? "请先开启我的家" : "需求已发送给设计师");
            reply.add("picture_message_list", messages);
            return reply;
        });

        // ---- one question (the "don't know" ones, and by id from a push) ----
        ApiServer.Handler question = call -> {
            Store.User user = call.requireUser();
            String id = call.pathParam("id");
            JsonObject q = h.question(Integer.parseInt(id));
            JsonObject body = new JsonObject();
            body.addProperty("question_id", String.valueOf(q.get("question_id").getAsInt()));
            body.add("question_name", q.get("question_name"));
            body.add("options", q.get("options"));
            JsonArray chosen = new JsonArray();
            synchronized (h) {
                List<String> answer = h.mine(user).answers.get(q.get("question_id").getAsInt());
                if (answer != null) {
                    for (String s : answer) {
                        chosen.add(s);
                    }
                }
            }
            body.add("my_options", chosen);
            JsonObject reply = new JsonObject();
            reply.add("question", body);
            reply.addProperty("rong_user_id", server.getStore().seed().get("steward_rong_user_id").getAsString());
            reply.addProperty("rong_user_type", "single");
            return reply;
        };
        server.route("GET", "my-house/requirement/question/{id}", question);
        // The designer-suggestion push (its dialog writes to a group) asks about a question in the
        // user's designer group.
        server.route("GET", "my-house/question/get/{id}", call -> {
            JsonObject reply = (JsonObject) question.handle(call);
            reply.add("rong_user_id", server.getStore().seed().getAsJsonArray("designers").get(0)
                    .getAsJsonObject().get("rong_group_id"));
            reply.addProperty("rong_user_type", "group");
            return reply;
        });
        server.route("POST", "my-house/requirement/question/save", call -> h.answer(call, -1));
        server.route("POST", "my-house/requirement/question/answer", call -> h.answer(call,
                call.json != null && call.json.has("question_index") ? call.json.get("question_index").getAsInt() : -1));

        // ---- label questionnaire ----
        server.route("GET", "my-house/requirement/label/{labelId}", call -> {
            Mine mine = h.mine(call.requireUser());
            int labelId = Integer.parseInt(call.pathParam("labelId"));
            JsonObject label = h.label(labelId);
            JsonObject reply = new JsonObject();
            reply.addProperty("label_id", labelId);
            reply.add("label_name", label.get("label_name"));
            JsonArray questions = new JsonArray();
            synchronized (h) {
                if (!mine.read.contains(labelId)) {
                    mine.read.add(labelId);
                }
                for (JsonElement e : label.getAsJsonArray("questions")) {
                    JsonObject q = h.question(e.getAsInt());
                    List<String> answer = mine.answers.get(e.getAsInt());
                    JsonObject item = new JsonObject();
                    item.add("question_id", q.get("question_id"));
                    item.add("question_name", q.get("question_name"));
                    JsonArray options = new JsonArray();
                    for (JsonElement o : q.getAsJsonArray("options")) {
                        JsonObject option = new JsonObject();
                        option.add("option", o);
                        option.addProperty("choose", answer != null && answer.contains(o.getAsString()) ? 1 : 0);
                        options.add(option);
                    }
                    item.add("option_list", options);
                    questions.add(item);
                }
                // The next label is the next chosen one after this that is not finished.
                int index = mine.labels.indexOf(labelId);
                JsonObject next = null;
                for (int i = index + 1; i < mine.labels.size() && next == null; i++) {
                    JsonObject candidate = h.label(mine.labels.get(i));
                    if (!h.isBasic(candidate) && !h.isFinished(mine, candidate)) {
                        next = candidate;
                    }
                }
                reply.addProperty("next_label_id", next == null ? 0 : next.get("label_id").getAsInt());
                reply.addProperty("next_label_name", next == null ? "" : next.get("label_name").getAsString());
            }
            reply.add("questions", questions);
            return reply;
        });
        server.route("POST", "my-house/requirement/question/feedback", call -> {
            Mine mine = h.mine(call.requireUser());
            if (call.json == null || !call.json.has("label_id")) {
                throw new ApiServer.Failure(BAD_INPUT, "缺少标签");
            }
            int labelId = call.json.get("label_id").getAsInt();
            h.label(labelId);
            synchronized (h) {
                mine.feedback.put(labelId, call.json.has("feedback") ? call.json.get("feedback").getAsString() : "");
            }
            return null;
        });
        server.route("GET", "my-house/requirement/cancel/{labelId}", call -> {
            Mine mine = h.mine(call.requireUser());
            Integer labelId = Integer.valueOf(call.pathParam("labelId"));
            h.label(labelId);
            synchronized (h) {
                mine.labels.remove(labelId);
            }
            return null;
        });

        // ---- the summary ----
        server.route("GET", "my-house/all-requirement", call -> {
            Mine mine = h.mine(call.requireUser());
            JsonObject reply = new JsonObject();
            JsonArray base = new JsonArray();
            JsonArray labels = new JsonArray();
            synchronized (h) {
                if (mine.baseInfo != null) {
                    for (JsonElement e : mine.baseInfo) {
                        JsonObject item = new JsonObject();
                        item.add("info_group", e.getAsJsonObject().get("title"));
                        item.add("info_label", e.getAsJsonObject().get("value"));
                        base.add(item);
                    }
                }
                for (int id : mine.labels) {
                    JsonObject label = h.label(id);
                    if (h.isBasic(label)) {
                        continue;
                    }
                    JsonObject item = new JsonObject();
                    item.addProperty("label_id", id);
                    item.add("label_name", label.get("label_name"));
                    item.addProperty("label_url", "");
                    JsonArray questions = new JsonArray();
                    JsonArray tips = new JsonArray();
                    for (JsonElement e : label.getAsJsonArray("questions")) {
                        JsonObject q = h.question(e.getAsInt());
                        List<String> answer = mine.answers.get(e.getAsInt());
                        if (answer != null && !answer.isEmpty()) {
                            JsonObject mq = new JsonObject();
                            mq.add("question_id", q.get("question_id"));
                            mq.add("question_name", q.get("question_name"));
                            mq.addProperty("options", String.join("、", answer));
                            questions.add(mq);
                        } else {
                            tips.add(q.get("question_name"));
                        }
                    }
                    item.add("questions", questions);
                    item.add("tips", tips);
                    labels.add(item);
                }
            }
            reply.add("base_info", base);
            reply.add("my_labels", labels);
            return reply;
        });

        // ---- house types ----
        // The user's own (first assigned) designer, else the catalogue's first.
        server.route("GET", "house/assistant/contact", call -> {
            List<JsonObject> mine = HomeEndpoints.designersOf(server, call.requireUser());
            JsonObject designer = !mine.isEmpty() ? mine.get(0)
                    : server.getStore().seed().getAsJsonArray("designers").get(0).getAsJsonObject();
            JsonObject reply = new JsonObject();
            reply.add("rong_user_id", designer.get("rong_user_id"));
            reply.add("rong_user_name", designer.get("real_name"));
            reply.add("rong_user_portrait", designer.get("head_image"));
            reply.addProperty("rong_user_type", "designer");
            reply.addProperty("user_title", "设计师");
            return reply;
        });
        server.route("POST", "house/assistant", call -> {
            Store.User user = call.requireUser();
            String city = call.param("city");
            String houseName = call.param("house_name");
            if (isEmpty(city) || isEmpty(houseName)) {
                throw new ApiServer.Failure(BAD_INPUT, "请填写城市和小区");
            }
            JsonObject request = new JsonObject();
            for (String name : new String[]{"city", "house_name", "rong_user_type", "rong_user_id"}) {
                request.addProperty(name, call.param(name));
            }
            synchronized (h) {
                h.mine(user).assistantRequests.add(request);
            }
            HomeEndpoints.setHouse(server, user, 1, city, houseName, "", "");
            return null;
        });
        // Communities of the city whose name contains the keyword (2 characters or more).
        server.route("POST", "house/search", call -> {
            String keyword = call.param("keyword");
            JsonArray reply = new JsonArray();
            if (keyword == null || keyword.length() < 2) {
                return reply;
            }
            for (JsonElement e : h.seed.getAsJsonArray("communities")) {
                JsonObject community = e.getAsJsonObject();
                if (community.get("city").getAsString().equals(call.param("city"))
                        && community.get("house_name").getAsString().contains(keyword)) {
                    JsonObject item = new JsonObject();
                    item.add("house_name", community.get("house_name"));
                    item.addProperty("count", community.getAsJsonArray("plans").size());
                    reply.add(item);
                }
            }
            return reply;
        });
        server.route("POST", "house/list", call -> {
            JsonObject community = h.community(call.param("city"), call.param("house_name"));
            return community == null ? new JsonArray() : community.getAsJsonArray("plans");
        });
        server.route("POST", "house/confirm", call -> {
            Store.User user = call.requireUser();
            for (JsonElement e : h.seed.getAsJsonArray("communities")) {
                JsonObject community = e.getAsJsonObject();
                for (JsonElement p : community.getAsJsonArray("plans")) {
                    JsonObject plan = p.getAsJsonObject();
                    if (plan.get("diagram_id").getAsString().equals(call.param("diagram_id"))) {
                        HomeEndpoints.setHouse(server, user, 2, community.get("city").getAsString(),
                                community.get("house_name").getAsString(), plan.get("building_area").getAsString(),
                                plan.get("house_diagram").getAsString());
                        return null;
                    }
                }
            }
            throw new ApiServer.Failure(NO_SUCH_ITEM, "户型不存在");
        });
        // An uploaded plan waits to be checked: the house is "being matched" until then.
        server.route("POST", "house/upload", call -> {
            Store.User user = call.requireUser();
            JsonObject upload = new JsonObject();
            for (String name : new String[]{"city", "house_name", "building_area", "house_type", "house_diagram"}) {
                if (isEmpty(call.param(name))) {
                    throw new ApiServer.Failure(BAD_INPUT, "缺少 " + name);
                }
                upload.addProperty(name, call.param(name));
            }
            // The uploaded file id is the file's URL (see CoreEndpoints' upload).
            String diagram = call.param("house_diagram");
            if (server.getStore().file(diagram.substring(diagram.lastIndexOf('/') + 1)) == null) {
                throw new ApiServer.Failure(NO_SUCH_ITEM, "图片不存在");
            }
            synchronized (h) {
                h.mine(user).uploads.add(upload);
            }
            HomeEndpoints.setHouse(server, user, 1, call.param("city"), call.param("house_name"),
                    call.param("building_area"), diagram);
            return null;
        });

        // ---- offline experience hall of a city (named with or without 市) ----
        server.route("POST", "exhibition-hall/info", call -> {
            JsonObject halls = h.seed.getAsJsonObject("halls");
            String city = call.param("city");
            if (city != null && !halls.has(city)) {
                city += "市";
            }
            if (city == null || !halls.has(city)) {
                city = h.seed.get("default_city").getAsString();
            }
            return halls.get(city);
        });
    }

    /** What a user sent to house/upload (or, with assistant, house/assistant); tests read it here. */
    public static List<JsonObject> uploadsOf(ApiServer server, Store.User user, boolean assistant) {
        HouseEndpoints h = INSTANCES.get(server);
        synchronized (h) {
            return new ArrayList<>(assistant ? h.mine(user).assistantRequests : h.mine(user).uploads);
        }
    }

    /** The user's my-house/start answers ({id, value, title}), or null while my house is not open. */
    public static JsonArray baseInfoOf(ApiServer server, Store.User user) {
        HouseEndpoints h = INSTANCES.get(server);
        synchronized (h) {
            return h.mine(user).baseInfo;
        }
    }

    /** Opens my house for the user with these answers, as my-house/start does. */
    public static void setBaseInfo(ApiServer server, Store.User user, JsonArray infoGroup) {
        HouseEndpoints h = INSTANCES.get(server);
        synchronized (h) {
            h.mine(user).baseInfo = infoGroup;
        }
    }

    /** The options the user saved for a question (null if none), and the user's label ids. */
    public static List<String> answerOf(ApiServer server, Store.User user, int questionId) {
        HouseEndpoints h = INSTANCES.get(server);
        synchronized (h) {
            return h.mine(user).answers.get(questionId);
        }
    }

    public static List<Integer> labelsOf(ApiServer server, Store.User user) {
        HouseEndpoints h = INSTANCES.get(server);
        synchronized (h) {
            return new ArrayList<>(h.mine(user).labels);
        }
    }

    private static final Map<ApiServer, HouseEndpoints> INSTANCES = new java.util.WeakHashMap<>();

    private Object answer(ApiServer.Call call, int index) throws ApiServer.Failure {
        Store.User user = call.requireUser();
        if (call.json == null || !call.json.has("question_id")) {
            throw new ApiServer.Failure(BAD_INPUT, "缺少问题");
        }
        int id = Integer.parseInt(call.json.get("question_id").getAsString());
        question(id);
        List<String> options = new ArrayList<>();
        if (call.json.has("my_options")) {
            for (JsonElement e : call.json.getAsJsonArray("my_options")) {
                options.add(e.getAsString());
            }
        }
        Mine mine = mine(user);
        int answered;
        synchronized (this) {
            mine.answers.put(id, options);
            answered = answeredCount(mine);
        }
        HomeEndpoints.setAnswered(server, user, answered);
        return null;
    }

    private JsonObject requirementGroups(Store.User user) throws ApiServer.Failure {
        JsonObject reply = new JsonObject();
        JsonObject house = new JsonObject();
        house.addProperty("state", 0);
        reply.add("house", house);
        JsonObject requirement = new JsonObject();
        JsonArray groups = new JsonArray();
        JsonArray unknown = new JsonArray();
        Mine mine = user == null ? null : mine(user);
        synchronized (this) {
            requirement.addProperty("total_count", mine == null ? 0 : totalCount(mine));
            requirement.addProperty("my_count", mine == null ? 0 : answeredCount(mine));
            for (JsonElement g : seed.getAsJsonArray("label_groups")) {
                JsonObject group = g.getAsJsonObject();
                JsonArray labels = new JsonArray();
                for (JsonElement e : seed.getAsJsonArray("labels")) {
                    JsonObject label = e.getAsJsonObject();
                    int id = label.get("label_id").getAsInt();
                    boolean chosen = mine == null ? isDefault(id) : mine.labels.contains(id);
                    if (chosen && label.get("group_id").getAsInt() == group.get("group_id").getAsInt()) {
                        labels.add(mine == null ? labelItem(new Mine(), label) : labelItem(mine, label));
                    }
                }
                JsonObject item = new JsonObject();
                item.add("group_id", group.get("group_id"));
                item.add("group_name", group.get("group_name"));
                item.add("group_labels", labels);
                groups.add(item);
            }
            for (JsonElement e : seed.getAsJsonArray("unknown_questions")) {
                if (mine == null || !mine.answers.containsKey(e.getAsInt())) {
                    JsonObject q = question(e.getAsInt());
                    JsonObject item = new JsonObject();
                    item.add("question_id", q.get("question_id"));
                    item.add("question_name", q.get("question_name"));
                    unknown.add(item);
                }
            }
        }
        requirement.add("my_group_labels", groups);
        reply.add("requirement", requirement);
        JsonObject unknownQuestion = new JsonObject();
        unknownQuestion.addProperty("title", "这些问题您可能还不清楚");
        unknownQuestion.add("question_list", unknown);
        reply.add("unknown_question", unknownQuestion);
        reply.addProperty("finish_flag", mine != null && totalCount(mine) > 0 && answeredCount(mine) == totalCount(mine) ? 1 : 0);
        reply.addProperty("design_flag", 0);
        return reply;
    }

    private boolean isDefault(int id) {
        for (JsonElement e : seed.getAsJsonArray("default_labels")) {
            if (e.getAsInt() == id) {
                return true;
            }
        }
        return false;
    }

    private JsonObject labelItem(Mine mine, JsonObject label) {
        int id = label.get("label_id").getAsInt();
        JsonObject item = new JsonObject();
        item.addProperty("label_id", id);
        item.add("label_name", label.get("label_name"));
        item.add("activity", label.get("activity"));
        item.addProperty("read", mine.read.contains(id) ? 1 : 0);
        item.addProperty("finish", isFinished(mine, label) ? 1 : 0);
        return item;
    }

    boolean isBasic(JsonObject label) {
        return label.getAsJsonArray("questions").size() == 0;
    }

    /** Finished: feedback given, or every question of the label answered (basic: house open). */
    boolean isFinished(Mine mine, JsonObject label) {
        if (isBasic(label)) {
            return mine.baseInfo != null;
        }
        if (mine.feedback.containsKey(label.get("label_id").getAsInt())) {
            return true;
        }
        for (JsonElement e : label.getAsJsonArray("questions")) {
            if (!mine.answers.containsKey(e.getAsInt())) {
                return false;
            }
        }
        return true;
    }

    int totalCount(Mine mine) {
        int total = 0;
        for (int id : mine.labels) {
            total += labelOrNull(id) == null ? 0 : labelOrNull(id).getAsJsonArray("questions").size();
        }
        return total;
    }

    int answeredCount(Mine mine) {
        int count = 0;
        for (int id : mine.labels) {
            JsonObject label = labelOrNull(id);
            if (label != null) {
                for (JsonElement e : label.getAsJsonArray("questions")) {
                    if (mine.answers.containsKey(e.getAsInt())) {
                        count++;
                    }
                }
            }
        }
        return count;
    }

    private JsonObject labelOrNull(int id) {
        for (JsonElement e : seed.getAsJsonArray("labels")) {
            if (e.getAsJsonObject().get("label_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        return null;
    }

    JsonObject label(int id) throws ApiServer.Failure {
        JsonObject label = labelOrNull(id);
        if (label == null) {
            throw new ApiServer.Failure(NO_SUCH_ITEM, "标签不存在");
        }
        return label;
    }

    JsonObject question(int id) throws ApiServer.Failure {
        for (JsonElement e : seed.getAsJsonArray("questions")) {
            if (e.getAsJsonObject().get("question_id").getAsInt() == id) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Failure(NO_SUCH_ITEM, "问题不存在");
    }

    private JsonObject community(String city, String houseName) {
        for (JsonElement e : seed.getAsJsonArray("communities")) {
            JsonObject community = e.getAsJsonObject();
            if (community.get("city").getAsString().equals(city)
                    && community.get("house_name").getAsString().equals(houseName)) {
                return community;
            }
        }
        return null;
    }

    private static boolean isEmpty(String s) {
        return s == null || s.isEmpty();
    }
}
