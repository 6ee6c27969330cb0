/*
 * Stand-in for the app's back-end servers (the "appserver" gateway with its sign-in, user and vehicle
 * services, the "intelligencewxxcxV2" travel-information services and the "qltedp" services), which
 * can't be had here. One small HTTP server (the JDK's com.sun.net.httpserver plus Gson) that answers by
 * the path of the URL, whatever host the app's code names; the app is pointed at it with the JVM system
 * property api.server=http://127.0.0.1:PORT. Replies are computed from the request and the JSON seed
 * data in stubs/server/data (state written by the app is kept in memory). Images in the data point at
 * this server, which serves plain one-colour placeholder PNGs under /img/<name>.png.
 *
 * Alone: mvn -q test-compile exec:java -Dexec.mainClass=stubserver.StubServer -Dexec.classpathScope=test [-Dexec.args=8089]
 * In tests: StubServer s = StubServer.start(0); ... s.url() ... s.stop();
 */
package stubserver;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.sun.net.httpserver.Headers;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.security.SecureRandom;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.zip.CRC32;
import java.util.zip.Deflater;

public class StubServer {

    /** A route: computes the reply for one request. A String is sent as it is, byte[] as binary, anything else as Gson JSON. */
    public interface Handler {
        Object handle(Req req) throws Exception;
    }

    /** Thrown by a handler to answer with an HTTP error status (4xx/5xx) and a small JSON body {code, status, msg}. */
    public static class Status extends RuntimeException {
        public final int code;

        public Status(int code) {
            this(code, code == 404 ? "not found" : "error " + code);
        }

        public Status(int code, String msg) {
            super(msg);
            this.code = code;
        }
    }

    /** A handler's reply with its own HTTP status (e.g. an OAuth error answered with 400 and a JSON body). */
    public static class Reply {
        public final int status;
        public final Object body;

        public Reply(int status, Object body) {
            this.status = status;
            this.body = body;
        }
    }

    /** One request: method, path, merged params (query + form + multipart text + top-level JSON fields), raw body, files. */
    public static class Req {
        public final String method;
        public final String path;
        public final String query;
        public final String body;
        public final JsonObject json;
        public final Map<String, String> params;
        public final Map<String, byte[]> files;
        private final Headers headers;

        Req(String method, String path, String query, String body, JsonObject json, Map<String, String> params,
            Map<String, byte[]> files, Headers headers) {
            this.method = method;
            this.path = path;
            this.query = query;
            this.body = body;
            this.json = json;
            this.params = params;
            this.files = files;
            this.headers = headers;
        }

        /** The parameter's value, or null when absent. */
        public String param(String name) {
            return params.get(name);
        }

        /** The first of the given names that is present and non-empty, or null. */
        public String param(String... names) {
            for (String n : names) {
                String v = params.get(n);
                if (v != null && !v.isEmpty() && !"null".equals(v)) {
                    return v;
                }
            }
            return null;
        }

        public int intParam(String name, int def) {
            String v = params.get(name);
            if (v == null) {
                return def;
            }
            try {
                return (int) Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        public double dblParam(String name, double def) {
            String v = params.get(name);
            if (v == null) {
                return def;
            }
            try {
                return Double.parseDouble(v.trim());
            } catch (NumberFormatException e) {
                return def;
            }
        }

        /** A request header (case-insensitive), or null. */
        public String header(String name) {
            return headers == null ? null : headers.getFirst(name);
        }

        @Override
        public String toString() {
            return method + " " + path + (params.isEmpty() ? "" : " " + abbreviate(params.toString()))
                    + (files.isEmpty() ? "" : " files=" + files.keySet());
        }
    }

    /** Token state of the sign-in stand-in: visitor tokens, user tokens, refresh tokens and SMS codes, all in memory. */
    public static class Auth {
        private final SecureRandom random = new SecureRandom();
        /** visitor token -> device id */
        public final Map<String, String> visitorTokens = new ConcurrentHashMap<>();
        /** user access token -> user id */
        public final Map<String, String> userTokens = new ConcurrentHashMap<>();
        /** refresh token -> user id */
        public final Map<String, String> refreshTokens = new ConcurrentHashMap<>();
        /** phone -> last SMS code sent */
        public final Map<String, String> smsCodes = new ConcurrentHashMap<>();
        /** Seconds an access token is said to last. */
        public long expiresIn = 7200;

        public String newToken() {
            byte[] b = new byte[16];
            random.nextBytes(b);
            StringBuilder sb = new StringBuilder();
            for (byte x : b) {
                sb.append(String.format("%02x", x & 0xff));
            }
            return sb.substring(0, 8) + "-" + sb.substring(8, 12) + "-" + sb.substring(12, 16) + "-" + sb.substring(16, 20)
                    + "-" + sb.substring(20);
        }

        public String newSmsCode(String phone) {
            String code = String.format("%06d", random.nextInt(1000000));
            smsCodes.put(phone, code);
            return code;
        }

        /** The bare token of a request: Authorization, else the token header, without a "Bearer " prefix. */
        public static String token(Req req) {
            String t = req.header("Authorization");
            if (t == null || bare(t).isEmpty()) {
                t = req.header("token");
            }
            return t == null ? null : bare(t);
        }

        static String bare(String t) {
            t = t.trim();
            if (t.regionMatches(true, 0, "Bearer", 0, 6)) {
                t = t.substring(6).trim();
            }
            return "null".equals(t) ? "" : t;
        }

        /** The signed-in user's id for this request (by its user token), or null. */
        public String userId(Req req) {
            String t = token(req);
            return t == null ? null : userTokens.get(t);
        }

        /** The signed-in user's id; a request without a valid user token gets HTTP 401. */
        public String requireUser(Req req) {
            String id = userId(req);
            if (id == null) {
                throw new Status(401, "登录已失效，请重新登录");
            }
            return id;
        }

        /** refresh token -> the access token last issued with it */
        private final Map<String, String> accessByRefresh = new ConcurrentHashMap<>();

        /** Issues an access and a refresh token for a user: {access, refresh}. */
        public String[] issueUser(String userId) {
            String access = newToken();
            String refresh = newToken();
            userTokens.put(access, userId);
            refreshTokens.put(refresh, userId);
            accessByRefresh.put(refresh, access);
            return new String[]{access, refresh};
        }

        /** A new access token for a valid refresh token (the old access token ends), or null. */
        public String refresh(String refreshToken) {
            String userId = refreshToken == null ? null : refreshTokens.get(refreshToken);
            if (userId == null) {
                return null;
            }
            String old = accessByRefresh.get(refreshToken);
            if (old != null) {
                userTokens.remove(old);
            }
            String access = newToken();
            userTokens.put(access, userId);
            accessByRefresh.put(refreshToken, access);
            return access;
        }

        /** Ends a user session given its access token (its refresh token ends too). */
        public void endUser(String accessToken) {
            userTokens.remove(accessToken);
            for (Map.Entry<String, String> e : accessByRefresh.entrySet()) {
                if (e.getValue().equals(accessToken)) {
                    refreshTokens.remove(e.getKey());
                    accessByRefresh.remove(e.getKey());
                }
            }
        }
    }

    private static final Gson GSON = new GsonBuilder().disableHtmlEscaping().create();

    public final Auth auth = new Auth();
    private final Map<String, Handler> routes = new ConcurrentHashMap<>();
    private HttpServer server;
    private ExecutorService executor;
    private String url;
    /** When false, requests are not logged on the console. */
    public volatile boolean log = true;

    private StubServer() {
    }

    /** Starts on 127.0.0.1:port (0 = a free port) with all parts' routes registered. */
    public static StubServer start(int port) {
        return start("127.0.0.1", port);
    }

    private static StubServer start(String bindHost, int port) {
        StubServer s = new StubServer();
        try {
            s.server = HttpServer.create(new InetSocketAddress(bindHost, port), 0);
        } catch (IOException e) {
            throw new RuntimeException("StubServer: cannot listen on port " + port, e);
        }
        s.executor = Executors.newCachedThreadPool(r -> {
            Thread t = new Thread(r, "stubserver");
            t.setDaemon(true);
            return t;
        });
        s.server.setExecutor(s.executor);
        s.server.createContext("/", s::serve);
        s.url = "http://127.0.0.1:" + s.server.getAddress().getPort();
        AccountRoutes.register(s);
        HomeRoutes.register(s);
        ServiceAreaRoutes.register(s);
        RoadRoutes.register(s);
        s.server.start();
        return s;
    }

    public String url() {
        return url;
    }

    public void stop() {
        server.stop(0);
        executor.shutdownNow();
    }

    /** Registers a handler for an exact path (the host is ignored). A path ending in "/" also takes longer paths below it. */
    public void route(String path, Handler handler) {
        routes.put(path, handler);
    }

    /** Serves the uploaded files of a map (name -> bytes) below a path ending in "/"; unknown names are 404. */
    public void serveFiles(String path, Map<String, byte[]> files) {
        route(path, req -> {
            byte[] b = files.get(req.path.substring(path.length()));
            if (b == null) {
                throw new Status(404);
            }
            return b;
        });
    }

    /** The handler registered for an exact path, or null. */
    Handler routed(String path) {
        return routes.get(path);
    }

    /** URL of a placeholder PNG served by this server. */
    public String image(String name) {
        return url + "/img/" + name + ".png";
    }

    public static void main(String[] args) throws InterruptedException {
        int port = args.length > 0 ? Integer.parseInt(args[0].trim()) : 8089;
        StubServer s = start("0.0.0.0", port);
        s.url = "http://127.0.0.1:" + port;
        System.out.println("StubServer listening on " + s.url() + "  (run the app with -Dapi.server=" + s.url() + ")");
        Thread.currentThread().join();
    }

    // ------------------------------------------------------------------------------------------------ data helpers

    /** Parses a seed file from stubs/server/data (on the test class path as /<file>): a JsonArray or JsonObject. */
    @SuppressWarnings("unchecked")
    public static <T extends JsonElement> T seed(String file) {
        try (InputStream in = openSeed(file)) {
            return (T) GSON.fromJson(new String(readAll(in), StandardCharsets.UTF_8), JsonElement.class);
        } catch (IOException e) {
            throw new RuntimeException("StubServer: cannot read seed " + file, e);
        }
    }

    private static InputStream openSeed(String file) throws IOException {
        InputStream in = StubServer.class.getResourceAsStream("/" + file);
        if (in != null) {
            return in;
        }
        File f = new File("stubs/server/data", file);
        if (f.isFile()) {
            return new FileInputStream(f);
        }
        throw new IOException("seed not found: " + file);
    }

    /** One page (1-based) of a list: {page, limit, totalCount, lastPage, items}. */
    public static Map<String, Object> page(List<?> list, int page, int limit) {
        if (page < 1) {
            page = 1;
        }
        if (limit < 1) {
            limit = 10;
        }
        int total = list.size();
        int from = (int) Math.min((long) (page - 1) * limit, total);
        int to = (int) Math.min((long) from + limit, total);
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("page", page);
        m.put("limit", limit);
        m.put("totalCount", total);
        m.put("lastPage", to >= total);
        m.put("items", new ArrayList<Object>(list.subList(from, to)));
        return m;
    }

    /** Great-circle distance in metres. */
    public static double distance(double lat1, double lng1, double lat2, double lng2) {
        double r = 6371008.8;
        double p1 = Math.toRadians(lat1);
        double p2 = Math.toRadians(lat2);
        double dp = p2 - p1;
        double dl = Math.toRadians(lng2 - lng1);
        double a = Math.sin(dp / 2) * Math.sin(dp / 2) + Math.cos(p1) * Math.cos(p2) * Math.sin(dl / 2) * Math.sin(dl / 2);
        return 2 * r * Math.atan2(Math.sqrt(a), Math.sqrt(1 - a));
    }

    /** Copies of the records nearest first from (lat, lng), each with "distance" in km (whole, or 2 decimals). */
    static List<JsonObject> nearest(List<JsonObject> records, double lat, double lng, String latKey, String lngKey, int decimals) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject o : records) {
            JsonObject c = o.deepCopy();
            double km = distance(lat, lng, o.get(latKey).getAsDouble(), o.get(lngKey).getAsDouble()) / 1000;
            if (decimals == 0) {
                c.addProperty("distance", Math.round(km));
            } else {
                c.addProperty("distance", Math.round(km * 100) / 100.0);
            }
            c.addProperty("_km", km);
            out.add(c);
        }
        out.sort(Comparator.comparingDouble(o -> o.get("_km").getAsDouble()));
        for (JsonObject o : out) {
            o.remove("_km");
        }
        return out;
    }

    public static Gson gson() {
        return GSON;
    }

    /** A field of a seed record as text; "" when the record or the field is missing or null. */
    static String str(JsonObject o, String k) {
        return o != null && o.has(k) && !o.get(k).isJsonNull() ? o.get(k).getAsString() : "";
    }

    /** The records of a seed array. */
    static List<JsonObject> objects(JsonArray a) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonElement e : a) {
            out.add(e.getAsJsonObject());
        }
        return out;
    }

    // ------------------------------------------------------------------------------------------------ HTTP

    private void serve(HttpExchange ex) throws IOException {
        int status = 200;
        byte[] out;
        String type = "application/json;charset=utf-8";
        Req req = null;
        try {
            req = parse(ex);
            Handler h = find(req.path);
            Object result;
            if (h != null) {
                result = h.handle(req);
            } else if ("GET".equals(req.method) && req.path.startsWith("/img/") && req.path.endsWith(".png")) {
                result = placeholderPng(req.path.substring(5, req.path.length() - 4));
            } else {
                throw new Status(404, "no such path: " + req.path);
            }
            if (result instanceof Reply) {
                status = ((Reply) result).status;
                result = ((Reply) result).body;
            }
            if (result instanceof byte[]) {
                out = (byte[]) result;
                type = contentType(req.path);
            } else if (result instanceof String) {
                String sr = (String) result;
                String t = sr.trim();
                if (!(t.startsWith("{") || t.startsWith("["))) {
                    type = "text/plain;charset=utf-8";
                }
                out = sr.getBytes(StandardCharsets.UTF_8);
            } else {
                out = GSON.toJson(result).getBytes(StandardCharsets.UTF_8);
            }
        } catch (Status e) {
            status = e.code;
            out = error(e.code, e.getMessage());
        } catch (Exception e) {
            status = 500;
            e.printStackTrace();
            out = error(500, String.valueOf(e));
        }
        if (log) {
            System.out.println("[stubserver] " + (req == null ? ex.getRequestMethod() + " " + ex.getRequestURI() : req)
                    + " -> " + status + " " + (type.startsWith("application/json") ? abbreviate(new String(out, StandardCharsets.UTF_8)) : out.length + " bytes"));
        }
        ex.getResponseHeaders().set("Content-Type", type);
        ex.sendResponseHeaders(status, out.length == 0 ? -1 : out.length);
        if (out.length > 0) {
            try (OutputStream os = ex.getResponseBody()) {
                os.write(out);
            }
        }
        ex.close();
    }

    private Handler find(String path) {
        Handler h = routes.get(path);
        if (h != null) {
            return h;
        }
        // A route ending in "/" also answers the paths below it (e.g. /api/sms/send/<phone>); the longest wins.
        String best = null;
        for (String p : routes.keySet()) {
            if (p.endsWith("/") && path.startsWith(p) && (best == null || p.length() > best.length())) {
                best = p;
            }
        }
        if (best == null && !path.endsWith("/")) {
            return routes.get(path + "/");
        }
        return best == null ? null : routes.get(best);
    }

    private static byte[] error(int code, String msg) {
        Map<String, Object> m = new LinkedHashMap<>();
        m.put("code", String.valueOf(code));
        m.put("status", "ERROR");
        m.put("msg", msg);
        return GSON.toJson(m).getBytes(StandardCharsets.UTF_8);
    }

    private static String contentType(String path) {
        String p = path.toLowerCase();
        if (p.endsWith(".png")) {
            return "image/png";
        }
        if (p.endsWith(".jpg") || p.endsWith(".jpeg")) {
            return "image/jpeg";
        }
        if (p.endsWith(".webp")) {
            return "image/webp";
        }
        if (p.endsWith(".mp4")) {
            return "video/mp4";
        }
        return "application/octet-stream";
    }

    private static Req parse(HttpExchange ex) throws IOException {
        String method = ex.getRequestMethod().toUpperCase();
        String path = ex.getRequestURI().getRawPath();
        path = decode(path == null || path.isEmpty() ? "/" : path);
        String query = ex.getRequestURI().getRawQuery();
        Map<String, String> params = new LinkedHashMap<>();
        Map<String, byte[]> files = new LinkedHashMap<>();
        parseForm(query, params);
        byte[] raw;
        try (InputStream in = ex.getRequestBody()) {
            raw = readAll(in);
        }
        String ctype = ex.getRequestHeaders().getFirst("Content-Type");
        String lct = ctype == null ? "" : ctype.toLowerCase();
        String body = new String(raw, StandardCharsets.UTF_8);
        JsonObject json = null;
        if (lct.startsWith("multipart/")) {
            parseMultipart(raw, boundary(ctype), params, files);
            body = "";
        } else if (lct.startsWith("application/x-www-form-urlencoded")) {
            parseForm(body, params);
        } else {
            String t = body.trim();
            if (lct.contains("json") || t.startsWith("{") || t.startsWith("[")) {
                try {
                    JsonElement e = GSON.fromJson(t, JsonElement.class);
                    if (e != null && e.isJsonObject()) {
                        json = e.getAsJsonObject();
                        for (Map.Entry<String, JsonElement> en : json.entrySet()) {
                            JsonElement v = en.getValue();
                            params.put(en.getKey(), v.isJsonNull() ? null
                                    : v.isJsonPrimitive() ? v.getAsString() : v.toString());
                        }
                    }
                } catch (RuntimeException ignored) {
                    // not JSON: left in body
                }
            } else if (!t.isEmpty() && t.contains("=") && !t.contains(" ")) {
                parseForm(t, params); // a form body sent without a content type
            }
        }
        return new Req(method, path, query, body, json, params, files, ex.getRequestHeaders());
    }

    private static void parseForm(String s, Map<String, String> into) {
        if (s == null || s.isEmpty()) {
            return;
        }
        for (String pair : s.split("&")) {
            if (pair.isEmpty()) {
                continue;
            }
            int i = pair.indexOf('=');
            String k = decode(i < 0 ? pair : pair.substring(0, i));
            String v = i < 0 ? "" : decode(pair.substring(i + 1));
            into.put(k, v);
        }
    }

    private static String decode(String s) {
        try {
            return URLDecoder.decode(s, "UTF-8");
        } catch (Exception e) {
            return s;
        }
    }

    private static String boundary(String ctype) {
        for (String part : ctype.split(";")) {
            part = part.trim();
            if (part.toLowerCase().startsWith("boundary=")) {
                String b = part.substring(9);
                if (b.startsWith("\"") && b.endsWith("\"") && b.length() >= 2) {
                    b = b.substring(1, b.length() - 1);
                }
                return b;
            }
        }
        return null;
    }

    private static void parseMultipart(byte[] raw, String boundary, Map<String, String> params, Map<String, byte[]> files) {
        if (boundary == null) {
            return;
        }
        byte[] delim = ("--" + boundary).getBytes(StandardCharsets.ISO_8859_1);
        int pos = indexOf(raw, delim, 0);
        while (pos >= 0) {
            int start = pos + delim.length;
            if (start + 1 < raw.length && raw[start] == '-' && raw[start + 1] == '-') {
                break; // closing delimiter
            }
            start = skipCrlf(raw, start);
            int next = indexOf(raw, delim, start);
            if (next < 0) {
                break;
            }
            int end = next;
            if (end >= 2 && raw[end - 2] == '\r' && raw[end - 1] == '\n') {
                end -= 2;
            }
            int headerEnd = indexOf(raw, "\r\n\r\n".getBytes(StandardCharsets.ISO_8859_1), start);
            if (headerEnd >= 0 && headerEnd <= end) {
                String headers = new String(raw, start, headerEnd - start, StandardCharsets.UTF_8);
                byte[] content = new byte[end - (headerEnd + 4)];
                System.arraycopy(raw, headerEnd + 4, content, 0, content.length);
                String name = null;
                String filename = null;
                for (String line : headers.split("\r\n")) {
                    if (line.toLowerCase().startsWith("content-disposition")) {
                        name = dispositionValue(line, "name");
                        filename = dispositionValue(line, "filename");
                    }
                }
                if (name != null) {
                    if (filename != null) {
                        String key = files.containsKey(name) ? name + "#" + files.size() : name;
                        files.put(key, content);
                        params.put(name + ".filename", filename);
                    } else {
                        params.put(name, new String(content, StandardCharsets.UTF_8));
                    }
                }
            }
            pos = next;
        }
    }

    private static String dispositionValue(String line, String key) {
        for (String part : line.split(";")) {
            part = part.trim();
            int i = part.indexOf('=');
            if (i > 0 && part.substring(0, i).trim().equalsIgnoreCase(key)) {
                String v = part.substring(i + 1).trim();
                if (v.startsWith("\"") && v.endsWith("\"") && v.length() >= 2) {
                    v = v.substring(1, v.length() - 1);
                }
                return v;
            }
        }
        return null;
    }

    private static int skipCrlf(byte[] b, int i) {
        if (i + 1 < b.length && b[i] == '\r' && b[i + 1] == '\n') {
            return i + 2;
        }
        return i;
    }

    private static int indexOf(byte[] hay, byte[] needle, int from) {
        outer:
        for (int i = Math.max(0, from); i <= hay.length - needle.length; i++) {
            for (int j = 0; j < needle.length; j++) {
                if (hay[i + j] != needle[j]) {
                    continue outer;
                }
            }
            return i;
        }
        return -1;
    }

    static byte[] readAll(InputStream in) throws IOException {
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        byte[] buf = new byte[8192];
        int n;
        while ((n = in.read(buf)) > 0) {
            bos.write(buf, 0, n);
        }
        return bos.toByteArray();
    }

    private static String abbreviate(String s) {
        return s.length() > 300 ? s.substring(0, 300) + "…" : s;
    }

    // ------------------------------------------------------------------------------------------------ placeholder PNG

    private final Map<String, byte[]> pngCache = Collections.synchronizedMap(new LinkedHashMap<String, byte[]>());

    /** A 160x120 PNG of one colour chosen from the name (so different images look different). */
    byte[] placeholderPng(String name) {
        byte[] cached = pngCache.get(name);
        if (cached != null) {
            return cached;
        }
        int h = name.hashCode();
        int r = 80 + ((h >> 16) & 0x7f);
        int g = 80 + ((h >> 8) & 0x7f);
        int b = 80 + (h & 0x7f);
        byte[] png = solidPng(160, 120, r, g, b);
        pngCache.put(name, png);
        return png;
    }

    static byte[] solidPng(int w, int h, int r, int g, int b) {
        try {
            ByteArrayOutputStream raw = new ByteArrayOutputStream();
            for (int y = 0; y < h; y++) {
                raw.write(0); // filter: none
                for (int x = 0; x < w; x++) {
                    raw.write(r);
                    raw.write(g);
                    raw.write(b);
                }
            }
            Deflater d = new Deflater();
            d.setInput(raw.toByteArray());
            d.finish();
            ByteArrayOutputStream z = new ByteArrayOutputStream();
            byte[] buf = new byte[8192];
            while (!d.finished()) {
                z.write(buf, 0, d.deflate(buf));
            }
            d.end();
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            out.write(new byte[]{(byte) 0x89, 'P', 'N', 'G', '\r', '\n', 0x1a, '\n'});
            ByteArrayOutputStream ihdr = new ByteArrayOutputStream();
            writeInt(ihdr, w);
            writeInt(ihdr, h);
            ihdr.write(new byte[]{8, 2, 0, 0, 0}); // 8-bit RGB
            chunk(out, "IHDR", ihdr.toByteArray());
            chunk(out, "IDAT", z.toByteArray());
            chunk(out, "IEND", new byte[0]);
            return out.toByteArray();
        } catch (IOException e) {
            throw new RuntimeException(e);
        }
    }

    private static void chunk(ByteArrayOutputStream out, String type, byte[] data) throws IOException {
        writeInt(out, data.length);
        byte[] t = type.getBytes(StandardCharsets.ISO_8859_1);
        out.write(t);
        out.write(data);
        CRC32 crc = new CRC32();
        crc.update(t);
        crc.update(data);
        writeInt(out, (int) crc.getValue());
    }

    private static void writeInt(ByteArrayOutputStream out, int v) {
        out.write(v >>> 24);
        out.write(v >>> 16);
        out.write(v >>> 8);
        out.write(v);
    }
}
