// Stand-in for the platform's backend: the operation log the app uploads (app-log/save). Push
// binding itself is in CoreEndpoints. Not the real server.
package server;

import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;

/**
 * Keeps every uploaded log entry (op_type, log_type, content) in arrival order.
 */
public final class PushEndpoints {

    private static final Map<ApiServer, List<JsonObject>> LOGS = new WeakHashMap<>();

    private PushEndpoints() {
    }

    /** The entries the server has stored (tests read them here). */
    public static List<JsonObject> logsOf(ApiServer server) {
        synchronized (LOGS) {
            return new ArrayList<>(LOGS.get(server));
        }
    }

    static void register(final ApiServer server) {
        final List<JsonObject> logs = new ArrayList<>();
        synchronized (LOGS) {
            LOGS.put(server, logs);
        }
        server.route("POST", "app-log/save", call -> {
            String opType = call.param("op_type");
            // the app logs some events with an empty title
            if (opType == null) {
                throw new ApiServer.Failure(2000, "缺少参数 op_type");
            }
            JsonObject entry = new JsonObject();
            entry.addProperty("op_type", opType);
            entry.addProperty("log_type", call.param("log_type"));
            entry.addProperty("content", call.param("content"));
            synchronized (LOGS) {
                logs.add(entry);
            }
            return new JsonObject();
        });
    }
}
