/*
 * Drives the app's Access tab end to end under Robolectric. Each test starts the app, logs in and
 * clicks through screens with Phone, then checks the screen text, rows in the backend store read
 * through rows, or the app's own database and WorkManager. Main-looper time is moved on by hand
 * where the app waits, such as the top-up work that begins some seconds after log in.
 */
package com.jalletia.one

import com.jalletia.one.StandIn.rows
import com.jalletia.one.StandIn.insert
import android.database.DatabaseUtils
import android.database.sqlite.SQLiteDatabase
import android.os.Looper
import android.view.View
import androidx.work.WorkInfo
import androidx.work.WorkManager
import backend.BackendStandIn
import com.jalletia.one.worker.QrCodeReplenishmentWorker
import java.time.Duration
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

/** The Access tab's jobs, run from the launcher with the backend stand-in. */
@RunWith(PhoneRunner::class)
class AccessJobsTest {

    /** Logs in as alice and opens the Access tab. */
    private fun access(): Phone =
        Phone().start().settle(3000).login().click("Access").settle(3000)

    /**
     * The failure message carries the whole screen dump, so a missing text shows what was there
     * instead.
     */
    private fun assertShows(phone: Phone, vararg texts: String) {
        val screen = phone.screen()
        for (text in texts) assertTrue("\"$text\" not on the screen:\n$screen", screen.contains(text))
    }

    /**
     * Counts the QR passes the backend store holds for user id 1; a row without userId counts as
     * not matching.
     */
    private fun qrCodesOfAlice() = rows("qrPasses").count { it.get("userId")?.asLong == 1L }

    @Test
    fun accessTabShowsTheQrPassAndShortcuts() {
        val phone = access()
        assertTrue("no QR code was fetched", qrCodesOfAlice() > 0)
        assertShows(phone, "Access QR code", "Namecard", "FR pass", "Employee")
        // Once the background top-up (10 s after log in) is done, the server's codes run out:
        // Refresh asks for the current one, which is a new code.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        phone.settle(2000)
        // before is taken after the background top-up has settled, so the only new pass below
        // comes from Refresh.
        val before = qrCodesOfAlice()
        (BackendStandIn.store().table("qrPasses") as List<*>).forEach {
            // Each row is reached by reflection and given validTo 0 through addProperty(String,
            // Number). This expires every stored pass, so Refresh has to fetch a new one and the
            // count must grow by exactly 1.
            it!!.javaClass.getMethod("addProperty", String::class.java, Number::class.java).invoke(it, "validTo", 0L)
        }
        phone.click("Refresh").settle(2000)
        assertEquals(before + 1, qrCodesOfAlice())
        assertShows(phone, "Access QR code")
    }

    @Test
    fun qrCodesAreReplenishedInTheBackground() {
        val phone = access()
        // The worker that JalletiaApp schedules at log in starts 10 s later and asks for a batch of codes.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        phone.settle(3000)
        // The unique work is named after the worker's class; single fails unless exactly one such
        // work exists.
        val work = WorkManager.getInstance(RuntimeEnvironment.getApplication())
            .getWorkInfosForUniqueWork(QrCodeReplenishmentWorker::class.java.name).get().single()
        assertEquals(WorkInfo.State.SUCCEEDED, work.state)
    }

    @Test
    fun replenishingKeepsOtherUsersValidCodes() {
        val phone = access()
        // Opens the app's QR code database directly with flags 0 (read-write) to plant a row the
        // app did not create.
        val db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication().getDatabasePath("qr_code_database").path, null, 0)
        val now = java.util.Date().time
        // erin's offline code, valid from 20 minutes ago for another 40
        db.execSQL("INSERT INTO qrcode (id, qrCode, validFrom, validTo, userId, officeCentreId) VALUES (9999999, 'x', ${now - 1200000}, ${now + 2400000}, 3, 102)")
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11))
        phone.settle(3000)
        // A count of 1 means the top-up left the planted code of user 3 in place.
        assertEquals(1L, DatabaseUtils.longForQuery(db, "SELECT count(*) FROM qrcode WHERE userId = 3", null))
    }

    @Test
    fun namecardShowsTheUsersCard() {
        val phone = access().click("Namecard").settle(3000)
        assertShows(phone, "Alice Tan", "Acme Pte Ltd")
        // Edit opens the card for editing; the saved card shows the edit.
        phone.click("Edit").type("Office manager", "Head of office").scroll("Address").type("", "1 Harbour Road").click("Save").back()
        assertShows(phone, "Head of office")
    }

    @Test
    fun frPassShowsItsStatusAndStopsAtTheLicenceCheck() {
        val phone = access().click("FR pass").settle(3000)
        assertShows(phone, "No active FR pass", "View history")
        phone.tick().click("Take photo")
        // Taking a photo ends with this toast, which is read as the last one shown.
        assertEquals("License Validate Fail", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun guestOfAVisitorEventIsShownAndRemoved() {
        // The event is hosted by user 1 and holds one accepted invitation, which the steps below
        // open and remove.
        insert("events", """{"id": 902, "title": "Vendor visit", "venue": "Level 12",
            "from": 2051517600000, "to": 2051521200000, "hostUserId": 1, "officeCentreId": 101, "eventPath": "users", "eventPathId": 1,
            "token": "evt-902", "noOfVisitor": 1, "invitations": [{"id": 912, "invitationId": 912, "fullName": "Dan Koh",
            "emailAddress": "dan@example.com", "dateAccepted": "02 Jan 2035", "timeAccepted": "10:00 AM"}]}""")
        val phone = access().click("Invite visitors").settle(2000).click("Vendor visit").settle(2000)
        assertShows(phone, "02 Jan 2035 at 10:00 AM")
        phone.click("Dan Koh").settle(1000)
        assertShows(phone, "Dan Koh", "dan@example.com")
        phone.click("buttonCancelRemoveGuest").click("Remove").settle(2000)
        // The row with id 902 must still exist, now with an empty invitations array.
        assertTrue(rows("events").single { it["id"].asLong == 902L }.getAsJsonArray("invitations").isEmpty)
    }

    @Test
    fun dayPickerReturnsThePickedDays() {
        // A recurring booking's weekly days, picked on the day picker.
        val phone = Phone().start().settle(3000).login().click("navFacilityManagement").settle(3000).click("Facility booking").settle(3000)
            .click("buttonTitleBarRight").settle(2000).click("buttonRecurring").settle(2000).click("frequencyInput").click("Weekly")
            .click("selectedDaysLabel").click("Monday").click("Wednesday").click("Done")
        // The picked days come back joined with a comma and a space.
        assertShows(phone, "Monday, Wednesday")
    }
}
