// Stand-in for the platform's backend: the construction endpoints (projects, stages and their
// nodes, following processes, the shared decoration history), over the projects of seed.json. Not
// the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Projects belong to the user whose mobile number the seed names (construction.projects[].owner_mobile);
 * the first is the current one. Without a login, or without a project, the stages and nodes are
 * those of the seed's demo project. What a user changes is kept per user: which processes they
 * follow (by project_template_process_id), and for the history their comment (at most 20
 * characters), the public flag (0 public, 1 not) and which photos are shown per process, and the
 * history's title (at most 20 characters) and cover (cover_image_name_1..4).
 */
public final class ConstructionEndpoints {

    public static final int MAX_TEXT = 20;

    static final int NO_PROJECT = 5001;
    static final int NO_PROCESS = 5002;
    static final int BAD_VALUE = 5003;

    private static final Map<Store, Map<Integer, UserState>> STATES = new WeakHashMap<>();

    /** What one user changed. */
    private static final class UserState {
        final Set<Integer> followed = new HashSet<>();
        final Map<Integer, Integer> publicFlags = new HashMap<>();
        final Map<Integer, String> comments = new HashMap<>();
        /** Template process id → the photo URLs shown in the history. */
        final Map<Integer, Set<String>> shownPhotos = new HashMap<>();
        String title;
        String cover;
    }

    private ConstructionEndpoints() {
    }

    static void register(final ApiServer server) {
        final Store store = server.getStore();

        // MySelfProjectsModel: one page of the user's projects.
        server.route("GET", "projects", call -> {
            Store.User user = call.requireUser();
            int page = ComplaintEndpoints.parseInt(call.param("page-index"), 0);
            int size = ComplaintEndpoints.parseInt(call.param("page-size"), 10);
            List<JsonObject> mine = projects(store, user);
            JsonArray list = new JsonArray();
            for (int i = page * size; i < Math.min(mine.size(), (page + 1) * size); i++) {
                JsonObject item = new JsonObject();
                item.add("project_id", mine.get(i).get("project_id"));
                item.add("address", mine.get(i).get("address"));
                list.add(item);
            }
            JsonObject reply = new JsonObject();
            reply.add("projects", list);
            return reply;
        });

        // ConstrProjectModel: the stages of a project (the current one when no id is given).
        server.route("GET", "projects/stages", call -> {
            JsonObject project = project(store, call.user(), call.param("projectId"));
            JsonObject reply = new JsonObject();
            for (String name : new String[]{"project_id", "current_stage_id", "had_contract"}) {
                reply.add(name, project.get(name));
            }
            JsonArray stages = new JsonArray();
            for (JsonElement e : project.getAsJsonArray("stages")) {
                JsonObject stage = new JsonObject();
                for (String name : new String[]{"project_stage_id", "name", "status"}) {
                    stage.add(name, e.getAsJsonObject().get(name));
                }
                stages.add(stage);
            }
            reply.add("stages", stages);
            return reply;
        });

        // ConstrNodeParentModel: one stage's dates, team and nodes with their processes.
        server.route("GET", "projects/{projectId}/stage/{stageId}/nodes", call -> {
            Store.User user = call.user();
            JsonObject project = project(store, user, call.pathParam("projectId"));
            for (JsonElement e : project.getAsJsonArray("stages")) {
                JsonObject stage = e.getAsJsonObject();
                if (stage.get("project_stage_id").getAsString().equals(call.pathParam("stageId"))) {
                    JsonObject reply = new JsonObject();
                    for (String name : new String[]{"stage_start_date", "stage_finish_date", "team_group", "supervisor"}) {
                        reply.add(name, stage.get(name));
                    }
                    JsonArray nodes = new JsonArray();
                    for (JsonElement n : stage.getAsJsonArray("project_nodes")) {
                        JsonObject node = n.getAsJsonObject().deepCopy();
                        JsonArray processes = new JsonArray();
                        for (JsonElement p : node.getAsJsonArray("project_processes")) {
                            processes.add(process(store, user, stage, node, p.getAsJsonObject()));
                        }
                        node.add("project_processes", processes);
                        nodes.add(node);
                    }
                    reply.add("project_nodes", nodes);
                    return reply;
                }
            }
            throw new ApiServer.Failure(NO_PROJECT, "施工阶段不存在");
        });

        // Follow (1) or unfollow (0) a process.
        server.route("GET", "projects/process_attention/{id}/{op}", call -> {
            Store.User user = call.requireUser();
            int id = ComplaintEndpoints.parseInt(call.pathParam("id"), -1);
            String op = call.pathParam("op");
            if (!"0".equals(op) && !"1".equals(op)) {
                throw new ApiServer.Failure(BAD_VALUE, "无效的操作");
            }
            if (findProcess(store, user, id) == null) {
                throw new ApiServer.Failure(NO_PROCESS, "施工工序不存在");
            }
            synchronized (store) {
                if ("1".equals(op)) {
                    state(store, user).followed.add(id);
                } else {
                    state(store, user).followed.remove(id);
                }
            }
            return new JsonObject();
        });

        // [ConstrProcessModel]: the processes the user follows.
        server.route("GET", "projects/process_attention", call -> {
            Store.User user = call.requireUser();
            JsonArray list = new JsonArray();
            for (Object[] found : allProcesses(store, user)) {
                JsonObject process = (JsonObject) found[2];
                if (state(store, user).followed.contains(process.get("project_template_process_id").getAsInt())) {
                    list.add(process(store, user, (JsonObject) found[0], (JsonObject) found[1], process));
                }
            }
            return list;
        });

        // ConstrShareModel: the decoration history of the current project, its finished processes.
        server.route("GET", "projects/my/process", call -> {
            Store.User user = call.requireUser();
            List<JsonObject> mine = projects(store, user);
            JsonObject reply = new JsonObject();
            UserState state = state(store, user);
            if (mine.isEmpty()) {
                reply.addProperty("house_title", "");
                reply.addProperty("house_address", "");
                reply.addProperty("house_cover", "cover_image_name_1");
                reply.addProperty("share_url", "");
                reply.add("project_nodes", null);
                return reply;
            }
            JsonObject project = mine.get(0);
            synchronized (store) {
                reply.addProperty("house_title", state.title != null ? state.title : project.get("house_title").getAsString());
                reply.addProperty("house_cover", state.cover != null ? state.cover : project.get("house_cover").getAsString());
            }
            reply.add("house_address", project.get("address"));
            reply.addProperty("share_url", server.getBaseUrl() + "share/construction/" + project.get("project_id").getAsString());
            JsonArray list = new JsonArray();
            for (Object[] found : processesOf(project)) {
                JsonObject process = (JsonObject) found[2];
                if (process.has("finish_date") && !process.get("finish_date").getAsString().isEmpty()) {
                    list.add(process(store, user, (JsonObject) found[0], (JsonObject) found[1], process));
                }
            }
            reply.add("project_nodes", list);
            return reply;
        });

        // JSON: one process of the history (public flag alone, or comment and shown photos);
        // form: the history's title (comment) and cover (photos).
        server.route("POST", "projects/progress/edit", call -> {
            Store.User user = call.requireUser();
            UserState state = state(store, user);
            if (call.json != null) {
                JsonObject body = call.json;
                int id = body.has("project_template_process_id") ? body.get("project_template_process_id").getAsInt() : 0;
                if (findProcess(store, user, id) == null) {
                    throw new ApiServer.Failure(NO_PROCESS, "施工工序不存在");
                }
                synchronized (store) {
                    if (body.has("public_flag")) {
                        int flag = body.get("public_flag").getAsInt();
                        if (flag != 0 && flag != 1) {
                            throw new ApiServer.Failure(BAD_VALUE, "无效的公开设置");
                        }
                        state.publicFlags.put(id, flag);
                    } else {
                        String comment = body.has("comment") ? body.get("comment").getAsString() : "";
                        checkLength(comment, "评论");
                        Set<String> shown = new HashSet<>();
                        if (body.has("photos")) {
                            for (JsonElement e : body.getAsJsonArray("photos")) {
                                // as seed.json names the photos (replies name this server by its port)
                                shown.add(e.getAsString().replace(server.getBaseUrl(), "http://127.0.0.1/"));
                            }
                        }
                        state.comments.put(id, comment);
                        state.shownPhotos.put(id, shown);
                    }
                }
            } else {
                String title = call.param("comment");
                List<String> photos = call.paramList("photos");
                checkLength(title, "标题");
                if (title == null || title.trim().isEmpty()) {
                    throw new ApiServer.Failure(BAD_VALUE, "请填写标题");
                }
                if (photos.size() != 1 || !photos.get(0).matches("cover_image_name_[1-4]")) {
                    throw new ApiServer.Failure(BAD_VALUE, "请选择一张封面");
                }
                synchronized (store) {
                    state.title = title;
                    state.cover = photos.get(0);
                }
            }
            return new JsonObject();
        });
    }

    private static void checkLength(String text, String what) throws ApiServer.Failure {
        if (text != null && text.codePointCount(0, text.length()) > MAX_TEXT) {
            throw new ApiServer.Failure(BAD_VALUE, what + "不能超过" + MAX_TEXT + "个字");
        }
    }

    /** A process as the app reads it (ConstrProcess), with this user's follow and history state. */
    private static JsonObject process(Store store, Store.User user, JsonObject stage, JsonObject node, JsonObject seed) {
        JsonObject p = seed.deepCopy();
        int id = p.get("project_template_process_id").getAsInt();
        p.add("project_stage", stage.get("name"));
        p.add("project_node_name", node.get("name"));
        p.add("project_process_name", seed.get("name"));
        synchronized (store) {
            UserState state = user == null ? null : state(store, user);
            p.addProperty("attention", state != null && state.followed.contains(id) ? 1 : 0);
            Integer flag = state == null ? null : state.publicFlags.get(id);
            p.addProperty("public_flag", flag != null ? flag : (seed.has("public_flag") ? seed.get("public_flag").getAsInt() : 0));
            String comment = state == null ? null : state.comments.get(id);
            p.addProperty("my_comment", comment != null ? comment : (seed.has("my_comment") ? seed.get("my_comment").getAsString() : ""));
            Set<String> shown = state == null ? null : state.shownPhotos.get(id);
            if (shown != null && p.has("photos")) {
                for (JsonElement e : p.getAsJsonArray("photos")) {
                    JsonObject photo = e.getAsJsonObject();
                    photo.addProperty("share_flag", shown.contains(photo.get("url").getAsString()) ? 1 : 0);
                }
            }
        }
        return p;
    }

    private static UserState state(Store store, Store.User user) {
        synchronized (STATES) {
            Map<Integer, UserState> states = STATES.get(store);
            if (states == null) {
                states = new HashMap<>();
                STATES.put(store, states);
            }
            UserState state = states.get(user.id);
            if (state == null) {
                state = new UserState();
                states.put(user.id, state);
            }
            return state;
        }
    }

    private static JsonObject construction(Store store) {
        return store.seed().getAsJsonObject("construction");
    }

    /** The user's projects, current first. */
    private static List<JsonObject> projects(Store store, Store.User user) {
        List<JsonObject> list = new ArrayList<>();
        if (user != null) {
            for (JsonElement e : construction(store).getAsJsonArray("projects")) {
                if (e.getAsJsonObject().get("owner_mobile").getAsString().equals(user.mobile)) {
                    list.add(e.getAsJsonObject());
                }
            }
        }
        return list;
    }

    /** The project of that id among the user's, the current one for no id, else the demo project. */
    private static JsonObject project(Store store, Store.User user, String projectId) throws ApiServer.Failure {
        List<JsonObject> mine = projects(store, user);
        if (mine.isEmpty()) {
            return construction(store).getAsJsonObject("demo_project");
        }
        if (projectId == null || projectId.isEmpty() || "null".equals(projectId)) {
            return mine.get(0);
        }
        for (JsonObject project : mine) {
            if (project.get("project_id").getAsString().equals(projectId)) {
                return project;
            }
        }
        throw new ApiServer.Failure(NO_PROJECT, "项目不存在");
    }

    /** Every process of a project as {stage, node, process}, in order. */
    private static List<Object[]> processesOf(JsonObject project) {
        List<Object[]> list = new ArrayList<>();
        for (JsonElement s : project.getAsJsonArray("stages")) {
            for (JsonElement n : s.getAsJsonObject().getAsJsonArray("project_nodes")) {
                for (JsonElement p : n.getAsJsonObject().getAsJsonArray("project_processes")) {
                    list.add(new Object[]{s.getAsJsonObject(), n.getAsJsonObject(), p.getAsJsonObject()});
                }
            }
        }
        return list;
    }

    /** The processes the user can see: those of their projects, or of the demo project. */
    private static List<Object[]> allProcesses(Store store, Store.User user) {
        List<JsonObject> projects = projects(store, user);
        if (projects.isEmpty()) {
            projects.add(construction(store).getAsJsonObject("demo_project"));
        }
        Map<Integer, Object[]> byId = new LinkedHashMap<>();
        for (JsonObject project : projects) {
            for (Object[] found : processesOf(project)) {
                int id = ((JsonObject) found[2]).get("project_template_process_id").getAsInt();
                if (!byId.containsKey(id)) {
                    byId.put(id, found);
                }
            }
        }
        return new ArrayList<>(byId.values());
    }

    private static JsonObject findProcess(Store store, Store.User user, int templateId) {
        for (Object[] found : allProcesses(store, user)) {
            if (((JsonObject) found[2]).get("project_template_process_id").getAsInt() == templateId) {
                return (JsonObject) found[2];
            }
        }
        return null;
    }
}
