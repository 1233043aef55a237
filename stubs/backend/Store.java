// Stand-in for the app's REST backend, which can't be had: its in-memory state (tables of JSON
// records seeded from seed.json, and the log-in sessions with their tokens).
package backend;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.Reader;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicLong;

public final class Store {

    /** One log-in: an access token (short-lived) and a refresh token (long-lived). */
    public static final class Session {
        public final long userId;
        public long officeCentreId;
        public String accessToken;
        public long accessExpiredAt;
        public final String refreshToken;
        public final long refreshExpiredAt;
        public final String installationId;

        Session(long userId, long officeCentreId, String refreshToken, long refreshExpiredAt, String installationId) {
            this.userId = userId;
            this.officeCentreId = officeCentreId;
            this.refreshToken = refreshToken;
            this.refreshExpiredAt = refreshExpiredAt;
            this.installationId = installationId;
        }
    }

    private final Map<String, List<JsonObject>> tables = new HashMap<>();
    private final JsonObject settings;
    private final AtomicLong ids = new AtomicLong(10_000);
    private final Map<String, Session> byAccess = new HashMap<>();
    private final Map<String, Session> byRefresh = new HashMap<>();

    private Store(JsonObject seed) {
        JsonObject s = seed.has("settings") ? seed.getAsJsonObject("settings") : new JsonObject();
        settings = s;
        for (Map.Entry<String, JsonElement> e : seed.entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            List<JsonObject> rows = new ArrayList<>();
            for (JsonElement row : e.getValue().getAsJsonArray()) rows.add(row.getAsJsonObject());
            tables.put(e.getKey(), rows);
        }
    }

    /** Reads seed.json: -Dbackend.seed=FILE, else the class-path resource, else stubs/backend/seed.json. */
    static Store load() throws IOException {
        String file = System.getProperty("backend.seed");
        if (file == null) {
            InputStream in = Store.class.getResourceAsStream("seed.json");
            if (in != null) {
                try (Reader r = new InputStreamReader(in, StandardCharsets.UTF_8)) {
                    return new Store(JsonParser.parseReader(r).getAsJsonObject());
                }
            }
            file = "stubs/backend/seed.json";
        }
        return new Store(JsonParser.parseString(Files.readString(Path.of(file))).getAsJsonObject());
    }

    public JsonObject settings() {
        return settings;
    }

    // ---- tables ---------------------------------------------------------------------------

    public List<JsonObject> table(String name) {
        return tables.computeIfAbsent(name, k -> new ArrayList<>());
    }

    public long nextId() {
        return ids.incrementAndGet();
    }

    public JsonObject find(String table, long id) {
        for (JsonObject row : table(table)) if (lng(row, "id", -1) == id) return row;
        return null;
    }

    /** Adds a row, giving it an id and uuid when it has none. */
    public JsonObject insert(String table, JsonObject row) {
        if (!row.has("id")) row.addProperty("id", nextId());
        if (!row.has("uuid")) row.addProperty("uuid", UUID.randomUUID().toString());
        table(table).add(row);
        return row;
    }

    public JsonObject user(long id) {
        return find("users", id);
    }

    /** A user by username or e-mail address, ignoring case. */
    public JsonObject userByLogin(String login) {
        if (login == null) return null;
        for (JsonObject u : table("users")) {
            if (login.equalsIgnoreCase(str(u, "username")) || login.equalsIgnoreCase(str(u, "emailAddress"))) return u;
        }
        return null;
    }

    public JsonObject officeCentre(long id) {
        return find("officeCentres", id);
    }

    // ---- sessions -------------------------------------------------------------------------

    public Session logIn(JsonObject user, long officeCentreId, String installationId) {
        long refreshTtl = Long.getLong("backend.refreshTtlSeconds", 30L * 24 * 3600) * 1000;
        Session s = new Session(lng(user, "id", 0), officeCentreId, "rt-" + UUID.randomUUID(),
                System.currentTimeMillis() + refreshTtl, installationId);
        byRefresh.put(s.refreshToken, s);
        newAccessToken(s);
        return s;
    }

    /** Gives the session a new access token; the old one stops working. */
    public void newAccessToken(Session s) {
        if (s.accessToken != null) byAccess.remove(s.accessToken);
        s.accessToken = "at-" + UUID.randomUUID();
        s.accessExpiredAt = System.currentTimeMillis() + Long.getLong("backend.accessTtlSeconds", 3600) * 1000;
        byAccess.put(s.accessToken, s);
    }

    /** The session of a live access token, or null. */
    public Session sessionFor(String accessToken) {
        Session s = accessToken == null ? null : byAccess.get(accessToken);
        return s != null && s.accessExpiredAt > System.currentTimeMillis() ? s : null;
    }

    /** The session of a live refresh token, or null. */
    public Session sessionForRefresh(String refreshToken) {
        Session s = refreshToken == null ? null : byRefresh.get(refreshToken);
        return s != null && s.refreshExpiredAt > System.currentTimeMillis() ? s : null;
    }

    public void logOut(Session s) {
        byRefresh.remove(s.refreshToken);
        byAccess.remove(s.accessToken);
    }

    /** Ends every session of a user (password change, account deletion). */
    public void logOutUser(long userId) {
        for (Session s : new ArrayList<>(byRefresh.values())) if (s.userId == userId) logOut(s);
    }

    /** Makes every access token stale, so the next call gets 401 and the app must refresh. */
    public void expireAccessTokens() {
        for (Session s : byAccess.values()) s.accessExpiredAt = 0;
    }

    // ---- JSON helpers ---------------------------------------------------------------------

    static JsonObject obj(Object... keyValues) {
        JsonObject o = new JsonObject();
        for (int i = 0; i < keyValues.length; i += 2) {
            Object v = keyValues[i + 1];
            if (v != null) o.add((String) keyValues[i], v instanceof JsonElement e ? e : BackendStandIn.GSON.toJsonTree(v));
        }
        return o;
    }

    static JsonArray arr(List<? extends JsonElement> items) {
        JsonArray a = new JsonArray();
        items.forEach(a::add);
        return a;
    }

    static String str(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e == null || e.isJsonNull() ? null : e.isJsonPrimitive() ? e.getAsString() : e.toString();
    }

    static long lng(JsonObject o, String key, long fallback) {
        JsonElement e = o == null ? null : o.get(key);
        try {
            return e == null || e.isJsonNull() ? fallback : e.getAsLong();
        } catch (RuntimeException ex) {
            return fallback;
        }
    }

    static boolean bool(JsonObject o, String key) {
        JsonElement e = o == null ? null : o.get(key);
        return e != null && e.isJsonPrimitive() && e.getAsBoolean();
    }

    /** The first present key's string value. */
    static String first(JsonObject o, String... keys) {
        for (String k : keys) {
            String v = str(o, k);
            if (v != null && !v.isEmpty()) return v;
        }
        return null;
    }

    /** Copies the listed keys of a seed user into a new object. */
    static JsonObject pick(JsonObject from, String... keys) {
        JsonObject o = new JsonObject();
        for (String k : keys) if (from.has(k)) o.add(k, from.get(k).deepCopy());
        return o;
    }

    /** The app's PagedData: {totalPages, totalItems, items} (and the page), cut by the page/limit query. */
    static JsonObject paged(List<JsonObject> rows, BackendStandIn.Call call) {
        long page = Math.max(1, call.qLong("page", 1));
        long limit = Math.max(1, call.qLong("limit", 20));
        int from = (int) Math.min(rows.size(), (page - 1) * limit);
        int to = (int) Math.min(rows.size(), from + limit);
        return obj("page", page, "totalPages", (rows.size() + limit - 1) / limit, "totalItems", rows.size(),
                "items", arr(rows.subList(from, to)));
    }

    /** Rows sorted by a numeric key, newest first when "DESC". */
    static List<JsonObject> sorted(List<JsonObject> rows, String key, String direction) {
        List<JsonObject> out = new ArrayList<>(rows);
        Comparator<JsonObject> c = Comparator.comparingLong(r -> lng(r, key, 0));
        out.sort("ASC".equalsIgnoreCase(direction) ? c : c.reversed());
        return out;
    }
}
