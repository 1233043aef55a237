// Stand-in for the app's REST backend, which can't be had: notifications inbox, marketing
// pop-ups and surveys/polls (NotificationApi, PopupApi, QuestionnaireApi).
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.List;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.FacilityRoutes.DATE;
import static backend.FacilityRoutes.TIME;
import static backend.Store.bool;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

final class InboxRoutes {

    static final String Q = "office-centres/{landlordId}/users/{userId}/";

    static void register() {
        for (String base : new String[]{"users/{userId}/", "office-centres/{officeCentreId}/users/{userId}/"}) {
            route("GET", base + "push-notifications", InboxRoutes::notifications);
            route("PUT", base + "push-notifications/ack-all", InboxRoutes::ackAll);
            route("PUT", base + "push-notifications/{notificationId}/ack", InboxRoutes::ack);
        }
        route("GET", "mobile/office-centres/{landlordId}/users/{userId}/pop-ups", InboxRoutes::popups);
        route("GET", Q + "questionnaires/{questionnaireId}", InboxRoutes::questionnaire);
        route("POST", Q + "questionnaires/{questionnaireId}/submit", InboxRoutes::submit);
        route("PUT", Q + "questionnaires/{questionnaireId}/dismiss", InboxRoutes::dismiss);
        route("GET", Q + "questionnaires/response", InboxRoutes::answered);
        route("GET", Q + "questionnaire-templates", InboxRoutes::templates);
    }

    // ---- notifications --------------------------------------------------------------------

    static long unread(long userId) {
        return db().table("notifications").stream().filter(n -> lng(n, "userId", -1) == userId && !bool(n, "acknowledge")).count();
    }

    private static List<JsonObject> mine(Call c) {
        List<JsonObject> out = new ArrayList<>();
        String oc = c.params.get("officeCentreId");
        for (JsonObject n : db().table("notifications")) {
            if (lng(n, "userId", -1) != c.userId()) continue;
            if (oc != null && n.has("officeCentreId") && !oc.equals(str(n, "officeCentreId"))) continue;
            out.add(n);
        }
        return out;
    }

    static Object notifications(Call c) {
        return Store.paged(Store.sorted(mine(c), "createdDateTimestamp", c.q("sortDirection")), c);
    }

    static Object ackAll(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject n : mine(c)) {
            n.addProperty("acknowledge", true);
            n.addProperty("updateDateTimestamp", System.currentTimeMillis());
            out.add(n);
        }
        return out;
    }

    static Object ack(Call c) {
        for (JsonObject n : mine(c)) {
            if (lng(n, "id", -1) == c.pathLong("notificationId")) {
                n.addProperty("acknowledge", true);
                n.addProperty("updateDateTimestamp", System.currentTimeMillis());
                return n;
            }
        }
        return Reply.error(404, "Notification not found.");
    }

    /** PopupInfo list of the landlord (or office) that is live now. */
    static Object popups(Call c) {
        JsonArray out = new JsonArray();
        for (JsonObject p : db().table("popups")) {
            long owner = lng(p, "officeCentreId", -1);
            if (owner < 0 || owner == c.pathLong("landlordId") || owner == c.qLong("officeCentreId", -2)) out.add(p);
        }
        return out;
    }

    // ---- surveys and polls ----------------------------------------------------------------

    static Object questionnaire(Call c) {
        JsonObject q = db().find("questionnaires", c.pathLong("questionnaireId"));
        // The app asks by the id of the template it lists (QuestionnaireTemplate.id).
        JsonObject byTemplate = db().find("questionnaireTemplates", c.pathLong("questionnaireId"));
        if (q == null && byTemplate != null) q = db().find("questionnaires", lng(byTemplate, "questionnaireId", -1));
        if (q == null) return Reply.error(404, "Survey not found.");
        JsonObject v = q.deepCopy();
        v.addProperty("isAnswerable", response(c, lng(q, "id", 0)) == null && live(template(lng(q, "id", 0))));
        return v;
    }

    /** QuestionnaireResponse: every mandatory question must be answered, once per user. */
    static Object submit(Call c) {
        long id = c.pathLong("questionnaireId");
        JsonObject q = db().find("questionnaires", id);
        if (q == null) return Reply.error(404, "Survey not found.");
        if (response(c, id) != null) return Reply.error(400, "You have already responded.");
        JsonArray answers = c.json().has("responseOptions") ? c.json().getAsJsonArray("responseOptions") : new JsonArray();
        for (JsonElement o : q.has("commonOptionList") ? q.getAsJsonArray("commonOptionList") : new JsonArray()) {
            JsonObject opt = o.getAsJsonObject();
            if (!bool(opt, "isMandatory")) continue;
            boolean answered = answers.asList().stream().map(JsonElement::getAsJsonObject).anyMatch(a ->
                    a.has("commonOption") && lng(a.getAsJsonObject("commonOption"), "id", -1) == lng(opt, "id", -2)
                            && (a.has("textValue") || a.has("numericValue")
                            || (a.has("selectedOptions") && a.getAsJsonArray("selectedOptions").size() > 0)));
            if (!answered) return Reply.error(400, "Please answer: " + str(opt, "label"));
        }
        db().insert("questionnaireResponses", obj("userId", c.userId(), "questionnaireId", id, "submittedAt", LocalDateTime.now().toString(),
                "responseOptions", answers));
        return null;
    }

    static Object dismiss(Call c) {
        JsonObject t = template(c.pathLong("questionnaireId"));
        if (t == null) return Reply.error(404, "Survey not found.");
        db().insert("questionnaireDismissals", obj("userId", c.userId(), "questionnaireId", c.pathLong("questionnaireId")));
        return null;
    }

    static Object answered(Call c) {
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : db().table("questionnaireTemplates")) {
            if (matches(t, c) && response(c, lng(t, "questionnaireId", 0)) != null) rows.add(templateView(t, c));
        }
        return Store.paged(rows, c);
    }

    /** Live templates of the type; as PagedData when a page is asked, else as a list. */
    static Object templates(Call c) {
        List<String> points = c.qList("triggerPoints");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject t : db().table("questionnaireTemplates")) {
            if (!matches(t, c) || !live(t)) continue;
            if (!points.isEmpty() && (!t.has("triggerPoints")
                    || t.getAsJsonArray("triggerPoints").asList().stream().noneMatch(p -> points.contains(p.getAsString())))) continue;
            rows.add(templateView(t, c));
        }
        return c.q("page") != null ? Store.paged(rows, c) : Store.arr(rows);
    }

    private static boolean matches(JsonObject t, Call c) {
        String type = c.q("questionnaireTemplateType");
        return type == null || type.equals(str(t, "questionnaireTemplateType"));
    }

    private static boolean live(JsonObject t) {
        LocalDate today = LocalDate.now(), start = FacilityRoutes.date(str(t, "startDate")), end = FacilityRoutes.date(str(t, "endDate"));
        return t != null && (start == null || !start.isAfter(today)) && (end == null || !end.isBefore(today));
    }

    private static JsonObject templateView(JsonObject t, Call c) {
        JsonObject v = t.deepCopy();
        long qid = lng(t, "questionnaireId", 0);
        JsonObject r = response(c, qid);
        v.addProperty("isAnswerable", r == null);
        v.addProperty("dismissCount", db().table("questionnaireDismissals").stream()
                .filter(d -> lng(d, "userId", -1) == c.userId() && lng(d, "questionnaireId", -1) == qid).count());
        if (r != null) {
            LocalDateTime at = LocalDateTime.parse(str(r, "submittedAt"));
            v.addProperty("status", "SUBMITTED");
            v.addProperty("submittedDate", DATE.format(at));
            v.addProperty("submittedTime", TIME.format(at));
            v.addProperty("submittedByUserId", c.userId());
            v.addProperty("submittedByUserFullName", str(c.user(), "fullName"));
        }
        return v;
    }

    private static JsonObject template(long questionnaireId) {
        for (JsonObject t : db().table("questionnaireTemplates")) if (lng(t, "questionnaireId", -1) == questionnaireId) return t;
        return null;
    }

    private static JsonObject response(Call c, long questionnaireId) {
        for (JsonObject r : db().table("questionnaireResponses")) {
            if (lng(r, "userId", -1) == c.userId() && lng(r, "questionnaireId", -1) == questionnaireId) return r;
        }
        return null;
    }
}
