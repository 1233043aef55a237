// Stand-in for the app's REST backend, which can't be had: activity sign-ups (check-in,
// remarks) and perk/promotion redemptions (ActivityPromotionService).
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.Store.first;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

/**
 * Handles activity participations and promotion redemptions against the in-memory tables. Rows are
 * JsonObjects changed in place, so a check-in, remark or redemption is seen by later calls until
 * reset. Participant reads go through view(), which drops the check-in code and attaches the
 * timeslot and event built by CommunityEventRoutes.
 */
final class ActivityRoutes {

    static void register() {
        route("GET", "users/{userId}/activity-event-participants", ActivityRoutes::participations);
        route("GET", "users/{userId}/activity-event-participants/{participantId}", c -> own(c) == null ? missing() : view(c, own(c)));
        route("PUT", "users/{userId}/activity-event-participants/check-in", ActivityRoutes::checkIn);
        route("PUT", "users/{userId}/activity-event-participants/{participantId}/add-remark", ActivityRoutes::remark);
        route("GET", "users/{userId}/promotion-redemptions", ActivityRoutes::redemptions);
        route("PUT", "users/{userId}/promotion-redemptions/redeem", ActivityRoutes::redeem);
        route("POST", "users/{userId}/promotion-redemptions/validate-retail-store", ActivityRoutes::validateStore);
        // The same, from a perk's details (community ApiService).
        route("POST", "community/promotion-redemptions", ActivityRoutes::redeem);
        route("POST", "community/promotion-redemptions/validate", ActivityRoutes::validateStore);
        // A perk's details (community ApiService), opened from the Perks tab.
        route("GET", "community/promotions/{promotionId}", c -> {
            JsonObject promo = db().find("promotions", c.pathLong("promotionId"));
            return promo == null ? Reply.error(404, "Promotion not found.") : promo;
        });
    }

    // ---- activities -----------------------------------------------------------------------

    static Object participations(Call c) {
        boolean active = !"false".equals(c.q("isActive"));
        JsonArray out = new JsonArray();
        for (JsonObject p : Store.sorted(db().table("activityParticipants"), "startTimestamp", c.q("sortDirection"))) {
            if (lng(p, "userId", -1) != c.userId()) continue;
            if (active == (lng(p, "endTimestamp", 0) >= System.currentTimeMillis())) out.add(view(c, p));
        }
        return out;
    }

    /** ActivityCheckInRequest: the code shown at the activity checks the user in. */
    static Object checkIn(Call c) {
        String code = first(c.json(), "code", "qrCode", "checkInCode");
        for (JsonObject p : db().table("activityParticipants")) {
            if (lng(p, "userId", -1) == c.userId() && code != null && code.equals(str(p, "checkInCode"))) {
                if (Store.bool(p, "checkedIn")) return Reply.error(400, "You have already checked in.");
                p.addProperty("checkedIn", true);
                p.addProperty("checkedInTimestamp", System.currentTimeMillis());
                p.addProperty("checkedInDate", FacilityRoutes.DATE.format(java.time.LocalDate.now()));
                return null;
            }
        }
        return Reply.error(400, "This code does not match any of your activities.");
    }

    /** ActivityParticipationRemarks: remark text and attachment file ids. */
    static Object remark(Call c) {
        JsonObject p = own(c);
        if (p == null) return missing();
        for (var e : c.json().entrySet()) {
            if (e.getValue().isJsonPrimitive()) p.add("remarks", e.getValue());
            if (e.getValue().isJsonArray()) p.add("attachmentIds", e.getValue());
        }
        return null;
    }

    // ---- promotions -----------------------------------------------------------------------

    static Object redemptions(Call c) {
        boolean active = !"false".equals(c.q("isActive"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : Store.sorted(db().table("promotionRedemptions"), "redeemedTimestamp", c.q("sortDirection"))) {
            // A claimed perk is active until it is redeemed, expires or is revoked.
            if (lng(r, "userId", -1) == c.userId() && active == "CLAIMED".equals(str(r, "status"))) rows.add(withPromotion(r));
        }
        return Store.paged(rows, c);
    }

    /** PromotionRedemptionRequest: the store's QR code redeems the promotion once per user. */
    static Object redeem(Call c) {
        JsonObject req = c.json();
        JsonObject promo = promotion(req);
        if (promo == null) return Reply.error(404, "Promotion not found.");
        JsonObject store = store(req, promo);
        if (store == null) return Reply.error(400, "This store does not take part in this promotion.");
        for (JsonObject r : db().table("promotionRedemptions")) {
            if (lng(r, "userId", -1) == c.userId() && lng(r, "promotionId", -1) == lng(promo, "id", -2) && "REDEEMED".equals(str(r, "status"))) {
                return Reply.error(400, "You have already redeemed this promotion.");
            }
        }
        JsonObject r = redemptionFor(c, promo);
        r.addProperty("status", "REDEEMED");
        r.addProperty("redeemedTimestamp", System.currentTimeMillis());
        r.add("retailStore", store);
        return r;
    }

    static Object validateStore(Call c) {
        JsonObject promo = promotion(c.json());
        if (promo == null) return Reply.error(404, "Promotion not found.");
        JsonObject store = store(c.json(), promo);
        if (store == null) return Reply.error(400, "This store does not take part in this promotion.");
        return obj("valid", true, "retailStore", store, "retailStoreId", lng(store, "id", 0), "retailStoreName", str(store, "name"));
    }

    /**
     * The promotion is found through a redemption row first (promotionRedemptionId, else
     * activitiesPromotionId). It falls back to the body's promotionId only when no such row
     * exists.
     */
    private static JsonObject promotion(JsonObject req) {
        long redemptionId = lng(req, "promotionRedemptionId", lng(req, "activitiesPromotionId", -1));
        JsonObject r = db().find("promotionRedemptions", redemptionId);
        return db().find("promotions", r != null ? lng(r, "promotionId", -1) : lng(req, "promotionId", -1));
    }

    /**
     * A store matches when its qrCode equals the first present code field. The promotion must also
     * list the store's id in retailStoreIds, or have no retailStoreIds at all.
     */
    private static JsonObject store(JsonObject req, JsonObject promo) {
        String code = first(req, "qrScanResult", "qrdata", "qrData", "qrCode");
        for (JsonObject s : db().table("retailStores")) {
            if (code == null || !code.equals(str(s, "qrCode"))) continue;
            JsonArray ids = promo.has("retailStoreIds") ? promo.getAsJsonArray("retailStoreIds") : null;
            if (ids == null || ids.asList().stream().anyMatch(i -> i.getAsLong() == lng(s, "id", -1))) return s;
        }
        return null;
    }

    /** The user's redemption row of a promotion (made when first needed). */
    private static JsonObject redemptionFor(Call c, JsonObject promo) {
        for (JsonObject r : db().table("promotionRedemptions")) {
            if (lng(r, "userId", -1) == c.userId() && lng(r, "promotionId", -1) == lng(promo, "id", -2)) return r;
        }
        return db().insert("promotionRedemptions", obj("userId", c.userId(), "promotionId", lng(promo, "id", 0),
                "promotion", promo, "title", str(promo, "title"), "status", "CLAIMED"));
    }

    // ---- helpers --------------------------------------------------------------------------

    /** PromotionRedemptionInfo: the row with its promotion as the app reads it. */
    private static JsonObject withPromotion(JsonObject r) {
        JsonObject v = r.deepCopy();
        JsonObject promo = db().find("promotions", lng(r, "promotionId", -1));
        if (promo != null && !v.has("promotion")) v.add("promotion", promo);
        if (!v.has("transactionId")) v.addProperty("transactionId", "PRM-" + lng(r, "id", 0));
        return v;
    }

    private static JsonObject own(Call c) {
        JsonObject p = db().find("activityParticipants", c.pathLong("participantId"));
        return p != null && lng(p, "userId", -1) == c.userId() ? p : null;
    }

    /** EventTimeslotParticipationInfo (without the check-in code), with its session and event as the app reads them. */
    private static JsonElement view(Call c, JsonObject p) {
        JsonObject v = p.deepCopy();
        v.remove("checkInCode");
        JsonObject e = db().find("activityEvents", lng(p, "activityEventId", -1));
        if (e == null || v.has("activityEventTimeSlot") && v.getAsJsonObject("activityEventTimeSlot").has("activityEvent")) return v;
        for (JsonElement s : e.getAsJsonArray("timeslots")) {
            if (lng(s.getAsJsonObject(), "id", -1) != lng(p, "timeslotId", -2)) continue;
            JsonObject slot = CommunityEventRoutes.timeslot(c, e, s.getAsJsonObject());
            slot.add("activityEvent", CommunityEventRoutes.event(e));
            v.add("activityEventTimeSlot", slot);
        }
        if (!v.has("transactionId")) v.addProperty("transactionId", "TRX-" + lng(p, "id", 0));
        return v;
    }

    private static Reply missing() {
        return Reply.error(404, "Not found.");
    }
}
