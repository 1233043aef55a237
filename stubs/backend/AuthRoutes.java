// Stand-in for the app's REST backend, which can't be had: log in, tokens, trusted devices,
// app info and session start-up (AuthApi, RefreshTokenApi, TrustedDeviceAuthApi,
// InitializationService).
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.open;
import static backend.BackendStandIn.route;
import static backend.Store.bool;
import static backend.Store.first;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.str;

/**
 * Implements log-in and session handling over Store sessions. login and validateCode resolve the
 * user, then answer 452 when the user row requires trusted devices and the installation is not
 * listed. Otherwise they pass the session from db().logIn to authResponse. Passwords are compared
 * as the plain strings stored on the user row.
 */
final class AuthRoutes {

    static void register() {
        open("GET", "mobile/auth/app-info", AuthRoutes::appInfo);
        open("POST", "mobile/auth/login", AuthRoutes::login);
        open("POST", "mobile/auth/validate-code", AuthRoutes::validateCode);
        open("POST", "mobile/auth/refresh-token", AuthRoutes::refresh);
        open("POST", "mobile/auth/forgot-password", AuthRoutes::forgotPassword);
        // Revokes the refresh token in the body; also works after the access token lapsed.
        open("DELETE", "mobile/auth/logout", AuthRoutes::logout);
        route("POST", "mobile/auth/registration-token-update", AuthRoutes::registrationToken);
        route("GET", "mobile/auth/initialize", AuthRoutes::initialize);
        route("PUT", "mobile/auth/switch-account", AuthRoutes::switchAccount);
        route("PUT", "mobile/users/{userId}/change-password", AuthRoutes::changePassword);
        route("PUT", "office-centres/{officeCentreId}/users/{userId}/change-password", AuthRoutes::changePassword);
        route("DELETE", "mobile/auth/request-deletion", AuthRoutes::requestDeletion);
        route("PUT", "mobile/auth/cancel-deletion", AuthRoutes::cancelDeletion);
    }

    /** PublicAppInfo (plus the API host list the log-in screen offers). */
    static Object appInfo(Call c) {
        JsonObject info = db().settings().getAsJsonObject("appInfo").deepCopy();
        info.add("apiHosts", Store.arr(java.util.List.of(obj("name", "Default", "hostUrl", BackendStandIn.apiBaseUrl()))));
        return info;
    }

    static Object login(Call c) {
        JsonObject body = c.json();
        JsonObject user = db().userByLogin(first(body, "emailAddress", "username", "email"));
        if (user == null || !String.valueOf(str(body, "password")).equals(str(user, "password"))) {
            // LoginFragment/ReloginFragment count any code but 452 as a failed attempt.
            return Reply.error(400, "Invalid username or password.");
        }
        JsonObject device = body.has("deviceInfo") && body.get("deviceInfo").isJsonObject()
                ? body.getAsJsonObject("deviceInfo") : new JsonObject();
        String installationId = str(device, "installationId");
        if (bool(user, "trustedDeviceRequired") && !isTrusted(user, installationId)) {
            // 452: the app asks for the code sent by e-mail (VerifyTrustedDeviceFragment).
            return Reply.error(452, "This device is not yet trusted. A verification code was sent to your e-mail address.");
        }
        if (str(device, "fcmToken") != null) user.addProperty("deviceRegistrationId", str(device, "fcmToken"));
        return authResponse(db().logIn(user, lng(user, "defaultOfficeCentreId", -1), installationId));
    }

    static Object validateCode(Call c) {
        JsonObject body = c.json();
        JsonObject user = db().userByLogin(first(body, "emailAddress", "username"));
        String code = str(db().settings(), "verificationCode");
        if (user == null || code == null || !code.equals(str(body, "authenticationCode"))) {
            return Reply.error(400, "Invalid verification code.");
        }
        String installationId = str(body, "installationId");
        if (installationId != null && !isTrusted(user, installationId)) {
            if (!user.has("trustedDevices")) user.add("trustedDevices", new JsonArray());
            user.getAsJsonArray("trustedDevices").add(installationId);
        }
        if (str(body, "deviceRegistrationId") != null) user.addProperty("deviceRegistrationId", str(body, "deviceRegistrationId"));
        return authResponse(db().logIn(user, lng(user, "defaultOfficeCentreId", -1), installationId));
    }

    /** A bad or lapsed refresh token gets 401, which AccessTokenAuthenticator reads as REFRESH_TOKEN_INVALID. */
    static Object refresh(Call c) {
        Store.Session s = db().sessionForRefresh(str(c.json(), "refreshToken"));
        if (s == null) return Reply.error(401, "Invalid or expired refresh token.");
        db().newAccessToken(s);
        return authResponse(s);
    }

    static Object forgotPassword(Call c) {
        String login = first(c.json(), "emailAddress", "username");
        JsonObject user = db().userByLogin(login);
        if (user == null) return Reply.error(404, "No account was found for " + login + ".");
        db().insert("passwordResets", obj("userId", lng(user, "id", 0), "requestedAt", System.currentTimeMillis()));
        return "A link to reset your password has been sent to " + str(user, "emailAddress") + ".";
    }

    static Object logout(Call c) {
        Store.Session s = db().sessionForRefresh(str(c.json(), "refreshToken"));
        if (s == null) s = c.session;
        if (s != null) db().logOut(s);
        return null;
    }

    static Object registrationToken(Call c) {
        JsonObject user = c.user();
        user.addProperty("deviceRegistrationId", str(c.json(), "deviceRegistrationId"));
        user.addProperty("appId", str(c.json(), "appId"));
        return null;
    }

    static Object switchAccount(Call c) {
        long id = lng(c.json(), "officeCentreId", -1);
        if (!ProfileRoutes.accountIds(c.user()).contains(id)) return Reply.error(400, "This account is not linked to you.");
        c.session.officeCentreId = id;
        c.user().addProperty("defaultOfficeCentreId", id);
        return null;
    }

    static Object changePassword(Call c) {
        JsonObject body = c.json();
        JsonObject user = c.user();
        if (!String.valueOf(str(body, "currentPwd")).equals(str(user, "password"))) {
            return Reply.error(400, "The current password is incorrect.");
        }
        String next = str(body, "newPwd");
        if (next == null || next.length() < 8) return Reply.error(400, "The new password must have at least 8 characters.");
        if (!next.equals(str(body, "confirmPwd"))) return Reply.error(400, "The new passwords do not match.");
        user.addProperty("password", next);
        return null;
    }

    static Object requestDeletion(Call c) {
        JsonObject user = c.user();
        if (!String.valueOf(str(c.json(), "password")).equals(str(user, "password"))) {
            return Reply.error(400, "The password is incorrect.");
        }
        long days = lng(db().settings(), "accountDeletionBufferDays", 7);
        user.addProperty("accountDeletionDate", System.currentTimeMillis() + days * 24 * 3600 * 1000);
        return null;
    }

    static Object cancelDeletion(Call c) {
        c.user().remove("accountDeletionDate");
        return null;
    }

    /** InitializationResponse for the session's office centre (or the one asked for). */
    static Object initialize(Call c) {
        JsonObject user = c.user();
        // An office centre that is not linked to the user is ignored in favour of the session's
        // own centre.
        long ocId = c.qLong("officeCentreId", c.session.officeCentreId);
        if (!ProfileRoutes.accountIds(user).contains(ocId)) ocId = c.session.officeCentreId;
        JsonObject oc = db().officeCentre(ocId);
        JsonObject init = user.has("initialize") ? user.getAsJsonObject("initialize").deepCopy() : new JsonObject();
        // The user's initialize keys win: the centre's keys are added only where the user's copy
        // lacks them.
        if (oc != null && oc.has("initialize")) {
            for (var e : oc.getAsJsonObject("initialize").entrySet()) if (!init.has(e.getKey())) init.add(e.getKey(), e.getValue());
        }
        init.addProperty("unreadCount", InboxRoutes.unread(c.userId()));
        init.addProperty("accountDeletionBufferDays", lng(db().settings(), "accountDeletionBufferDays", 7));
        if (user.has("accountDeletionDate")) init.add("accountDeletionDate", user.get("accountDeletionDate"));
        init.addProperty("tcConsent", bool(user, "tcConsent"));
        if (oc != null) {
            init.addProperty("currentOfficeCentreId", ocId);
            init.addProperty("currentOfficeCentreUuid", str(oc, "uuid"));
            init.addProperty("currentLandlordId", lng(oc, "landlordId", ocId));
            JsonObject landlord = db().officeCentre(lng(oc, "landlordId", ocId));
            init.addProperty("currentLandlordUuid", str(landlord != null ? landlord : oc, "uuid"));
        }
        return init;
    }

    /** The app's AuthenticationResponse for a session. */
    static JsonObject authResponse(Store.Session s) {
        JsonObject user = db().user(s.userId);
        JsonObject oc = db().officeCentre(s.officeCentreId);
        return obj("accessToken", s.accessToken, "accessExpiredAt", s.accessExpiredAt,
                "refreshToken", s.refreshToken, "refreshExpiredAt", s.refreshExpiredAt,
                "userId", s.userId, "userUuid", str(user, "uuid"),
                "officeCentreId", s.officeCentreId, "officeCentreUuid", str(oc, "uuid"),
                "officeCentreCode", str(oc, "officeCentreCode"), "officeCentreType", str(oc, "officeCentreType"),
                "tenant", "TENANT".equals(str(oc, "officeCentreType")), "buildingName", str(oc, "buildingName"));
    }

    private static boolean isTrusted(JsonObject user, String installationId) {
        if (installationId == null || !user.has("trustedDevices")) return false;
        for (JsonElement e : user.getAsJsonArray("trustedDevices")) if (installationId.equals(e.getAsString())) return true;
        return false;
    }
}
