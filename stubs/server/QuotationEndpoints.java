// Stand-in for the platform's backend: the decoration price estimate (cities, package prices,
// estimate detail, saved estimates) and the quotation review service. Not the real server.
package server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Prices come from "offer" in seed.json: each city's unit price (yuan per m²) of the three
 * packages, and the shares of a package's price that make up the report rows. Quotations and
 * saved estimates live in memory, per user. The review of a quotation is done by a person in the
 * real service; here a run or a test sets it through POST reviewer/quotation/review.
 */
final class QuotationEndpoints {

    static final int NO_CITY = 4001;
    static final int BAD_AREA = 4002;
    static final int NO_PACKAGE = 4003;
    static final int NO_QUOTATION = 4004;
    static final int NO_QUESTION = 4005;

    /** MyQuotationModel.status: uploaded and waiting for the reviewer; reviewed. */
    static final int IN_REVIEW = 1;
    static final int REVIEWED = 2;

    private final Store store;
    private final JsonObject offer;
    /** Quotation id → quotation (with "user_id"), in upload order. */
    private final Map<Integer, JsonObject> quotations = new LinkedHashMap<>();
    /** Question id → the quotation it belongs to. */
    private final Map<Integer, JsonObject> questionOwners = new LinkedHashMap<>();
    private final List<JsonObject> favors = new ArrayList<>();
    private int nextQuotationId = 1;
    private int nextQuestionId = 1;

    private QuotationEndpoints(Store store) {
        this.store = store;
        this.offer = store.seed().getAsJsonObject("offer");
    }

    static void register(final ApiServer server) {
        final QuotationEndpoints q = new QuotationEndpoints(server.getStore());

        // [CityListModel]
        server.route("GET", "city/list", call -> {
            JsonArray cities = new JsonArray();
            for (JsonElement e : q.offer.getAsJsonArray("cities")) {
                JsonObject city = new JsonObject();
                city.add("city_id", e.getAsJsonObject().get("city_id"));
                city.add("city_name", e.getAsJsonObject().get("city_name"));
                cities.add(city);
            }
            return cities;
        });

        // [DecorateOfferModel]: the three packages' prices for the city and the area.
        server.route("POST", "report/price", call -> {
            JsonObject city = q.city(call.param("city_id"), call.param("city_name"));
            float area = area(call.param("area"));
            JsonArray list = new JsonArray();
            for (int type = 1; type <= 3; type++) {
                JsonObject pack = q.pack(type);
                JsonObject item = new JsonObject();
                item.addProperty("type", type);
                item.add("name", pack.get("name"));
                item.add("description", pack.get("description"));
                item.addProperty("price", String.valueOf(price(city, type, area)));
                item.addProperty("area", area);
                item.add("city", city.get("city_name"));
                list.add(item);
            }
            return list;
        });

        // DecorateOfferDetailModel of one package.
        server.route("POST", "report/price/detail", call -> {
            JsonObject city = q.city(null, call.param("city"));
            float area = area(call.param("area"));
            int type = type(call.param("type"));
            long price = price(city, type, area);
            float unit = unitPrice(city, type);
            JsonArray reports = new JsonArray();
            for (JsonElement e : q.offer.getAsJsonArray("report_items")) {
                JsonObject item = e.getAsJsonObject();
                float share = item.get("share").getAsFloat();
                JsonObject row = new JsonObject();
                row.addProperty("area", String.valueOf(area));
                row.add("package_name", item.get("name"));
                row.addProperty("total_price", String.valueOf(Math.round(price * share)));
                row.addProperty("unit_price", String.valueOf(Math.round(unit * share)));
                row.add("detail_url", item.get("detail_url"));
                reports.add(row);
            }
            JsonObject basic = new JsonObject();
            basic.addProperty("area", (int) area);
            basic.add("city", city.get("city_name"));
            basic.add("name", q.pack(type).get("name"));
            basic.addProperty("price", String.valueOf(price));
            basic.addProperty("type", type);
            JsonArray packages = new JsonArray();
            for (JsonElement e : q.offer.getAsJsonArray("packages")) {
                JsonObject pack = new JsonObject();
                pack.add("package_name", e.getAsJsonObject().get("name"));
                pack.add("detail_url", e.getAsJsonObject().get("detail_url"));
                packages.add(pack);
            }
            JsonObject reply = new JsonObject();
            reply.add("report_list", reports);
            reply.add("report_basic_info", basic);
            reply.add("package_detail_list", packages);
            reply.add("questions", q.offer.get("questions"));
            return reply;
        });

        // Saves an estimate for the logged-in user.
        server.route("POST", "report/price/favor", call -> {
            Store.User user = call.requireUser();
            JsonObject favor = new JsonObject();
            favor.addProperty("user_id", user.id);
            favor.add("city", q.city(null, call.param("city")).get("city_name"));
            favor.addProperty("area", area(call.param("area")));
            favor.addProperty("type", type(call.param("type")));
            favor.addProperty("price", call.param("price"));
            synchronized (q) {
                q.favors.add(favor);
            }
            return new JsonObject();
        });

        // [MyQuotationModel] of the logged-in user, newest first.
        server.route("GET", "quotation", call -> {
            Store.User user = call.requireUser();
            JsonArray list = new JsonArray();
            synchronized (q) {
                List<JsonObject> all = new ArrayList<>(q.quotations.values());
                for (int i = all.size() - 1; i >= 0; i--) {
                    if (all.get(i).get("user_id").getAsInt() == user.id) {
                        list.add(q.summary(all.get(i)));
                    }
                }
            }
            return list;
        });

        // JSON quotation_memo and quotation_url (the addresses of the uploaded photos).
        server.route("POST", "quotation/upload", call -> {
            Store.User user = call.requireUser();
            JsonObject body = call.json == null ? new JsonObject() : call.json;
            JsonArray urls = body.has("quotation_url") && body.get("quotation_url").isJsonArray()
                    ? body.getAsJsonArray("quotation_url") : new JsonArray();
            if (urls.size() == 0 || urls.size() > 9) {
                throw new ApiServer.Failure(NO_QUOTATION, "请上传1到9张报价单照片");
            }
            synchronized (q) {
                JsonObject quotation = new JsonObject();
                int id = q.nextQuotationId++;
                quotation.addProperty("quotation_id", id);
                quotation.addProperty("user_id", user.id);
                quotation.addProperty("quotation_memo", body.has("quotation_memo") && !body.get("quotation_memo").isJsonNull()
                        ? body.get("quotation_memo").getAsString() : "");
                quotation.add("quotation_url", urls);
                quotation.addProperty("status", IN_REVIEW);
                quotation.add("quotation_question", new JsonArray());
                q.quotations.put(id, quotation);
            }
            return new JsonObject();
        });

        // QuotationReviewResultModel of one of the user's quotations.
        server.route("GET", "quotation/detail/{id}", call -> {
            Store.User user = call.requireUser();
            synchronized (q) {
                JsonObject quotation = q.quotation(call.pathParam("id"));
                if (quotation.get("user_id").getAsInt() != user.id) {
                    throw new ApiServer.Failure(NO_QUOTATION, "报价单不存在");
                }
                JsonObject reply = q.summary(quotation);
                reply.add("quotation_question", quotation.get("quotation_question").deepCopy());
                return reply;
            }
        });

        // The user's vote on a found issue: useful_status 0 (none), 1 (helpful) or 2 (useless).
        server.route("POST", "quotation/question/useful", call -> {
            Store.User user = call.requireUser();
            int status = type(call.param("useful_status"), 0, 2);
            synchronized (q) {
                Integer questionId = parseInt(call.param("question_id"));
                JsonObject quotation = questionId == null ? null : q.questionOwners.get(questionId);
                if (quotation == null || quotation.get("user_id").getAsInt() != user.id) {
                    throw new ApiServer.Failure(NO_QUESTION, "问题不存在");
                }
                for (JsonElement e : quotation.getAsJsonArray("quotation_question")) {
                    if (e.getAsJsonObject().get("question_id").getAsInt() == questionId) {
                        e.getAsJsonObject().addProperty("useful_status", status);
                    }
                }
            }
            return new JsonObject();
        });

        // The reviewer's side (no app calls it): JSON quotation_id and questions, a list of
        // {question_title, question_content}; an empty list marks the quotation safe.
        server.route("POST", "reviewer/quotation/review", call -> {
            JsonObject body = call.json == null ? new JsonObject() : call.json;
            synchronized (q) {
                JsonObject quotation = q.quotation(body.has("quotation_id") ? body.get("quotation_id").getAsString() : null);
                JsonArray questions = new JsonArray();
                if (body.has("questions")) {
                    for (JsonElement e : body.getAsJsonArray("questions")) {
                        JsonObject question = new JsonObject();
                        int id = q.nextQuestionId++;
                        question.addProperty("question_id", id);
                        question.add("question_title", e.getAsJsonObject().get("question_title"));
                        question.add("question_content", e.getAsJsonObject().get("question_content"));
                        question.addProperty("useful_status", 0);
                        questions.add(question);
                        q.questionOwners.put(id, quotation);
                    }
                }
                quotation.add("quotation_question", questions);
                quotation.addProperty("status", REVIEWED);
                return q.summary(quotation);
            }
        });
    }

    /** The price rule: area × the city's unit price of the package, rounded to the yuan. */
    static long price(JsonObject city, int type, float area) {
        return Math.round(area * unitPrice(city, type));
    }

    private static float unitPrice(JsonObject city, int type) {
        return city.getAsJsonArray("unit_prices").get(type - 1).getAsFloat();
    }

    private JsonObject summary(JsonObject quotation) {
        JsonObject reply = new JsonObject();
        reply.add("quotation_id", quotation.get("quotation_id"));
        reply.add("quotation_memo", quotation.get("quotation_memo"));
        reply.add("status", quotation.get("status"));
        reply.addProperty("count", quotation.getAsJsonArray("quotation_question").size());
        reply.add("quotation_url", quotation.get("quotation_url"));
        return reply;
    }

    private JsonObject quotation(String id) throws ApiServer.Failure {
        Integer key = parseInt(id);
        JsonObject quotation = key == null ? null : quotations.get(key);
        if (quotation == null) {
            throw new ApiServer.Failure(NO_QUOTATION, "报价单不存在");
        }
        return quotation;
    }

    /** A city by its id, or else by its name. */
    private JsonObject city(String id, String name) throws ApiServer.Failure {
        for (JsonElement e : offer.getAsJsonArray("cities")) {
            JsonObject city = e.getAsJsonObject();
            if (city.get("city_id").getAsString().equals(id) || city.get("city_name").getAsString().equals(name)) {
                return city;
            }
        }
        throw new ApiServer.Failure(NO_CITY, "该城市暂未开通");
    }

    private JsonObject pack(int type) {
        return offer.getAsJsonArray("packages").get(type - 1).getAsJsonObject();
    }

    private static float area(String text) throws ApiServer.Failure {
        try {
            float area = Float.parseFloat(text);
            if (area > 0 && area < 10000) {
                return area;
            }
        } catch (NullPointerException | NumberFormatException e) {
            // reported below
        }
        throw new ApiServer.Failure(BAD_AREA, "请输入正确的面积");
    }

    private static int type(String text) throws ApiServer.Failure {
        return type(text, 1, 3);
    }

    private static int type(String text, int min, int max) throws ApiServer.Failure {
        Integer value = parseInt(text);
        if (value == null || value < min || value > max) {
            throw new ApiServer.Failure(NO_PACKAGE, "参数错误");
        }
        return value;
    }

    private static Integer parseInt(String text) {
        try {
            return Integer.valueOf(text);
        } catch (NumberFormatException e) {
            return null;
        }
    }
}
