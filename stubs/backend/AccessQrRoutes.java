// Stand-in for the app's REST backend (see AccessRoutes): the VelteMex QR access pass of a user in
// an office centre (qrpass.QrPassApi): the current code, and a batch of codes for offline use.
package backend;

import backend.BackendStandIn.Call;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.route;
import static backend.Store.lng;
import static backend.Store.obj;

final class AccessQrRoutes {
    /** How long one code is valid. */
    static final long CODE_MILLIS = 60 * 60 * 1000L;
    /** How many codes one offline batch holds. */
    static final int BATCH = 24;

    static void register() {
        route("GET", "office-centres/{officeCentreId}/users/{userId}/qr-pass", AccessQrRoutes::qrPass);
        route("POST", "office-centres/{officeCentreId}/users/{userId}/qr-pass/veltemex-codes", AccessQrRoutes::velteMexCodes);
    }

    /** QrCode: the code valid now, made when the last one has run out. */
    static Object qrPass(Call c) {
        long centre = c.pathLong("officeCentreId");
        long now = System.currentTimeMillis();
        for (JsonObject q : db().table("qrPasses")) {
            if (lng(q, "userId", -1) == c.userId() && lng(q, "officeCentreId", -1) == centre
                    && lng(q, "validFrom", Long.MAX_VALUE) <= now && now < lng(q, "validTo", 0)) {
                return q;
            }
        }
        return code(c.userId(), centre, now);
    }

    /** VelteMexCodesRequest {lastUpdatedTime}: BATCH back-to-back codes from that time (or now) on. */
    static Object velteMexCodes(Call c) {
        long centre = c.pathLong("officeCentreId");
        long from = lng(c.json(), "lastUpdatedTime", 0);
        if (from <= 0) from = System.currentTimeMillis();
        List<JsonObject> codes = new ArrayList<>();
        for (int i = 0; i < BATCH; i++) codes.add(code(c.userId(), centre, from + i * CODE_MILLIS));
        return Store.arr(codes);
    }

    static JsonObject code(long userId, long centre, long validFrom) {
        long id = db().nextId();
        JsonObject q = obj("id", id, "qrCode", "VMX-" + centre + "-" + userId + "-" + id + "-" + Long.toString(validFrom, 36),
                "validFrom", validFrom, "validTo", validFrom + CODE_MILLIS, "userId", userId, "officeCentreId", centre);
        return db().insert("qrPasses", q);
    }
}
