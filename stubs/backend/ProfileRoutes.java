// Stand-in for the app's REST backend, which can't be had: user profile, linked office
// accounts and sign-up with OTP (ProfileApi).
package backend;

import backend.BackendStandIn.Call;
import backend.BackendStandIn.Reply;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.UUID;

import static backend.BackendStandIn.db;
import static backend.BackendStandIn.open;
import static backend.BackendStandIn.route;
import static backend.Store.first;
import static backend.Store.lng;
import static backend.Store.obj;
import static backend.Store.pick;
import static backend.Store.str;

final class ProfileRoutes {

    /** The UserProfile fields kept on a seed user. */
    static final String[] PROFILE = {"username", "fullName", "firstName", "lastName", "mobileNumberCountryCode",
            "mobileNumber", "roleString", "designation", "emailAddress", "company", "address", "tcConsent",
            "marketingConsent", "dataTransferConsent", "accountType", "landlordCentreCode", "tenantPermissions",
            "appAccountTypeLabel"};

    /** The AccountInfo fields kept on an office centre. */
    static final String[] ACCOUNT = {"id", "uuid", "acronym", "companyName", "buildingName", "address",
            "corporateEmail", "landlordId", "landlordCentreCode", "officeCentreCode"};

    static void register() {
        route("GET", "users/tenant-list", c -> accounts(c.user()));
        route("GET", "mobile/auth/info/{timestamp}", ProfileRoutes::profile);
        route("GET", "mobile/office-centres/{officeCentreId}/users/{userId}", ProfileRoutes::profile);
        route("PUT", "mobile/office-centres/{officeCentreId}/users/{userId}", ProfileRoutes::update);
        route("PUT", "mobile/users/{userId}", ProfileRoutes::update);
        route("PUT", "users/registration/tenant-verification", ProfileRoutes::verifyTenant);
        route("PUT", "users/registration/tenant-id-verification", ProfileRoutes::linkTenants);
        open("GET", "users/registration/sign-up-tenant-list", c -> tenantOffices());
        open("PUT", "users/registration/trigger-otp", ProfileRoutes::triggerOtp);
        open("PUT", "users/registration/validate-otp", ProfileRoutes::validateOtp);
        open("PUT", "users/registration/sign-up", ProfileRoutes::signUp);
    }

    static List<Long> accountIds(JsonObject user) {
        List<Long> ids = new ArrayList<>();
        if (user != null && user.has("accounts")) for (JsonElement e : user.getAsJsonArray("accounts")) ids.add(e.getAsLong());
        return ids;
    }

    /** The profile in the session's account: its company is that account's (the one switched to). */
    static JsonObject profile(Call c) {
        JsonObject user = c.user();
        JsonObject p = pick(user, PROFILE);
        p.addProperty("userId", lng(user, "id", 0));
        JsonObject oc = accountIds(user).contains(c.session.officeCentreId) ? db().officeCentre(c.session.officeCentreId) : null;
        if (oc != null) p.addProperty("company", str(oc, "companyName"));
        return p;
    }

    static JsonArray accounts(JsonObject user) {
        JsonArray out = new JsonArray();
        for (long id : accountIds(user)) {
            JsonObject oc = db().officeCentre(id);
            if (oc != null) out.add(pick(oc, ACCOUNT));
        }
        return out;
    }

    static JsonArray tenantOffices() {
        JsonArray out = new JsonArray();
        for (JsonObject oc : db().table("officeCentres")) if ("TENANT".equals(str(oc, "officeCentreType"))) out.add(pick(oc, ACCOUNT));
        return out;
    }

    /** Saves the UserProfile fields sent (user name and id stay). */
    static Object update(Call c) {
        JsonObject user = c.user();
        for (Map.Entry<String, JsonElement> e : c.json().entrySet()) {
            if (!e.getValue().isJsonNull() && !e.getKey().equals("userId") && !e.getKey().equals("username")
                    && List.of(PROFILE).contains(e.getKey())) {
                user.add(e.getKey(), e.getValue());
            }
        }
        if (str(c.json(), "firstName") != null || str(c.json(), "lastName") != null) {
            String firstName = str(user, "firstName"), lastName = str(user, "lastName");
            user.addProperty("fullName", ((firstName == null ? "" : firstName) + " " + (lastName == null ? "" : lastName)).trim());
        }
        return profile(c);
    }

    /** TenantVerificationRequest: the code from the office's QR poster links that office. */
    static Object verifyTenant(Call c) {
        String code = firstString(c.json());
        for (JsonObject oc : db().table("officeCentres")) {
            if (code != null && code.equals(str(oc, "verificationCode"))) {
                link(c.user(), lng(oc, "id", 0));
                return null;
            }
        }
        return Reply.error(400, "The code is not valid.");
    }

    /** LinkTenantRequest: a list of office-centre ids. */
    static Object linkTenants(Call c) {
        for (Map.Entry<String, JsonElement> e : c.json().entrySet()) {
            if (!e.getValue().isJsonArray()) continue;
            for (JsonElement id : e.getValue().getAsJsonArray()) {
                if (db().officeCentre(id.getAsLong()) == null) return Reply.error(400, "Unknown office " + id + ".");
                link(c.user(), id.getAsLong());
            }
        }
        return null;
    }

    static Object triggerOtp(Call c) {
        String email = first(c.json(), "emailAddress", "email", "username");
        if (email == null) email = firstString(c.json());
        if (email == null || !email.contains("@")) return Reply.error(400, "Please enter a valid e-mail address.");
        String uniqueId = UUID.randomUUID().toString();
        db().insert("otps", obj("email", email, "uniqueId", uniqueId, "verified", false));
        return obj("uniqueId", uniqueId, "emailAddress", email, "email", email,
                "otpExpiry", System.currentTimeMillis() + 5 * 60_000, "resendInterval", 60);
    }

    static Object validateOtp(Call c) {
        JsonObject body = c.json();
        String otp = first(body, "otp", "code", "otpCode");
        JsonObject pending = null;
        for (JsonObject o : db().table("otps")) {
            if (String.valueOf(str(o, "uniqueId")).equals(str(body, "uniqueId"))
                    || String.valueOf(str(o, "email")).equalsIgnoreCase(first(body, "emailAddress", "email"))) pending = o;
        }
        if (pending == null || otp == null || !otp.equals(str(db().settings(), "otp"))) {
            return Reply.error(400, "The verification code is not valid.");
        }
        pending.addProperty("verified", true);
        return tenantOffices();
    }

    /** LandlordSignUpRequest: makes a new user who can log in with the e-mail and password. */
    static Object signUp(Call c) {
        JsonObject body = c.json();
        String email = first(body, "email", "emailAddress", "mobile");
        String password = str(body, "password");
        if (email == null || password == null) return Reply.error(400, "E-mail address and password are required.");
        if (!password.equals(str(body, "confirmPassword"))) return Reply.error(400, "The passwords do not match.");
        if (db().userByLogin(email) != null) return Reply.error(400, "An account with this e-mail address already exists.");
        JsonArray accounts = body.has("companies") && body.get("companies").isJsonArray() ? body.getAsJsonArray("companies") : new JsonArray();
        JsonObject user = obj("username", email, "emailAddress", email, "password", password,
                "fullName", first(body, "firstName", "fullName"), "firstName", str(body, "firstName"),
                "mobileNumber", str(body, "phone"), "tcConsent", Store.bool(body, "consent"), "accounts", accounts,
                "defaultOfficeCentreId", accounts.isEmpty() ? -1 : accounts.get(0).getAsLong());
        db().insert("users", user);
        return null;
    }

    private static void link(JsonObject user, long officeCentreId) {
        if (accountIds(user).contains(officeCentreId)) return;
        if (!user.has("accounts")) user.add("accounts", new JsonArray());
        user.getAsJsonArray("accounts").add(officeCentreId);
        if (lng(user, "defaultOfficeCentreId", -1) < 0) user.addProperty("defaultOfficeCentreId", officeCentreId);
    }

    private static String firstString(JsonObject o) {
        for (Map.Entry<String, JsonElement> e : o.entrySet()) {
            if (e.getValue().isJsonPrimitive() && e.getValue().getAsJsonPrimitive().isString()) return e.getValue().getAsString();
        }
        return null;
    }
}
