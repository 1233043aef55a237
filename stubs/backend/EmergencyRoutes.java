// Stand-in for the app's REST backend, which can't be had: the emergency broadcast answers
// (ObtaVoApi: acknowledge, confirm, staff counts, staff statuses). Each answer is kept per
// broadcast and staff member; the staff of an office centre are the seeded users with that account.
package backend;

import backend.BackendStandIn.Call;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

final class EmergencyRoutes {

    static void register() {
        route("PUT", "office-centres/{officeCentreId}/emergency-broadcasts/{id}/users/{staffId}/acknowledge", EmergencyRoutes::acknowledge);
        route("GET", "office-centres/{officeCentreId}/users/{userId}/emergency-broadcasts/{id}/confirm", EmergencyRoutes::confirm);
        route("GET", "office-centres/{officeCentreId}/emergency-broadcasts/{id}/staff-counts", EmergencyRoutes::counts);
        route("GET", "office-centres/{tenantId}/emergency-broadcasts/{ebId}/staff-statuses", EmergencyRoutes::statuses);
    }

    /** The answer of one staff member: present 1 or 0; removeAttendees 1 takes the answer back. */
    static Object acknowledge(Call c) {
        long broadcastId = c.pathLong("id");
        // A fire warden answers for other staff too, so the path names the staff member.
        long userId = c.pathLong("staffId");
        JsonObject body = c.json();
        JsonObject row = answer(broadcastId, userId);
        if (lng(body, "removeAttendees", 0) == 1) {
            if (row != null) db().table("ebResponses").remove(row);
            return null;
        }
        if (row == null) row = db().insert("ebResponses", obj("broadcastId", broadcastId, "userId", userId));
        row.addProperty("present", lng(body, "present", 0) == 1);
        row.addProperty("acknowledgeTime", String.format(Locale.ROOT, "%tH:%<tM", System.currentTimeMillis()));
        return null;
    }

    static Object confirm(Call c) {
        long broadcastId = c.pathLong("id");
        long userId = c.pathLong("userId");
        return status(broadcastId, db().user(userId), answer(broadcastId, userId));
    }

    static Object counts(Call c) {
        long broadcastId = c.pathLong("id");
        int present = 0, absent = 0, none = 0;
        for (JsonObject staff : staff(c.pathLong("officeCentreId"))) {
            JsonObject row = answer(broadcastId, lng(staff, "id", -1));
            if (row == null) none++;
            else if (row.get("present").getAsBoolean()) present++;
            else absent++;
        }
        JsonArray out = new JsonArray();
        out.add(obj("status", "PRESENT", "count", present));
        out.add(obj("status", "ABSENT", "count", absent));
        out.add(obj("status", "No Response", "count", none));
        return out;
    }

    /** The staff with the asked answer (responseType), whose name holds the keyword. */
    static Object statuses(Call c) {
        long broadcastId = c.pathLong("ebId");
        String type = c.q("responseType");
        String keyword = c.q("keyword") == null ? "" : c.q("keyword").toLowerCase(Locale.ROOT);
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject staff : staff(c.pathLong("tenantId"))) {
            JsonObject row = answer(broadcastId, lng(staff, "id", -1));
            String answer = row == null ? "NO_RESPONSE" : row.get("present").getAsBoolean() ? "PRESENT" : "ABSENT";
            if (type != null && !type.equals(answer)) continue;
            String name = str(staff, "fullName");
            if (!(name == null ? "" : name).toLowerCase(Locale.ROOT).contains(keyword)) continue;
            rows.add(status(broadcastId, staff, row));
        }
        // The app names its page "timestamp" (from 1, one more each page).
        c.query.put("page", c.query.get("timestamp"));
        return Store.paged(rows, c);
    }

    private static JsonObject status(long broadcastId, JsonObject staff, JsonObject row) {
        long userId = staff == null ? 0 : lng(staff, "id", 0);
        return obj("id", broadcastId * 100000 + userId,
                "user", obj("staffUserId", userId, "fullName", staff == null ? "" : str(staff, "fullName"), "tags", new JsonArray()),
                "present", row != null && row.get("present").getAsBoolean(),
                "absent", row != null && !row.get("present").getAsBoolean(),
                "noResponse", row == null,
                "acknowledgeTime", row == null ? null : str(row, "acknowledgeTime"));
    }

    private static JsonObject answer(long broadcastId, long userId) {
        for (JsonObject row : db().table("ebResponses")) {
            if (lng(row, "broadcastId", -1) == broadcastId && lng(row, "userId", -1) == userId) return row;
        }
        return null;
    }

    private static List<JsonObject> staff(long officeCentreId) {
        List<JsonObject> out = new ArrayList<>();
        for (JsonObject user : db().table("users")) {
            if (!user.has("accounts")) continue;
            for (var account : user.getAsJsonArray("accounts")) {
                if (account.getAsLong() == officeCentreId) { out.add(user); break; }
            }
        }
        return out;
    }
}
