// Stand-in for the platform's backend: its core endpoints (captchas, login and session, profile,
// image upload, push binding, version check). Not the real server.
package server;

import com.google.gson.JsonObject;

import java.awt.image.BufferedImage;
import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.Base64;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import javax.imageio.ImageIO;

/**
 * The endpoints every screen relies on. Replies use the JSON names of the app's models
 * (CaptchaModel, LoginModel, RefreshTokenModel, UserProfileModel, UploadImageFileModel,
 * UpgradeModel).
 */
final class CoreEndpoints {

    static final int BAD_MOBILE = 2001;
    static final int BAD_SMS_CODE = 2002;
    static final int BAD_TOKEN = 2003;
    static final int NO_FILE = 2004;

    private static final String PUSH = "push-notification-service/";
    private static final String PACKAGE = "mobile-package-app-service/";

    private CoreEndpoints() {
    }

    static void register(final ApiServer server) {
        final Store store = server.getStore();

        // Image captcha: a new one each time.
        server.route("GET", "refresh-captcha-code", call -> imageCaptcha(server));

        // SMS code. The first code for a number is sent straight away; after that the typed image
        // captcha must match, otherwise the reply carries a new image captcha and nothing is sent.
        final Map<String, Boolean> sentBefore = new LinkedHashMap<>();
        server.route("GET", "v2/send-mobile-code", call -> {
            String mobile = call.param("mobileNum");
            if (mobile == null || !mobile.trim().matches("1\\d{10}")) {
                throw new ApiServer.Failure(BAD_MOBILE, "手机号码格式不正确");
            }
            mobile = mobile.trim();
            String captchaId = call.param("captcha_id");
            boolean again;
            synchronized (sentBefore) {
                again = sentBefore.containsKey(mobile);
            }
            if (again && !(captchaId != null && !captchaId.isEmpty()
                    && store.checkImageCaptcha(captchaId, call.param("captcha")))) {
                return imageCaptcha(server);
            }
            String code = store.newToken(6, "0123456789");
            store.putSmsCode(mobile, code);
            synchronized (sentBefore) {
                sentBefore.put(mobile, true);
            }
            // This stub only prints the code on its own console and sends no text message, unlike
            // the real SMS service, which would deliver the code to the phone number.
            server.getConsole().println("[sms] to " + mobile + ": 验证码 " + code);
            return new JsonObject();
        });

        server.route("POST", "mobile-login", call -> {
            String mobile = call.param("login_name");
            mobile = mobile == null ? null : mobile.trim();
            if (mobile == null || !store.takeSmsCode(mobile, call.param("check_code"))) {
                throw new ApiServer.Failure(BAD_SMS_CODE, "验证码错误");
            }
            Store.User user = store.userByMobile(mobile);
            String session = store.login(user);
            JsonObject login = new JsonObject();
            login.addProperty("access_token", user.accessToken);
            login.addProperty("authorization_code", user.authorizationCode);
            login.addProperty("login_name", user.mobile);
            login.addProperty("rong_cloud_token", user.rongUserId + ":" + user.accessToken);
            login.addProperty("steward_rong_user_id", store.seed().get("steward_rong_user_id").getAsString());
            login.addProperty("rong_user_id", user.rongUserId);
            login.addProperty("qopen_sessionid", session);
            login.addProperty("user_id", user.id);
            login.add("insurance", AccountEndpoints.insurance(store, user));
            return login;
        });

        server.route("GET", "user/logout", call -> {
            store.logout(call.cookie("qopen_sessionid"));
            return new JsonObject();
        });

        server.route("POST", "access-token/refresh", call -> {
            Store.User user = store.userOfTokens(call.param("access_token"), call.param("authorization_code"));
            if (user == null) {
                throw new ApiServer.Failure(BAD_TOKEN, "登录凭证无效");
            }
            JsonObject reply = new JsonObject();
            reply.addProperty("access_token", store.refreshAccessToken(user));
            return reply;
        });

        server.route("GET", "personal-info", call -> profile(call.requireUser()));

        // Every field is sent each time: gender "0" and area_code "null" (or absent) leave the
        // stored value as it is, as does an absent field.
        server.route("POST", "personal-info/save", call -> {
            Store.User user = call.requireUser();
            synchronized (store) {
                String portrait = call.param("user_protrait");
                if (portrait != null) {
                    user.portrait = portrait;
                }
                String nickname = call.param("nick_name");
                if (nickname != null && !nickname.trim().isEmpty()) {
                    user.nickname = nickname.trim();
                }
                String gender = call.param("gender");
                if (gender != null && !"0".equals(gender)) {
                    user.gender = gender;
                }
                String area = call.param("area_code");
                if (area != null && !area.isEmpty() && !"null".equals(area)) {
                    setArea(store, user, area);
                }
            }
            return profile(user);
        });

        ApiServer.Handler upload = call -> {
            if (call.files.isEmpty()) {
                throw new ApiServer.Failure(NO_FILE, "没有上传文件");
            }
            List<JsonObject> reply = new ArrayList<>();
            for (ApiServer.Part part : call.files) {
                Store.StoredFile file = store.putFile(part.fileName, part.contentType, part.bytes);
                JsonObject item = new JsonObject();
                // The app sends the file id wherever an image is referred to (portrait, quotation
                // and complaint images) and shows it as an image, so the id is the file's URL.
                String url = server.getBaseUrl() + "files/" + file.id;
                item.addProperty("file_id", url);
                item.addProperty("original_name", file.originalName);
                item.addProperty("url", url);
                reply.add(item);
            }
            return reply;
        };
        server.route("POST", "upload-image", upload);
        server.route("POST", "sys/upload-image", upload);
        server.route("GET", "files/{id}", call -> {
            Store.StoredFile file = store.file(call.pathParam("id"));
            if (file == null) {
                throw new ApiServer.Failure(404, "no such file");
            }
            return new ApiServer.RawReply(file.contentType, file.bytes);
        });
        // The catalogue's pictures (seed.json's img/ URLs): one solid colour per name.
        server.route("GET", "img/{name}", call -> {
            BufferedImage image = new BufferedImage(120, 90, BufferedImage.TYPE_INT_RGB);
            int color = 0x404040 | (call.pathParam("name").hashCode() & 0xBFBFBF);
            for (int x = 0; x < image.getWidth(); x++) {
                for (int y = 0; y < image.getHeight(); y++) {
                    image.setRGB(x, y, color);
                }
            }
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            try {
                ImageIO.write(image, "png", out);
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            return new ApiServer.RawReply("image/png", out.toByteArray());
        });

        server.route("POST", PUSH + "bind-device", call -> {
            store.bindPush(required(call, "platform_user_id"), null);
            return new JsonObject();
        });
        server.route("POST", PUSH + "bind-user", call -> {
            store.bindPush(required(call, "platform_user_id"), required(call, "user_id"));
            return new JsonObject();
        });
        server.route("POST", PUSH + "unbind-user", call -> {
            store.unbindPush(required(call, "platform_user_id"));
            return new JsonObject();
        });

        // The newest package of the seed for that app and platform.
        server.route("POST", PACKAGE + "user-app/version-check", call -> {
            JsonObject latest = store.seed().getAsJsonObject("latest_version");
            int current = parseInt(call.param("version_code"), 0);
            if (latest == null || latest.get("version_code").getAsInt() <= current) {
                JsonObject same = new JsonObject();
                same.addProperty("version_code", current);
                same.addProperty("version_name", call.param("version"));
                return same;
            }
            return latest;
        });
    }

    private static String required(ApiServer.Call call, String name) throws ApiServer.Failure {
        String value = call.param(name);
        if (value == null || value.isEmpty()) {
            throw new ApiServer.Failure(2000, "缺少参数 " + name);
        }
        return value;
    }

    private static int parseInt(String s, int fallback) {
        try {
            return Integer.parseInt(s);
        } catch (NumberFormatException e) {
            return fallback;
        }
    }

    private static JsonObject profile(Store.User user) {
        JsonObject profile = new JsonObject();
        profile.addProperty("nick_name", user.nickname);
        profile.addProperty("user_protrait", user.portrait);
        profile.addProperty("mobile", Long.parseLong(user.mobile));
        profile.addProperty("gender", user.gender);
        profile.addProperty("province_code", user.provinceCode);
        profile.addProperty("city_code", user.cityCode);
        profile.addProperty("district_code", user.districtCode);
        return profile;
    }

    /**
     * Sets the district and, from the seed's regions ({province: {cities: {districts}}}), the city
     * and province that hold it; an unknown district is stored on its own.
     */
    private static void setArea(Store store, Store.User user, String district) {
        user.districtCode = district;
        JsonObject regions = store.seed().getAsJsonObject("regions");
        if (regions == null) {
            return;
        }
        for (String province : regions.keySet()) {
            JsonObject cities = regions.getAsJsonObject(province);
            for (String city : cities.keySet()) {
                for (com.google.gson.JsonElement d : cities.getAsJsonArray(city)) {
                    if (district.equals(d.getAsString())) {
                        user.provinceCode = province;
                        user.cityCode = city;
                        return;
                    }
                }
            }
        }
    }

    /** A new image captcha: four digits drawn into a JPEG, as CaptchaModel JSON. */
    private static JsonObject imageCaptcha(ApiServer server) {
        String text = server.getStore().newToken(4, "0123456789");
        String id = server.getStore().putImageCaptcha(text);
        server.getConsole().println("[captcha] " + id + ": " + text);
        JsonObject reply = new JsonObject();
        reply.addProperty("captcha", "data:image/jpg;base64," + drawCaptcha(text));
        reply.addProperty("captcha_id", id);
        return reply;
    }

    /** 5x7 dot patterns of the digits, one string of 7 rows per digit. */
    private static final String[] DIGITS = {
            "01110100011001110101110011000101110", "00100011000010000100001000010001110",
            "01110100010000100010001000100011111", "11111000100010000010000011000101110",
            "00010001100101010010111110001000010", "11111100001111000001000011000101110",
            "00110010001000011110100011000101110", "11111000010001000100010000100001000",
            "01110100011000101110100011000101110", "01110100011000101111000010001001100"};

    /** Draws the digits with the pattern above (no font needed), 5 pixels per dot. */
    private static String drawCaptcha(String text) {
        int dot = 5;
        BufferedImage image = new BufferedImage(20 + text.length() * 6 * dot, 14 + 7 * dot, BufferedImage.TYPE_INT_RGB);
        for (int x = 0; x < image.getWidth(); x++) {
            for (int y = 0; y < image.getHeight(); y++) {
                image.setRGB(x, y, 0xF2F2F2);
            }
        }
        for (int i = 0; i < text.length(); i++) {
            String pattern = DIGITS[text.charAt(i) - '0'];
            int color = 0x203080 + 0x300000 * i;
            int left = 10 + i * 6 * dot;
            int top = 7 + (i % 2 == 0 ? -2 : 2);
            for (int row = 0; row < 7; row++) {
                for (int col = 0; col < 5; col++) {
                    if (pattern.charAt(row * 5 + col) == '1') {
                        for (int dx = 0; dx < dot; dx++) {
                            for (int dy = 0; dy < dot; dy++) {
                                image.setRGB(left + col * dot + dx, top + row * dot + dy, color);
                            }
                        }
                    }
                }
            }
        }
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            ImageIO.write(image, "jpg", out);
            return Base64.getEncoder().encodeToString(out.toByteArray());
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }
}
