// Stand-in for the app's REST backend, which can't be had: visitor events and their
// invitations (EventApiService).
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.FacilityRoutes.DATE;
import static backend.FacilityRoutes.TIME;
import static backend.FacilityRoutes.ZONE;
import static backend.Store.first;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

final class EventRoutes {

    static final String E = "office-centres/{officeCentreId}/{eventPath}/{eventPathId}/";
    static final String U = "office-centres/{officeCentreId}/users/{userId}/user-events/";

    static void register() {
        route("GET", E + "user-events", EventRoutes::list);
        route("POST", E + "user-events", EventRoutes::create);
        route("GET", E + "user-events/{eventId}", c -> own(c) == null ? missing() : view(own(c)));
        route("PUT", E + "user-events/{eventId}", EventRoutes::update);
        route("PUT", E + "user-events/{eventId}/cancel", EventRoutes::cancel);
        route("PUT", E + "user-events/{eventId}/remove-invite/{invitationId}", EventRoutes::removeInvite);
        route("GET", E + "invitations", EventRoutes::invitations);
        route("GET", U + "unit-drop-down", EventRoutes::units);
        route("GET", U + "{eventId}/user-event-instances", EventRoutes::instances);
        route("PUT", U + "{eventId}/user-event-instances/cancel", EventRoutes::cancelInstances);
        route("GET", "office-centres/uuid/{officeCentreUuid}/users/uuid/{userUuid}/user-events", EventRoutes::byUuid);
    }

    static Object list(Call c) {
        Reply denied = check(c);
        if (denied != null) return denied;
        boolean future = !"false".equals(c.q("isFuture"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject e : Store.sorted(mine(c), "from", c.q("sortDirection"))) {
            boolean ended = lng(e, "to", 0) < System.currentTimeMillis() || "EVENT_CANCELLED".equals(str(e, "eventStatus"));
            if (future != ended) rows.add(view(e));
        }
        return Store.paged(rows, c);
    }

    /** EventDetailsRequest -> an event hosted by the user, with one invitation per visitor. */
    static Object create(Call c) {
        Reply denied = check(c);
        if (denied != null) return denied;
        JsonObject e = c.json().deepCopy();
        e.remove("id");
        if (str(e, "title") == null || str(e, "title").isBlank()) return Reply.error(400, "Please enter a title.");
        if (lng(e, "from", 0) <= 0 || lng(e, "to", 0) < lng(e, "from", 0)) return Reply.error(400, "Please choose a valid time.");
        e.addProperty("hostUserId", c.userId());
        e.addProperty("officeCentreId", c.pathLong("officeCentreId"));
        e.addProperty("eventPath", c.params.get("eventPath"));
        e.addProperty("eventPathId", c.pathLong("eventPathId"));
        e.addProperty("token", UUID.randomUUID().toString());
        e.addProperty("createdAt", System.currentTimeMillis());
        e.add("invitations", invitations(c.json()));
        db().insert("events", e);
        return view(e);
    }

    static Object update(Call c) {
        JsonObject e = own(c);
        if (e == null) return missing();
        JsonObject body = c.json();
        for (var entry : body.entrySet()) {
            if (!entry.getKey().equals("id") && !entry.getKey().equals("invitations") && !entry.getValue().isJsonNull()) {
                e.add(entry.getKey(), entry.getValue());
            }
        }
        if (body.has("invitations") && body.get("invitations").isJsonArray()) {
            JsonArray kept = e.getAsJsonArray("invitations");
            for (JsonElement i : invitations(body)) {
                if (kept.asList().stream().noneMatch(k -> String.valueOf(first(k.getAsJsonObject(), "emailAddress", "email"))
                        .equalsIgnoreCase(first(i.getAsJsonObject(), "emailAddress", "email")))) kept.add(i);
            }
        }
        return view(e);
    }

    static Object cancel(Call c) {
        JsonObject e = own(c);
        if (e == null) return missing();
        e.addProperty("eventStatus", "EVENT_CANCELLED");
        e.addProperty("cancelledReason", first(c.json(), "reason", "remarks"));
        e.addProperty("cancelledByUserFullName", str(c.user(), "fullName"));
        e.addProperty("cancelledDate", System.currentTimeMillis());
        return view(e);
    }

    static Object removeInvite(Call c) {
        JsonObject e = own(c);
        if (e == null) return missing();
        long id = c.pathLong("invitationId");
        if (!e.getAsJsonArray("invitations").asList().removeIf(i -> lng(i.getAsJsonObject(), "id", -1) == id)) {
            return Reply.error(404, "Invitation not found.");
        }
        return view(e);
    }

    static Object invitations(Call c) {
        Reply denied = check(c);
        if (denied != null) return denied;
        JsonObject e = db().find("events", c.qLong("eventId", -1));
        if (e == null || lng(e, "hostUserId", -1) != c.userId()) return missing();
        return e.getAsJsonArray("invitations");
    }

    static Object units(Call c) {
        JsonObject oc = db().officeCentre(c.pathLong("officeCentreId"));
        return oc != null && oc.has("units") ? oc.get("units") : new JsonArray();
    }

    /**
     * EventInstanceDetails: a one-time event's own time, or each day of a recurring event's
     * recurrence from its first to its last date, at its start and end times.
     */
    static Object instances(Call c) {
        JsonObject e = db().find("events", c.pathLong("eventId"));
        if (e == null || lng(e, "hostUserId", -1) != c.userId()) return missing();
        List<String> wanted = c.qList("statusArray");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject i : occurrences(e)) {
            if (wanted.isEmpty() || wanted.contains(str(i, "activityStatus"))) rows.add(i);
        }
        return Store.paged(rows, c);
    }

    /** CancellationRequest: cancels the chosen occurrences (all when none is named); the event is cancelled with its last one. */
    static Object cancelInstances(Call c) {
        JsonObject e = db().find("events", c.pathLong("eventId"));
        if (e == null || lng(e, "hostUserId", -1) != c.userId()) return missing();
        List<Long> ids = new ArrayList<>();
        if (c.json().has("instanceIds") && c.json().get("instanceIds").isJsonArray()) {
            for (JsonElement id : c.json().getAsJsonArray("instanceIds")) ids.add(id.getAsLong());
        }
        if (!e.has("cancelledInstances")) e.add("cancelledInstances", new JsonArray());
        boolean anyLeft = false;
        for (JsonObject i : occurrences(e)) {
            if ("CANCELLED".equals(str(i, "activityStatus"))) continue;
            if (ids.isEmpty() || ids.contains(lng(i, "instanceId", 0))) {
                e.getAsJsonArray("cancelledInstances").add(obj("instanceId", lng(i, "instanceId", 0), "cancellationReason",
                        first(c.json(), "reason", "remarks"), "cancelledByUserFullName", str(c.user(), "fullName"),
                        "cancelledDate", DATE.format(LocalDateTime.now()), "cancelledTime", TIME.format(LocalDateTime.now())));
            } else if (!"PAST".equals(str(i, "activityStatus"))) {
                anyLeft = true;
            }
        }
        if (!anyLeft) {
            e.addProperty("eventStatus", "EVENT_CANCELLED");
            e.addProperty("cancelledReason", first(c.json(), "reason", "remarks"));
        }
        return null;
    }

    /** The event's occurrences as EventInstanceDetails; an instance id is the occurrence's day (epoch day). */
    private static List<JsonObject> occurrences(JsonObject e) {
        LocalDateTime from = at(lng(e, "from", 0)), to = at(lng(e, "to", 0));
        String freq = str(e, "recurrenceFrequency") == null ? "ONE_TIME" : str(e, "recurrenceFrequency");
        boolean eventCancelled = "EVENT_CANCELLED".equals(str(e, "eventStatus"));
        List<JsonObject> out = new ArrayList<>();
        for (LocalDate d = from.toLocalDate(); !d.isAfter(to.toLocalDate()); d = d.plusDays(1)) {
            if (!FacilityRoutes.occurs(freq, from.toLocalDate(), d, e)) continue;
            JsonObject i = obj("instanceId", d.toEpochDay(), "bookedDate", DATE.format(d), "startTime", TIME.format(from),
                    "endTime", TIME.format(to));
            JsonObject cancelled = null;
            if (e.has("cancelledInstances")) for (JsonElement x : e.getAsJsonArray("cancelledInstances")) {
                if (lng(x.getAsJsonObject(), "instanceId", -1) == d.toEpochDay()) cancelled = x.getAsJsonObject();
            }
            if (cancelled != null) for (var f : cancelled.entrySet()) if (!f.getKey().equals("instanceId")) i.add(f.getKey(), f.getValue());
            String state = cancelled != null || eventCancelled ? "CANCELLED" : FacilityRoutes.activity(d, from.toLocalTime(), to.toLocalTime());
            i.addProperty("activityStatus", state);
            i.addProperty("eventStatus", state);
            out.add(i);
        }
        return out;
    }

    /** The user's events as EventInvitationDetailsResponse (dates and times as text). */
    static Object byUuid(Call c) {
        if (!c.params.get("userUuid").equals(str(c.user(), "uuid"))) return Reply.error(403, "Forbidden");
        List<JsonObject> rows = new ArrayList<>();
        String wanted = c.q("searchStatus");
        for (JsonObject e : Store.sorted(db().table("events"), "from", c.q("sortDirection"))) {
            if (lng(e, "hostUserId", -1) != c.userId()) continue;
            JsonObject v = view(e);
            if (wanted != null && !wanted.isEmpty() && !wanted.equals(str(v, "eventStatus"))) continue;
            LocalDateTime from = at(lng(e, "from", 0)), to = at(lng(e, "to", 0));
            rows.add(obj("id", lng(e, "id", 0), "uuid", str(e, "uuid"), "title", str(e, "title"), "description", str(e, "description"),
                    "fromDate", DATE.format(from), "toDate", DATE.format(to), "fromTime", TIME.format(from), "toTime", TIME.format(to),
                    "eventStatus", str(v, "eventStatus"), "eventStatusDesc", str(v, "eventStatusDesc"), "hostName", str(v, "hostName"),
                    "noOfVisitor", e.get("noOfVisitor"), "noOfRegisteredVisitor", v.get("noOfRegisteredVisitor"),
                    "shareUrl", str(v, "shareUrl"), "invitations", e.get("invitations"),
                    "isCancellable", v.get("isCancellable"), "isEditable", v.get("isEditable")));
        }
        return Store.paged(rows, c);
    }

    // ---- helpers --------------------------------------------------------------------------

    /** The app's EventDetailsResponse. */
    static JsonObject view(JsonObject e) {
        JsonObject v = e.deepCopy();
        JsonObject host = db().user(lng(e, "hostUserId", 0));
        String status = str(e, "eventStatus");
        if (!"EVENT_CANCELLED".equals(status)) {
            long now = System.currentTimeMillis();
            status = now < lng(e, "from", 0) ? "UPCOMING" : now <= lng(e, "to", 0) ? "ONGOING" : "PAST";
        }
        boolean live = status.equals("UPCOMING") || status.equals("ONGOING");
        if (str(e, "monthlyRecurrenceOption") != null) v.addProperty("monthlyRecurrenceOptionLabel", FacilityRoutes.monthlyLabel(
                at(lng(e, "from", 0)).toLocalDate(), str(e, "monthlyRecurrenceOption")));
        v.addProperty("eventStatus", status);
        String desc = status.replace("EVENT_", "");
        v.addProperty("eventStatusDesc", desc.charAt(0) + desc.substring(1).toLowerCase());
        v.addProperty("hostName", str(host, "fullName"));
        v.addProperty("hostEmailAddress", str(host, "emailAddress"));
        v.addProperty("phoneNumber", str(host, "mobileNumber"));
        v.addProperty("noOfRegisteredVisitor", e.getAsJsonArray("invitations").size());
        v.addProperty("shareUrl", BackendStandIn.rootUrl() + "events/" + str(e, "token"));
        v.addProperty("isCancellable", live);
        v.addProperty("isEditable", "UPCOMING".equals(status));
        v.addProperty("isAddVisitorAble", live);
        if (status.equals("UPCOMING")) {
            occurrences(e).stream().filter(i -> !"CANCELLED".equals(str(i, "activityStatus"))).findFirst()
                    .ifPresent(i -> v.add("upcomingEventInstance", i));
        }
        return v;
    }

    private static JsonArray invitations(JsonObject body) {
        JsonArray out = new JsonArray();
        if (!body.has("invitations") || !body.get("invitations").isJsonArray()) return out;
        for (JsonElement v : body.getAsJsonArray("invitations")) {
            JsonObject i = v.getAsJsonObject().deepCopy();
            i.addProperty("id", db().nextId());
            i.addProperty("invitationId", lng(i, "id", 0));
            i.addProperty("invitationStatus", "INVITED");
            i.addProperty("lastSentDate", DATE.format(LocalDateTime.now()));
            // The host registers the guest: the guest list (InvitationDetails) shows when.
            i.addProperty("dateAccepted", DATE.format(LocalDateTime.now()));
            i.addProperty("timeAccepted", TIME.format(LocalDateTime.now()));
            out.add(i);
        }
        return out;
    }

    private static List<JsonObject> mine(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject e : db().table("events")) {
            if (lng(e, "hostUserId", -1) == c.userId() && String.valueOf(c.params.get("eventPath")).equals(str(e, "eventPath"))
                    && lng(e, "eventPathId", -1) == c.pathLong("eventPathId")) out.add(e);
        }
        return out;
    }

    private static JsonObject own(Call c) {
        JsonObject e = db().find("events", c.pathLong("eventId"));
        return e != null && check(c) == null && lng(e, "hostUserId", -1) == c.userId() ? e : null;
    }

    /** "users/{id}" must be the caller; "units/{id}" a unit of the office. */
    private static Reply check(Call c) {
        if ("users".equals(c.params.get("eventPath")) && c.pathLong("eventPathId") != c.userId()) return Reply.error(403, "Forbidden");
        return null;
    }

    private static Reply missing() {
        return Reply.error(404, "Event not found.");
    }

    private static LocalDateTime at(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE);
    }
}
