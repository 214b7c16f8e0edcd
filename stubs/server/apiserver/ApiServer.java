// Stand-in backend API server (stubs/server): the HTTP server and its route table.
package apiserver;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.fastjson.serializer.SerializerFeature;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Arrays;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * Stand-in backend for the app: answers the API paths the app posts to from the state in
 * {@link Store}, stores HTTP PUT uploads (the Aliyun OSS SDK's) and serves them back by GET.
 *
 * Areas add their paths in their own class with a static install(ApiServer) method, called
 * from the constructor below (one line each).
 */
public class ApiServer {
    private final HttpServer http;
    private final ExecutorService pool;
    private final Store store;
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();

    private ApiServer(int port) throws IOException {
        store = Store.load();
        http = HttpServer.create(new InetSocketAddress(InetAddress.getByName("127.0.0.1"), port), 0);
        pool = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "apiserver");
            t.setDaemon(true);
            return t;
        });
        http.setExecutor(pool);
        http.createContext("/", this::serve);
        store.base = "http://127.0.0.1:" + http.getAddress().getPort();

        AccountRoutes.install(this);
        CommunityRoutes.install(this);
        ChatRoutes.install(this);
        MessageRoutes.install(this);
        RedPacketRoutes.install(this);
        CircleRoutes.install(this);
        OfficialRoutes.install(this);
        CollectRoutes.install(this);
        ContactRoutes.install(this);
        MineRoutes.install(this);
    }

    /** Starts a server on 127.0.0.1:port (0 = any free port) with the state from data.json. */
    public static ApiServer start(int port) {
        try {
            ApiServer s = new ApiServer(port);
            s.http.start();
            System.out.println("[apiserver] listening on " + s.base());
            return s;
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    public static void main(String[] args) throws InterruptedException {
        start(args.length > 0 ? Integer.parseInt(args[0]) : 8899);
        Thread.currentThread().join();
    }

    public String base() {
        return store.base;
    }

    public void stop() {
        http.stop(0);
        pool.shutdownNow();
    }

    public Store store() {
        return store;
    }

    /** The last SMS code sent to this number, null when none. */
    public String lastSmsCode(String mobile) {
        return store.lastSmsCode(mobile);
    }

    /** Serves `path` (the exact request path, e.g. /Api/PublicApi/login) with h. */
    public void route(String path, Handler h) {
        routes.put(path, h);
    }

    // ---- HTTP

    private void serve(HttpExchange ex) throws IOException {
        try {
            String method = ex.getRequestMethod();
            String path = ex.getRequestURI().getPath();
            byte[] body = Store.readAll(ex.getRequestBody());
            if ("PUT".equals(method)) {
                putUpload(ex, path, body);
                return;
            }
            if ("GET".equals(method) || "HEAD".equals(method)) {
                Store.Upload f = store.file(path);
                if (f != null) {
                    ex.getResponseHeaders().set("Content-Type", f.type);
                    send(ex, 200, "HEAD".equals(method) ? null : f.body, f.body.length);
                    return;
                }
            }
            Handler h = routes.get(path);
            if (h == null) {
                System.out.println("[apiserver] " + method + " " + path + " -> 404");
                answer(ex, 404, 0, "no such path: " + path, null);
                return;
            }
            Map<String, String> params = new LinkedHashMap<>();
            Map<String, String> files = new LinkedHashMap<>();
            parseForm(ex.getRequestURI().getRawQuery(), params);
            String type = ex.getRequestHeaders().getFirst("Content-Type");
            if (type != null && type.toLowerCase().startsWith("multipart/form-data")) {
                parseMultipart(body, boundary(type), params, files);
            } else if (body.length > 0) {
                parseForm(new String(body, StandardCharsets.UTF_8), params);
            }
            Req r = new Req(params, files, store);
            Object data;
            try {
                synchronized (store) {
                    data = h.handle(r);
                }
            } catch (Refuse refuse) {
                System.out.println("[apiserver] " + method + " " + path + " " + params + " -> 0 " + refuse.getMessage());
                answer(ex, 200, 0, refuse.getMessage(), null);
                return;
            }
            System.out.println("[apiserver] " + method + " " + path + " " + params + " -> 1 " + r.info);
            answer(ex, 200, 1, r.info, data);
        } catch (RuntimeException e) {
            e.printStackTrace();
            answer(ex, 500, 0, "server error: " + e, null);
        }
    }

    /** Stores the body under its path; answers as OSS does for PutObject. */
    private void putUpload(HttpExchange ex, String path, byte[] body) throws IOException {
        // Unlike OSS PutObject, no Authorization signature is checked, so any PUT to any path is
        // stored and answered with 200.
        store.putFile(path, body, ex.getRequestHeaders().getFirst("Content-Type"));
        System.out.println("[apiserver] PUT " + path + " (" + body.length + " bytes)");
        ex.getResponseHeaders().set("ETag", "\"" + md5Hex(body) + "\"");
        ex.getResponseHeaders().set("x-oss-request-id", store.randomHex(12).toUpperCase());
        send(ex, 200, null, -1);
    }

    private void answer(HttpExchange ex, int code, int status, String info, Object data) throws IOException {
        JSONObject o = new JSONObject(true);
        o.put("status", status);
        o.put("info", info);
        o.put("data", data);
        byte[] bytes = JSON.toJSONString(o, SerializerFeature.WriteMapNullValue).getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", "application/json;charset=utf-8");
        send(ex, code, bytes, bytes.length);
    }

    private static void send(HttpExchange ex, int code, byte[] bytes, long length) throws IOException {
        ex.sendResponseHeaders(code, bytes == null ? -1 : length);
        if (bytes != null) {
            OutputStream out = ex.getResponseBody();
            out.write(bytes);
        }
        ex.close();
    }

    // ---- form parsing

    private static void parseForm(String s, Map<String, String> params) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int eq = pair.indexOf('=');
            String k = eq < 0 ? pair : pair.substring(0, eq);
            String v = eq < 0 ? "" : pair.substring(eq + 1);
            params.put(decode(k), decode(v));
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (UnsupportedEncodingException | IllegalArgumentException e) {
            return s;
        }
    }

    private static String boundary(String contentType) {
        for (String part : contentType.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                String b = part.substring("boundary=".length());
                return b.startsWith("\"") && b.endsWith("\"") && b.length() > 1 ? b.substring(1, b.length() - 1) : b;
            }
        }
        return "";
    }

    /** Text parts go to params; file parts (with a filename) are stored and their URL goes to files. */
    private void parseMultipart(byte[] body, String boundary, Map<String, String> params, Map<String, String> files) {
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] next = ("\r\n--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        byte[] blank = "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(body, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 2 > body.length || (body[start] == '-' && body[start + 1] == '-')) {
                return;
            }
            start += 2;
            int headEnd = indexOf(body, blank, start);
            int end = indexOf(body, next, start);
            if (headEnd < 0 || end < 0 || headEnd > end) {
                return;
            }
            String name = null;
            String filename = null;
            String type = null;
            for (String line : new String(body, start, headEnd - start, StandardCharsets.UTF_8).split("\r\n")) {
                String lower = line.toLowerCase();
                if (lower.startsWith("content-disposition:")) {
                    name = headerParam(line, "name");
                    filename = headerParam(line, "filename");
                } else if (lower.startsWith("content-type:")) {
                    type = line.substring("content-type:".length()).trim();
                }
            }
            byte[] content = Arrays.copyOfRange(body, headEnd + blank.length, end);
            if (name != null) {
                if (filename != null) {
                    String file = filename.substring(Math.max(filename.lastIndexOf('/'), filename.lastIndexOf('\\')) + 1);
                    String path = "/upload/" + store.nextId() + "_" + file;
                    store.putFile(path, content, type);
                    files.put(name, store.base + path);
                } else {
                    params.put(name, new String(content, StandardCharsets.UTF_8));
                }
            }
            pos = end + 2;
        }
    }

    private static String headerParam(String line, String key) {
        for (String part : line.split(";")) {
            part = part.trim();
            if (part.startsWith(key + "=")) {
                String v = part.substring(key.length() + 1);
                return v.startsWith("\"") && v.endsWith("\"") && v.length() > 1 ? v.substring(1, v.length() - 1) : v;
            }
        }
        return null;
    }

    private static int indexOf(byte[] a, byte[] b, int from) {
        outer:
        for (int i = from; i <= a.length - b.length; i++) {
            for (int j = 0; j < b.length; j++) {
                if (a[i + j] != b[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    private static String md5Hex(byte[] body) {
        try {
            StringBuilder sb = new StringBuilder();
            for (byte x : MessageDigest.getInstance("MD5").digest(body)) {
                sb.append(String.format("%02X", x & 0xff));
            }
            return sb.toString();
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
