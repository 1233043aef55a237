/*
 * These tests drive the Building tab's flows end to end through `Phone`, then check both the
 * screen text and the rows left in the store. Each test logs in and opens the tab through
 * `building()`. It then taps views by text or view id and waits with `settle`. Rows are seeded
 * through `insert` and read back through `rows`. Seeded dates are worked out from today and
 * formatted in `Locale.US`, so they stay upcoming and read the same on any run date or machine
 * locale. Failing screen assertions pass the whole screen text as their message.
 */
package com.jalletia.one

import com.jalletia.one.StandIn.rows
import com.jalletia.one.StandIn.insert
import com.google.gson.JsonObject
import com.jalletia.one.view.activity.MainActivity
import java.time.LocalDate
import java.time.format.DateTimeFormatter
import java.util.Locale
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/**
 * The Building tab's other jobs (facility bookings, smart lights, circulars, concierge loan items,
 * feedback, handyman requests, the in-app browser), driven from the Building tab with the backend stand-in.
 */
@RunWith(PhoneRunner::class)
class BuildingBJobsTest {
    /** A one-time booking of Meeting Room A by alice: tomorrow for an hour from [hour]. */
    private fun seedBooking(id: Long, hour: Int = 10) {
        // The booking starts tomorrow at hour:00, so it always falls under Upcoming. For example,
        // hour = 8 gives tomorrow 08:00 to 09:00.
        val start = LocalDate.now().plusDays(1).atTime(hour, 0)
        val end = start.plusHours(1)
        // `Locale.US` keeps month abbreviations and AM/PM in English, so the stored strings match
        // what the tests type and assert on any machine.
        val date = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)
        val time = DateTimeFormatter.ofPattern("hh:mm a", Locale.US)
        // The dates and times use the display formats, but the single instance's date is the ISO
        // form from `toLocalDate()`. The instance takes id + 1, so both ids must be free: seeding
        // 9100 also uses 9101.
        insert("bookings", """{"id":$id,"userId":1,"officeCentreId":101,"facilityId":201,"referenceNo":"FB$id",
            "title":"Team sync $id","bookedDateTimeStamp":${System.currentTimeMillis()},"status":"APPROVED",
            "startDate":"${start.format(date)}","endDate":"${start.format(date)}","startTime":"${start.format(time)}",
            "endTime":"${end.format(time)}","allDay":false,"recurrenceFrequency":"ONE_TIME",
            "instances":[{"id":${id + 1},"date":"${start.toLocalDate()}","status":"ACTIVE"}]}""")
    }

    /** Logs in as alice and opens the Building tab. */
    private fun building(): Phone {
        // `login()` with no name logs in the default user. Asserting `MainActivity` makes a failed
        // login fail here, not in a later tap.
        val phone = Phone().start().settle(3000).login()
        assertEquals(MainActivity::class.java, phone.activity.javaClass)
        // The Building tab is reached through its bottom-navigation view id, not through a label.
        return phone.click("navFacilityManagement").settle(3000)
    }

    /** The WebViews in [view]'s tree (the PDF viewer's and the in-app browser's). */
    private fun webViews(view: android.view.View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is android.view.ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }

    /**
     * The screen is read once, and every text is checked as a substring of that one snapshot. The
     * failure message names the missing text and prints the full screen.
     */
    private fun assertShows(phone: Phone, vararg texts: String) {
        val screen = phone.screen()
        for (text in texts) assertTrue("\"$text\" not on the screen:\n$screen", screen.contains(text))
    }

    @Test
    fun myBookingsListsTheUpcomingBookingAndItsDetails() {
        seedBooking(9100, hour = 8)
        val phone = building().click("Facility booking").settle(3000)
        assertShows(phone, "Upcoming", "Pending", "Past", "Team sync 9100")
        // This rules out the error and empty states, which could otherwise appear next to the tab
        // labels checked above.
        assertFalse(phone.screen(), phone.screen().contains("No connection") || phone.screen().contains("No bookings"))
        assertShows(phone.click("Team sync 9100").settle(3000), "Meeting Room A")
    }

    @Test
    fun cancelABookingFromItsDetails() {
        seedBooking(9200)
        val phone = building().click("Facility booking").settle(3000).click("Team sync 9200").settle(3000)
        // Cancel booking opens a reason dialog. The reason is typed before its `buttonCancel`
        // confirms the cancel.
        phone.click("Cancel booking").settle(2000).type("textInputEditReason", "Meeting moved").click("buttonCancel").settle(3000)
        // The cancel must reach the stored row, not just the screen.
        assertEquals("CANCELLED", rows("bookings").first { it["id"].asLong == 9200L }["status"].asString)
    }

    @Test
    fun borrowALoanItemFromTheConcierge() {
        val phone = building().click("Concierge services").settle(3000).click("Loan items").settle(3000)
        assertShows(phone, "Lobby Concierge", "Umbrella", "Phone Charger")
        phone.click("Umbrella").settle(3000).click("buttonLoan").settle(3000)
        // The check passes only if a loan row exists for user 1 and loan item 1 with status
        // BOOKED.
        assertTrue(phone.screen(), rows("loans").any { it["userId"].asLong == 1L && it["loanItemId"].asLong == 1L && it["status"].asString == "BOOKED" })
    }

    @Test
    fun sendGeneralFeedbackWithACategory() {
        val phone = building().click("General feedback").settle(3000)
        // `buttonTitleBarRight` submits the form. There is no settle before the next check, so it
        // sees the screen right after the tap, while the snackbar is still up.
        phone.choose("textInputDropDownType", "Cleanliness").type("textInputEditPlace", "Lobby").type("textInputEditDetails", "The lobby floor is wet.").click("buttonTitleBarRight")
        // Posted: confirmed, and Submit is gone until the form closes, so it is not sent twice.
        assertTrue(phone.screen(), phone.screen().contains("[snackbar_text] Feedback posted") && !phone.screen().contains("[buttonTitleBarRight]"))
        // Only after settling is the posted feedback looked for in the stored rows.
        phone.settle(3000)
        assertTrue(phone.screen(), rows("feedback").any { it.toString().contains("The lobby floor is wet.") })
    }

    @Test
    fun askForAHandyman() {
        // Handyman requests are for admins: erin is one.
        val phone = Phone().start().settle(3000).login("erin").click("navFacilityManagement").settle(3000).click("Handyman services").settle(3000)
            .type("textInputEditRequestType", "Fix a leaking tap").type("textInputEditDetails", "The pantry tap leaks.")
            .type("textInputEditContactNumber", "91234567").click("checkBoxTnc").click("buttonTitleBarRight").settle(3000)
        // Handyman requests are stored among the feedback rows, so the details text is searched
        // there.
        assertTrue(phone.screen(), rows("feedback").any { it.toString().contains("The pantry tap leaks.") })
    }

    @Test
    fun bookAMeetingRoomForTheDayAfterTomorrow() {
        // The day after tomorrow, in the same format the date input takes.
        val date = LocalDate.now().plusDays(2).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US))
        val phone = building().click("Facility booking").settle(3000).click("buttonTitleBarRight").settle(2000).click("One time").settle(2000)
            .type("startDateInput", date).type("startTimeInput", "02:00 PM").type("endTimeInput", "03:00 PM").click("searchButton").settle(3000)
        // The room's slot list is expected to show the first half-hour slot of the chosen 02:00 to
        // 03:00 PM window.
        assertShows(phone.click("Meeting Room A").settle(3000), "02:00 PM - 02:30 PM")
        phone.click("Done").settle(3000).type("nameInput", "Quarterly review").click("buttonTitleBarRight").settle(3000)
        // The summary shows the whole requested range, not the half-hour slot shown on the room.
        assertShows(phone, "Quarterly review", "Meeting Room A", "02:00 PM - 03:00 PM", "[textViewCredits] Total entitlement: 20")
        // A room that takes no payment shows no payment lines; its remaining credits open in a sheet, this month's from its first day.
        assertFalse(phone.screen(), phone.screen().contains("Subtotal"))
        // The credit sheet's date line is the first day of the current month. For any day in a
        // given month, this gives "01" with that month and year.
        assertShows(phone.click("Remaining credits").settle(2000), "[textViewCredit] " + LocalDate.now().withDayOfMonth(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)))
        phone.click("buttonClose").settle(1000).click("buttonConfirm").settle(4000)
        // `single` fails if zero or more than one booking has this title, so Confirm must create
        // exactly one.
        val booking = rows("bookings").single { it["title"].asString == "Quarterly review" }
        // The four fields are compared as one list, so a mismatch shows them all together.
        // Facility 201 is the one the seeded bookings use for Meeting Room A.
        assertEquals(listOf(201L, date, "02:00 PM", "03:00 PM"), listOf(booking["facilityId"].asLong, booking["startDate"].asString, booking["startTime"].asString, booking["endTime"].asString))
    }

    @Test
    fun switchOnTheLightsOfACheckedInRoom() {
        val today = LocalDate.now()
        // The booking runs from 12:00 AM to 11:59 PM today, so check-in falls inside its hours
        // whenever the test runs.
        insert("bookings", """{"id":9400,"userId":1,"officeCentreId":101,"facilityId":202,"referenceNo":"FB9400","title":"Board meeting",
            "bookedDateTimeStamp":${System.currentTimeMillis()},"status":"APPROVED","startDate":"${today.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US))}",
            "endDate":"${today.format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US))}","startTime":"12:00 AM","endTime":"11:59 PM","allDay":false,
            "recurrenceFrequency":"ONE_TIME","instances":[{"id":9401,"date":"$today","status":"ACTIVE"}]}""")
        // The light is tied to facility 202, the booked room, and starts off.
        insert("smartDevices", """{"id":302,"deviceId":"light-202","name":"Board room lights","facilityId":202,"deviceType":"SWITCH","dataObject":{"status":"off"}}""")
        val phone = building().click("Facility booking").settle(3000).click("Board meeting").settle(4000)
        // Checked in within the booking's hours (the room's code), its lights can be switched.
        phone.click("Check in").settle(1000).scan("ROOM-202").settle(3000)
        assertShows(phone, "[textViewName] Board room lights", "[textViewState] OFF")
        assertShows(phone.click("imageViewSwitch").settle(3000), "[textViewState] ON")
        // The row stores the state in lowercase under `dataObject.status`, while the screen shows
        // it in uppercase.
        assertEquals("on", rows("smartDevices").first { it["id"].asLong == 302L }["dataObject"].asJsonObject["status"].asString)
        // The light's own page (its name tapped) switches it off again.
        phone.click("Board room lights").settle(3000).click("imageViewSwitch").settle(3000)
        assertEquals("off", rows("smartDevices").first { it["id"].asLong == 302L }["dataObject"].asJsonObject["status"].asString)
    }

    @Test
    fun payInTheInAppBrowserWhichKeepsToItsAllowList() {
        // The booking and its payment expiry are both set for tomorrow, so the payment is still
        // pending when the test runs.
        val day = LocalDate.now().plusDays(1).format(DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US))
        insert("bookings", """{"id":9500,"userId":1,"officeCentreId":101,"facilityId":202,"referenceNo":"FB9500","title":"Paid workshop",
            "bookedDateTimeStamp":${System.currentTimeMillis()},"status":"APPROVED","paymentStatus":"PENDING_PAYMENT","pendingPaymentExpiry":"$day 09:00 AM",
            "startDate":"$day","endDate":"$day","startTime":"09:00 AM","endTime":"10:00 AM","allDay":false,"recurrenceFrequency":"ONE_TIME",
            "instances":[{"id":9501,"date":"${LocalDate.now().plusDays(1)}","status":"ACTIVE"}]}""")
        // `buttonPayment` opens the in-app browser on the booking's payment page.
        val phone = building().click("Facility booking").settle(3000).click("Paid workshop").settle(4000).click("buttonPayment").settle(3000)
        // The WebView is looked up by its resource name, since the test has no generated id for
        // it.
        val web = phone.activity.findViewById<WebView>(phone.activity.resources.getIdentifier("webViewContent", "id", phone.activity.packageName))
        // The loaded page must be the payment path for this booking's reference number.
        assertTrue(shadowOf(web).lastLoadedUrl, shadowOf(web).lastLoadedUrl.endsWith("/pay/FB9500"))
        // A tapped link, as the WebView hands it to its client: an allowed host stays, any other leaves the app.
        fun tap(url: String) = shadowOf(web).webViewClient.shouldOverrideUrlLoading(web, object : WebResourceRequest {
            override fun getUrl() = Uri.parse(url)
            override fun isForMainFrame() = true
            override fun isRedirect() = false
            override fun hasGesture() = true
            override fun getMethod() = "GET"
            override fun getRequestHeaders() = emptyMap<String, String>()
        })
        // An allowed host stays inside the in-app browser.
        assertFalse(tap("https://help.tenant-app.example/faq"))
        assertTrue(tap("https://elsewhere.example/page"))
        // The other host's link is handed to an outside activity, so the next started intent
        // carries the same URL as its data.
        assertEquals("https://elsewhere.example/page", shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity().dataString)
    }

    @Test
    fun readACircularOfACategory() {
        val phone = building().click("Circulars").settle(3000)
        assertShows(phone, "Building Circulars", "Fire Safety")
        // Opening a category lists its circulars, each with its date.
        assertShows(phone.click("Building Circulars").settle(3000), "Lift Maintenance Notice", "Water Supply Interruption", "01/12/2026")
        phone.click("Lift Maintenance Notice")
        // The viewer's WebView comes with the PDF screen's first layout, which a busy machine reaches later.
        val web = (1..40).firstNotNullOfOrNull { webViews(phone.activity.window.decorView).singleOrNull() ?: run { phone.settle(250); null } }
        val url = shadowOf(web!!).lastLoadedUrl
        // The viewer must have been pointed at this circular's PDF.
        assertTrue(url, url.contains("lift-maintenance.pdf"))
    }

    @Test
    fun readTheReceiptOfAPaidRecurringBookingAndCancelOneOfItsSessions() {
        val day = LocalDate.now().plusDays(1)
        val date = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)
        // A weekly booking with three sessions, one week apart, starting tomorrow and already
        // paid, with a receipt on file.
        insert("bookings", """{"id":9600,"userId":1,"officeCentreId":101,"facilityId":202,"referenceNo":"FB9600","title":"Weekly planning",
            "bookedDateTimeStamp":${System.currentTimeMillis()},"status":"APPROVED","paymentStatus":"PAID","paymentRecord":{"paymentDate":"${day.format(date)}",
            "paymentMethod":"Card"},"receipt":{"id":9610,"receiptNo":"RC-9610","fileName":"RC-9610.pdf"},"startDate":"${day.format(date)}",
            "endDate":"${day.plusWeeks(2).format(date)}","startTime":"09:00 AM","endTime":"10:00 AM","allDay":false,"recurrenceFrequency":"WEEKLY",
            "instances":[{"id":9601,"date":"$day","status":"ACTIVE"},{"id":9602,"date":"${day.plusWeeks(1)}","status":"ACTIVE"},{"id":9603,"date":"${day.plusWeeks(2)}","status":"ACTIVE"}]}""")
        val phone = building().click("Facility booking").settle(3000).click("Weekly planning").settle(4000).click("Payment details").settle(3000)
        // The number of meetings booked matches the three seeded instances.
        assertShows(phone, "[textViewMeetingsBooked] 3", "[textViewTotalAmount] SGD 120.00")
        phone.click("buttonView").settle(3000)
        // The receipt is written to the activity's cache directory under its file name, and its
        // text must hold the receipt and booking details.
        assertTrue(java.io.File(phone.activity.cacheDir, "RC-9610.pdf").readText().contains("(Receipt RC-9610  Weekly planning  FB9600  SGD 120.00)"))
        // Back from the payment details leaves none of its views drawn over the booking.
        assertFalse(phone.screen(), phone.back().screen().contains("[textViewMeetingsBooked]"))
        // Back left the booking list showing, so the booking is opened again before viewing its
        // sessions.
        phone.click("Weekly planning").settle(4000).click("View").settle(4000)
        // The list reaches the last session, two weeks after the first.
        assertShows(phone, "Recurring bookings", "[textViewDate] ${day.plusWeeks(2).format(date)}")
        phone.click("checkBoxInstance").settle(1000).click("buttonTitleBarRight").settle(3000)
            .type("textInputEditReason", "Away that week").click("buttonCancel").settle(3000)
        val booking = rows("bookings").first { it["id"].asLong == 9600L }
        // Only one session is cancelled. The booking stays APPROVED, and the statuses follow the
        // order of the instances array, so the last session is the one expected to be cancelled.
        assertEquals(listOf("APPROVED", "ACTIVE", "ACTIVE", "CANCELLED"), listOf(booking["status"].asString) + booking["instances"].asJsonArray.map { it.asJsonObject["status"].asString })
    }

    @Test
    fun bookAMeetingRoomDailyForThreeDays() {
        val format = DateTimeFormatter.ofPattern("dd MMM yyyy", Locale.US)
        // The range starts three days ahead and ends two days later. For example, days +3 to +5
        // inclusive gives three daily sessions.
        val (from, to) = LocalDate.now().plusDays(3).let { it.format(format) to it.plusDays(2).format(format) }
        val phone = building().click("Facility booking").settle(3000).click("buttonTitleBarRight").settle(2000).click("Recurring").settle(2000)
            .type("dateRangeInput", "$from - $to").click("frequencyInput").click("Daily")
            .type("startTimeInput", "02:00 PM").type("endTimeInput", "03:00 PM").click("searchButton").settle(3000)
        phone.click("Meeting Room A").settle(3000).click("Done").settle(3000).type("nameInput", "Daily standup").click("buttonTitleBarRight").settle(3000)
        // The summary shows the typed range and the chosen frequency before confirming.
        assertShows(phone, "[textViewDate] $from - $to", "[textViewRecurrenceFreq] Daily")
        phone.click("buttonConfirm").settle(4000)
        val booking = rows("bookings").single { it["title"].asString == "Daily standup" }
        // The stored booking must be DAILY over the typed range, with one instance for each of the
        // three days.
        assertEquals(listOf("DAILY", from, to, "3"), listOf(booking["recurrenceFrequency"].asString, booking["startDate"].asString, booking["endDate"].asString, booking["instances"].asJsonArray.size().toString()))
    }
}
