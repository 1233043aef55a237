// Stand-in for the app's REST backend, which can't be had: the marketplace (posts, my listings,
// categories, report reasons, settings, chat messages) and the retail-store ordering (OPC)
// directory, at the paths of the community ApiService (app/api/ApiService.kt). Posts are the
// seed's "posts" rows (the shape CommunityRoutes keeps); each reply gives them in the app's
// PostDetails shape. Categories, conditions, report reasons and the OPC stores are seeded here.
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.util.ArrayList;
import java.util.Comparator;
import java.util.List;
import java.util.Locale;

import static backend.BackendStandIn.db;
import static backend.Store.arr;
import static backend.Store.bool;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

final class CommunityMarketRoutes {

    static final String C = "community/";

    static void register() {
        seed();
        route("GET", C + "marketplace-posts", CommunityMarketRoutes::feed);
        route("GET", C + "office-centres/{officeCentreId}/marketplace-posts", c -> list(c, c.pathLong("officeCentreId"), false));
        route("GET", C + "office-centres/{officeCentreId}/marketplace-posts/mine", c -> list(c, c.pathLong("officeCentreId"), true));
        route("GET", C + "marketplace-posts/mine/paged", CommunityMarketRoutes::mine);
        route("GET", C + "marketplace-posts/latest", CommunityMarketRoutes::latest);
        route("GET", C + "marketplace-posts/{postId}/own", c -> {
            JsonObject p = find(c.pathLong("postId"), c);
            return p == null ? missing() : details(p);
        });
        route("POST", C + "office-centres/{officeCentreId}/marketplace-posts", CommunityMarketRoutes::create);
        route("PUT", C + "marketplace-posts", CommunityMarketRoutes::edit);
        route("PUT", C + "marketplace-posts/{postId}/remove", CommunityMarketRoutes::remove);
        route("PUT", C + "marketplace-posts/{postId}/report", CommunityMarketRoutes::report);
        route("POST", C + "marketplace-posts/black-list-state", c -> obj("blacklisted", false));
        route("GET", C + "marketplace-posts/categories", c -> codes("MARKETPLACE_CATEGORY"));
        route("GET", C + "marketplace-posts/report-reasons", c -> codes("MARKETPLACE_REPORT_REASON"));
        route("GET", C + "office-centres/{officeCentreId}/system-data", c -> codes(c.q("category")));
        route("GET", C + "office-centres/{officeCentreId}/marketplace-settings", c -> obj("id", c.pathLong("officeCentreId"),
                "blacklistContactMessage", "Please contact the management office."));
        route("GET", C + "office-centres/{officeCentreId}/marketplace-posts/user-ids", CommunityMarketRoutes::posters);
        route("POST", C + "marketplace-chat/messages", CommunityMarketRoutes::message);
        route("GET", C + "marketplace-chat/posts", c -> chatPosts(c));
        route("GET", C + "office-centres/{officeCentreId}/marketplace-chat/posts", c -> chatPosts(c));
        route("GET", C + "office-centres/{officeCentreId}/retail-store-categories", c -> arr(db().table("opcCategories")));
        route("GET", C + "office-centres/{officeCentreId}/retail-store-sections", CommunityMarketRoutes::sections);
        route("GET", C + "office-centres/{officeCentreId}/retail-stores", CommunityMarketRoutes::stores);
        route("GET", C + "office-centres/{officeCentreId}/retail-stores/search-drop-down", CommunityMarketRoutes::searchDropDown);
        route("GET", C + "office-centres/{officeCentreId}/retail-stores/search", CommunityMarketRoutes::search);
        route("GET", C + "retail-stores/{storeId}", c -> {
            JsonObject s = db().find("opcStores", c.pathLong("storeId"));
            return s == null ? missing() : s;
        });
    }

    /** A route whose calls first put this class's seed rows in the store (again after a reset). */
    private static void route(String method, String path, BackendStandIn.Handler handler) {
        BackendStandIn.route(method, path, c -> {
            seed();
            return handler.handle(c);
        });
    }

    // ---- seed -----------------------------------------------------------------------------

    private static synchronized void seed() {
        if (!db().table("marketplaceCodes").isEmpty()) return;
        String[][] codes = {
            {"MARKETPLACE_CATEGORY", "SELLING", "Selling"}, {"MARKETPLACE_CATEGORY", "TRADING", "Trading"},
            {"MARKETPLACE_CATEGORY", "GIVING_AWAY", "Giving away"}, {"MARKETPLACE_CATEGORY", "LOOKING_FOR", "Looking for"},
            {"MARKETPLACE_ITEM_CONDITION", "NEW", "New"}, {"MARKETPLACE_ITEM_CONDITION", "USED", "Used"},
            {"MARKETPLACE_REPORT_REASON", "SPAM", "Spam"}, {"MARKETPLACE_REPORT_REASON", "PROHIBITED_ITEM", "Prohibited item"},
        };
        for (String[] s : codes) db().insert("marketplaceCodes", obj("categoryCode", s[0], "code", s[1], "label", s[2], "name", s[2], "value", s[1]));
        if (db().find("posts", 1102) == null) db().table("posts").add(obj("id", 1102L, "uuid", "p0000000-0000-4000-8000-000000001102",
                "officeCentreId", 101L, "title", "Monitor arm", "description", "Fits 27 inch screens.", "price", "30",
                "categoryCode", "SELLING", "conditionCode", "USED", "postedByUserId", 1L, "postedByFullName", "Alice Tan",
                "createdDateTimestamp", 1735776000000L, "status", "ACTIVE"));
        db().table("opcCategories").add(obj("id", 3001L, "name", "Food & Drinks", "isRecommended", true, "isActive", true));
        JsonObject latte = obj("id", 3201L, "uuid", "opc-item-3201", "name", "Cafe Latte", "description", "Double shot, fresh milk.",
                "available", true, "basePrice", 5.5, "preparationTime", 5, "allowCustomisation", false, "remainingQuantity", 50);
        JsonObject bagel = obj("id", 3202L, "uuid", "opc-item-3202", "name", "Salmon Bagel", "description", "Smoked salmon, cream cheese.",
                "available", true, "basePrice", 8.0, "preparationTime", 10, "allowCustomisation", false, "remainingQuantity", 20);
        JsonObject store = obj("id", 901L, "uuid", "opc-store-901", "name", "Bean Bar", "description", "Coffee and light bites.",
                "location", "Harbour Tower", "floorNumber", "1", "unitNumber", "01-02", "open", true, "retailStoreStatus", "OPEN", "isBusy", false,
                "openingHours", "8:00 AM - 6:00 PM", "categoryId", 3001L,
                "menuGroups", arr(List.of(obj("id", 3101L, "name", "Coffee", "itemCount", 1, "items", arr(List.of(latte))),
                        obj("id", 3102L, "name", "Food", "itemCount", 1, "items", arr(List.of(bagel))))));
        db().table("opcStores").add(store);
    }

    // ---- marketplace posts ----------------------------------------------------------------

    /** The feed: live posts of the given offices (all when none), matching "keyword" and "categoryCodes". */
    static Object feed(Call c) {
        List<String> offices = c.qList("officeCentreIds");
        JsonArray out = new JsonArray();
        for (JsonObject p : matching(c, "ACTIVE")) {
            if (offices.isEmpty() || offices.contains(String.valueOf(lng(p, "officeCentreId", -1)))) out.add(details(p));
        }
        return out;
    }

    static Object list(Call c, long officeCentreId, boolean mine) {
        JsonArray out = new JsonArray();
        for (JsonObject p : matching(c, null)) {
            if (lng(p, "officeCentreId", -1) != officeCentreId) continue;
            if (mine ? lng(p, "postedByUserId", -1) != c.userId() : !"ACTIVE".equals(str(p, "status"))) continue;
            if (!c.qList("statuses").isEmpty() && !c.qList("statuses").contains(str(p, "status"))) continue;
            out.add(details(p));
        }
        return out;
    }

    /** My listings, a page at a time: isActive=true gives the live ones, false the sold and removed. */
    static Object mine(Call c) {
        boolean active = !"false".equals(c.q("isActive"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : matching(c, null)) {
            if (lng(p, "postedByUserId", -1) != c.userId() || "ACTIVE".equals(str(p, "status")) != active) continue;
            rows.add(details(p));
        }
        long page = Math.max(1, c.qLong("page", 1));
        long size = Math.max(1, c.qLong("size", 20));
        int from = (int) Math.min(rows.size(), (page - 1) * size);
        int to = (int) Math.min(rows.size(), from + size);
        return obj("totalPages", (rows.size() + size - 1) / size, "totalItems", rows.size(), "items", arr(rows.subList(from, to)));
    }

    static Object latest(Call c) {
        List<JsonObject> rows = matching(c, "ACTIVE");
        return rows.isEmpty() ? missing() : details(rows.get(0));
    }

    /** MarketplacePostRequest -> a live post of the office, posted by the caller. */
    static Object create(Call c) {
        JsonObject req = c.json();
        if (str(req, "title") == null || str(req, "title").isBlank()) return Reply.error(400, "Please enter a title.");
        JsonObject p = obj("officeCentreId", c.pathLong("officeCentreId"), "postedByUserId", c.userId(),
                "postedByFullName", str(c.user(), "fullName"), "createdDateTimestamp", System.currentTimeMillis(), "status", "ACTIVE");
        copy(req, p);
        return details(db().insert("posts", p));
    }

    static Object edit(Call c) {
        JsonObject p = find(lng(c.json(), "postId", -1), c);
        if (p == null) return missing();
        if (lng(p, "postedByUserId", -1) != c.userId()) return Reply.error(403, "You can only edit your own posts.");
        copy(c.json(), p);
        p.addProperty("updateDateTimestamp", System.currentTimeMillis());
        return details(p);
    }

    /** Removes the post (a removedReason of "SOLD" marks it sold); it leaves the feed either way. */
    static Object remove(Call c) {
        JsonObject p = find(c.pathLong("postId"), c);
        if (p == null) return missing();
        if (lng(p, "postedByUserId", -1) != c.userId()) return Reply.error(403, "You can only remove your own posts.");
        String reason = str(c.json(), "removedReason");
        p.addProperty("status", "SOLD".equalsIgnoreCase(reason) ? "SOLD" : "REMOVED");
        p.addProperty("removedReason", reason);
        if ("SOLD".equals(str(p, "status"))) p.addProperty("soldDateTimestamp", System.currentTimeMillis());
        return details(p);
    }

    static Object report(Call c) {
        JsonObject p = find(c.pathLong("postId"), c);
        if (p == null) return missing();
        if (str(c.json(), "reason") == null) return Reply.error(400, "Please choose a reason.");
        db().insert("postReports", obj("postId", lng(p, "id", 0), "userId", c.userId(), "reason", str(c.json(), "reason"),
                "remark", str(c.json(), "remark")));
        return details(p);
    }

    static Object posters(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : db().table("posts")) {
            String id = String.valueOf(lng(p, "postedByUserId", -1));
            if (lng(p, "officeCentreId", -1) == c.pathLong("officeCentreId") && !out.contains(new com.google.gson.JsonPrimitive(id))) out.add(id);
        }
        return out;
    }

    // ---- chat -----------------------------------------------------------------------------

    /** A chat message about a post (ChatMessageDto); kept so the posts chatted about can be listed. */
    static Object message(Call c) {
        JsonObject m = c.json();
        if (str(m, "message") == null || str(m, "message").isBlank()) return Reply.error(400, "Please enter a message.");
        if (db().find("posts", lng(m, "marketplacePostId", -1)) == null) return missing();
        JsonObject row = m.deepCopy();
        row.addProperty("fromUserId", c.userId());
        row.addProperty("sentTimestamp", System.currentTimeMillis());
        db().insert("chatMessages", row);
        return null;
    }

    /** The posts the caller chatted about: its own posts with messages and the posts it wrote to. */
    static Object chatPosts(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : db().table("posts")) {
            long id = lng(p, "id", -1);
            boolean chatted = db().table("chatMessages").stream().anyMatch(m -> lng(m, "marketplacePostId", -2) == id
                    && (lng(m, "fromUserId", -1) == c.userId() || lng(m, "toUserId", -1) == c.userId()));
            if (chatted) out.add(details(p));
        }
        return out;
    }

    // ---- retail-store ordering --------------------------------------------------------------

    /** One section per store category asked for ("categoryIds"; all when none), with its stores. */
    static Object sections(Call c) {
        List<String> ids = c.qList("categoryIds");
        JsonArray out = new JsonArray();
        for (JsonObject cat : db().table("opcCategories")) {
            if (!ids.isEmpty() && !ids.contains(String.valueOf(lng(cat, "id", -1)))) continue;
            JsonArray stores = new JsonArray();
            for (JsonObject s : db().table("opcStores")) if (lng(s, "categoryId", -1) == lng(cat, "id", -2)) stores.add(s);
            out.add(obj("id", lng(cat, "id", 0), "name", str(cat, "name"), "retailStores", stores));
        }
        return out;
    }

    static Object stores(Call c) {
        List<String> ids = c.qList("categoryIds");
        JsonArray out = new JsonArray();
        for (JsonObject s : db().table("opcStores")) {
            if (ids.isEmpty() || ids.contains(String.valueOf(lng(s, "categoryId", -1)))) out.add(s);
        }
        return out;
    }

    /** The names of the stores (in "categoryIds"; all when none) whose name holds "keyword". */
    static Object searchDropDown(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject s : searched(c)) out.add(obj("type", "RETAIL_STORE", "name", str(s, "name")));
        return out;
    }

    /** The stores (in "categoryIds"; all when none) whose name holds "keyword"; no items. */
    static Object search(Call c) {
        return obj("retailStores", arr(searched(c)), "items", new JsonArray());
    }

    /** The held stores matching the search, by name in the asked "direction". */
    private static List<JsonObject> searched(Call c) {
        List<String> ids = c.qList("categoryIds");
        String keyword = c.q("keyword") == null ? "" : c.q("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject s : db().table("opcStores")) {
            if (!ids.isEmpty() && !ids.contains(String.valueOf(lng(s, "categoryId", -1)))) continue;
            if (String.valueOf(str(s, "name")).toLowerCase(Locale.ROOT).contains(keyword)) rows.add(s);
        }
        Comparator<JsonObject> byName = Comparator.comparing(s -> String.valueOf(str(s, "name")), String.CASE_INSENSITIVE_ORDER);
        rows.sort("DESC".equalsIgnoreCase(c.q("direction")) ? byName.reversed() : byName);
        return rows;
    }

    // ---- helpers --------------------------------------------------------------------------

    /** Posts (newest first) with the given status (any when null) whose title or description holds "keyword". */
    private static List<JsonObject> matching(Call c, String status) {
        String keyword = c.q("keyword") == null || c.q("keyword").isBlank() ? null : c.q("keyword").toLowerCase(Locale.ROOT);
        List<String> categories = c.qList("categoryCodes");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : Store.sorted(db().table("posts"), "createdDateTimestamp", c.q("direction"))) {
            if (status != null && !status.equals(str(p, "status"))) continue;
            if (!categories.isEmpty() && !categories.contains(str(p, "categoryCode"))) continue;
            if (keyword != null && !(str(p, "title") + " " + str(p, "description")).toLowerCase(Locale.ROOT).contains(keyword)) continue;
            rows.add(p);
        }
        return rows;
    }

    /** A post the caller may see: a removed post only by its poster. */
    private static JsonObject find(long postId, Call c) {
        JsonObject p = db().find("posts", postId);
        return p == null || "REMOVED".equals(str(p, "status")) && lng(p, "postedByUserId", -1) != c.userId() ? null : p;
    }

    /** The request's fields onto the stored post (the seed's names); image ids become the post's files. */
    private static void copy(JsonObject req, JsonObject p) {
        for (String k : new String[] {"title", "description", "price", "categoryCode", "conditionCode"}) {
            if (req.has(k) && !req.get(k).isJsonNull()) p.add(k, req.get(k).deepCopy());
        }
        if (req.has("imageFileIds") && req.get("imageFileIds").isJsonArray()) {
            JsonArray files = new JsonArray();
            for (JsonElement id : req.getAsJsonArray("imageFileIds")) {
                JsonObject f = db().find("files", id.getAsLong());
                if (f != null) files.add(f);
            }
            p.add("imageFiles", files);
        }
    }

    /** A stored post in the app's PostDetails shape. */
    static JsonObject details(JsonObject p) {
        JsonObject d = obj("id", lng(p, "id", 0), "uuid", str(p, "uuid"), "title", str(p, "title"),
                "description", str(p, "description"), "price", str(p, "price"),
                "postCategory", str(p, "categoryCode"), "postCategoryLabel", label(str(p, "categoryCode")),
                "itemCondition", str(p, "conditionCode"), "itemConditionLabel", label(str(p, "conditionCode")),
                "status", str(p, "status"), "statusLabel", str(p, "status") == null ? null : str(p, "status").charAt(0) + str(p, "status").substring(1).toLowerCase(Locale.ROOT),
                "applicantUserId", lng(p, "postedByUserId", 0), "applicantUserFullName", str(p, "postedByFullName"),
                "submittedDate", Instant.ofEpochMilli(lng(p, "createdDateTimestamp", 0)).toString(),
                "submittedByUserFullName", str(p, "postedByFullName"), "removedReasonForApp", str(p, "removedReason"));
        if (p.has("soldDateTimestamp")) d.addProperty("soldDate", Instant.ofEpochMilli(lng(p, "soldDateTimestamp", 0)).toString());
        JsonObject oc = db().officeCentre(lng(p, "officeCentreId", -1));
        if (oc != null) d.add("officeCentre", Store.pick(oc, "id", "buildingName", "companyName", "acronym"));
        d.add("imageFiles", p.has("imageFiles") ? p.get("imageFiles").deepCopy() : new JsonArray());
        return d;
    }

    private static String label(String code) {
        for (JsonObject s : db().table("marketplaceCodes")) if (code != null && code.equals(str(s, "code"))) return str(s, "label");
        return code;
    }

    private static JsonArray codes(String category) {
        JsonArray out = new JsonArray();
        for (JsonObject s : db().table("marketplaceCodes")) if (str(s, "categoryCode").equals(category)) out.add(s);
        return out;
    }

    private static Reply missing() {
        return Reply.error(404, "Not found.");
    }
}
