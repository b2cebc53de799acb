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

    private DesignerEndpoints() {
    }

    static void register(final ApiServer server) {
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
            if (e.getAsJsonObject().get("user_id").getAsString().equals(userId)) {
                return e.getAsJsonObject();
            }
        }
        throw new ApiServer.Failure(NO_DESIGNER, "设计师不存在");
    }
}
