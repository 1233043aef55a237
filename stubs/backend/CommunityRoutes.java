// Stand-in for the app's REST backend, which can't be had: community marketplace posts, perks
// (promotions), community activities and season parking. The app's Retrofit interfaces for these
// (the community ApiService, ObtaVoApi) are not in the sources, so these paths are the stand-in's
// own; the interfaces written for them should use the same paths.
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.Store.first;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

final class CommunityRoutes {

    static final String U = "office-centres/{officeCentreId}/users/{userId}/";

    static void register() {
        route("GET", U + "marketplace-posts", CommunityRoutes::posts);
        route("POST", U + "marketplace-posts", CommunityRoutes::createPost);
        route("GET", U + "marketplace-posts/{postId}", c -> post(c) == null ? missing() : post(c));
        route("PUT", U + "marketplace-posts/{postId}", CommunityRoutes::editPost);
        route("PUT", U + "marketplace-posts/{postId}/remove", CommunityRoutes::removePost);
        route("PUT", U + "marketplace-posts/{postId}/report", CommunityRoutes::reportPost);
        route("GET", U + "promotions", c -> Store.paged(search(c, "promotions", "startTimestamp"), c));
        route("GET", U + "promotions/{promotionId}", c -> found(db().find("promotions", c.pathLong("promotionId"))));
        // The Perks page: the office's promotions, not paged.
        route("GET", "community/office-centres/{officeCentreId}/promotions", c -> search(c, "promotions", "startTimestamp"));
        route("GET", U + "activity-events", c -> Store.paged(search(c, "activityEvents", "startTimestamp"), c));
        route("GET", U + "activity-events/{eventId}", c -> found(db().find("activityEvents", c.pathLong("eventId"))));
        route("POST", U + "activity-events/{eventId}/timeslots/{timeslotId}/participants", CommunityRoutes::join);
        route("GET", U + "season-parkings", CommunityRoutes::parkings);
        route("POST", U + "season-parkings", CommunityRoutes::applyParking);
        route("PUT", U + "season-parkings/{parkingId}/cancel", CommunityRoutes::cancelParking);
    }

    // ---- marketplace posts ----------------------------------------------------------------

    /** The feed: live posts of the office, newest first; "mine=true" for the user's own. */
    static Object posts(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        boolean mine = "true".equals(c.q("mine"));
        for (JsonObject p : search(c, "posts", "createdDateTimestamp")) {
            if ("REMOVED".equals(str(p, "status")) || (mine && lng(p, "postedByUserId", -1) != c.userId())) continue;
            if (c.q("categoryCode") != null && !c.q("categoryCode").equals(str(p, "categoryCode"))) continue;
            rows.add(p);
        }
        return Store.paged(rows, c);
    }

    /** MarketplacePostRequest -> a post in the feed. */
    static Object createPost(Call c) {
        JsonObject req = c.json().deepCopy();
        if (str(req, "title") == null || str(req, "title").isBlank()) return Reply.error(400, "Please enter a title.");
        req.remove("postId");
        req.addProperty("officeCentreId", c.pathLong("officeCentreId"));
        req.addProperty("postedByUserId", c.userId());
        req.addProperty("postedByFullName", str(c.user(), "fullName"));
        req.addProperty("createdDateTimestamp", System.currentTimeMillis());
        req.addProperty("status", "ACTIVE");
        return db().insert("posts", req);
    }

    static Object editPost(Call c) {
        JsonObject p = post(c);
        if (p == null) return missing();
        if (lng(p, "postedByUserId", -1) != c.userId()) return Reply.error(403, "You can only edit your own posts.");
        for (var e : c.json().entrySet()) {
            if (!e.getValue().isJsonNull() && !List.of("postId", "id", "postedByUserId", "status").contains(e.getKey())) p.add(e.getKey(), e.getValue());
        }
        p.addProperty("updateDateTimestamp", System.currentTimeMillis());
        return p;
    }

    static Object removePost(Call c) {
        JsonObject p = post(c);
        if (p == null) return missing();
        if (lng(p, "postedByUserId", -1) != c.userId()) return Reply.error(403, "You can only remove your own posts.");
        p.addProperty("status", "REMOVED");
        p.addProperty("removedReason", first(c.json(), "reason", "remarks"));
        return null;
    }

    static Object reportPost(Call c) {
        JsonObject p = post(c);
        if (p == null) return missing();
        db().insert("postReports", obj("postId", lng(p, "id", 0), "userId", c.userId(), "reason", first(c.json(), "reason", "remarks")));
        return null;
    }

    // ---- activities -----------------------------------------------------------------------

    /** Signs the user up for a timeslot; it then shows in users/{id}/activity-event-participants. */
    static Object join(Call c) {
        JsonObject event = db().find("activityEvents", c.pathLong("eventId"));
        if (event == null) return missing();
        for (JsonElement e : event.getAsJsonArray("timeslots")) {
            JsonObject slot = e.getAsJsonObject();
            if (lng(slot, "id", -1) != c.pathLong("timeslotId")) continue;
            long taken = db().table("activityParticipants").stream().filter(p -> lng(p, "timeslotId", -1) == lng(slot, "id", -2)).count();
            if (db().table("activityParticipants").stream().anyMatch(p -> lng(p, "timeslotId", -1) == lng(slot, "id", -2)
                    && lng(p, "userId", -1) == c.userId())) return Reply.error(400, "You have already signed up for this session.");
            if (taken >= lng(slot, "capacity", Long.MAX_VALUE)) return Reply.error(400, "This session is full.");
            JsonObject p = obj("userId", c.userId(), "activityEventId", lng(event, "id", 0), "timeslotId", lng(slot, "id", 0),
                    "title", str(event, "title"), "venue", str(event, "venue"), "startTimestamp", slot.get("startTimestamp"),
                    "endTimestamp", slot.get("endTimestamp"), "checkInCode", "ACT-" + lng(slot, "id", 0), "checkedIn", false);
            return db().insert("activityParticipants", p);
        }
        return Reply.error(404, "Session not found.");
    }

    // ---- season parking -------------------------------------------------------------------

    static Object parkings(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : db().table("seasonParkings")) if (lng(p, "userId", -1) == c.userId() && BuildingRoutes.inTab(p, c.q("tab"))) rows.add(p);
        return Store.paged(rows, c);
    }

    /** An application for a season-parking lot with a vehicle number; pending until approved. */
    static Object applyParking(Call c) {
        JsonObject req = c.json().deepCopy();
        if (first(req, "vehicleNo", "vehicleNumber", "carPlateNo", "vehiclePlateNo") == null) return Reply.error(400, "Please enter the vehicle number.");
        req.addProperty("userId", c.userId());
        req.addProperty("officeCentreId", c.pathLong("officeCentreId"));
        req.addProperty("status", "PENDING");
        req.addProperty("statusLabel", "Pending");
        // The chosen car park, as the backend gives it on the application.
        for (JsonObject park : BuildingRoutes.table("carParks")) if (lng(park, "id", -1) == lng(req, "carParkId", -2)) req.add("carPark", park.deepCopy());
        req.addProperty("appliedTimestamp", System.currentTimeMillis());
        req.addProperty("id", db().nextId());
        req.addProperty("referenceNo", String.format("SP-%05d", lng(req, "id", 0)));
        return db().insert("seasonParkings", req);
    }

    static Object cancelParking(Call c) {
        JsonObject p = db().find("seasonParkings", c.pathLong("parkingId"));
        if (p == null || lng(p, "userId", -1) != c.userId()) return missing();
        p.addProperty("status", "CANCELLED");
        p.addProperty("statusLabel", "Cancelled");
        p.addProperty("isCancellable", false);
        return p;
    }

    // ---- helpers --------------------------------------------------------------------------

    /** Rows of the office (or of all offices) matching "keyword", sorted by a time key. */
    private static List<JsonObject> search(Call c, String table, String timeKey) {
        String keyword = c.q("keyword") == null ? null : c.q("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : Store.sorted(db().table(table), timeKey, c.q("sortDirection") == null ? "DESC" : c.q("sortDirection"))) {
            long oc = lng(r, "officeCentreId", -1);
            if (oc >= 0 && oc != c.pathLong("officeCentreId")) continue;
            if (keyword != null && !(String.valueOf(str(r, "title")) + " " + str(r, "description")).toLowerCase(Locale.ROOT).contains(keyword)) continue;
            rows.add(r);
        }
        return rows;
    }

    private static JsonObject post(Call c) {
        JsonObject p = db().find("posts", c.pathLong("postId"));
        return p == null || "REMOVED".equals(str(p, "status")) && lng(p, "postedByUserId", -1) != c.userId() ? null : p;
    }

    private static Object found(JsonObject row) {
        return row == null ? missing() : row;
    }

    private static Reply missing() {
        return Reply.error(404, "Not found.");
    }
}
