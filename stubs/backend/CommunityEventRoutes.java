// Stand-in for the app's REST backend, which can't be had: community events, their timeslots
// (sessions), sign-up, waitlist and cancelling a sign-up, at the paths of the community ApiService
// (app/api/ApiService.kt). Events are the seed's "activityEvents"; a sign-up is a row of
// "activityParticipants", so it also shows in users/{id}/activity-event-participants (ActivityRoutes).
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDateTime;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.FacilityRoutes.DATE;
import static backend.FacilityRoutes.TIME;
import static backend.FacilityRoutes.ZONE;
import static backend.Store.bool;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

final class CommunityEventRoutes {

    static void register() {
        route("GET", "community/office-centres/{officeCentreId}/activity-events", c -> events(c, false));
        route("GET", "community/office-centres/{officeCentreId}/activity-events/pinned", c -> events(c, true));
        route("GET", "community/activity-events/{eventId}", c -> {
            JsonObject e = db().find("activityEvents", c.pathLong("eventId"));
            return e == null ? missing() : event(e);
        });
        route("GET", "community/activity-events/{eventId}/timeslots", CommunityEventRoutes::timeslots);
        route("POST", "community/office-centres/{officeCentreId}/activity-event-participants/register", c -> register(c, false));
        route("POST", "community/office-centres/{officeCentreId}/activity-event-participants/waitlist", c -> register(c, true));
        route("PUT", "community/users/{userId}/activity-event-participants/{participantId}/cancel", CommunityEventRoutes::cancel);
    }

    /** The events of an office centre and of its landlord's building, by start time. */
    static Object events(Call c, boolean pinnedOnly) {
        long oc = c.pathLong("officeCentreId");
        long landlord = lng(db().officeCentre(oc), "landlordId", oc);
        JsonArray out = new JsonArray();
        for (JsonObject e : Store.sorted(db().table("activityEvents"), "startTimestamp", c.q("direction"))) {
            long owner = lng(e, "officeCentreId", -1);
            if (owner != oc && owner != landlord && lng(db().officeCentre(owner), "landlordId", -1) != landlord) continue;
            if ((pinnedOnly || "true".equals(c.q("isPinned"))) && !bool(e, "isPinned")) continue;
            out.add(event(e));
        }
        return out;
    }

    static Object timeslots(Call c) {
        JsonObject e = db().find("activityEvents", c.pathLong("eventId"));
        if (e == null) return missing();
        JsonArray out = new JsonArray();
        for (JsonElement s : e.getAsJsonArray("timeslots")) out.add(timeslot(c, e, s.getAsJsonObject()));
        return out;
    }

    /** SingleEventTimeslotRegistrationRequest: signs the user up, or puts them on the waitlist of a full session. */
    static Object register(Call c, boolean waitlist) {
        long slotId = lng(c.json(), "activityEventTimeSlotId", -1);
        for (JsonObject e : db().table("activityEvents")) {
            for (JsonElement s : e.getAsJsonArray("timeslots")) {
                JsonObject slot = s.getAsJsonObject();
                if (lng(slot, "id", -1) != slotId) continue;
                if (mine(c, slotId) != null) return Reply.error(400, "You have already signed up for this session.");
                boolean full = taken(slotId, "REGISTERED") >= lng(slot, "capacity", Long.MAX_VALUE);
                if (!waitlist && full) return Reply.error(400, "This session is full.");
                if (waitlist && !full) return Reply.error(400, "This session still has places.");
                if (waitlist && !bool(slot, "allowWaitlist")) return Reply.error(400, "This session has no waitlist.");
                String mobile = str(c.json(), "mobileNumber");
                if (bool(e, "isMobileNumberRequired") && (mobile == null || mobile.isBlank()) && str(c.user(), "mobileNumber") == null) {
                    return Reply.error(400, "Please enter your mobile number.");
                }
                if (mobile != null && !mobile.isBlank() && bool(c.json(), "saveMobileNumber")) c.user().addProperty("mobileNumber", mobile);
                JsonObject p = obj("userId", c.userId(), "activityEventId", lng(e, "id", 0), "timeslotId", slotId,
                        "title", str(e, "title"), "venue", str(e, "venue"), "startTimestamp", slot.get("startTimestamp"),
                        "endTimestamp", slot.get("endTimestamp"), "checkInCode", "ACT-" + slotId, "checkedIn", false,
                        "status", waitlist ? "WAITLISTED" : "REGISTERED", "mobileNumber", mobile != null ? mobile : str(c.user(), "mobileNumber"),
                        "registeredTimestamp", System.currentTimeMillis());
                if (waitlist) p.addProperty("waitlistQueue", taken(slotId, "WAITLISTED") + 1);
                db().insert("activityParticipants", p);
                p.add("activityEventTimeSlot", timeslot(c, e, slot));
                return participation(p);
            }
        }
        return Reply.error(404, "Session not found.");
    }

    /** EventTimeslotCancellationRequest: ends the user's sign-up (or waitlist place) of a session. */
    static Object cancel(Call c) {
        JsonObject p = db().find("activityParticipants", c.pathLong("participantId"));
        if (p == null || lng(p, "userId", -1) != c.userId()) return missing();
        if (lng(p, "startTimestamp", 0) < System.currentTimeMillis()) return Reply.error(400, "This session has started.");
        db().table("activityParticipants").remove(p);
        JsonObject e = db().find("activityEvents", lng(p, "activityEventId", -1));
        JsonObject v = participation(p);
        v.addProperty("status", "CANCELLED");
        v.addProperty("cancelledReason", str(c.json(), "cancellationRemark"));
        for (JsonElement s : e.getAsJsonArray("timeslots")) {
            if (lng(s.getAsJsonObject(), "id", -1) == lng(p, "timeslotId", -2)) v.add("activityEventTimeSlot", timeslot(c, e, s.getAsJsonObject()));
        }
        return v;
    }

    // ---- views ----------------------------------------------------------------------------

    /** The app's EventInfo. */
    static JsonObject event(JsonObject e) {
        LocalDateTime from = at(lng(e, "startTimestamp", 0)), to = at(lng(e, "endTimestamp", lng(e, "startTimestamp", 0)));
        return obj("id", lng(e, "id", 0), "uuid", str(e, "uuid"), "name", str(e, "title"), "location", str(e, "venue"),
                "description", str(e, "description"), "tc", str(e, "tc"), "tagline", str(e, "tagline"),
                "eventStartDate", DATE.format(from), "eventEndDate", DATE.format(to),
                "eventStartTime", TIME.format(from), "eventEndTime", TIME.format(to),
                "eventStartDateTimestamp", lng(e, "startTimestamp", 0), "eventEndDateTimestamp", lng(e, "endTimestamp", lng(e, "startTimestamp", 0)),
                "eventPeriod", DATE.format(from), "eventTimeSlot", TIME.format(from) + " - " + TIME.format(to),
                "bannerImageFilePaths", e.get("bannerImageFilePaths"), "isPinned", bool(e, "isPinned"),
                "isMobileNumberRequired", bool(e, "isMobileNumberRequired"), "isMultipleEventTimeSlot", e.getAsJsonArray("timeslots").size() > 1,
                "status", "PUBLISHED");
    }

    /** The app's EventTimeslotInfo, as the caller sees it (their sign-up, places left). */
    static JsonObject timeslot(Call c, JsonObject e, JsonObject slot) {
        long id = lng(slot, "id", 0);
        long capacity = lng(slot, "capacity", Long.MAX_VALUE), registered = taken(id, "REGISTERED");
        JsonObject p = mine(c, id);
        String mineStatus = str(p, "status");
        boolean full = registered >= capacity, started = lng(slot, "startTimestamp", 0) < System.currentTimeMillis();
        String status = mineStatus != null ? mineStatus : started ? "CLOSED" : full ? (bool(slot, "allowWaitlist") ? "WAITLIST_AVAILABLE" : "FULLY_BOOKED") : "AVAILABLE";
        LocalDateTime from = at(lng(slot, "startTimestamp", 0)), to = at(lng(slot, "endTimestamp", 0));
        return obj("id", id, "sessionName", str(slot, "sessionName") != null ? str(slot, "sessionName") : str(e, "title"),
                "location", str(e, "venue"), "sessionDate", DATE.format(from), "startTime", TIME.format(from), "endTime", TIME.format(to),
                "startTimestamp", slot.get("startTimestamp"), "endTimestamp", slot.get("endTimestamp"), "sessionDateTimestamp", slot.get("startTimestamp"),
                "status", status, "displayStatus", status, "statusLabel", status.charAt(0) + status.substring(1).toLowerCase().replace('_', ' '),
                "totalSlots", capacity == Long.MAX_VALUE ? null : capacity, "registeredSlots", registered,
                "availableSlots", capacity == Long.MAX_VALUE ? null : Math.max(0, capacity - registered),
                "registeredWaitlistSlots", taken(id, "WAITLISTED"), "allowWaitlist", bool(slot, "allowWaitlist"),
                "registered", "REGISTERED".equals(mineStatus), "waitlisted", "WAITLISTED".equals(mineStatus),
                "registrable", p == null && !full && !started, "cancellable", p != null && !started, "fullyBooked", full,
                "isOpenForRegistration", !started, "activityEventParticipantId", p == null ? null : lng(p, "id", 0),
                "waitlistedSlot", p == null ? null : p.get("waitlistQueue"), "questionnaireId", slot.get("questionnaireId"),
                "tnc", str(e, "tc"));
    }

    /** The app's EventTimeslotParticipationInfo (without the check-in code). */
    private static JsonObject participation(JsonObject p) {
        JsonObject v = p.deepCopy();
        v.remove("checkInCode");
        return v;
    }

    private static JsonObject mine(Call c, long slotId) {
        for (JsonObject p : db().table("activityParticipants")) {
            if (lng(p, "userId", -1) == c.userId() && lng(p, "timeslotId", -1) == slotId) return p;
        }
        return null;
    }

    private static long taken(long slotId, String status) {
        return db().table("activityParticipants").stream()
                .filter(p -> lng(p, "timeslotId", -1) == slotId && status.equals(str(p, "status") == null ? "REGISTERED" : str(p, "status"))).count();
    }

    private static Reply missing() {
        return Reply.error(404, "Event not found.");
    }

    private static LocalDateTime at(long millis) {
        return LocalDateTime.ofInstant(Instant.ofEpochMilli(millis), ZONE);
    }
}
