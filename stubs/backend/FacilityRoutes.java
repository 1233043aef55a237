// Stand-in for the app's REST backend, which can't be had: facility booking, quotas, check-in
// and smart devices of booked rooms (FacilityBookingApi).
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.Instant;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.TextStyle;
import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.Store.bool;
import static backend.Store.first;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

final class FacilityRoutes {

    static final String U = "office-centres/{officeCentreId}/users/{userId}/";
    static final DateTimeFormatter DATE = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US);
    static final DateTimeFormatter TIME = DateTimeFormatter.ofPattern("hh:mm a", Locale.US);
    static final ZoneId ZONE = ZoneId.systemDefault();

    static void register() {
        route("POST", U + "facilities/get-available-booking-time-slots", FacilityRoutes::timeSlots);
        route("POST", U + "facility-booking-quotas/get-remaining-quota", FacilityRoutes::quota);
        route("GET", U + "facility-booking-quotas/get-max-quota", FacilityRoutes::quota);
        route("GET", U + "facility-bookings", FacilityRoutes::list);
        route("GET", U + "facility-bookings/{bookingId}", c -> view(own(c, "bookingId")));
        route("POST", U + "facility-bookings/create-booking", FacilityRoutes::create);
        route("PUT", U + "facility-bookings/{bookingId}/update-booking", FacilityRoutes::update);
        route("PUT", U + "facility-bookings/{bookingId}/cancel", FacilityRoutes::cancel);
        route("PUT", U + "facility-bookings/{bookingId}/facility-booking-instances/cancel", FacilityRoutes::cancelInstances);
        route("GET", U + "facility-bookings/{bookingId}/facility-booking-instances", FacilityRoutes::instances);
        route("GET", U + "facility-bookings/{facilityBookingId}/get-check-in-qr-code", FacilityRoutes::checkInQr);
        route("PUT", U + "facility-bookings/check-in", FacilityRoutes::checkIn);
        route("GET", U + "facility-bookings/{facilityBookingId}/generate-payment-url", FacilityRoutes::paymentUrl);
        route("POST", U + "facility-bookings/get-payment-detail", FacilityRoutes::paymentDetail);
        route("GET", U + "facility-bookings/get-monthly-recurrence-option/{date}", FacilityRoutes::monthlyOptions);
        route("GET", U + "user-events/invite-setting", c -> db().settings().get("inviteSetting"));
        route("GET", "office-centres/{officeCentreId}/receipts/{receiptId}/generate-pdf", FacilityRoutes::receipt);
        route("GET", U + "facility-bookings/{facilityBookingId}/get-smart-devices", FacilityRoutes::smartDevices);
        route("GET", "users/{userId}/smart-devices", FacilityRoutes::facilityDevices);
        route("PUT", "users/{userId}/smart-devices/send-action", c -> device(c, false));
        route("PUT", "users/{userId}/smart-devices/send-command", c -> device(c, true));
    }

    // ---- time slots and quota -------------------------------------------------------------

    /** FacilityTimeSlotInfo per facility: its slots on the asked date, each free or taken. */
    static Object timeSlots(Call c) {
        JsonObject criteria = c.json();
        LocalDate date = date(first(criteria, "startDate", "date"));
        LocalTime from = time(str(criteria, "startTime")), to = time(str(criteria, "endTime"));
        String only = c.q("id");
        List<String> locations = c.qList("locationArr");
        JsonArray out = new JsonArray();
        for (JsonObject f : db().table("facilities")) {
            if (only != null && !only.equals(str(f, "id"))) continue;
            if (!locations.isEmpty() && !locations.contains(str(f, "location"))) continue;
            JsonArray slots = new JsonArray();
            LocalTime open = time(str(f, "fromTime")), close = time(str(f, "toTime"));
            long step = lng(f, "timeSlotDuration", 30);
            for (LocalTime t = open; t.isBefore(close) && !t.plusMinutes(step).isAfter(close); t = t.plusMinutes(step)) {
                boolean free = date == null || isFree(lng(f, "id", 0), date, t, t.plusMinutes(step), -1);
                slots.add(obj("fromTime", TIME.format(t), "toTime", TIME.format(t.plusMinutes(step)), "available", free));
            }
            boolean available = date != null && (from == null || to == null
                    ? slots.asList().stream().anyMatch(s -> bool(s.getAsJsonObject(), "available"))
                    : isFree(lng(f, "id", 0), date, from, to, -1));
            out.add(obj("facility", facility(f), "timeSlots", slots, "available", available));
        }
        return out;
    }

    /** Booking credits in hours per month: the maximum, what the user's bookings use, the rest. */
    static Object quota(Call c) {
        long max = lng(db().settings(), "monthlyBookingQuotaHours", 0);
        long used = 0;
        LocalDate now = LocalDate.now();
        for (JsonObject b : mine(c)) {
            if (!"CANCELLED".equals(str(b, "status")) && date(str(b, "startDate")) != null
                    && date(str(b, "startDate")).getMonth() == now.getMonth()) {
                used += minutes(b);
            }
        }
        return obj("isBookingLimited", max > 0, "maxCredits", max, "usedCredits", used / 60.0,
                "remainingCredits", max > 0 ? Math.max(0, max - used / 60.0) : null,
                // The entitlement as the app reads it (BookingCreditInfo): bookings a month.
                "maxBooking", max, "maxBookingUnit", "PER_MONTH", "maxBookingUnitLabel", "per month",
                // The remaining quota as the app reads it (RemainingBookingCredits): one period, this month, from its first to its last day.
                "bookingLimited", max > 0, "quotaLimits", Store.arr(java.util.List.of(obj("maxBooking", max,
                        "maxBookingUnit", "PER_MONTH", "maxBookingUnitLabel", "per month",
                        "remainingBooking", (long) Math.max(0, max - used / 60.0),
                        "from", DATE.format(now.withDayOfMonth(1)), "to", DATE.format(now.withDayOfMonth(now.lengthOfMonth()))))));
    }

    // ---- bookings -------------------------------------------------------------------------

    static Object list(Call c) {
        String tab = c.q("bookingTab");
        List<JsonObject> rows = new ArrayList<>();
        List<JsonObject> views = new ArrayList<>();
        for (JsonObject b : mine(c)) views.add(view(b));
        for (JsonObject v : Store.sorted(views, "startDateTimeStamp", c.q("sortDirection"))) {
            if (tab == null || tab.equals(tabOf(v)) || ("UPCOMING".equals(tab) && "ACTIVE".equals(str(v, "approvedStatus")))) rows.add(v);
        }
        return Store.paged(rows, c);
    }

    /** BookingDetailsRequest -> a booking of the user, if the facility is free then. */
    static Object create(Call c) {
        JsonObject req = c.json();
        JsonObject f = db().find("facilities", lng(req, "facilityId", lng(req.has("facility") ? req.getAsJsonObject("facility") : null, "id", -1)));
        if (f == null) return Reply.error(400, "Please choose a facility.");
        JsonObject b = obj("userId", c.userId(), "officeCentreId", c.pathLong("officeCentreId"), "facilityId", lng(f, "id", 0),
                "referenceNo", "FB" + (db().nextId()), "bookedDateTimeStamp", System.currentTimeMillis(),
                "status", bool(f, "requiresApproval") ? "PENDING" : "APPROVED");
        // A facility that takes payment holds the booking pending its payment for an hour.
        if (bool(f, "requiresPayment")) {
            b.addProperty("paymentStatus", "PENDING_PAYMENT");
            java.time.LocalDateTime expiry = java.time.LocalDateTime.now().plusHours(1);
            b.addProperty("pendingPaymentExpiry", DATE.format(expiry) + " " + TIME.format(expiry));
        }
        Reply problem = fill(b, req, f);
        if (problem != null) return problem;
        db().insert("bookings", b);
        return view(b);
    }

    static Object update(Call c) {
        JsonObject b = own(c, "bookingId");
        if (b == null) return Reply.error(404, "Booking not found.");
        JsonObject copy = b.deepCopy();
        Reply problem = fill(copy, c.json(), db().find("facilities", lng(b, "facilityId", 0)));
        if (problem != null) return problem;
        for (var e : copy.entrySet()) b.add(e.getKey(), e.getValue());
        return view(b);
    }

    static Object cancel(Call c) {
        JsonObject b = own(c, "bookingId");
        if (b == null) return Reply.error(404, "Booking not found.");
        if ("CANCELLED".equals(str(b, "status"))) return Reply.error(400, "This booking is already cancelled.");
        b.addProperty("status", "CANCELLED");
        b.addProperty("cancelledReason", first(c.json(), "reason", "remarks"));
        b.addProperty("cancelledByUserFullName", str(c.user(), "fullName"));
        b.addProperty("cancelledDate", DATE.format(LocalDate.now()));
        b.addProperty("cancelledTime", TIME.format(LocalTime.now()));
        for (JsonElement i : b.getAsJsonArray("instances")) i.getAsJsonObject().addProperty("status", "CANCELLED");
        return null;
    }

    static Object cancelInstances(Call c) {
        JsonObject b = own(c, "bookingId");
        if (b == null) return Reply.error(404, "Booking not found.");
        List<Long> ids = new ArrayList<>();
        for (var e : c.json().entrySet()) {
            if (e.getValue().isJsonArray()) for (JsonElement id : e.getValue().getAsJsonArray()) ids.add(id.getAsLong());
        }
        boolean anyLeft = false;
        for (JsonElement e : b.getAsJsonArray("instances")) {
            JsonObject i = e.getAsJsonObject();
            if (ids.isEmpty() || ids.contains(lng(i, "id", 0))) {
                i.addProperty("status", "CANCELLED");
                i.addProperty("cancellationReason", str(c.json(), "reason"));
                i.addProperty("cancelledByUserFullName", str(c.user(), "fullName"));
                i.addProperty("cancelledDate", DATE.format(LocalDate.now()));
                i.addProperty("cancelledTime", TIME.format(LocalTime.now()));
            }
            anyLeft |= !"CANCELLED".equals(str(i, "status"));
        }
        if (!anyLeft) b.addProperty("status", "CANCELLED");
        return null;
    }

    static Object instances(Call c) {
        JsonObject b = own(c, "bookingId");
        if (b == null) return Reply.error(404, "Booking not found.");
        List<String> wanted = c.qList("statusArray");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonElement e : b.getAsJsonArray("instances")) {
            JsonObject i = e.getAsJsonObject().deepCopy();
            LocalDate d = LocalDate.parse(str(i, "date"));
            String state = "CANCELLED".equals(str(i, "status")) ? "CANCELLED" : activity(d, time(str(b, "startTime")), time(str(b, "endTime")));
            if (!wanted.isEmpty() && !wanted.contains(state)) continue;
            i.addProperty("approvedStatus", state);
            i.addProperty("activityStatus", state);
            i.addProperty("instanceId", lng(i, "id", 0));
            i.addProperty("bookedDate", DATE.format(d));
            i.addProperty("startDate", DATE.format(d));
            i.addProperty("endDate", DATE.format(d));
            i.addProperty("startTime", str(b, "startTime"));
            i.addProperty("endTime", str(b, "endTime"));
            i.addProperty("facilityBookingId", lng(b, "id", 0));
            rows.add(i);
        }
        return Store.paged(rows, c);
    }

    static Object checkInQr(Call c) {
        JsonObject b = own(c, "facilityBookingId");
        if (b == null) return Reply.error(404, "Booking not found.");
        long start = lng(view(b), "startDateTimeStamp", 0);
        return obj("id", lng(b, "id", 0), "qrCode", "FB-CHECKIN-" + str(b, "referenceNo"), "validFrom", start - 15 * 60_000,
                "validTo", lng(view(b), "endDateTimeStamp", start), "userId", c.userId(), "officeCentreId", lng(b, "officeCentreId", 0));
    }

    /** CheckInRequest: the booking's reference or check-in QR, or the room's own code (today's booking). */
    static Object checkIn(Call c) {
        String code = first(c.json(), "code", "qrCode", "referenceNo", "reference");
        for (JsonObject b : mine(c)) {
            JsonObject f = db().find("facilities", lng(b, "facilityId", 0));
            boolean match = code != null && (code.equals(str(b, "referenceNo")) || code.equals("FB-CHECKIN-" + str(b, "referenceNo"))
                    || (code.equals(str(f, "checkInCode")) && LocalDate.now().equals(date(str(b, "startDate")))));
            if (match && !"CANCELLED".equals(str(b, "status"))) {
                b.addProperty("checkedIn", true);
                return null;
            }
        }
        return Reply.error(400, "No booking to check in to with this code.");
    }

    static Object paymentUrl(Call c) {
        JsonObject b = own(c, "facilityBookingId");
        if (b == null) return Reply.error(404, "Booking not found.");
        JsonObject v = view(b);
        v.add("paymentRecord", obj("paymentUrl", BackendStandIn.rootUrl() + "pay/" + str(b, "referenceNo"), "amount", price(b)));
        return v;
    }

    /** PaymentDetails of the sessions asked for at the facility's rate (a quote; nothing is booked). */
    static Object paymentDetail(Call c) {
        JsonObject req = c.json();
        JsonObject f = db().find("facilities", lng(req, "facilityId", lng(req.has("facility") ? req.getAsJsonObject("facility") : null, "id", -1)));
        if (f == null) return Reply.error(400, "Please choose a facility.");
        // The summary's PaymentDetails: the sessions asked for, as a booking of them would hold them, at the facility's rate.
        JsonObject b = obj("facilityId", lng(f, "id", 0));
        Reply problem = fill(b, req, f);
        if (problem != null) return problem;
        JsonObject details = payment(b);
        details.addProperty("requirePayment", bool(f, "requiresPayment"));
        return details;
    }

    static Object monthlyOptions(Call c) {
        LocalDate d = date(c.params.get("date"));
        if (d == null) d = LocalDate.parse(c.params.get("date"));
        JsonArray out = new JsonArray();
        out.add(obj("id", 1, "code", "DAY_OF_MONTH", "value", "DAY_OF_MONTH", "label", monthlyLabel(d, "DAY_OF_MONTH")));
        out.add(obj("id", 2, "code", "DAY_OF_WEEK_OF_MONTH", "value", "DAY_OF_WEEK_OF_MONTH", "label", monthlyLabel(d, "DAY_OF_WEEK_OF_MONTH")));
        return out;
    }

    /** The label of a monthly recurrence option (DAY_OF_MONTH or DAY_OF_WEEK_OF_MONTH) for a start date. */
    static String monthlyLabel(LocalDate d, String code) {
        if ("DAY_OF_MONTH".equals(code)) return "Monthly on day " + d.getDayOfMonth();
        return "Monthly on week " + ((d.getDayOfMonth() - 1) / 7 + 1) + " " + d.getDayOfWeek().getDisplayName(TextStyle.FULL, Locale.US);
    }

    /** RemoteFileData: the receipt of a paid booking as a one-page PDF, Base64 encoded. */
    static Object receipt(Call c) {
        long id = c.pathLong("receiptId");
        for (JsonObject b : mine(c)) {
            JsonObject r = b.getAsJsonObject("receipt");
            if (r == null || lng(r, "id", -1) != id) continue;
            String text = "Receipt " + str(r, "receiptNo") + "  " + str(b, "title") + "  " + str(b, "referenceNo")
                    + "  " + str(db().settings(), "currency") + " " + String.format(Locale.US, "%.2f", price(b));
            String name = str(r, "fileName") != null ? str(r, "fileName") : "receipt-" + id + ".pdf";
            return obj("fileName", name, "dataStream", java.util.Base64.getEncoder().encodeToString(pdf(text)));
        }
        return Reply.error(404, "Receipt not found.");
    }

    /** A one-page PDF showing one line of text. */
    static byte[] pdf(String text) {
        String line = text.replace("\\", "\\\\").replace("(", "\\(").replace(")", "\\)");
        String stream = "BT /F1 12 Tf 40 800 Td (" + line + ") Tj ET";
        String[] objs = {"<< /Type /Catalog /Pages 2 0 R >>", "<< /Type /Pages /Kids [3 0 R] /Count 1 >>",
                "<< /Type /Page /Parent 2 0 R /MediaBox [0 0 595 842] /Contents 4 0 R /Resources << /Font << /F1 5 0 R >> >> >>",
                "<< /Length " + stream.length() + " >>\nstream\n" + stream + "\nendstream", "<< /Type /Font /Subtype /Type1 /BaseFont /Helvetica >>"};
        StringBuilder out = new StringBuilder("%PDF-1.4\n");
        StringBuilder xref = new StringBuilder("xref\n0 " + (objs.length + 1) + "\n0000000000 65535 f \n");
        for (int i = 0; i < objs.length; i++) {
            xref.append(String.format("%010d 00000 n \n", out.length()));
            out.append(i + 1).append(" 0 obj\n").append(objs[i]).append("\nendobj\n");
        }
        int start = out.length();
        out.append(xref).append("trailer\n<< /Size ").append(objs.length + 1).append(" /Root 1 0 R >>\nstartxref\n").append(start).append("\n%%EOF\n");
        return out.toString().getBytes(java.nio.charset.StandardCharsets.ISO_8859_1);
    }

    // ---- smart devices --------------------------------------------------------------------

    static Object smartDevices(Call c) {
        JsonObject b = own(c, "facilityBookingId");
        if (b == null) return Reply.error(404, "Booking not found.");
        JsonArray out = new JsonArray();
        for (JsonObject d : db().table("smartDevices")) if (lng(d, "facilityId", -1) == lng(b, "facilityId", 0)) out.add(d);
        return out;
    }

    /** The smart devices of the facility asked for ("facilityId"). */
    static Object facilityDevices(Call c) {
        long facilityId = Long.parseLong(c.q("facilityId") == null ? "-1" : c.q("facilityId"));
        JsonArray out = new JsonArray();
        for (JsonObject d : db().table("smartDevices")) if (lng(d, "facilityId", -2) == facilityId) out.add(d);
        return out;
    }

    /** SmartDeviceAction / SmartDeviceCommand: the device's state after the action. */
    static Object device(Call c, boolean command) {
        JsonObject body = c.json();
        String id = first(body, "smartDeviceIdentifier", "deviceId", "smartDeviceId", "id");
        for (JsonObject d : db().table("smartDevices")) {
            if (id == null || !(id.equals(str(d, "deviceId")) || id.equals(str(d, "id")))) continue;
            if (command && body.has("command")) {
                JsonElement cmd = body.get("command");
                d.add("dataObject", cmd.isJsonPrimitive() ? com.google.gson.JsonParser.parseString(cmd.getAsString()) : cmd);
            } else if (str(body, "action") != null) {
                d.addProperty("lastAction", str(body, "action"));
            }
            java.time.LocalDateTime now = java.time.LocalDateTime.now();
            // The time of the device's last update, as the light's page shows it ("Updated 17 Dec 2026 09:30 AM").
            d.addProperty("dataLastUpdatedDate", DATE.format(now) + " " + TIME.format(now));
            return d;
        }
        return Reply.error(404, "Device not found.");
    }

    // ---- helpers --------------------------------------------------------------------------

    static List<JsonObject> mine(Call c) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject b : db().table("bookings")) if (lng(b, "userId", -1) == c.userId()) out.add(b);
        return out;
    }

    static JsonObject own(Call c, String param) {
        JsonObject b = db().find("bookings", c.pathLong(param));
        return b != null && lng(b, "userId", -1) == c.userId() ? b : null;
    }

    /** Copies a BookingDetailsRequest into a booking; checks dates, times and clashes. */
    static Reply fill(JsonObject b, JsonObject req, JsonObject f) {
        for (String k : new String[]{"title", "description", "objective", "agenda", "requirement", "attendeesList",
                "isOnlineMeeting", "daysOfWeek", "monthlyRecurrenceOption", "monthlyRecurrenceOptionLabel", "recurrenceInterval"}) {
            if (req.has(k) && !req.get(k).isJsonNull()) b.add(k, req.get(k));
        }
        LocalDate start = date(str(req, "startDate")), end = date(str(req, "endDate"));
        if (start == null) return Reply.error(400, "Please choose a date.");
        if (end == null || end.isBefore(start)) end = start;
        boolean allDay = bool(req, "allDay");
        LocalTime from = allDay ? time(str(f, "fromTime")) : time(str(req, "startTime"));
        LocalTime to = allDay ? time(str(f, "toTime")) : time(str(req, "endTime"));
        if (from == null || to == null || !to.isAfter(from)) return Reply.error(400, "Please choose a valid time.");
        String freq = str(req, "recurrenceFrequency") == null ? "ONE_TIME" : str(req, "recurrenceFrequency");
        JsonArray instances = new JsonArray();
        for (LocalDate d = start; !d.isAfter(end) && instances.size() < 100; d = d.plusDays(1)) {
            if (!occurs(freq, start, d, req)) continue;
            if (!isFree(lng(f, "id", 0), d, from, to, lng(b, "id", -1))) {
                return Reply.error(400, "The facility is already booked on " + DATE.format(d) + " at that time.");
            }
            instances.add(obj("id", db().nextId(), "date", d.toString(), "status", "ACTIVE"));
            if ("ONE_TIME".equals(freq)) break;
        }
        b.addProperty("startDate", DATE.format(start));
        b.addProperty("endDate", DATE.format("ONE_TIME".equals(freq) ? start : end));
        b.addProperty("startTime", TIME.format(from));
        b.addProperty("endTime", TIME.format(to));
        b.addProperty("allDay", allDay);
        b.addProperty("recurrenceFrequency", freq);
        b.add("instances", instances);
        return null;
    }

    static boolean occurs(String freq, LocalDate start, LocalDate d, JsonObject req) {
        switch (freq) {
            case "DAILY":
                return true;
            case "WEEKLY":
                if (!req.has("daysOfWeek") || !req.get("daysOfWeek").isJsonArray()) return d.getDayOfWeek() == start.getDayOfWeek();
                for (JsonElement e : req.getAsJsonArray("daysOfWeek")) {
                    if (e.getAsString().toUpperCase().startsWith(d.getDayOfWeek().name().substring(0, 3))) return true;
                }
                return false;
            case "MONTHLY":
                return d.getDayOfMonth() == start.getDayOfMonth();
            default:
                return d.equals(start);
        }
    }

    /** True when no live booking instance of the facility overlaps the time on that date. */
    static boolean isFree(long facilityId, LocalDate date, LocalTime from, LocalTime to, long exceptBookingId) {
        for (JsonObject b : db().table("bookings")) {
            if (lng(b, "facilityId", -1) != facilityId || lng(b, "id", -2) == exceptBookingId || "CANCELLED".equals(str(b, "status"))) continue;
            LocalTime bf = time(str(b, "startTime")), bt = time(str(b, "endTime"));
            for (JsonElement e : b.getAsJsonArray("instances")) {
                JsonObject i = e.getAsJsonObject();
                if (date.toString().equals(str(i, "date")) && !"CANCELLED".equals(str(i, "status"))
                        && from.isBefore(bt) && bf.isBefore(to)) return false;
            }
        }
        return true;
    }

    /** The booking as the app's BookingDetailsResponse (status fields worked out now). */
    static JsonObject view(JsonObject b) {
        if (b == null) return null;
        JsonObject v = b.deepCopy();
        v.remove("instances");
        JsonObject f = db().find("facilities", lng(b, "facilityId", 0));
        LocalDate start = date(str(b, "startDate")), end = date(str(b, "endDate"));
        LocalTime from = time(str(b, "startTime")), to = time(str(b, "endTime"));
        v.add("facility", facility(f));
        v.addProperty("facilityName", str(f, "facilityName"));
        v.addProperty("startDateTimeStamp", millis(start, from));
        v.addProperty("endDateTimeStamp", millis(end, to));
        v.addProperty("startTimeTimeStamp", millis(start, from));
        v.addProperty("endTimeTimeStamp", millis(start, to));
        long booked = lng(b, "bookedDateTimeStamp", 0);
        LocalDateTime bookedAt = LocalDateTime.ofInstant(Instant.ofEpochMilli(booked), ZONE);
        v.addProperty("bookedDate", DATE.format(bookedAt));
        v.addProperty("bookedTime", TIME.format(bookedAt));
        JsonObject user = db().user(lng(b, "userId", 0));
        v.addProperty("requestedByUserFullName", str(user, "fullName"));
        v.addProperty("requestedByUserEmailAddress", str(user, "emailAddress"));
        v.addProperty("requestedByUserMobileNumber", str(user, "mobileNumber"));
        v.addProperty("bookedByUserFullName", str(user, "fullName"));
        String status = str(b, "status");
        v.addProperty("statusLabel", status.charAt(0) + status.substring(1).toLowerCase());
        LocalDate next = nextDate(b);
        if (next != null) v.add("upcomingBookingInstance", obj("bookedDate", DATE.format(next), "startTime", str(b, "startTime"),
                "endTime", str(b, "endTime"), "checkedIn", bool(b, "checkedIn"), "startDateTime", Instant.ofEpochMilli(millis(next, from)).toString()));
        String state = "CANCELLED".equals(status) ? "CANCELLED" : activity(next, from, to);
        v.addProperty("approvedStatus", state);
        v.addProperty("approvedStatusLabel", state.charAt(0) + state.substring(1).toLowerCase());
        boolean live = !"CANCELLED".equals(status) && !"PAST".equals(state);
        v.addProperty("cancelable", live);
        v.addProperty("editable", live);
        v.addProperty("withSmartControl", !db().table("smartDevices").stream().noneMatch(d -> lng(d, "facilityId", -1) == lng(b, "facilityId", 0)));
        v.addProperty("enableSmartControl", "ACTIVE".equals(state));
        if (b.has("paymentStatus")) v.add("payment", payment(b));
        return v;
    }

    /** PaymentDetails of a booking: its sessions at the facility's hourly rate. */
    static JsonObject payment(JsonObject b) {
        JsonObject f = db().find("facilities", lng(b, "facilityId", 0));
        double rate = f != null && f.has("baseRate") ? f.get("baseRate").getAsDouble() : 0, total = price(b);
        int n = b.getAsJsonArray("instances").size();
        double hours = minutes(b) / 60.0;
        return obj("noOfBooking", n, "bookedHourPerBooking", n == 0 ? 0 : hours / n, "totalBookedHour", hours,
                "currencySymbol", str(db().settings(), "currency"), "perHourRate", rate, "totalCharged", total, "subtotal", total,
                "taxRate", 0, "tax", 0.0, "totalPayable", total, "requirePayment", true);
    }

    /** The app's BookingStatus tab of a booking view (as BookingDetailsResponse.bookingStatus). */
    static String tabOf(JsonObject v) {
        String status = str(v, "status"), state = str(v, "approvedStatus");
        if ("PENDING".equals(status)) return "PENDING";
        if ("CANCELLED".equals(status) || "REJECTED".equals(status)) return "PAST";
        return "UPCOMING".equals(state) || "ACTIVE".equals(state) ? "UPCOMING" : "PAST";
    }

    private static LocalDate nextDate(JsonObject b) {
        LocalDate last = null;
        for (JsonElement e : b.getAsJsonArray("instances")) {
            JsonObject i = e.getAsJsonObject();
            if ("CANCELLED".equals(str(i, "status"))) continue;
            last = LocalDate.parse(str(i, "date"));
            if (!last.isBefore(LocalDate.now())) return last;
        }
        return last != null ? last : date(str(b, "startDate"));
    }

    static String activity(LocalDate d, LocalTime from, LocalTime to) {
        long now = System.currentTimeMillis();
        if (now < millis(d, from)) return "UPCOMING";
        return now < millis(d, to) ? "ACTIVE" : "PAST";
    }

    static JsonObject facility(JsonObject f) {
        if (f == null) return null;
        JsonObject v = f.deepCopy();
        v.remove("checkInCode");
        return v;
    }

    private static long minutes(JsonObject b) {
        LocalTime from = time(str(b, "startTime")), to = time(str(b, "endTime"));
        int n = b.has("instances") ? b.getAsJsonArray("instances").size() : 1;
        return from == null || to == null ? 0 : (long) n * java.time.Duration.between(from, to).toMinutes();
    }

    private static double price(JsonObject b) {
        JsonObject f = db().find("facilities", lng(b, "facilityId", 0));
        double rate = f != null && f.has("baseRate") ? f.get("baseRate").getAsDouble() : 0;
        return rate * minutes(b) / 60.0;
    }

    static long millis(LocalDate d, LocalTime t) {
        if (d == null) return 0;
        return d.atTime(t == null ? LocalTime.MIDNIGHT : t).atZone(ZONE).toInstant().toEpochMilli();
    }

    /** "dd MMM yyyy" as the app shows dates; also "yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy" and a form's "dd MMM yy". */
    static LocalDate date(String s) {
        if (s == null || s.isBlank() || s.equals("-")) return null;
        for (String p : new String[]{"dd MMM yyyy", "d MMM yyyy", "yyyy-MM-dd", "dd-MM-yyyy", "dd/MM/yyyy", "dd MMM yy"}) {
            try {
                return LocalDate.parse(s.trim(), DateTimeFormatter.ofPattern(p, Locale.US));
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }

    /** "hh:mm a" as the app shows times; also "HH:mm". */
    static LocalTime time(String s) {
        if (s == null || s.isBlank()) return null;
        String t = s.trim().toUpperCase(Locale.US);
        for (String p : new String[]{"hh:mm a", "h:mm a", "HH:mm", "H:mm", "HH:mm:ss"}) {
            try {
                return LocalTime.parse(t, DateTimeFormatter.ofPattern(p, Locale.US));
            } catch (RuntimeException ignored) {
            }
        }
        return null;
    }
}
