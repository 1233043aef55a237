// Stand-in for the app's REST backend, which can't be had: the Building tab's air-con extension
// requests (ObtaVoApi region "air-con extension"), the car park availability and season parking instances
// (the season parking list itself is CommunityRoutes', filtered by tab with inTab). alice's requests and
// season parkings are seed.json's airconExtensions and seasonParkings. A request made is listed after
// under its status; terminating it, or a season parking, moves it to TERMINATED. A recurring request's dates are
// the seed's airconExtensionInstances, and a new one's are made from its days; terminating some of them by id cancels
// just those. A recurring form's time slot is offered free times of its day (date-time-info), an ad hoc form its start
// times, end date and end times, and a recurring slot is checked against the caller's other recurring slots (POST
// recurring answers the clashing ones); the form itself is made through the plain POST with its requestType. Units, AHUs and car
// parks are the seed tables acUnits, acAhus and carParks when present, else the small defaults below. A new
// season parking application picks from the car parks, their periods and the fee worked out from their rates.
// Paying one records a seasonParkingPayments row and answers with the payment page's URL.
package backend;

import backend.BackendStandIn.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.paged;
import static backend.Store.sorted;
import static backend.Store.str;

final class BuildingRoutes {

    static void register() {
        route("GET", "office-centres/{officeCentreId}/car-parks/availability", BuildingRoutes::carParks);
        route("GET", "office-centres/{officeCentreId}/users/{userId}/aircon-extensions/settings", BuildingRoutes::settings);
        route("GET", "office-centres/{officeCentreId}/users/{userId}/aircon-extensions/units", c -> arr(table("acUnits")));
        route("GET", "office-centres/{officeCentreId}/users/{userId}/aircon-extensions/ahus", BuildingRoutes::ahus);
        route("GET", "office-centres/{tenantId}/users/{userId}/aircon-extensions", BuildingRoutes::list);
        route("POST", "office-centres/{officeCentreId}/users/{userId}/aircon-extensions",
                c -> create(c, c.json().has("requestType") ? str(c.json(), "requestType") : "AD_HOC_ON"));
        route("POST", "office-centres/{officeCentreId}/users/{userId}/aircon-extensions/recurring", BuildingRoutes::clashes);
        route("POST", "office-centres/{officeCentreId}/users/{userId}/aircon-extensions/date-time-info", BuildingRoutes::dateTimeInfo);
        route("GET", "office-centres/{officeCentreId}/users/{userId}/aircon-extensions/{id}", BuildingRoutes::details);
        route("PUT", "office-centres/{officeCentreId}/users/{userId}/aircon-extensions/{id}/terminate", BuildingRoutes::terminate);
        route("GET", "office-centres/{tenantId}/users/{userId}/aircon-extensions/{id}/instances", BuildingRoutes::instances);
        route("GET", "office-centres/{tenantId}/users/{userId}/season-parking-instances", BuildingRoutes::parkingInstances);
        route("PUT", "office-centres/{officeCentreId}/users/{userId}/season-parkings/{id}/terminate", BuildingRoutes::terminateParking);
        route("GET", "office-centres/{officeCentreId}/users/{userId}/season-parkings/car-parks", BuildingRoutes::parkingCarParks);
        route("POST", "office-centres/{officeCentreId}/users/{userId}/season-parkings/{id}/pay", BuildingRoutes::payParking);
        route("POST", "office-centres/{officeCentreId}/users/{userId}/season-parkings/end-months", BuildingRoutes::endMonths);
        route("POST", "office-centres/{officeCentreId}/users/{userId}/season-parkings/payable-amount", BuildingRoutes::payableAmount);
        route("POST", "office-centres/{officeCentreId}/users/{userId}/season-parkings/renew-payment", BuildingRoutes::renewParking);
        route("PUT", "office-centres/{officeCentreId}/users/{userId}/season-parkings/change-vehicle", BuildingRoutes::changeVehicle);
        route("GET", "office-centres/{officeCentreId}/system-data/get-list-by-category-code/{categoryCode}", BuildingRoutes::systemData);
    }

    /** The office's SystemData rows of a category (FeedbackRoutes'); the season parking vehicle categories default below. */
    static Object systemData(Call c) {
        JsonArray rows = (JsonArray) FeedbackRoutes.systemData(c, c.pathLong("officeCentreId"));
        if (rows.isEmpty() && "SEASON_PARKING_VEHICLE_CATEGORY".equals(c.params.get("categoryCode"))) {
            return arr(table("spVehicleCategories"));
        }
        if (rows.isEmpty() && "AIRCON_EXTENSION_TIME".equals(c.params.get("categoryCode"))) return arr(table("acExtensionDays"));
        return rows;
    }

    /** The car parks open for season parking, each starting on the first of the next three months. */
    static Object parkingCarParks(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject row : table("carParks")) {
            if (!row.has("active") || !row.get("active").getAsBoolean()) continue;
            JsonObject park = row.deepCopy();
            JsonArray dates = new JsonArray();
            for (int i = 1; i <= 3; i++) dates.add(LocalDate.now().withDayOfMonth(1).plusMonths(i).toString());
            park.add("commencementDateList", dates);
            out.add(park);
        }
        return out;
    }

    /** The last days of the 12 months from the commencement date: the periods a pass can run to. */
    static Object endMonths(Call c) {
        LocalDate start = LocalDate.parse(str(c.json(), "commencementDate"));
        JsonArray dates = new JsonArray();
        for (int i = 0; i < 12; i++) dates.add(start.plusMonths(i + 1).withDayOfMonth(1).minusDays(1).toString());
        return obj("endDateList", dates);
    }

    /** The car park's monthly rate for the vehicle type over the period's months, with 9% tax. */
    static Object payableAmount(Call c) {
        JsonObject req = c.json();
        JsonObject park = null;
        for (JsonObject row : table("carParks")) if (lng(row, "id", -1) == lng(req, "carParkId", -2)) park = row;
        if (park == null) return BackendStandIn.Reply.error(404, "Car park not found");
        double rate = Double.parseDouble(str(park, "MOTORCYCLE".equals(str(req, "vehicleType")) ? "motorcycleMonthlyRate" : "carMonthlyRate"));
        LocalDate start = LocalDate.parse(str(req, "commencementDate")), end = LocalDate.parse(str(req, "endDate"));
        int months = (int) ChronoUnit.MONTHS.between(start.withDayOfMonth(1), end.withDayOfMonth(1)) + 1;
        double total = rate * months, tax = Math.round(total * 9) / 100.0;
        return obj("monthlyRate", rate, "totalDurationInMonth", months, "total", total, "taxRate", 9.0, "tax", tax,
                "totalPayableAmount", total + tax, "withSecondVehicle", false);
    }

    /** Whether a season parking record shows under the tab (ACTIVE, PENDING, PAST) the app asks for; any when none. */
    static boolean inTab(JsonObject row, String tab) {
        if (tab == null || tab.isEmpty()) return true;
        String status = str(row, "status");
        String rowTab = switch (status == null ? "" : status) {
            case "ACTIVE", "PENDING_RENEWAL", "PENDING_TERMINATION", "PENDING_CHANGE_OF_VEHICLE" -> "ACTIVE";
            case "CANCELLED", "TERMINATED", "REJECTED", "EXPIRED" -> "PAST";
            default -> "PENDING";
        };
        return rowTab.equals(tab);
    }

    /** The caller's season parking instances (renewals of a pass) under the asked tab. */
    static Object parkingInstances(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : db().table("seasonParkingInstances")) {
            if (lng(row, "userId", -1) == c.userId() && inTab(row, c.q("tab"))) rows.add(row);
        }
        return paged(rows, c);
    }

    /** The caller's season parking, terminated at once with the remark, as a building manager would. */
    static Object terminateParking(Call c) {
        JsonObject row = db().find("seasonParkings", c.pathLong("id"));
        if (row == null || lng(row, "userId", -1) != c.userId()) return BackendStandIn.Reply.error(404, "Not found");
        row.addProperty("status", "TERMINATED");
        row.addProperty("statusLabel", "Terminated");
        row.addProperty("isTerminatable", false);
        row.addProperty("terminatedReason", str(c.json(), "terminateRequestRemark"));
        return row;
    }

    /**
     * A renewal of the caller's renewable season parking to the asked end date: recorded as a RENEWAL instance
     * from the pass's renewal start, pending its payment; the pass is pending renewal until then.
     */
    static Object renewParking(Call c) {
        JsonObject req = c.json();
        JsonObject row = db().find("seasonParkings", lng(req, "calnoLorApplicationId", -1));
        if (row == null || lng(row, "userId", -1) != c.userId()) return BackendStandIn.Reply.error(404, "Not found");
        if (!row.has("isRenewable") || !row.get("isRenewable").getAsBoolean()) return BackendStandIn.Reply.error(400, "Not renewable");
        db().insert("seasonParkingInstances", ofPass(row, obj("userId", c.userId(), "seasonParkingId", lng(row, "id", -1), "type", "RENEWAL",
                "status", "PENDING_RENEWAL", "statusLabel", "Pending renewal", "referenceNo", str(row, "referenceNo"),
                "commencementDate", str(row, "renewCommencementDate"), "endDate", str(req, "endDate"), "isPaid", false)));
        row.addProperty("status", "PENDING_RENEWAL");
        row.addProperty("statusLabel", "Pending renewal");
        row.addProperty("isRenewable", false);
        return row;
    }

    /**
     * A change of vehicle of the caller's active season parking: recorded as a CHANGE_OF_VEHICLE instance with the new
     * vehicles and the supporting document, pending approval; the pass is pending its change of vehicle until then.
     */
    static Object changeVehicle(Call c) {
        JsonObject req = c.json();
        JsonObject row = db().find("seasonParkings", lng(req, "calnoLorApplicationId", -1));
        if (row == null || lng(row, "userId", -1) != c.userId()) return BackendStandIn.Reply.error(404, "Not found");
        if (!"ACTIVE".equals(str(row, "status"))) return BackendStandIn.Reply.error(400, "Only an active season parking can change its vehicle");
        JsonObject change = obj("userId", c.userId(), "seasonParkingId", lng(row, "id", -1), "type", "CHANGE_OF_VEHICLE",
                "status", "PENDING_APPROVAL", "statusLabel", "Pending approval", "referenceNo", str(row, "referenceNo"));
        for (String key : req.keySet()) if (!key.equals("calnoLorApplicationId")) change.add(key, req.get(key));
        db().insert("seasonParkingInstances", ofPass(row, change));
        row.addProperty("status", "PENDING_CHANGE_OF_VEHICLE");
        row.addProperty("statusLabel", "Pending change of vehicle");
        return row;
    }

    /** The instance with what it does not set itself of its pass: the car park, the vehicle and the period. */
    private static JsonObject ofPass(JsonObject pass, JsonObject instance) {
        for (String key : new String[]{"carPark", "carParkName", "vehicleType", "vehicleTypeLabel", "vehiclePlateNo", "vehicleIuNo", "commencementDate", "endDate"}) {
            if (pass.has(key) && !instance.has(key)) instance.add(key, pass.get(key).deepCopy());
        }
        return instance;
    }

    /** A payment of the caller's season parking by the chosen method, opened on the stand-in's payment page. */
    static Object payParking(Call c) {
        JsonObject row = db().find("seasonParkings", c.pathLong("id"));
        if (row == null || lng(row, "userId", -1) != c.userId()) return BackendStandIn.Reply.error(404, "Not found");
        JsonObject req = c.json();
        JsonObject pay = db().insert("seasonParkingPayments", obj("seasonParkingId", lng(row, "id", -1),
                "paymentMethod", str(req, "paymentMethod"), "supportDocFileId", lng(req, "supportDocFileId", 0), "status", "PENDING"));
        pay.addProperty("paymentUrl", BackendStandIn.rootUrl() + "pay/season-parking-payments/" + str(pay, "uuid"));
        pay.addProperty("paymentUrlExpiryDate", System.currentTimeMillis() + 15 * 60_000L);
        for (String key : new String[]{"subtotal", "tax", "total", "taxRate", "monthlyRate", "totalDurationInMonth"}) {
            if (row.has(key)) pay.add(key, row.get(key));
        }
        return pay;
    }

    /** The car parks, each last synced with the lot counters now (epsLotLastSync, epoch ms). */
    static Object carParks(Call c) {
        List<JsonObject> rows = table("carParks");
        for (JsonObject row : rows) if (!row.has("epsLotLastSync")) row.addProperty("epsLotLastSync", System.currentTimeMillis());
        return arr(rows);
    }

    static Object settings(Call c) {
        JsonObject centre = db().officeCentre(c.pathLong("officeCentreId"));
        return obj("id", c.pathLong("officeCentreId"), "centreCode", centre == null ? "" : str(centre, "code"),
                "companyName", centre == null ? "" : str(centre, "name"),
                "airconExtensionMinimumDuration", 60, "airconExtensionSubsequentDuration", 30,
                "airconExtensionRecurringShowDuration", 90);
    }

    /** The AHUs of the asked units (unitIdArray); all of them when none is named. */
    static Object ahus(Call c) {
        List<String> unitIds = c.qList("unitIdArray");
        JsonArray out = new JsonArray();
        for (JsonObject ahu : table("acAhus")) {
            if (unitIds.isEmpty() || unitIds.contains(String.valueOf(lng(ahu, "unitId", -1)))) out.add(ahu);
        }
        return out;
    }

    /** The caller's requests whose status is one of statusArray (or is status), newest first. */
    static Object list(Call c) {
        List<String> statuses = new ArrayList<>(c.qList("statusArray"));
        if (c.q("status") != null) statuses.add(c.q("status"));
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject row : db().table("airconExtensions")) {
            if (lng(row, "userId", -1) != c.userId()) continue;
            if (!statuses.isEmpty() && !statuses.contains(str(row, "status"))) continue;
            rows.add(row);
        }
        return paged(sorted(rows, "id", c.q("sortDirection")), c);
    }

    /** A new request for the chosen unit and AHUs; it is approved at once, as a building manager would. */
    static JsonObject create(Call c, String type) {
        JsonObject body = c.json();
        JsonObject unit = first(table("acUnits"), body, "unitIds");
        JsonObject ahu = first(table("acAhus"), body, "ahuIds");
        JsonObject user = c.user();
        JsonObject row = obj("userId", c.userId(), "status", "APPROVED", "statusLabel", "Approved",
                "requestType", type, "requestTypeLabel", "AD_HOC_ON".equals(type) ? "Ad-hoc" : "Recurring",
                "unitNo", unit == null ? null : str(unit, "unitNo"), "unitFloorNo", unit == null ? null : str(unit, "floorNo"),
                "ahuReferenceNo", ahu == null ? null : str(ahu, "referenceNo"), "ahuName", ahu == null ? null : str(ahu, "name"),
                "startDate", str(body, "startDate"), "endDate", str(body, "endDate"),
                "startTime", str(body, "startTime"), "endTime", str(body, "endTime"),
                "phIncluded", body.has("phIncluded") && body.get("phIncluded").getAsBoolean(),
                "appliedByUserFullName", user == null ? null : str(user, "fullName"), "appliedDate", LocalDate.now().toString(),
                "approvedByUserFullName", "Harbour Tower Management", "approvedDate", LocalDate.now().toString());
        if (body.has("recurringDays")) row.add("recurringDays", body.get("recurringDays"));
        row = db().insert("airconExtensions", row);
        row.addProperty("referenceNo", String.format("ACE-%05d", lng(row, "id", 0)));
        if (body.has("recurringDays")) addDates(row, body.getAsJsonArray("recurringDays"));
        return row;
    }

    /** A recurring request's dates: each day of its slots from its start date to its end date, upcoming. */
    private static void addDates(JsonObject row, JsonArray slots) {
        LocalDate from = FacilityRoutes.date(str(row, "startDate")), to = FacilityRoutes.date(str(row, "endDate"));
        if (from == null || to == null) return;
        int n = 0;
        for (LocalDate d = from; !d.isAfter(to); d = d.plusDays(1)) {
            for (JsonElement slot : slots) {
                JsonObject s = slot.getAsJsonObject();
                if (!d.getDayOfWeek().name().equals(str(s, "day"))) continue;
                String day = d.getDayOfWeek().getDisplayName(java.time.format.TextStyle.FULL, java.util.Locale.US);
                db().insert("airconExtensionInstances", obj("airconExtensionRequestId", lng(row, "id", -1),
                        "referenceNo", str(row, "referenceNo") + "-" + (++n), "status", "UPCOMING", "statusLabel", "Upcoming",
                        "startDate", d.toString(), "endDate", d.toString(), "startDateFullDayName", day, "endDateFullDayName", day,
                        "startTime", str(s, "startTime"), "endTime", str(s, "endTime")));
            }
        }
    }

    /** Minutes of the day of an "hh:mm a" (or "HH:mm") time; -1 when it is none. */
    private static int minutes(String time) {
        if (time == null) return -1;
        for (String pattern : new String[] {"hh:mm a", "HH:mm"}) {
            try {
                return java.time.LocalTime.parse(time, java.time.format.DateTimeFormatter.ofPattern(pattern, java.util.Locale.US)).toSecondOfDay() / 60;
            } catch (java.time.format.DateTimeParseException e) { /* next pattern */ }
        }
        return -1;
    }

    /** The caller's live recurring slots on a day, as {start, end} minutes. */
    private static List<int[]> takenSlots(Call c, String day) {
        List<int[]> out = new ArrayList<>();
        for (JsonObject row : db().table("airconExtensions")) {
            if (lng(row, "userId", -1) != c.userId() || "TERMINATED".equals(str(row, "status")) || !row.has("recurringDays")) continue;
            for (JsonElement slot : row.getAsJsonArray("recurringDays")) {
                JsonObject s = slot.getAsJsonObject();
                if (day.equals(str(s, "day"))) out.add(new int[] {minutes(str(s, "startTime")), minutes(str(s, "endTime"))});
            }
        }
        return out;
    }

    /**
     * The times a recurring slot on the asked day may take, every 30 minutes from 6 pm: without startTime the free
     * start times, with it the end times from the minimum duration on, up to the next taken slot. An ad hoc form
     * (startDate, no day) is offered the same: its start times, then with startTime its end date (the start date),
     * then with endDate its end times.
     */
    static Object dateTimeInfo(Call c) {
        JsonObject body = c.json();
        String day = str(body, "day");
        List<int[]> taken = takenSlots(c, day == null ? "" : day);
        int start = minutes(str(body, "startTime"));
        JsonArray out = new JsonArray();
        if (start >= 0 && body.has("startDate") && !body.has("endDate")) {
            out.add(obj("date", str(body, "startDate")));
            return out;
        }
        java.time.format.DateTimeFormatter fmt = java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US);
        for (int m = start < 0 ? 18 * 60 : start + 60; m < 24 * 60; m += 30) {
            boolean free = true;
            for (int[] t : taken) if (start < 0 ? m >= t[0] && m < t[1] : start < t[1] && m > t[0]) free = false;
            if (!free) { if (start < 0) continue; else break; }
            out.add(obj("time", java.time.LocalTime.ofSecondOfDay(m * 60L).format(fmt)));
        }
        return out;
    }

    /** The caller's recurring slots that the asked request's slots overlap (none when it is free to make). */
    static Object clashes(Call c) {
        JsonArray out = new JsonArray();
        JsonObject body = c.json();
        if (!body.has("recurringDays")) return out;
        for (JsonElement slot : body.getAsJsonArray("recurringDays")) {
            JsonObject s = slot.getAsJsonObject();
            int from = minutes(str(s, "startTime")), to = minutes(str(s, "endTime"));
            for (int[] t : takenSlots(c, String.valueOf(str(s, "day")))) {
                if (from < t[1] && to > t[0]) { out.add(s); break; }
            }
        }
        return out;
    }

    /** The request, with its next upcoming date when it has one. */
    static Object details(Call c) {
        JsonObject row = own(c);
        if (row == null) return BackendStandIn.Reply.error(404, "Not found");
        JsonObject out = row.deepCopy();
        for (JsonObject instance : instancesOf(row)) {
            if ("UPCOMING".equals(str(instance, "status"))) { out.add("upcomingInstance", instance); break; }
        }
        return out;
    }

    /**
     * Ends the request: the dates named in ids are cancelled with the remark, by the caller today; without ids the
     * whole request is terminated and its upcoming dates cancelled.
     */
    static Object terminate(Call c) {
        JsonObject row = own(c);
        if (row == null) return BackendStandIn.Reply.error(404, "Not found");
        JsonObject body = c.json();
        String remark = str(body, "terminateRequestRemark");
        JsonObject user = c.user();
        List<Long> ids = new ArrayList<>();
        if (body.has("ids") && body.get("ids").isJsonArray()) for (JsonElement id : body.getAsJsonArray("ids")) ids.add(id.getAsLong());
        for (JsonObject instance : instancesOf(row)) {
            if (ids.isEmpty() ? !"UPCOMING".equals(str(instance, "status")) : !ids.contains(lng(instance, "id", -1))) continue;
            instance.addProperty("status", "CANCELLED");
            instance.addProperty("statusLabel", "Cancelled");
            instance.addProperty("terminatedReason", remark);
            instance.addProperty("terminatedByUserFullName", user == null ? null : str(user, "fullName"));
            instance.addProperty("terminatedDate", LocalDate.now().toString());
        }
        if (!ids.isEmpty()) return row;
        row.addProperty("status", "TERMINATED");
        row.addProperty("statusLabel", "Terminated");
        row.addProperty("terminatedReason", remark);
        row.addProperty("terminatedByUserFullName", user == null ? null : str(user, "fullName"));
        row.addProperty("terminatedDate", LocalDate.now().toString());
        return row;
    }

    /** The dates of the caller's request whose status is one of statusArray, each with its request. */
    static Object instances(Call c) {
        JsonObject row = own(c);
        if (row == null) return BackendStandIn.Reply.error(404, "Not found");
        List<String> statuses = c.qList("statusArray");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject instance : instancesOf(row)) {
            if (!statuses.isEmpty() && !statuses.contains(str(instance, "status"))) continue;
            JsonObject out = instance.deepCopy();
            out.add("airconExtensionRequest", row);
            rows.add(out);
        }
        return paged(sorted(rows, "id", "ASC"), c);
    }

    private static List<JsonObject> instancesOf(JsonObject row) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject instance : db().table("airconExtensionInstances")) {
            if (lng(instance, "airconExtensionRequestId", -1) == lng(row, "id", -2)) out.add(instance);
        }
        return out;
    }

    private static JsonObject own(Call c) {
        JsonObject row = db().find("airconExtensions", c.pathLong("id"));
        return row != null && lng(row, "userId", -1) == c.userId() ? row : null;
    }

    /** The row of the first id the body names under key, or null. */
    private static JsonObject first(List<JsonObject> rows, JsonObject body, String key) {
        if (!body.has(key) || !body.get(key).isJsonArray() || body.getAsJsonArray(key).isEmpty()) return null;
        long id = body.getAsJsonArray(key).get(0).getAsLong();
        for (JsonObject row : rows) if (lng(row, "id", -1) == id || lng(row, "unitId", -1) == id) return row;
        return null;
    }

    /** A seed table, filled with the defaults below the first time when the seed has none. */
    static List<JsonObject> table(String name) {
        List<JsonObject> rows = db().table(name);
        if (rows.isEmpty()) {
            switch (name) {
                case "acUnits" -> {
                    rows.add(obj("id", 1, "unitId", 101, "unitNo", "10-01", "floorNo", "10", "fullUnitNo", "#10-01"));
                    rows.add(obj("id", 2, "unitId", 102, "unitNo", "12-03", "floorNo", "12", "fullUnitNo", "#12-03"));
                }
                case "acAhus" -> {
                    rows.add(obj("id", 11, "unitId", 101, "active", true, "referenceNo", "AHU-10A", "name", "AHU 10A"));
                    rows.add(obj("id", 12, "unitId", 101, "active", true, "referenceNo", "AHU-10B", "name", "AHU 10B"));
                    rows.add(obj("id", 13, "unitId", 102, "active", true, "referenceNo", "AHU-12A", "name", "AHU 12A"));
                }
                case "carParks" -> {
                    rows.add(obj("id", 1, "active", true, "code", "B1", "name", "Basement 1", "totalLots", 120, "availableLots", 37, "carParkFull", false,
                            "carMonthlyRate", "120.00", "motorcycleMonthlyRate", "40.00"));
                    rows.add(obj("id", 2, "active", true, "code", "B2", "name", "Basement 2", "totalLots", 80, "availableLots", 0, "carParkFull", true,
                            "carMonthlyRate", "100.00", "motorcycleMonthlyRate", "30.00"));
                }
                case "spVehicleCategories" -> {
                    rows.add(obj("id", 21, "code", "NON_ELECTRIC", "label", "Non-electric", "value", "NON_ELECTRIC"));
                    rows.add(obj("id", 22, "code", "ELECTRIC", "label", "Electric", "value", "ELECTRIC"));
                    rows.add(obj("id", 23, "code", "HYBRID", "label", "Hybrid", "value", "HYBRID"));
                }
                case "acExtensionDays" -> {
                    String[] days = {"MONDAY", "TUESDAY", "WEDNESDAY", "THURSDAY", "FRIDAY", "SATURDAY", "SUNDAY"};
                    for (int i = 0; i < days.length; i++) {
                        String label = days[i].charAt(0) + days[i].substring(1).toLowerCase();
                        rows.add(obj("id", 31 + i, "code", days[i], "label", label, "value", days[i]));
                    }
                }
                default -> { }
            }
        }
        return rows;
    }

    private static JsonArray arr(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonElement row : rows) out.add(row);
        return out;
    }
}
