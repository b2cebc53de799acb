// Stand-in for the platform's backend: the designer endpoints, over the designers of seed.json.
// Not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.LinkedHashMap;
import java.util.Map;

/**
 * Designer data from the seed. Lists are paged by 10, pages counted from 0; a page past the end is
 * empty.
 */
final class DesignerEndpoints {

    static final int PAGE_SIZE = 10;
    static final int NO_DESIGNER = 3001;
    static final int NO_CASE = 3002;

    private DesignerEndpoints() {
    }

    static void register(final ApiServer server) {
        // DesignerInfoModel, found by its IM user id (what the app's designer cards carry) or its
        // user id: the profile, the case covers, the rating (average and count) and the questions.
        server.route("GET", "designer-info/{id}", call -> {
            JsonObject designer = designer(server.getStore(), call.pathParam("id"));
            JsonObject reply = new JsonObject();
            for (String name : new String[]{"real_name", "head_image", "self_introduction", "good_style", "rong_group_id", "questions"}) {
                reply.add(name, designer.get(name));
            }
            reply.addProperty("user_id", designer.get("user_id").getAsString());
            reply.addProperty("erp_user_id", designer.get("user_id").getAsInt());
            reply.addProperty("designer_id", designer.get("rong_user_id").getAsString());
            JsonArray covers = new JsonArray();
            for (JsonElement e : designer.getAsJsonArray("cases")) {
                JsonObject cover = new JsonObject();
                cover.add("case_id", e.getAsJsonObject().get("case_id"));
                cover.add("case_cover", e.getAsJsonObject().get("case_cover"));
                covers.add(cover);
            }
            reply.add("case_list", covers);
            JsonArray all = designer.getAsJsonArray("evaluations");
            if (all.size() > 0) {
                float total = 0;
                for (JsonElement e : all) {
                    total += e.getAsJsonObject().get("score").getAsFloat();
                }
                JsonObject evaluate = new JsonObject();
                evaluate.addProperty("score", total / all.size());
                evaluate.addProperty("count", all.size());
                reply.add("evaluate", evaluate);
            }
            return reply;
        });

        // DYCallModel for a logged-in user: with the designer's virtual number service on
        // ("open" Y) the number the designer will call from; otherwise the designer's phone to dial.
        server.route("GET", "user/call", call -> {
            call.requireUser();
            JsonObject designer = designer(server.getStore(), call.param("designerId"));
            JsonObject reply = new JsonObject();
            boolean open = designer.has("caller_show_num");
            reply.addProperty("open", open ? "Y" : "N");
            reply.addProperty("customer_phone", designer.get("mobile").getAsString());
            reply.addProperty("caller_show_num", open ? designer.get("caller_show_num").getAsString() : "");
            return reply;
        });

        // DesignerCaseModel list of one designer, and one case by its id.
        server.route("GET", "designer-info/cases/{userId}", call ->
                designer(server.getStore(), call.pathParam("userId")).getAsJsonArray("cases"));
        server.route("GET", "designer-info/case/detail/{id}", call -> {
            for (JsonElement d : server.getStore().seed().getAsJsonArray("designers")) {
                for (JsonElement e : d.getAsJsonObject().getAsJsonArray("cases")) {
                    if (e.getAsJsonObject().get("case_id").getAsString().equals(call.pathParam("id"))) {
                        return e;
                    }
                }
            }
            throw new ApiServer.Failure(NO_CASE, "案例不存在");
        });

        // CustomerAssessmentModel: the average score, one page of evaluate_list and the average
        // score per kind of work (evaluate_group) over all evaluations.
        server.route("GET", "designer-info/evaluate/{userId}/{page}", call -> {
            JsonObject designer = designer(server.getStore(), call.pathParam("userId"));
            JsonArray all = designer.getAsJsonArray("evaluations");
            int page = Integer.parseInt(call.pathParam("page"));
            JsonArray list = new JsonArray();
            for (int i = page * PAGE_SIZE; i < Math.min(all.size(), (page + 1) * PAGE_SIZE); i++) {
                list.add(all.get(i));
            }
            float total = 0;
            Map<String, float[]> byType = new LinkedHashMap<>();
            for (JsonElement e : all) {
                JsonObject evaluation = e.getAsJsonObject();
                float score = evaluation.get("score").getAsFloat();
                total += score;
                String type = evaluation.get("op_type").getAsString();
                float[] sum = byType.get(type);
                if (sum == null) {
                    sum = new float[2];
                    byType.put(type, sum);
                }
                sum[0] += score;
                sum[1]++;
            }
            JsonArray groups = new JsonArray();
            for (Map.Entry<String, float[]> entry : byType.entrySet()) {
                JsonObject group = new JsonObject();
                group.addProperty("op_type", entry.getKey());
                group.addProperty("score", entry.getValue()[0] / entry.getValue()[1]);
                groups.add(group);
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("score", all.size() == 0 ? 0 : total / all.size());
            reply.add("evaluate_list", list);
            reply.add("evaluate_group", groups);
            return reply;
        });
    }

    static JsonObject designer(Store store, String userId) throws ApiServer.Failure {
        for (JsonElement e : store.seed().getAsJsonArray("designers")) {
            JsonObject designer = e.getAsJsonObject();
            if (designer.get("user_id").getAsString().equals(userId)
                    || designer.get("rong_user_id").getAsString().equalsIgnoreCase(userId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Failure(NO_DESIGNER, "设计师不存在");
    }
}
