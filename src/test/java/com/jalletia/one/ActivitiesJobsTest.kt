package com.jalletia.one

import com.jalletia.one.StandIn.rows
import com.jalletia.one.StandIn.insert
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import androidx.compose.ui.semantics.getAllSemanticsNodes
import androidx.compose.ui.semantics.getOrNull
import backend.BackendStandIn
import com.google.firebase.database.FirebaseDatabase
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.jalletia.one.view.activity.LoginActivity
import com.jalletia.one.view.activity.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith

/**
 * The jobs of the Activities tab, perks, surveys, pop-ups and polls, notifications, push messages
 * and the emergency broadcast, driven from the main screen with the backend stand-in.
 */
@RunWith(PhoneRunner::class)
class ActivitiesJobsTest {
    /** Alice's sign-up to a session of "Lunchtime yoga"; [ended] puts it in her history. */
    private fun signUp(id: Long, ended: Boolean = false) = insert("activityParticipants", """{"id": $id, "userId": 1,
        "activityEventId": 701, "timeslotId": 711, "checkInCode": "ACT-$id", "checkedIn": false, "status": "REGISTERED",
        "startTimestamp": ${if (ended) 1000 else 2051222400000}, "endTimestamp": ${if (ended) 2000 else 2051226000000}}""")

    private fun participant(id: Long) = rows("activityParticipants").first { it["id"].asLong == id }

    /** The Activities tab: its menu item is hidden (AppConstants.ACTIVITIES_TAB_ENABLED), and MainActivity opens it by its id. */
    private fun activitiesTab(): Phone {
        val phone = Phone().start().settle(3000).login()
        (phone.activity as MainActivity).showTabForMenuId(R.id.navActivities)
        return phone.settle(3000)
    }

    @Test
    fun activitySessionsListAndDetails() {
        signUp(741)
        val phone = activitiesTab()
        assertTrue(phone.screen(), phone.screen().contains("Lunchtime yoga") && phone.screen().contains("Noon session"))
        phone.click("Lunchtime yoga").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("Stretch with us in the garden."))
    }

    @Test
    fun checkInWithSessionQrCode() {
        signUp(742)
        val phone = activitiesTab()
        phone.click("buttonAttendance").scan("ACT-742")
        assertTrue(participant(742)["checkedIn"].asBoolean)
    }

    @Test
    fun attendanceRemarkWithPhoto() {
        signUp(743, ended = true)
        val phone = activitiesTab()
        phone.click("buttonSwitchView").settle(2000).click("buttonRemarks").settle(2000)
        phone.type("textInputEditRemarks", "Great session")
        phone.click("textViewGallery").photo()
        phone.click("buttonSubmit").settle(3000)
        val row = participant(743)
        assertEquals("Great session", row["remarks"].asString)
        assertEquals(1, row["attachmentIds"].asJsonArray.size())
    }

    @Test
    fun redeemPerkWithStoreQrCode() {
        insert("promotionRedemptions", """{"id": 851, "userId": 1, "promotionId": 801, "status": "CLAIMED"}""")
        val phone = activitiesTab()
        // The perk's Redeem button opens the redemption screen, which asks for the store's QR code at once.
        phone.click("Perks").settle(2000).click("buttonRedeem").scan("STORE-901")
        assertTrue(phone.screen(), phone.screen().contains("Show this at Bean Bar."))
        phone.click("buttonTnc").settle(1500)
        assertTrue(phone.screen(), phone.screen().contains("One redemption per person."))
        // Back on the redemption screen, its scanner opens again.
        phone.back().scan("STORE-901")
        phone.click("buttonRedeem").click(phone.activity.getString(R.string.redeem)).settle(2000)
        assertEquals("REDEEMED", rows("promotionRedemptions").first { it["id"].asLong == 851L }["status"].asString)
    }

    @Test
    fun notificationsOpenedAndAllMarkedRead() {
        insert("notifications", """{"id": 403, "userId": 1, "acknowledge": false, "subject": "Tell us about the building", "message": "Please answer our survey.",
            "pushMessageType": "SURVEY", "messageType": "SURVEY", "sourceId": 501, "createdDateTimestamp": 1735862400000}""")
        val phone = activitiesTab()
        phone.click("imageViewNotifications").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("Welcome to Harbour Tower") && !phone.screen().contains("Empty"))
        phone.click("Fire drill on Friday").settle(2000)
        // The details show the subject, its date ("02 Jan 2025 at ...") and the message.
        assertTrue(phone.screen(), phone.screen().contains("Please join the fire drill at 10:00 AM.") && phone.screen().contains("Jan 2025 at"))
        assertTrue(rows("notifications").first { it["id"].asLong == 402L }["acknowledge"].asBoolean)
        val readAll = phone.activity.getString(res.StringResIds.read_all)
        // Back on the list, once it has reloaded, no "Empty" shows above its items.
        assertTrue(phone.back().settle(3000).screen(), !phone.screen().contains("Empty"))
        phone.click(readAll).click(phone.activity.getString(R.string.notifications_read_all_positive)).settle(2000)
        assertTrue(rows("notifications").filter { it["userId"].asLong == 1L }.all { it["acknowledge"].asBoolean })
        // The list is refreshed: nothing is left to read.
        assertTrue(phone.screen(), !phone.screen().contains(readAll))
        // A survey's notification opens the survey; Done on its thank-you page leaves it for the notification.
        phone.click("Tell us about the building").settle(2000).click(phone.activity.getString(R.string.view_survey)).settle(3000)
        phone.click("4").click("Next").click("Gym").click("Next").click("Submit").settle(3000).click(phone.activity.getString(R.string.done)).settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("Please answer our survey.") && !phone.screen().contains("How satisfied are you with the building services?"))
    }

    @Test
    fun pushAlertShownAndLogoutSignsOut() {
        val phone = activitiesTab().click("imageViewNotifications").settle(2000)
        insert("notifications", """{"id": 461, "userId": 1, "acknowledge": false, "subject": "Water supply cut",
            "message": "Water is off on level 10 until 3 PM.", "pushMessageType": "ALERT", "messageType": "ALERT", "createdDateTimestamp": 1735862400000}""")
        // An ALERT reloads the open notifications list, which shows it.
        phone.push("pushMessageType" to "ALERT", "id" to "461", "gcm.n.e" to "1",
            "gcm.notification.title" to "Water supply cut", "gcm.notification.body" to "Water is off on level 10 until 3 PM.")
        assertTrue(phone.screen(), phone.screen().contains("Water supply cut"))
        phone.push("pushMessageType" to "LOGOUT").settle(2000)
        assertEquals(LoginActivity::class.java, phone.activity.javaClass)
    }

    @Test
    fun pendingPollShownAfterStartAndAnswered() {
        insert("questionnaires", """{"id": 511, "title": "Lunch poll", "questionnaireType": "SURVEY_AND_POLL", "commonOptionList":
            [{"id": 21, "label": "Where shall we eat on Friday?", "isMandatory": true, "type": "RADIO",
              "commonOptionSelectionList": [{"id": 31, "label": "Rooftop cafe", "position": 1}, {"id": 32, "label": "Food court", "position": 2}]}]}""")
        insert("questionnaireTemplates", """{"id": 611, "officeCentreId": 101, "questionnaireId": 511, "questionnaireTemplateType": "POLLS",
            "title": "Lunch poll", "startDate": "01 Jan 2025", "endDate": "31 Dec 2035", "triggerPoints": ["ON_APP_LAUNCH"]}""")
        val phone = Phone().start().settle(3000).login().settle(3000)
        phone.click("Food court")
        assertTrue(phone.screen(), phone.screen().contains("Where shall we eat on Friday?"))
        phone.click("Submit").settle(2000)
        assertTrue(rows("questionnaireResponses").any { it["userId"].asLong == 1L && it["questionnaireId"].asLong == 511L })
        phone.click(phone.activity.getString(R.string.close)).settle(1000)
        assertTrue(phone.screen(), !phone.screen().contains("Where shall we eat on Friday?"))
    }

    @Test
    fun surveyListedAnsweredAndSubmitted() {
        insert("questionnaires", """{"id": 502, "title": "Canteen survey", "commonOptionList": [{"id": 4, "label": "How is the canteen food?", "isMandatory": true, "type": "RATING", "minInt": 1, "maxInt": 5}]}""")
        insert("questionnaireTemplates", """{"id": 602, "officeCentreId": 101, "questionnaireId": 502, "questionnaireTemplateType": "SURVEY",
            "title": "Canteen survey", "startDate": "01 Jan 2025", "endDate": "31 Dec 2035"}""")
        val phone = Phone().start().settle(3000).login().click("navFacilityManagement").settle(3000)
        phone.click("Surveys").settle(3000)
        assertTrue(phone.screen(), phone.screen().contains("Tell us how we are doing.") && !phone.screen().contains("Submitted on"))
        // The survey page by page: a rating, a facility, no comment.
        phone.click("Building satisfaction survey").settle(3000).click("4").click("Next").click("Gym").click("Next")
        phone.click("Submit").settle(3000)
        assertTrue(phone.screen(), phone.screen().contains(phone.activity.getString(R.string.thank_you_for_your_submission)))
        val answers = rows("questionnaireResponses").single { it["userId"].asLong == 1L && it["questionnaireId"].asLong == 501L }
        assertEquals(4, answers["responseOptions"].asJsonArray[0].asJsonObject["numericValue"].asInt)
        phone.click(phone.activity.getString(R.string.return_to_list)).settle(2000)
        assertTrue(phone.screen(), phone.screen().contains(phone.activity.getString(R.string.completed)))
        // Another survey of the same list opens as itself, not as the one answered.
        assertTrue(phone.click("Canteen survey").settle(3000).screen(), phone.screen().contains("How is the canteen food?"))
    }

    /** Raises broadcast 71 in alice's building, as the backend writes it to the realtime database, runs [answer] and takes it down
     * (the database lives as long as the process: the next test must not find it). */
    private fun broadcast(phone: Phone, answer: () -> Unit) {
        val node = FirebaseDatabase.getInstance().getReference("emergency-broadcast/HT/ACME-HT")
        try {
            node.setValue(mapOf(
                "broadcast-info" to """{"id": 71, "buildingName": "Harbour Tower", "title": "Fire alarm",
                    "message": "Leave the building by the stairs.", "type": "EVACUATE_BUILDING", "status": "ONGOING"}""",
                "office-count" to """{"officeCentreId": 101, "absent": 0, "present": 0, "noResponse": 1}""",
                "user-no-response" to """{"userId": "[1]"}"""))
            phone.settle(3000)
            assertTrue(phone.screen(), phone.screen().contains("Fire alarm") && phone.screen().contains("Leave the building by the stairs."))
            phone.click(phone.activity.getString(res.StringResIds.i_have_evacuated_the_building)).settle(3000)
            answer()
        } finally {
            node.removeValue()
        }
    }

    @Test
    fun emergencyBroadcastShownAndAnswered() {
        broadcast(Phone().start().settle(3000).login().settle(3000)) {
            assertTrue(rows("ebResponses").single { it["broadcastId"].asLong == 71L && it["userId"].asLong == 1L }["present"].asBoolean)
        }
    }

    @Test
    fun emergencyBroadcastOfUnknownTypeClosesItsScreen() {
        // A broadcast type this app does not know arrives as no type: its attendance screen closes itself.
        val phone = Phone().start().settle(3000).login().settle(3000)
        val node = FirebaseDatabase.getInstance().getReference("emergency-broadcast/HT/ACME-HT")
        try {
            node.setValue(mapOf(
                "broadcast-info" to """{"id": 72, "buildingName": "Harbour Tower", "title": "Lockdown",
                    "message": "Stay in your office.", "type": "LOCKDOWN", "status": "ONGOING"}""",
                "office-count" to """{"officeCentreId": 101, "absent": 0, "present": 0, "noResponse": 1}""",
                "user-no-response" to """{"userId": "[1]"}"""))
            phone.settle(3000)
            val fragments = (phone.activity as MainActivity).supportFragmentManager.fragments
            assertTrue(phone.screen(), fragments.none { it is app.attendance.search.EmergencyAttendanceFragment })
        } finally {
            node.removeValue()
        }
    }

    @Test
    fun fireWardenSeesStaffStatusesAfterAnswering() {
        // Alice as a fire warden: her seeded row (the first) swapped for one with the permission.
        val alice = rows("users").single { it["id"].asLong == 1L }
        val warden = JsonParser.parseString("""{"code": "FIRE_WARDEN", "name": "Fire warden", "enabled": true}""")
        alice.getAsJsonArray("tenantPermissions").add(warden)
        alice["initialize"].asJsonObject.getAsJsonArray("permissions").single { it.asJsonObject["code"].asString == "FIRE_WARDEN" }.asJsonObject.addProperty("enabled", true)
        (BackendStandIn.store().table("users") as MutableList<*>).removeAt(0)
        insert("users", alice.toString())
        val phone = Phone().start().settle(3000).login().settle(3000)
        // After her own answer, the staff of her office centre with their answers: Bob has not answered.
        broadcast(phone) {
            val screen = phone.settle(3000).screen()
            assertTrue(screen, screen.contains("No response (1)") && screen.contains("Present (1)") && screen.contains("Bob Lim"))
            // Once the list has paged to its end, each staff member shows once, and is stored once (the list's query shows
            // one row a staff member, so a page fetched again only shows in the store).
            val settled = phone.settle(5000).screen()
            assertEquals(settled, 1, settled.split("Bob Lim").size - 1)
            val store = SQLiteDatabase.openDatabase(phone.activity.getDatabasePath("EmergencyBroadcastDb.db").path, null, SQLiteDatabase.OPEN_READONLY)
            assertEquals(1L, DatabaseUtils.longForQuery(store, "SELECT COUNT(*) FROM EbStaffStatusEntity WHERE fullName = ?", arrayOf("Bob Lim")))
            // Marked absent, Bob leaves the No response tab; Back leaves no title bar over the Access tab.
            phone.click("Absent").settle(3000)
            assertTrue(phone.screen(), !phone.screen().contains("Bob Lim"))
            phone.click("Back").settle(2000)
            assertEquals(android.view.View.GONE, (phone.activity as MainActivity).binding.appBarLayout.visibility)
        }
    }
}
