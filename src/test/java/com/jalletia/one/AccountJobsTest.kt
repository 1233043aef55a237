/*
 * Drives the account screens end to end under Robolectric: log in and out, linking and switching
 * offices, password reset, the trusted-device check, sign-up, profile edits, password change,
 * deletion requests, app lock and support pages. Each test starts the app with Phone and acts
 * through views or Compose nodes. It then reads the backend store's users, passwordResets or
 * feedback rows, the current activity or the screen dump. Helpers find a user row by username,
 * resolve string ids through the activity and open the profile screen.
 */
package com.jalletia.one

import com.jalletia.one.StandIn.rows
import backend.BackendStandIn
import android.net.Uri
import android.os.Looper
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.robolectric.RuntimeEnvironment
import java.time.Duration
import org.robolectric.Shadows.shadowOf
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.SemanticsNode
import androidx.compose.ui.semantics.SemanticsProperties
import androidx.compose.ui.semantics.getOrNull
import androidx.fragment.app.FragmentActivity
import app.dialog.AlertDialogFragment
import app.login.ResetPasswordFragment
import com.google.gson.JsonObject
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import res.StringResIds

/** The account's jobs, run from the launcher with the backend stand-in. */
@RunWith(PhoneRunner::class)
class AccountJobsTest {
    /**
     * single throws unless exactly one users row has this username, so a duplicate or missing user
     * fails the test here.
     */
    private fun user(name: String): JsonObject = rows("users").single { it.get("username")?.asString == name }

    /**
     * Strings are resolved through the current activity, so the texts match what the screens show.
     */
    private fun Phone.text(id: Int) = activity.getString(id)

    /** The profile screen (app.inject.ProfileFragment): the Building tab's header badge with the tenant's initials opens it. */
    private fun profile(phone: Phone): Phone =
        phone.click("navFacilityManagement").settle(3000).click("textViewAccountTenant").settle(2000)

    @Test
    fun linkAnOfficeFromTheAccountList() {
        // The header's avatar is disabled while a notification is unread (MobileAccessFragment: isUnread = unreadBadge).
        (BackendStandIn.store().table("notifications") as MutableList<*>).clear()
        val phone = Phone().start().settle(3000).login()
        // The header's avatar (the user's initial) lists the offices not yet linked.
        phone.click("A").click("Gamma Co").settle(3000)
        // Linking adds office id 103 to the user's accounts in the store.
        assertTrue(user("alice").getAsJsonArray("accounts").any { it.asLong == 103L })
    }

    @Test
    fun switchToAnotherLinkedAccount() {
        (BackendStandIn.store().table("notifications") as MutableList<*>).clear()
        val phone = Phone().start().settle(3000).login()
        // The same list holds the linked accounts: a tap switches to one.
        phone.click("A").click("Beta Labs").settle(3000)
        // Switching rewrites the user's default office id to 102, and the screen shows the chosen
        // office's name.
        assertEquals(102L, user("alice").get("defaultOfficeCentreId").asLong)
        assertTrue(phone.screen(), phone.screen().contains("Beta Labs"))
    }

    @Test
    fun logoutAndRelogin() {
        val phone = profile(Phone().start().settle(3000).login())
        // The logout button asks for confirmation; the dialog's positive button carries the
        // logout_positive text.
        phone.click("buttonLogout").click(phone.text(StringResIds.logout_positive)).settle(2000)
        // Logged out, the app goes on as a guest (no call goes out without a session); its log-in button opens the re-login screen.
        assertTrue(phone.screen(), phone.screen().contains(phone.text(StringResIds.service_not_for_guest)) && "Unauthorized" !in phone.screen())
        // From the guest screen, the login text and then buttonLogin open LoginActivity, which
        // still shows the logged-out user's name.
        phone.click(phone.text(StringResIds.login)).click("buttonLogin").settle(2000)
        assertEquals(LoginActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), phone.screen().contains("[textViewEmailLabel] alice"))
        phone.type("textInputEditPassword", "Passw0rd!").click("buttonLogin").settle(3000)
        // After a password log in, the app offers a biometric log in; declining it leads to
        // MainActivity.
        phone.click(phone.text(StringResIds.biometric_enable_login_negative)).settle(3000)
        assertEquals(MainActivity::class.java, phone.activity.javaClass)
        // Logged in again, the Access tab shows the user's card.
        assertTrue(phone.screen(), phone.screen().contains("Alice Tan"))
    }

    @Test
    fun resetForgottenPassword() {
        val phone = Phone().start().settle(3000).click("buttonForgotPassword")
        phone.type("textInputEditUsername", "alice").click("buttonSubmit").settle(2000)
        // Exactly one password reset row for user id 1 is expected after the username is
        // submitted.
        assertEquals(1, rows("passwordResets").count { it.get("userId").asLong == 1L })
        // The reset screen is found as the activity's only ResetPasswordFragment, and single fails
        // if there are none or several. Its child fragment manager must then hold one
        // AlertDialogFragment.
        val reset = (phone.activity as FragmentActivity).supportFragmentManager.fragments
            .filterIsInstance<ResetPasswordFragment>().single()
        assertNotNull(reset.childFragmentManager.fragments.filterIsInstance<AlertDialogFragment>().singleOrNull())
    }

    @Test
    fun verifyTrustedDevice() {
        val phone = Phone().start().settle(3000)
        phone.type("textInputEditUsername", "bob").type("textInputEditPassword", "Passw0rd!").click("buttonLogin").settle(3000)
        phone.type("textInputEditVerificationCode", "246810").click("buttonSubmit").settle(3000)
        // Submitting the code records exactly one trusted device on the user.
        assertEquals(1, user("bob").getAsJsonArray("trustedDevices").size())
        // The code is sent with the device's push token, which the server keeps for bob's notifications.
        assertTrue(user("bob").get("deviceRegistrationId").asString.isNotEmpty())
        // Declining the offer of a biometric log in opens the main screen.
        phone.click(phone.activity.getString(res.StringResIds.biometric_enable_login_negative)).settle(3000)
        assertEquals(MainActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun signUpWithEmailCode() {
        val phone = Phone().start().settle(3000).click("buttonSignup")
        // The code screen then shows the email just entered, which the next check reads.
        phone.type("textInputEditEmailAddress", "carol@example.com").click("buttonNext").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("carol@example.com"))
        phone.type("pinEntry", "135790").settle(2000)
        // Building and office are picked from lists, so a click on each label opens its choices.
        phone.type("Full name", "Carol Ng").click("Building").click("Harbour Tower").click("Office").click("Beta Labs")
        phone.type("Password", "Tr0ub4dor&X").type("Confirm password", "Tr0ub4dor&X")
        phone.tick()
        phone.click("Create account").settle(3000)
        // singleOrNull gives null when no user, or more than one, has the email. The !! below then
        // fails with NullPointerException rather than an assertion.
        val carol = rows("users").singleOrNull { it.get("emailAddress")?.asString == "carol@example.com" }
        assertEquals(phone.screen(), "Carol Ng", carol!!.get("firstName").asString)
        // The first linked account is the office chosen in the form, id 102.
        assertEquals(102L, carol.getAsJsonArray("accounts")[0].asLong)
    }

    @Test
    fun editProfile() {
        val phone = profile(Phone().start().settle(3000).login())
        assertTrue(phone.screen(), phone.screen().contains("Alice Tan"))
        phone.click("buttonEdit")
        // The form fills itself from the profile half a second after it opens.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(600))
        phone.settle(500).type("textInputEditFullName", "Alice Tan Wei").type("textInputEditMobileNumber", "91234567")
        // buttonTitleBarRight saves the form; the store's fullName must then hold the new name.
        phone.click("buttonTitleBarRight").settle(2000)
        assertEquals("Alice Tan Wei", user("alice").get("fullName").asString)
    }

    @Test
    fun changePassword() {
        val phone = profile(Phone().start().settle(3000).login()).click("textViewChangePassword")
        // The fields are labelled and listed in the order the form reads them: current, new, confirm.
        val at = listOf("Current password", "New password", "Confirm password").map { phone.screen().indexOf("> $it") }
        // Passes only when every label is found and they appear in order. For example, positions
        // 10, 40 and 70 pass, while a missing current-password label gives -1 and fails the range
        // test.
        assertTrue(phone.screen(), at[0] in 0 until at[1] && at[1] < at[2])
        phone.type("Current password", "Passw0rd!").type("New password", "N3wPass!word")
            .type("Confirm password", "N3wPass!word").click("buttonTitleBarRight").settle(2000)
        // The store keeps the new password as typed, so it can be compared directly.
        assertEquals("N3wPass!word", user("alice").get("password").asString)
    }

    @Test
    fun requestAndCancelDeletion() {
        val phone = profile(Phone().start().settle(3000).login())
        phone.click("buttonDelete").type("textInputEditPassword", "Passw0rd!")
        // The dialog's Delete button is tapped through its Compose node. The store then holds an
        // accountDeletionDate on the user, and cancelling with Yes removes it.
        tap(phone, phone.text(StringResIds.delete))
        assertTrue(user("alice").has("accountDeletionDate"))
        phone.click("buttonCancelDeletion")
        tap(phone, phone.text(StringResIds.yes))
        assertFalse(user("alice").has("accountDeletionDate"))
    }

    @Test
    fun turnAppLockOnAndOff() {
        val phone = profile(Phone().start().settle(3000).login()).click("textViewSetupAppLock").settle(1000)
        // Robolectric's phone has a biometric sensor: the switch asks for a fingerprint, which is given.
        phone.click("switchAppLock").fingerprint(true).back().click("textViewSetupAppLock").settle(1000)
        // The screen dump marks a checked switch as (x) and an unchecked one as ( ).
        assertTrue(phone.screen(), phone.screen().contains("[switchAppLock] (x)"))
        phone.click("switchAppLock").click(phone.text(StringResIds.disable_app_lock_positive)).settle(1000)
        phone.back().click("textViewSetupAppLock").settle(1000)
        assertTrue(phone.screen(), phone.screen().contains("[switchAppLock] ( )"))
    }

    @Test
    fun reloginWithTheAppLock() {
        val phone = profile(Phone().start().settle(3000).login()).click("textViewSetupAppLock").click("switchAppLock").fingerprint(true)
        phone.back().click("buttonLogout").click(phone.text(StringResIds.logout_positive)).settle(2000)
        // After log out, buttonAppLock on the login screen uses the stored credentials in place of
        // a typed password.
        phone.click(phone.text(StringResIds.login)).click("buttonLogin").settle(2000).click("buttonAppLock")
        // The stored credentials are unlocked with a fingerprint.
        phone.fingerprint(true).settle(2000)
        assertEquals(MainActivity::class.java, phone.activity.javaClass)
        assertTrue(phone.screen(), phone.screen().contains("Alice Tan"))
    }

    @Test
    fun supportAbout() {
        val phone = profile(Phone().start().settle(3000).login()).click("textViewSupport")
        phone.click(phone.text(StringResIds.pref_title_about)).settle(1000)
        assertTrue(phone.screen(), phone.screen().contains("[textViewVersion]"))
        assertTrue(phone.screen(), phone.screen().contains("[textViewAppName] " + phone.text(R.string.app_name)))
    }

    @Test
    fun supportUsefulContactsDialAPhoneLink() {
        val phone = profile(Phone().start().settle(3000).login()).click("textViewSupport")
        phone.click(phone.text(StringResIds.pref_title_useful_contacts)).settle(2000)
        // The WebView's id is looked up by name, which getIdentifier resolves at run time.
        val web = phone.activity.findViewById<WebView>(phone.activity.resources.getIdentifier("webViewContent", "id", phone.activity.packageName))
        // A tel: link, as the WebView hands it to its client, opens the dialer with the number.
        shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse("tel:+6561234567")
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // peekNextStartedActivity reads the intent the client started without consuming it; its
        // data must be the tel: URI unchanged.
        assertEquals("tel:+6561234567", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().dataString)
    }

    @Test
    fun supportAppFeedback() {
        val phone = profile(Phone().start().settle(3000).login()).click("textViewSupport")
        phone.click(phone.text(StringResIds.pref_title_app_feedback)).settle(2000).choose("textInputDropDownType", "Others")
        phone.type("textInputEditDetails", "The app is quick.").click("buttonTitleBarRight").settle(3000)
        // The last feedback row is the one just sent; its fields object carries the type, category
        // and description.
        val fields = rows("feedback").last().getAsJsonObject("fields")
        assertEquals(listOf("APP_FEEDBACK", "OTHERS", "The app is quick."), listOf("feedbackType", "feedbackCategory", "description").map { fields[it].asString })
    }

    /** Taps a Compose button by its text (a dialog button whose text a view behind it also shows). */
    private fun tap(phone: Phone, label: String) {
        // Takes the last node whose text, joined with spaces, equals label, so of two matching
        // texts the later one in Phone's node list wins.
        var node: SemanticsNode? = phone.composeNodes().last { it.config.getOrNull(SemanticsProperties.Text)?.joinToString(" ") == label }
        // Text nodes need not be clickable, so the walk goes up the parents to the nearest node
        // that has an OnClick action.
        while (node != null && SemanticsActions.OnClick !in node.config) node = node.parent
        // Throws NullPointerException when no ancestor has OnClick or the action holds no lambda.
        node!!.config[SemanticsActions.OnClick].action!!.invoke()
        phone.settle(2000)
    }
}
