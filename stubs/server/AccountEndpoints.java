// Stand-in for the platform's backend: the decoration insurance endpoints and the steward service
// message of the account screens (issues 10 and 13). Not the real server.
package server;

import com.google.gson.JsonObject;

/**
 * Every user has one decoration insurance, numbered from the seed's "insurance" prefix and the
 * user id; it is unbound until GET insurance/bind, which starts its term of "term_days".
 */
final class AccountEndpoints {

    static final int NOT_STEWARD = 2101;
    static final long DAY_MILLIS = 24L * 60 * 60 * 1000;

    private AccountEndpoints() {
    }

    static void register(final ApiServer server) {
        final Store store = server.getStore();
        // SafeguardDetailsModel
        server.route("GET", "insurance/info", call -> insurance(store, call.requireUser()));

        // Binding again keeps the first term.
        server.route("GET", "insurance/bind", call -> {
            Store.User user = call.requireUser();
            synchronized (user) {
                if (user.insuranceEnd == null) {
                    user.insuranceEnd = System.currentTimeMillis() + termDays(store) * DAY_MILLIS;
                }
            }
            return new JsonObject();
        });

        // The user asks the steward to take up a service (service_key, e.g. "qijia_insurance"); the
        // request is logged for the steward. service_type is optional (the app has no value for it).
        server.route("POST", "rong-cloud/service/message", call -> {
            Store.User user = call.requireUser();
            String steward = call.param("rong_gj_user_id");
            if (steward == null || !steward.equals(store.seed().get("steward_rong_user_id").getAsString())) {
                throw new ApiServer.Failure(NOT_STEWARD, "管家不存在");
            }
            String key = call.param("service_key");
            if (key == null || key.isEmpty()) {
                throw new ApiServer.Failure(2000, "缺少参数 service_key");
            }
            server.getConsole().println("[steward] " + steward + " <- user " + user.id + " (" + user.rongUserId
                    + "): service " + key + (call.param("service_type") == null ? "" : " / " + call.param("service_type")));
            return new JsonObject();
        });
    }

    /** The user's insurance as the info reply and the login reply carry it. */
    static JsonObject insurance(Store store, Store.User user) {
        JsonObject reply = new JsonObject();
        Long end;
        synchronized (user) {
            end = user.insuranceEnd;
        }
        reply.addProperty("bind_status", end == null ? 0 : 1);
        reply.addProperty("insurance_num", insuranceNumber(store, user));
        reply.addProperty("end_date", end == null ? 0 : end);
        return reply;
    }

    private static String insuranceNumber(Store store, Store.User user) {
        JsonObject insurance = store.seed().getAsJsonObject("insurance");
        String prefix = insurance == null ? "" : insurance.get("prefix").getAsString();
        return prefix + String.format("%08d", user.id);
    }

    private static long termDays(Store store) {
        JsonObject insurance = store.seed().getAsJsonObject("insurance");
        return insurance == null ? 365 : insurance.get("term_days").getAsLong();
    }
}
