// Stand-in for the app's REST backend, which can't be had: feedback e-mails, system-data lists
// (feedback categories and other code lists) and file upload (FeedbackService,
// SystemFileUploadApi).
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.Map;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

final class FeedbackRoutes {

    static void register() {
        route("POST", "feedback/feedback-email", FeedbackRoutes::feedback);
        route("POST", "office-centres/{officeCentreId}/feedback/feedback-email", FeedbackRoutes::feedback);
        route("GET", "system-data/get-list-by-category-code/{categoryCode}", c -> systemData(c, -1));
        route("GET", "office-centres/{officeCentreId}/system-data/get-landlord-list-by-category-code-with-default/{categoryCode}",
                c -> systemData(c, c.pathLong("officeCentreId")));
        route("POST", "office-centres/{officeCentreId}/system-files/upload", FeedbackRoutes::upload);
        BackendStandIn.open("GET", "files/{fileId}/{name}", FeedbackRoutes::file);
    }

    /** The uploaded files' contents, by file id. */
    private static final Map<Long, byte[]> CONTENTS = new java.util.concurrent.ConcurrentHashMap<>();

    /** Multipart feedback: kept with its fields; a description is needed. */
    static Object feedback(Call c) {
        Map<String, String> parts = c.parts();
        String description = parts.entrySet().stream().filter(e -> e.getKey().toLowerCase().contains("desc")
                && !e.getKey().toLowerCase().contains("categ")).map(Map.Entry::getValue).findFirst().orElse(null);
        if (description == null || description.isBlank()) return Reply.error(400, "Please describe your feedback.");
        JsonObject row = obj("userId", c.userId(), "officeCentreId", c.params.get("officeCentreId"),
                "submittedAt", System.currentTimeMillis(), "fields", BackendStandIn.GSON.toJsonTree(parts));
        db().insert("feedback", row);
        return null;
    }

    /** SystemData rows of a category: the default ones and, for an office, its own. */
    static Object systemData(Call c, long officeCentreId) {
        JsonArray out = new JsonArray();
        for (JsonObject s : db().table("systemData")) {
            long owner = lng(s, "officeCentreId", -1);
            if (c.params.get("categoryCode").equals(str(s, "categoryCode")) && (owner < 0 || owner == officeCentreId)) out.add(s);
        }
        return out;
    }

    /** SystemFile for an uploaded part ("file") under a module ("module"). */
    static Object upload(Call c) {
        Map<String, String> parts = c.parts();
        String name = parts.getOrDefault("file", null);
        if (name == null) name = parts.values().stream().filter(v -> v.contains(".")).findFirst().orElse(null);
        if (name == null) return Reply.error(400, "No file was sent.");
        long id = db().nextId();
        String ext = name.contains(".") ? name.substring(name.lastIndexOf('.') + 1) : "";
        JsonObject file = obj("id", id, "name", name, "fileExtension", ext, "fileSize", String.valueOf(c.body.length),
                "fullPath", BackendStandIn.rootUrl() + "files/" + id + "/" + name, "module", parts.get("module"));
        byte[] bytes = c.fileBytes();
        if (bytes != null) CONTENTS.put(id, bytes);
        return db().insert("files", file);
    }

    /** An uploaded file's content (its fullPath), typed by its extension. */
    static Object file(Call c) {
        JsonObject f = db().find("files", c.pathLong("fileId"));
        byte[] bytes = f == null ? null : CONTENTS.get(c.pathLong("fileId"));
        if (bytes == null) return Reply.error(404, "File not found.");
        String ext = String.valueOf(str(f, "fileExtension")).toLowerCase();
        return Reply.file(bytes, ext.equals("png") ? "image/png" : ext.equals("pdf") ? "application/pdf" : "image/jpeg");
    }
}
