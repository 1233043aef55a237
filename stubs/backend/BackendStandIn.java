// Stand-in for the app's REST backend, which can't be had (also the usage-events endpoint and the
// face SDK licence server). One small HTTP server on 127.0.0.1 with real in-memory state, seeded
// from seed.json. Tests and the start command start it in-process and point the base URLs at it.
package backend;

import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Start with {@link #start(int)} (0 = any free port); it returns the root URL
 * ("http://127.0.0.1:PORT/"). The REST base URL is {@link #apiBaseUrl()} (root + "api/"); a leading
 * "api/" is optional in every path, so the root works as a base URL too. Other hosts map to the
 * same server: usage events at root + "api/v1/events", the licence server at root (POST /license),
 * the mobile-access client (backend.example) at root.
 */
public final class BackendStandIn {

    static final Gson GSON = new GsonBuilder().create();

    private static HttpServer server;
    private static ExecutorService executor;
    private static Store store;
    private static final List<Route> routes = new ArrayList<>();

    private BackendStandIn() {
    }

    /** Starts the server (or returns the running one's root URL). */
    public static synchronized String start(int port) {
        if (server != null) return rootUrl();
        try {
            store = Store.load();
            routes.clear();
            AuthRoutes.register();
            ProfileRoutes.register();
            FacilityRoutes.register();
            EventRoutes.register();
            InboxRoutes.register();
            ActivityRoutes.register();
            EmergencyRoutes.register();
            FeedbackRoutes.register();
            AccessRoutes.register();
            AccessQrRoutes.register();
            CommunityRoutes.register();
            BuildingRoutes.register();
            ServiceRoutes.register();
            CommunityEventRoutes.register();
            CommunityMarketRoutes.register();
            server = HttpServer.create(new InetSocketAddress("127.0.0.1", port), 0);
            server.createContext("/", BackendStandIn::serve);
            executor = Executors.newFixedThreadPool(4);
            server.setExecutor(executor);
            server.start();
            return rootUrl();
        } catch (IOException e) {
            throw new IllegalStateException("backend stand-in could not start on port " + port, e);
        }
    }

    public static synchronized void stop() {
        if (server == null) return;
        server.stop(0);
        executor.shutdownNow();
        server = null;
        store = null;
    }

    public static synchronized String rootUrl() {
        return server == null ? null : "http://127.0.0.1:" + server.getAddress().getPort() + "/";
    }

    public static String apiBaseUrl() {
        String root = rootUrl();
        return root == null ? null : root + "api/";
    }

    /**
     * Points the app's server settings (app.BuildConfig reads -Djalletia.NAME) at this server;
     * call after start() and before app.BuildConfig is first loaded.
     */
    public static void exportUrls() {
        String root = rootUrl();
        System.setProperty("jalletia.API_BASE_URL", apiBaseUrl());
        System.setProperty("jalletia.ACCESS_API_BASE_URL", root);
        System.setProperty("jalletia.EVENTS_URL", root + "api/v1/events");
        System.setProperty("jalletia.HID_API_BASE_URL", apiBaseUrl());
        System.setProperty("jalletia.LICENSE_SERVER_URL", root);
    }

    /** Puts the state back as seeded, so that each test starts from the seed. */
    public static synchronized void reset() {
        try {
            store = Store.load();
        } catch (IOException e) {
            throw new IllegalStateException(e);
        }
    }

    /** The live state, for tests that check what the app sent. */
    public static Store store() {
        return store;
    }

    /** Start command: java backend.BackendStandIn [port]; runs until killed. */
    public static void main(String[] args) {
        String url = start(args.length > 0 ? Integer.parseInt(args[0]) : 8089);
        System.out.println("Backend stand-in: " + url + " (REST base " + apiBaseUrl() + ")");
    }

    // ---- route table ----------------------------------------------------------------------

    interface Handler {
        /** Returns a {@link Reply}, or data that is sent as {"success":true,"data":...}. */
        Object handle(Call call) throws Exception;
    }

    record Route(String method, Pattern pattern, List<String> names, boolean open, Handler handler) {
    }

    /** A route that needs "Authorization: Bearer &lt;access token&gt;". */
    static void route(String method, String path, Handler handler) {
        add(method, path, false, handler);
    }

    /** A route that needs no token (log in, app info, registration, other hosts). */
    static void open(String method, String path, Handler handler) {
        add(method, path, true, handler);
    }

    private static void add(String method, String path, boolean open, Handler handler) {
        List<String> names = new ArrayList<>();
        StringBuilder regex = new StringBuilder();
        for (String segment : path.split("/")) {
            if (regex.length() > 0) regex.append('/');
            if (segment.startsWith("{")) {
                names.add(segment.substring(1, segment.length() - 1));
                regex.append("([^/]+)");
            } else {
                regex.append(Pattern.quote(segment));
            }
        }
        routes.add(new Route(method, Pattern.compile(regex.toString()), names, open, handler));
    }

    // ---- dispatch -------------------------------------------------------------------------

    private static void serve(HttpExchange ex) throws IOException {
        Reply reply;
        try {
            String path = ex.getRequestURI().getRawPath().replaceAll("^/+", "").replaceAll("/+$", "");
            if (path.startsWith("api/")) path = path.substring(4);
            String method = ex.getRequestMethod().toUpperCase();
            Route best = null;
            Matcher bestMatch = null;
            boolean pathKnown = false;
            for (Route r : routes) {
                Matcher m = r.pattern.matcher(path);
                if (!m.matches()) continue;
                pathKnown = true;
                // Literal segments win over {params}: "questionnaires/response" before "{id}".
                if (r.method.equals(method) && (best == null || r.names.size() < best.names.size())) {
                    best = r;
                    bestMatch = m;
                }
            }
            if (best == null) {
                System.err.println("[backend stand-in] no route: " + method + " " + path);
                reply = Reply.error(pathKnown ? 405 : 404, "No such endpoint: " + method + " " + path);
            } else {
                Map<String, String> params = new LinkedHashMap<>();
                for (int i = 0; i < best.names.size(); i++) {
                    params.put(best.names.get(i), URLDecoder.decode(bestMatch.group(i + 1), StandardCharsets.UTF_8));
                }
                Call call = new Call(ex, method, path, params, ex.getRequestBody().readAllBytes());
                synchronized (store) {
                    reply = dispatch(best, call);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
            reply = Reply.error(500, "Stand-in error: " + e);
        }
        byte[] bytes = reply.bytes != null ? reply.bytes : reply.body.getBytes(StandardCharsets.UTF_8);
        ex.getResponseHeaders().set("Content-Type", reply.contentType);
        ex.sendResponseHeaders(reply.status, bytes.length == 0 ? -1 : bytes.length);
        try (OutputStream out = ex.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static Reply dispatch(Route route, Call call) throws Exception {
        if (Boolean.getBoolean("backend.log")) System.err.println("[backend stand-in] " + call.method + " " + call.path);
        call.session = store.sessionFor(call.bearer());
        if (!route.open) {
            if (call.session == null) return Reply.error(401, "Unauthorized");
            String userId = call.params.get("userId");
            if (userId != null && !userId.equals(String.valueOf(call.session.userId))) {
                return Reply.error(403, "Forbidden");
            }
        }
        Object result = route.handler.handle(call);
        return result instanceof Reply r ? r : Reply.ok(result);
    }

    // ---- request and reply ----------------------------------------------------------------

    /** One request: path params, query, headers, body, and the caller's session (if any). */
    static final class Call {
        final HttpExchange ex;
        final String method;
        final String path;
        final Map<String, String> params;
        final Map<String, List<String>> query = new LinkedHashMap<>();
        final byte[] body;
        Store.Session session;
        private JsonObject json;

        Call(HttpExchange ex, String method, String path, Map<String, String> params, byte[] body) {
            this.ex = ex;
            this.method = method;
            this.path = path;
            this.params = params;
            this.body = body;
            String raw = ex.getRequestURI().getRawQuery();
            if (raw != null) {
                for (String pair : raw.split("&")) {
                    if (pair.isEmpty()) continue;
                    int eq = pair.indexOf('=');
                    String k = URLDecoder.decode(eq < 0 ? pair : pair.substring(0, eq), StandardCharsets.UTF_8);
                    String v = eq < 0 ? "" : URLDecoder.decode(pair.substring(eq + 1), StandardCharsets.UTF_8);
                    query.computeIfAbsent(k, x -> new ArrayList<>()).add(v);
                }
            }
        }

        String header(String name) {
            return ex.getRequestHeaders().getFirst(name);
        }

        String bearer() {
            String h = header("Authorization");
            return h != null && h.startsWith("Bearer ") ? h.substring(7).trim() : null;
        }

        long pathLong(String name) {
            return Long.parseLong(params.get(name));
        }

        String q(String name) {
            List<String> v = query.get(name);
            return v == null || v.isEmpty() ? null : v.get(0);
        }

        /** All values of a list query (repeated keys or comma-separated). */
        List<String> qList(String name) {
            List<String> out = new ArrayList<>();
            for (String v : query.getOrDefault(name, List.of())) {
                for (String s : v.split(",")) if (!s.isBlank()) out.add(s.trim());
            }
            return out;
        }

        long qLong(String name, long fallback) {
            String v = q(name);
            return v == null || v.isEmpty() ? fallback : Long.parseLong(v);
        }

        /** The body as a JSON object ({} when empty or not an object). */
        JsonObject json() {
            if (json == null) {
                String text = new String(body, StandardCharsets.UTF_8).trim();
                JsonElement e = text.isEmpty() ? null : JsonParser.parseString(text);
                json = e != null && e.isJsonObject() ? e.getAsJsonObject() : new JsonObject();
            }
            return json;
        }

        /** The parts of a multipart body, split at its boundary (none when the body is not multipart). */
        private String[] multipart() {
            String type = header("Content-Type");
            if (type == null || !type.contains("boundary=")) return new String[0];
            String boundary = "--" + type.substring(type.indexOf("boundary=") + 9).replace("\"", "").split(";")[0];
            return new String(body, StandardCharsets.ISO_8859_1).split(Pattern.quote(boundary));
        }

        /** The content of the multipart body's first file part (null when it has none). */
        byte[] fileBytes() {
            for (String part : multipart()) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0 || !part.substring(0, split).contains("filename=")) continue;
                return part.substring(split + 4).replaceAll("\r\n$", "").getBytes(StandardCharsets.ISO_8859_1);
            }
            return null;
        }

        /** Form fields of a multipart body (a file part gives its file name). */
        Map<String, String> parts() {
            Map<String, String> out = new LinkedHashMap<>();
            for (String part : multipart()) {
                int split = part.indexOf("\r\n\r\n");
                if (split < 0) continue;
                String head = part.substring(0, split);
                Matcher name = Pattern.compile("name=\"([^\"]*)\"").matcher(head);
                if (!name.find()) continue;
                Matcher file = Pattern.compile("filename=\"([^\"]*)\"").matcher(head);
                String value = part.substring(split + 4).replaceAll("\r\n$", "");
                out.put(name.group(1), file.find() ? file.group(1)
                        : new String(value.getBytes(StandardCharsets.ISO_8859_1), StandardCharsets.UTF_8));
            }
            return out;
        }

        long userId() {
            return session.userId;
        }

        JsonObject user() {
            return store.user(session.userId);
        }
    }

    /** A reply: the app's BackEndResponse envelope {success, message, data}, or raw JSON. */
    static final class Reply {
        final int status;
        final String body;
        final String contentType;
        final byte[] bytes;

        Reply(int status, String body) {
            this.status = status;
            this.body = body;
            this.contentType = "application/json; charset=utf-8";
            this.bytes = null;
        }

        private Reply(byte[] bytes, String contentType) {
            this.status = 200;
            this.body = "";
            this.contentType = contentType;
            this.bytes = bytes;
        }

        /** A file's own bytes (an uploaded file served back). */
        static Reply file(byte[] bytes, String contentType) {
            return new Reply(bytes, contentType);
        }

        static Reply ok(Object data) {
            JsonObject env = new JsonObject();
            env.addProperty("success", true);
            if (data != null) env.add("data", data instanceof JsonElement e ? e : GSON.toJsonTree(data));
            return new Reply(200, env.toString());
        }

        static Reply error(int status, String message) {
            JsonObject env = new JsonObject();
            env.addProperty("success", false);
            env.addProperty("message", message);
            return new Reply(status, env.toString());
        }

        /** A body that is not the envelope (other hosts). */
        static Reply raw(int status, JsonElement body) {
            return new Reply(status, body.toString());
        }
    }

    /** The store, for handler classes. */
    static Store db() {
        return store;
    }
}
