// Stand-in for the app's REST backend, which can't be had: the Building tab's circulars (document
// categories and documents) and the concierge's loan items (ObtaVoApi regions "building services"
// and "loans and concierge"). A loan asked for is listed after under the item with its status and
// takes one from the item's available quantity; cancelling it gives that back. Categories,
// documents, concierge desks and loan items are the seed tables documentCategories, documents,
// conciergeServices and loanItems when present, else the small defaults below.
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.paged;
import static backend.Store.sorted;
import static backend.Store.str;

final class ServiceRoutes {

    static final String U = "office-centres/{officeCentreId}/users/{userId}/";

    static void register() {
        route("GET", U + "document-categories", c -> arr(table("documentCategories")));
        route("GET", "office-centres/{tenantId}/users/{userId}/documents", ServiceRoutes::documents);
        route("GET", U + "concierge-services", c -> arr(table("conciergeServices")));
        route("GET", U + "loan-items", ServiceRoutes::loanItems);
        route("GET", U + "loans/{id}", ServiceRoutes::loan);
        route("POST", U + "loans", ServiceRoutes::requestLoan);
        route("PUT", U + "loans/{id}/cancel", ServiceRoutes::cancelLoan);
    }

    /** DocumentInfo pages of one category (categoryId), newest first. */
    static Object documents(Call c) {
        String category = c.q("categoryId");
        List<JsonObject> rows = new ArrayList<>();
        for (JsonObject d : table("documents")) {
            long categoryId = lng(d, "categoryId", -1);
            if (category != null && !category.equals(String.valueOf(categoryId))) continue;
            JsonObject out = d.deepCopy();
            out.remove("categoryId");
            JsonObject cat = find(table("documentCategories"), "id", categoryId);
            if (cat != null) out.add("category", cat);
            String file = str(d, "fileName");
            out.remove("fileName");
            if (file != null) out.add("documentFile", obj("id", lng(d, "id", 0), "name", file, "fileExtension", "pdf",
                    "fullPath", BackendStandIn.rootUrl() + "files/" + file, "module", "DOCUMENT"));
            rows.add(out);
        }
        return paged(sorted(rows, "id", c.q("sortDirection")), c);
    }

    /** LoanableItemInfo of the concierge desk named by categoryId (all desks when none). */
    static Object loanItems(Call c) {
        String desk = c.q("categoryId");
        JsonArray out = new JsonArray();
        for (JsonObject item : table("loanItems")) {
            if (desk != null && !desk.equals("0") && !desk.equals(String.valueOf(lng(item, "locationId", -1)))) continue;
            out.add(item);
        }
        return out;
    }

    /** LoanItemInfo of the caller's open loan (BOOKED or LOANED) of an item; no data when there is none. */
    static Object loan(Call c) {
        JsonObject item = find(table("loanItems"), "loanItemId", c.pathLong("id"));
        if (item == null) return Reply.error(404, "Loan item not found.");
        JsonObject loan = openLoan(c, lng(item, "loanItemId", 0));
        return loan == null ? null : view(item, loan);
    }

    /** LoanRequest: a booked loan of the item, if one is left and the caller has none open. */
    static Object requestLoan(Call c) {
        JsonObject req = c.json();
        JsonObject item = find(table("loanItems"), "loanItemId", lng(req, "loanItemId", -1));
        if (item == null) return Reply.error(400, "Please choose an item.");
        long itemId = lng(item, "loanItemId", 0);
        if (openLoan(c, itemId) != null) return Reply.error(400, "You have already requested this item.");
        long qty = Math.max(1, lng(req, "qty", 1));
        if (lng(item, "availableQuantity", 0) < qty) return Reply.error(400, "This item is not available now.");
        item.addProperty("availableQuantity", lng(item, "availableQuantity", 0) - qty);
        JsonObject loan = db().insert("loans", obj("userId", c.userId(), "loanItemId", itemId, "qty", qty, "status", "BOOKED",
                "createdAt", System.currentTimeMillis()));
        loan.addProperty("referenceNo", String.format("LN-%05d", lng(loan, "id", 0)));
        return view(item, loan);
    }

    /** Cancels the caller's loan (by its id) and gives the item back. */
    static Object cancelLoan(Call c) {
        JsonObject loan = db().find("loans", c.pathLong("id"));
        if (loan == null || lng(loan, "userId", -1) != c.userId()) return Reply.error(404, "Loan not found.");
        if ("CANCELLED".equals(str(loan, "status"))) return Reply.error(400, "This request is already cancelled.");
        loan.addProperty("status", "CANCELLED");
        JsonObject item = find(table("loanItems"), "loanItemId", lng(loan, "loanItemId", -1));
        if (item != null) item.addProperty("availableQuantity", lng(item, "availableQuantity", 0) + lng(loan, "qty", 1));
        return item == null ? null : view(item, loan);
    }

    private static JsonObject openLoan(Call c, long itemId) {
        for (JsonObject loan : db().table("loans")) {
            if (lng(loan, "userId", -1) == c.userId() && lng(loan, "loanItemId", -1) == itemId
                    && ("BOOKED".equals(str(loan, "status")) || "LOANED".equals(str(loan, "status")))) return loan;
        }
        return null;
    }

    private static JsonObject view(JsonObject item, JsonObject loan) {
        JsonObject out = obj("loanItemId", lng(item, "loanItemId", 0), "loanItemName", str(item, "loanItemName"),
                "loanItemDesc", str(item, "loanItemDesc"), "locationName", str(item, "locationName"),
                "locationNames", str(item, "locationName"), "available", lng(item, "availableQuantity", 0) > 0,
                "onLoan", loan != null, "loanItemUuid", "item-" + lng(item, "loanItemId", 0));
        if (loan != null) {
            out.addProperty("id", lng(loan, "id", 0));
            out.addProperty("referenceNo", str(loan, "referenceNo"));
            out.addProperty("status", str(loan, "status"));
            // When it was asked for, and the time the desk holds it till (an hour on), as the app reads them.
            java.time.LocalDateTime at = java.time.LocalDateTime.ofInstant(java.time.Instant.ofEpochMilli(lng(loan, "createdAt", 0)),
                    java.time.ZoneId.systemDefault()), due = at.plusHours(1);
            out.addProperty("createdDate", at.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            out.addProperty("createdTime", at.format(java.time.format.DateTimeFormatter.ofPattern("HH:mm:ss")));
            out.addProperty("requestExpiryDate", due.format(java.time.format.DateTimeFormatter.ofPattern("dd-MM-yyyy")));
            out.addProperty("requestExpiryTime", due.format(java.time.format.DateTimeFormatter.ofPattern("hh:mm a", java.util.Locale.US)));
        }
        return out;
    }

    private static JsonObject find(List<JsonObject> rows, String key, long id) {
        for (JsonObject row : rows) if (lng(row, key, -1) == id) return row;
        return null;
    }

    /** A seed table, filled with the defaults below the first time when the seed has none. */
    private static List<JsonObject> table(String name) {
        List<JsonObject> rows = db().table(name);
        if (rows.isEmpty()) {
            switch (name) {
                case "documentCategories" -> {
                    rows.add(obj("id", 1, "categoryName", "Building Circulars"));
                    rows.add(obj("id", 2, "categoryName", "Fire Safety"));
                }
                case "documents" -> {
                    rows.add(obj("id", 1, "categoryId", 1, "documentName", "Lift Maintenance Notice", "subject", "Lift maintenance",
                            "message", "Lifts 3 and 4 are serviced this weekend.", "updatedDate", "01-12-2026", "fileName", "lift-maintenance.pdf"));
                    rows.add(obj("id", 2, "categoryId", 1, "documentName", "Water Supply Interruption", "subject", "Water supply",
                            "message", "Water is off on level 12 on Saturday morning.", "updatedDate", "05-12-2026", "fileName", "water-supply.pdf"));
                    rows.add(obj("id", 3, "categoryId", 2, "documentName", "Fire Drill Plan", "subject", "Fire drill",
                            "message", "The yearly fire drill is on 20 Dec.", "updatedDate", "08-12-2026", "fileName", "fire-drill.pdf"));
                }
                case "conciergeServices" -> {
                    rows.add(obj("id", 1, "name", "Lobby Concierge"));
                    rows.add(obj("id", 2, "name", "Level 10 Concierge"));
                }
                case "loanItems" -> {
                    rows.add(obj("loanItemId", 1, "loanItemName", "Umbrella", "loanItemDesc", "A large umbrella.", "locationId", 1,
                            "locationName", "Lobby Concierge", "availableQuantity", 5));
                    rows.add(obj("loanItemId", 2, "loanItemName", "Phone Charger", "loanItemDesc", "A USB-C charger.", "locationId", 1,
                            "locationName", "Lobby Concierge", "availableQuantity", 2));
                    rows.add(obj("loanItemId", 3, "loanItemName", "HDMI Adapter", "loanItemDesc", "An HDMI adapter.", "locationId", 2,
                            "locationName", "Level 10 Concierge", "availableQuantity", 1));
                }
                default -> { }
            }
        }
        return rows;
    }

    private static JsonArray arr(List<JsonObject> rows) {
        JsonArray out = new JsonArray();
        for (JsonObject row : rows) out.add(row);
        return out;
    }
}
