/*
 * These tests drive community events (sign up, waitlist, cancel a sign-up) and visitor events
 * (list, create, view, cancel) through `Phone`, then check the stored rows and the screen. Seed
 * data is changed either by inserting rows or by editing objects from
 * `backend.BackendStandIn.store()` through reflection (`getMethod` and `invoke`). Event details
 * are Compose screens, so `scrollDown` reaches a session through the semantics ScrollBy action
 * before tapping it. Each test logs in the default user, user 1, whose rows the assertions look
 * for.
 */
package com.jalletia.one

import com.jalletia.one.StandIn.rows
import com.jalletia.one.StandIn.insert
import androidx.compose.ui.semantics.SemanticsActions
import androidx.compose.ui.semantics.getOrNull
import com.google.gson.JsonObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale

/**
 * The jobs of community events (sign up, waitlist, cancel a sign-up) and visitor events (list,
 * create, details and cancel), driven from the main screen with the backend stand-in.
 */
@RunWith(PhoneRunner::class)
class CommunityEventsJobsTest {
    /**
     * This returns user 1's participant row for a timeslot, or null when there is none. A null
     * result is what a cancelled sign-up leaves behind.
     */
    private fun participant(slotId: Long): JsonObject? =
        rows("activityParticipants").firstOrNull { it["userId"].asLong == 1L && it["timeslotId"].asLong == slotId }

    /** The session asks the seed's survey (501) on Sign up: its answers are sent, then the sign-up follows. */
    @Test
    fun signUpForCommunityEventSession() {
        val store = backend.BackendStandIn.store()
        // The reflection chain finds event 701, takes its timeslots array and its first slot, and
        // adds `questionnaireId` 501 to that slot. Each `!!` fails the test if a step finds
        // nothing.
        store.javaClass.getMethod("find", String::class.java, Long::class.java).invoke(store, "activityEvents", 701L)!!
            .let { it.javaClass.getMethod("getAsJsonArray", String::class.java).invoke(it, "timeslots") }!!
            .let { it.javaClass.getMethod("get", Int::class.java).invoke(it, 0) }!!
            .let { it.javaClass.getMethod("addProperty", String::class.java, Number::class.java).invoke(it, "questionnaireId", 501L) }
        val phone = Phone().start().settle(3000).login().click("Community").settle(3000)
        // The sessions sit below the fold, so the details are scrolled before a session is tapped.
        phone.click("Lunchtime yoga").scrollDown().click("Noon session").settle(1000)
        // The tick comes before Sign up. The taps that follow answer the survey's two pages and
        // then submit.
        phone.tick().click("Sign up").settle(2000).click("4").click("Next").click("Gym").click("Next").click("Submit").settle(3000)
        assertTrue(rows("questionnaireResponses").any { it["userId"].asLong == 1L && it["questionnaireId"].asLong == 501L })
        // The sign-up follows the survey, so timeslot 711 must hold a REGISTERED row for user 1.
        assertEquals("REGISTERED", participant(711)?.get("status")?.asString)
        assertTrue(phone.screen(), phone.screen().contains("Cancel sign up"))
    }

    /** With no mobile number on file, the event's number sheet asks for one; Confirm closes it and joins. */
    @Test
    fun joinWaitlistOfFullSession() {
        val store = backend.BackendStandIn.store()
        // Removing user 1's mobile number is what makes the number sheet appear on Join waitlist.
        store.javaClass.getMethod("user", Long::class.java).invoke(store, 1L)!!.let { it.javaClass.getMethod("remove", String::class.java).invoke(it, "mobileNumber") }
        val phone = Phone().start().settle(3000).login().click("Community").settle(3000)
        phone.click("Rooftop wine tasting").scrollDown().click("Evening session").settle(1000)
        phone.tick().click("Join waitlist").settle(2000).type("Mobile number", "81234567").click("Confirm").settle(2000)
        // A full session gives a WAITLISTED row, not a REGISTERED one.
        assertEquals("WAITLISTED", participant(721)?.get("status")?.asString)
        assertTrue(phone.screen(), phone.screen().contains("Cancel waitlist"))
    }

    /** The Activities tab is off in this build (AppConstants.ACTIVITIES_TAB_ENABLED), so a sign-up is cancelled on its session. */
    @Test
    fun cancelRegistrationOfSession() {
        // This seeds an existing REGISTERED sign-up of user 1 for timeslot 711, so the session
        // offers Cancel sign up.
        insert("activityParticipants", """{"id": 791, "userId": 1, "activityEventId": 701, "timeslotId": 711, "title": "Lunchtime yoga",
            "status": "REGISTERED", "startTimestamp": 2051222400000, "endTimestamp": 2051226000000, "activityEventTimeSlot":
            {"id": 711, "sessionName": "Noon session", "status": "REGISTERED", "displayStatus": "REGISTERED", "activityEventParticipantId": 791,
            "startTimestamp": 2051222400000, "endTimestamp": 2051226000000}}""")
        val phone = Phone().start().settle(3000).login().click("Community").settle(3000)
        phone.click("Lunchtime yoga").scrollDown().click("Noon session").settle(1000).click("Cancel sign up").settle(1000).click("Yes").settle(2000)
        // A cancelled sign-up removes the row, not just its status.
        assertNull(participant(711))
    }

    @Test
    fun visitorEventsListShowsHostedEvents() {
        // Visitor events sit under Access, then Invite visitors.
        val phone = Phone().start().settle(3000).login().settle(3000).click("Access").click("Invite visitors").settle(2000)
        val screen = phone.screen()
        assertTrue(screen, screen.contains("Quarterly review"))
        assertTrue(screen, screen.contains("Upcoming") && screen.contains("Past"))
    }

    @Test
    fun createOneTimeVisitorEvent() {
        val phone = Phone().start().settle(3000).login().settle(3000).click("Access").click("Invite visitors").settle(2000)
        phone.click("buttonNewMeeting")
        // The one-time choice is tapped only when the type prompt shows it.
        if (phone.screen().contains("One time")) phone.click("One time")
        // 7 × 86,400,000 ms puts the event one week from now.
        val nextWeek = SimpleDateFormat("dd MMM yyyy", Locale.US).format(Date(System.currentTimeMillis() + 7 * 86_400_000L))
        phone.type("titleInput", "Supplier visit").type("descriptionInput", "Walk-through of level 10")
            .type("oneTimeDateInput", nextWeek).type("startTimeInput", "10:00 AM").type("endTimeInput", "11:00 AM")
            .type("venueInput", "Lobby").type("maxCapacityInput", "3").click("saveButton").settle(2000)
        val event = rows("events").firstOrNull { it["title"]?.asString == "Supplier visit" }
        assertNotNull(event)
        // The new event is hosted by the logged-in user.
        assertEquals(1L, event!!["hostUserId"].asLong)
    }

    @Test
    fun createWeeklyVisitorEvent() {
        val phone = Phone().start().settle(3000).login().settle(3000).click("Access").click("Invite visitors").settle(2000)
        phone.click("buttonNewMeeting").click("Recurring").settle(1000)
        val day = SimpleDateFormat("dd MMM yyyy", Locale.US)
        val from = day.format(Date(System.currentTimeMillis() + 7 * 86_400_000L))
        // A 28-day offset makes the range span from one week to four weeks ahead.
        val to = day.format(Date(System.currentTimeMillis() + 28 * 86_400_000L))
        phone.type("titleInput", "Weekly sync").type("descriptionInput", "Vendor check-in")
            .type("dateRangeInput", "$from - $to").click("frequencyInput").click("Weekly")
            .click("selectedDaysText").click("Monday").click("Done").settle(1000)
        // The chosen weekday appears in angle brackets in the selected-days field.
        assertTrue(phone.screen(), phone.screen().contains("[selectedDaysText] <Monday>"))
        phone.type("startTimeInput", "10:00 AM").type("endTimeInput", "11:00 AM")
            .type("venueInput", "Lobby").type("maxCapacityInput", "3").click("saveButton").settle(2000)
        val event = rows("events").firstOrNull { it["title"]?.asString == "Weekly sync" }
        assertNotNull(event)
        assertEquals("WEEKLY", event!!["recurrenceFrequency"].asString)
        // `single` fails unless exactly one weekday was stored.
        assertEquals("MONDAY", event["daysOfWeek"].asJsonArray.single().asString)
    }

    @Test
    fun visitorEventDetailsAndCancel() {
        insert("events", """{"id": 802, "title": "Board lunch", "venue": "Level 10", "from": 2051517600000, "to": 2051521200000,
            "hostUserId": 1, "officeCentreId": 101, "eventPath": "users", "eventPathId": 1, "token": "evt-802", "noOfVisitor": 2,
            "invitations": [{"id": 812, "invitationId": 812, "fullName": "Carol Lim", "emailAddress": "carol@example.com"}]}""")
        val phone = Phone().start().settle(3000).login().settle(3000).click("Access").click("Invite visitors").settle(2000)
        phone.click("Board lunch").settle(2000)
        assertTrue(phone.screen(), phone.screen().contains("Carol Lim"))
        // The first `buttonCancel` opens the reason form, and the second submits it. The confirm
        // dialog's "Yes, cancel" follows.
        phone.click("buttonCancel").type("textInputEditReason", "Partners cannot come").click("buttonCancel")
        phone.click("Yes, cancel").settle(2000)
        // The event row stays, marked `EVENT_CANCELLED`.
        assertEquals("EVENT_CANCELLED", rows("events").first { it["id"].asLong == 802L }["eventStatus"].asString)
    }

    /** "View" on a weekly meeting lists its occurrences (it stopped the app, then listed none). */
    @Test
    fun recurringVisitorEventViewOpens() {
        insert("events", """{"id": 803, "title": "Weekly standup", "from": 2051258400000, "to": 2053681200000, "recurrenceFrequency": "WEEKLY",
            "daysOfWeek": ["MONDAY"], "hostUserId": 1, "officeCentreId": 101, "eventPath": "users", "eventPathId": 1, "token": "evt-803", "invitations": []}""")
        val phone = Phone().start().settle(3000).login().settle(3000).click("Access").click("Invite visitors").settle(2000)
        // The seeded weekly event is tagged Recurring in the list.
        assertTrue(phone.screen(), phone.screen().contains("[textViewType] Recurring"))
        phone.click("Weekly standup").settle(2000).click("buttonView").settle(3000)
        // View must list the occurrences, including this dated one.
        assertTrue(phone.screen(), phone.screen().contains("[textViewDate] 08 Jan 2035"))
    }

    /** Scrolls the event's details down to its sessions, as a thumb does. */
    private fun Phone.scrollDown(): Phone {
        settle(1000)
        // This finds the last Compose node offering ScrollBy and scrolls it 1500 along y. If no
        // node scrolls, the safe calls do nothing.
        composeNodes().lastOrNull { SemanticsActions.ScrollBy in it.config }?.config?.getOrNull(SemanticsActions.ScrollBy)?.action?.invoke(0f, 1500f)
        return settle(1500)
    }

}
