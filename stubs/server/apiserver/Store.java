// Stand-in backend API server (stubs/server): the state it keeps, loaded from data.json.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.security.SecureRandom;
import java.util.Base64;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.Map;

/**
 * The server's state, loaded from data.json. Handlers run one at a time (ApiServer synchronizes
 * on the store), so plain collections are enough; the public methods called from outside a
 * handler (tests) are synchronized.
 *
 * data.json: "users" (array of user records) fills {@link #users}; "files" (path to base64)
 * fills the stored files; every other key stays in {@link #data} for the areas that use it.
 */
public class Store {
    static final String DATA_FILE = "stubs/server/apiserver/data.json";

    /** A stored file: body and content type. */
    public static class Upload {
        public final byte[] body;
        public final String type;

        Upload(byte[] body, String type) {
            this.body = body;
            this.type = type;
        }
    }

    /** User records by user_id. */
    public final Map<String, JSONObject> users = new LinkedHashMap<>();
    /** token to user_id. */
    public final Map<String, String> tokens = new HashMap<>();
    /** Everything else from data.json (and what areas add at run time). */
    public final JSONObject data;

    private final Map<String, String> smsCodes = new HashMap<>();
    private final Map<String, String> lastSms = new HashMap<>();
    private final Map<String, Upload> uploads = new HashMap<>();
    private final SecureRandom random = new SecureRandom();
    private long nextId = 1;
    String base = "";

    Store(JSONObject json) {
        nextId = 1 + maxNumber(json);
        JSONArray list = json.getJSONArray("users");
        if (list != null) {
            for (int i = 0; i < list.size(); i++) {
                JSONObject u = list.getJSONObject(i);
                users.put(u.getString("user_id"), u);
            }
        }
        JSONObject files = json.getJSONObject("files");
        if (files != null) {
            for (String path : files.keySet()) {
                uploads.put(path, new Upload(Base64.getDecoder().decode(files.getString(path)), typeOf(path)));
            }
        }
        json.remove("users");
        json.remove("files");
        data = json;
    }

    /** Reads stubs/server/apiserver/data.json from the working directory, else apiserver/data.json from the classpath. */
    static Store load() {
        try {
            File f = new File(DATA_FILE);
            byte[] bytes;
            if (f.isFile()) {
                bytes = Files.readAllBytes(f.toPath());
            } else {
                InputStream in = Store.class.getResourceAsStream("data.json");
                if (in == null) {
                    throw new IllegalStateException("data.json not found: " + f.getAbsolutePath());
                }
                bytes = readAll(in);
            }
            return new Store(JSON.parseObject(new String(bytes, StandardCharsets.UTF_8)));
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    // ---- users and tokens

    public JSONObject user(String userId) {
        return userId == null ? null : users.get(userId);
    }

    public JSONObject userByMobile(String mobile) {
        return find("mobile", mobile);
    }

    public JSONObject userByEmchat(String emchatName) {
        return find("user_emchat_name", emchatName);
    }

    /** The first user whose field `key` equals value (null value matches nothing). */
    public JSONObject find(String key, String value) {
        if (value == null) {
            return null;
        }
        for (JSONObject u : users.values()) {
            if (value.equals(u.getString(key))) {
                return u;
            }
        }
        return null;
    }

    public synchronized JSONObject userByToken(String token) {
        return token == null ? null : user(tokens.get(token));
    }

    /** A fresh random token for this user (earlier tokens stay valid). */
    public synchronized String newToken(JSONObject user) {
        String token = randomHex(16);
        tokens.put(token, user.getString("user_id"));
        return token;
    }

    /** A new id, greater than every number used as an id in data.json. */
    public synchronized String nextId() {
        return String.valueOf(nextId++);
    }

    /** data[name] as an array, created empty when absent. */
    public JSONArray list(String name) {
        JSONArray a = data.getJSONArray(name);
        if (a == null) {
            a = new JSONArray();
            data.put(name, a);
        }
        return a;
    }

    /** The group whose field key equals value; refuses "群不存在" when there is none. */
    public JSONObject group(String key, String value) throws Refuse {
        for (Object o : list("groups")) {
            if (value.equals(((JSONObject) o).getString(key))) {
                return (JSONObject) o;
            }
        }
        throw new Refuse("群不存在");
    }

    // ---- SMS codes

    /** Makes and "sends" (logs) a random 6-digit code for this number and type. */
    public synchronized String newSmsCode(String mobile, String type) {
        String code = String.format("%06d", random.nextInt(1000000));
        smsCodes.put(mobile + "|" + type, code);
        lastSms.put(mobile, code);
        System.out.println("[apiserver] SMS to " + mobile + ": " + code);
        return code;
    }

    /** Whether code is the last code sent to mobile with this type. */
    public synchronized boolean checkSms(String mobile, String type, String code) {
        return code != null && code.equals(smsCodes.get(mobile + "|" + type));
    }

    /** The last code sent to this number (any type), null when none. */
    public synchronized String lastSmsCode(String mobile) {
        return lastSms.get(mobile);
    }

    // ---- stored files

    public synchronized void putFile(String path, byte[] body, String type) {
        uploads.put(path, new Upload(body, type == null ? typeOf(path) : type));
    }

    public synchronized Upload file(String path) {
        return uploads.get(path);
    }

    /**
     * Full URL for a stored path ("/bucket/key"), an OSS object key ("photo/1.jpg": the stored
     * path ending in "/"+key), or a URL (kept). Null and "" stay as they are.
     */
    public synchronized String url(String keyOrPath) {
        if (keyOrPath == null || keyOrPath.isEmpty() || keyOrPath.startsWith("http://") || keyOrPath.startsWith("https://")) {
            return keyOrPath;
        }
        if (keyOrPath.startsWith("/")) {
            return base + keyOrPath;
        }
        for (String path : uploads.keySet()) {
            if (path.endsWith("/" + keyOrPath)) {
                return base + path;
            }
        }
        return base + "/" + keyOrPath;
    }

    public String base() {
        return base;
    }

    public String randomHex(int bytes) {
        byte[] b = new byte[bytes];
        random.nextBytes(b);
        StringBuilder sb = new StringBuilder();
        for (byte x : b) {
            sb.append(String.format("%02x", x & 0xff));
        }
        return sb.toString();
    }

    public String randomDigits(int n) {
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < n; i++) {
            sb.append(random.nextInt(10));
        }
        return sb.toString();
    }

    // ---- helpers

    static String typeOf(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) return "image/png";
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) return "image/jpeg";
        if (p.endsWith(".gif")) return "image/gif";
        if (p.endsWith(".mp4")) return "video/mp4";
        if (p.endsWith(".amr")) return "audio/amr";
        return "application/octet-stream";
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream out = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            out.write(buf, 0, n);
        }
        in.close();
        return out.toByteArray();
    }

    private static long number(String s) {
        try {
            return Long.parseLong(s);
        } catch (RuntimeException e) {
            return 0;
        }
    }

    /** The largest number found as an "...id" value anywhere in the tree. */
    private static long maxNumber(Object o) {
        long max = 0;
        if (o instanceof JSONObject) {
            for (Map.Entry<String, Object> e : ((JSONObject) o).entrySet()) {
                if (e.getKey().endsWith("id") && (e.getValue() instanceof String || e.getValue() instanceof Number)) {
                    max = Math.max(max, number(String.valueOf(e.getValue())));
                }
                max = Math.max(max, maxNumber(e.getValue()));
            }
        } else if (o instanceof JSONArray) {
            for (Object x : (JSONArray) o) {
                max = Math.max(max, maxNumber(x));
            }
        }
        return max;
    }
}
