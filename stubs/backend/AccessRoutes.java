// Stand-in for the app's REST backend and side servers, which can't be had: mobile-key
// invitation and activation (ValreFenApi, app.network.ApiService), face-recognition pass
// (CyneZaApi), smart lockers (BelbeToApi), the usage-events endpoint (ApiClient.eventsApi) and
// the face SDK licence server (LicenseApi), which always refuses.
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.open;
import static backend.BackendStandIn.route;
import static backend.FacilityRoutes.DATE;
import static backend.FacilityRoutes.TIME;
import static backend.Store.first;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

/**
 * Serves the mobile-key, face-pass, smart-locker, usage-event and licence endpoints from the
 * in-memory Store: each handler reads or changes rows of db() tables in place, under the store
 * lock that dispatch holds. Handlers return either data, which dispatch wraps in the success
 * envelope, or a raw Reply for the other hosts. The state lasts until BackendStandIn.reset()
 * reloads the seed.
 */
final class AccessRoutes {

    static void register() {
        route("GET", "office-centres/{officeCentreId}/hid-passes/invitation-code/users/{userId}", AccessRoutes::invitationCode);
        // Sent by the mobile-access client (no bearer token), body {invitationCode, seosId}.
        open("PUT", "office-centres/{officeCentreId}/hid-passes/activation", AccessRoutes::activate);
        route("GET", "mobile/office-centres/{officeCentreId}/users/{userId}/fr-pass-history", AccessRoutes::frHistory);
        route("PUT", "mobile/office-centres/{officeCentreId}/users/{userId}/fr-pass", AccessRoutes::frPass);
        route("GET", "office-centres/{officeCentreId}/users/{userId}/smart-locker-requests", c -> lockers(c, "lockerRequests"));
        route("GET", "office-centres/{officeCentreId}/users/{userId}/smart-locker-request-feedbacks", c -> lockers(c, "lockerFeedbacks"));
        open("POST", "v1/events", AccessRoutes::usageEvents);
        open("POST", "license", AccessRoutes::licence);
    }

    /** HidInvitationCode: one code per user, made on first ask. */
    static Object invitationCode(Call c) {
        JsonObject user = c.user();
        if (str(user, "hidInvitationCode") == null) {
            // The code is built from the user id, two fresh store ids and nanoTime, each reduced
            // modulo 10000. It is saved on the user row, so every later call returns the same
            // code.
            user.addProperty("hidInvitationCode", String.format("%04d-%04d-%04d-%04d", c.userId() % 10000,
                    db().nextId() % 10000, (System.nanoTime() / 7) % 10000, db().nextId() % 10000));
        }
        return obj("invitationCode", str(user, "hidInvitationCode"));
    }

    /** The activation acknowledgement, as the app's ApiEnvelope {entity: ...}. */
    static Object activate(Call c) {
        String code = str(c.json(), "invitationCode");
        for (JsonObject u : db().table("users")) {
            if (code != null && code.equals(str(u, "hidInvitationCode"))) {
                u.addProperty("hidSeosId", str(c.json(), "seosId"));
                JsonObject entity = obj("invitationCode", code, "seosId", str(c.json(), "seosId"), "status", "ACTIVATED");
                return Reply.raw(200, obj("success", true, "entity", entity));
            }
        }
        return Reply.raw(400, obj("message", "Unknown invitation code."));
    }

    static Object frHistory(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject p : db().table("frPasses")) if (lng(p, "userId", -1) == c.userId()) rows.add(p);
        return Store.arr(Store.sorted(rows, "id", c.q("sortDirection")));
    }

    /** CyneZaRequest: a new face photo goes in as a pending pass; the one before is replaced. */
    static Object frPass(Call c) {
        JsonObject req = c.json();
        if (str(req, "frImageBase64") == null && str(req, "frImageId") == null) return Reply.error(400, "Please take a photo.");
        LocalDateTime now = LocalDateTime.now();
        for (JsonObject p : db().table("frPasses")) {
            if (lng(p, "userId", -1) == c.userId() && !"REMOVED".equals(str(p, "passStatusStr"))) {
                p.addProperty("passStatusStr", "REMOVED");
                p.addProperty("dateRemoved", DATE.format(now));
                p.addProperty("removedReason", first(req, "reason", "reasonCode"));
            }
        }
        JsonObject file = req.has("frImageId") ? db().find("files", lng(req, "frImageId", -1)) : null;
        JsonObject pass = obj("userId", c.userId(), "passStatusStr", "PENDING", "systemFile", file,
                "dateSubmitted", DATE.format(now) + ", " + TIME.format(now), "submittedByFullName", str(c.user(), "fullName"),
                "remarks", str(req, "remarks"));
        return db().insert("frPasses", pass);
    }

    /** Smart-locker requests or feedbacks of the user, filtered and paged. */
    static Object lockers(Call c, String table) {
        String status = c.q("status"), exclude = c.q("excludeStatus"), type = c.q("smartLockerDeviceType");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject r : Store.sorted(db().table(table), "createdDateTimestamp", c.q("sortDirection"))) {
            if (lng(r, "userId", -1) != c.userId()) continue;
            if (status != null && !status.equals(str(r, "status"))) continue;
            if (exclude != null && exclude.equals(str(r, "status"))) continue;
            if (type != null && !type.equals(str(r, "smartLockerDeviceType"))) continue;
            rows.add(r);
        }
        return Store.paged(rows, c);
    }

    /** Mobile-access usage events ({projectCode, device, app, events[]}); a token/key/auth header is needed. */
    static Object usageEvents(Call c) {
        boolean token = c.ex.getRequestHeaders().entrySet().stream().anyMatch(h -> h.getKey().toLowerCase().matches(".*(token|key|auth).*")
                && h.getValue().stream().anyMatch(v -> !v.isBlank()));
        JsonObject body = c.json();
        if (!token) return Reply.raw(401, obj("message", "Missing token."));
        if (!body.has("events") || !body.get("events").isJsonArray()) return Reply.raw(400, obj("message", "No events."));
        JsonArray events = body.getAsJsonArray("events");
        for (JsonElement e : events) {
            JsonObject row = e.getAsJsonObject().deepCopy();
            row.addProperty("projectCode", str(body, "projectCode"));
            db().insert("usageEvents", row);
        }
        return Reply.raw(200, obj("received", events.size()));
    }

    /** The face SDK licence server: every request is refused. */
    static Object licence(Call c) {
        db().insert("licenceRequests", obj("apiKey", c.header("x-api-key"), "at", System.currentTimeMillis()));
        return Reply.raw(403, obj("message", "Licence refused."));
    }
}
