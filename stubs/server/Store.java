// Stand-in for the platform's backend: its in-memory state and the catalogue data read from
// seed.json. Not the real server.
package server;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Everything the stand-in server remembers: users, sessions, captchas, uploaded files, push
 * bindings, plus the seed (catalogue) data. All access is synchronized on the store.
 */
public class Store {

    /** One account, created by its first login. */
    public static final class User {
        public final int id;
        public final String mobile;
        public String nickname;
        public String portrait = "";
        public String gender = "0";
        public String provinceCode;
        public String cityCode;
        public String districtCode;
        public String rongUserId;
        public String accessToken;
        public String authorizationCode;
        /** End of the decoration insurance's term (ms), null until it is bound. */
        public Long insuranceEnd;

        User(int id, String mobile) {
            this.id = id;
            this.mobile = mobile;
        }
    }

    /** A stored upload. */
    public static final class StoredFile {
        public final String id;
        public final String originalName;
        public final String contentType;
        public final byte[] bytes;

        StoredFile(String id, String originalName, String contentType, byte[] bytes) {
            this.id = id;
            this.originalName = originalName;
            this.contentType = contentType;
            this.bytes = bytes;
        }
    }

    private final JsonObject seed;
    private final SecureRandom random = new SecureRandom();
    private final Map<String, User> usersByMobile = new LinkedHashMap<>();
    private final Map<String, User> sessions = new LinkedHashMap<>();
    /** Image captcha id → its text. */
    private final Map<String, String> imageCaptchas = new LinkedHashMap<>();
    /** Mobile number → the SMS code last sent to it. */
    private final Map<String, String> smsCodes = new LinkedHashMap<>();
    private final Map<String, StoredFile> files = new LinkedHashMap<>();
    /** Push client id → user id ("" when only the device is bound). */
    private final Map<String, String> pushBindings = new LinkedHashMap<>();
    private int nextUserId = 1000;
    private int nextFileId = 1;

    public Store(JsonObject seed) {
        this.seed = seed;
    }

    public static Store load(File seedFile) throws IOException {
        String text = new String(Files.readAllBytes(seedFile.toPath()), StandardCharsets.UTF_8);
        return new Store(JsonParser.parseString(text).getAsJsonObject());
    }

    /** The catalogue data of seed.json. */
    public JsonObject seed() {
        return seed;
    }

    public synchronized String newToken(int digits, String alphabet) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < digits; i++) {
            sb.append(alphabet.charAt(random.nextInt(alphabet.length())));
        }
        return sb.toString();
    }

    public synchronized String putImageCaptcha(String text) {
        String id = "cap" + newToken(12, "0123456789abcdef");
        imageCaptchas.put(id, text);
        return id;
    }

    /** True when the text matches the captcha of that id; the captcha is used up either way. */
    public synchronized boolean checkImageCaptcha(String id, String text) {
        String expected = imageCaptchas.remove(id);
        return expected != null && text != null && expected.equalsIgnoreCase(text.trim());
    }

    public synchronized void putSmsCode(String mobile, String code) {
        smsCodes.put(mobile, code);
    }

    /** True when the code is the one last sent to that number; a matching code is used up. */
    public synchronized boolean takeSmsCode(String mobile, String code) {
        String expected = smsCodes.get(mobile);
        if (expected != null && expected.equals(code)) {
            smsCodes.remove(mobile);
            return true;
        }
        return false;
    }

    public synchronized User userByMobile(String mobile) {
        User user = usersByMobile.get(mobile);
        if (user == null) {
            user = new User(nextUserId++, mobile);
            user.nickname = "用户" + mobile.substring(mobile.length() - 4);
            user.rongUserId = "u" + user.id;
            usersByMobile.put(mobile, user);
        }
        return user;
    }

    /** Starts a session for the user and gives it new tokens; returns the session id. */
    public synchronized String login(User user) {
        String session = newToken(32, "0123456789abcdef");
        sessions.put(session, user);
        user.accessToken = newToken(32, "0123456789abcdef");
        user.authorizationCode = newToken(16, "0123456789abcdef");
        return session;
    }

    public synchronized void logout(String session) {
        if (session != null) {
            User user = sessions.remove(session);
            if (user != null) {
                user.accessToken = null;
            }
        }
    }

    /**
     * The user of a session cookie, or else of an access token; null when neither is known.
     */
    public synchronized User userOf(String session, String accessToken) {
        if (session != null) {
            User user = sessions.get(session);
            if (user != null) {
                return user;
            }
        }
        if (accessToken != null) {
            for (User user : usersByMobile.values()) {
                if (accessToken.equals(user.accessToken)) {
                    return user;
                }
            }
        }
        return null;
    }

    /** The user whose access token and authorization code these are, or null. */
    public synchronized User userOfTokens(String accessToken, String authorizationCode) {
        for (User user : usersByMobile.values()) {
            if (accessToken != null && accessToken.equals(user.accessToken)
                    && authorizationCode != null && authorizationCode.equals(user.authorizationCode)) {
                return user;
            }
        }
        return null;
    }

    public synchronized String refreshAccessToken(User user) {
        user.accessToken = newToken(32, "0123456789abcdef");
        return user.accessToken;
    }

    public synchronized StoredFile putFile(String originalName, String contentType, byte[] bytes) {
        StoredFile file = new StoredFile(String.valueOf(nextFileId++), originalName, contentType, bytes);
        files.put(file.id, file);
        return file;
    }

    public synchronized StoredFile file(String id) {
        return files.get(id);
    }

    public synchronized void bindPush(String clientId, String userId) {
        pushBindings.put(clientId, userId == null ? "" : userId);
    }

    public synchronized void unbindPush(String clientId) {
        if (pushBindings.containsKey(clientId)) {
            pushBindings.put(clientId, "");
        }
    }

    public synchronized List<String> pushClientsOf(String userId) {
        List<String> clients = new ArrayList<>();
        for (Map.Entry<String, String> e : pushBindings.entrySet()) {
            if (e.getValue().equals(userId)) {
                clients.add(e.getKey());
            }
        }
        return clients;
    }
}
